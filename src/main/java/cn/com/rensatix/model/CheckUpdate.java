/*
 * Data holder for an update-check result: a result code and message, an untyped token, and a
 * nested ContentBean with status, version, remark, two link strings and an update flag. Each field
 * is reached only through its own getter and setter. Nothing is validated, converted or derived,
 * so every value reads back exactly as it was last set, and as null when never set.
 */
package cn.com.rensatix.model;

public class CheckUpdate {

    private String resultCode;
    private String resultMsg;
    private ContentBean content;
    /**
     * Declared as Object, so any value can be stored here and readers must check its type before
     * casting.
     */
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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Static nested class, so it can be created without an enclosing CheckUpdate instance.
     */
    public static class ContentBean {

        private String status;
        private Object nativeShowMap;
        private String remark;
        private String version;
        /**
         * urlFromCDN and url are stored separately; setting one leaves the other unchanged, and
         * nothing picks between them.
         */
        private String urlFromCDN;
        private String url;
        /**
         * Held as a String, not a boolean, so callers must compare its text with equals, and it is
         * null when never set.
         */
        private String isNeedUpdate;

        public String getIsNeedUpdate() {
            return isNeedUpdate;
        }

        public void setIsNeedUpdate(String isNeedUpdate) {
            this.isNeedUpdate = isNeedUpdate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUrlFromCDN() {
            return urlFromCDN;
        }

        public void setUrlFromCDN(String urlFromCDN) {
            this.urlFromCDN = urlFromCDN;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getNativeShowMap() {
            return nativeShowMap;
        }

        public void setNativeShowMap(Object nativeShowMap) {
            this.nativeShowMap = nativeShowMap;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
