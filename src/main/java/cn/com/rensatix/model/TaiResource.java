/*
 * Wraps the Taiwan-permit upload answer in the shared envelope. Its typed content is the tourist's
 * stored images, and the whole object is forwarded to the web layer.
 */
package cn.com.rensatix.model;

/**
 * Answer of the Taiwan-permit document upload; the whole answer goes to the web layer.
 */
public class TaiResource {

    private String resultCode;
    private String resultMsg;
    /**
     * Typed body listing the tourist id and every image stored for it.
     */
    private TaiResourceImage content;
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

    public TaiResourceImage getContent() {
        return content;
    }

    public void setContent(TaiResourceImage content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }
}
