/*
 * Carries the common answer envelope: a result code, a message, and a body and token left as
 * untyped Object. A caller must cast or re-read content itself.
 */
package cn.com.rensatix.model;

/**
 * Bare response envelope.
 */
public class Result {

    private String resultCode;
    private String resultMsg;
    /**
     * Declared as Object, so a JSON object parsed into it by Gson arrives as a generic map, not as
     * a typed model.
     */
    private Object content;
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

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }
}
