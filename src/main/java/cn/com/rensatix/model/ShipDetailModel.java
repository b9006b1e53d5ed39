package cn.com.rensatix.model;

/**
 * Detail of a cruise (YL).
 */
public class ShipDetailModel {

    private String resultCode;
    private String resultMsg;
    private ContentBean content;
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
     * The cruise answer has the group tour's shape (it carries no visa list), so the group
     * package's adapters take its lists.
     */
    public static class ContentBean extends GroupDetailModel.ContentBean {
    }
}
