/*
 * Lists a tourist's stored images, each tagged with a numeric group and its file name and address.
 * It is the typed content of the Taiwan-permit upload answer.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * The images stored for a tourist.
 */
public class TaiResourceImage {

    /**
     * Identifies the tourist the images belong to; kept as a string.
     */
    private String touristId;
    private List<DataBean> data;

    public String getTouristId() {
        return touristId;
    }

    public void setTouristId(String touristId) {
        this.touristId = touristId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One stored image: its group (1-based, from the file name's prefix) and URL.
     */
    public static class DataBean {

        /**
         * Group number, 1-based, taken from the file name's prefix; a primitive int, so it reads 0
         * when never set.
         */
        private int type;
        private String fileName;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
