/*
 * Holds the answer to saving a departure-meeting choice in the shared envelope shape, with a
 * boolean body in place of an untyped one.
 */
package cn.com.rensatix.model;

/**
 * Answer to a departure-meeting choice; content is true once it is stored.
 */
public class SaveMeetingModel {

    private String resultCode;
    private String resultMsg;
    /**
     * A primitive that defaults to false, so an answer that never sets content reads as not
     * stored.
     */
    private boolean content;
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

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }
}
