/*
 * Holds the answer that lists splash advertisements in the shared envelope shape. Each list entry
 * pairs an image with the page to open when it is tapped. The caller walks content, shows imgUrl
 * and passes actionUrl on.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Splash advertisements of the app's channel.
 */
public class SplashAdvertisement {

    private String resultCode;
    private String resultMsg;
    /**
     * Stays null when the answer never sets it, so check for null as well as for an empty list
     * before showing a splash.
     */
    private List<ContentBean> content;
    private Object accessToken;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * One splash advertisement: its image and the page the web layer opens on a tap.
     */
    public static class ContentBean {

        private String title;
        /**
         * Address of the picture to display for this entry.
         */
        private String imgUrl;
        /**
         * Page address handed to the web layer when the user taps this advertisement.
         */
        private String actionUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }
    }
}
