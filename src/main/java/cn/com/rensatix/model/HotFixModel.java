/*
 * Carries the answer of a patch check: a result code and message at the top level and one nested
 * content object. Its update, url and type fields are strings stored and returned without checks.
 */
package cn.com.rensatix.model;

/**
 * Answer of the hot-fix check.
 */
public class HotFixModel {

    private String resultCode;
    private String resultMsg;
    private ContentBean content;
    /**
     * Declared as Object, so it holds whatever value is assigned and callers must cast or test its
     * type.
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
     * update "1" when a patch for this version and channel exists, url to download it.
     */
    public static class ContentBean {

        /**
         * Kept as a string, so a check for "1" needs equals on the literal. A field that was never
         * set stays null.
         */
        private String update;
        private String url;
        private String type;

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
