/*
 * Wraps, in the shared envelope, the answer to an upload made without a tourist. The body is just
 * the list of URLs of the stored files.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Answer of an upload without a tourist: the stored files' URLs.
 */
public class UploadFileOnlyModel {

    private String resultCode;
    private String resultMsg;
    /**
     * One URL per stored file. It stays null when the answer never sets it.
     */
    private List<String> content;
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

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }
}
