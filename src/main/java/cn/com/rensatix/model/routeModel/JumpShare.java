/*
 * Carries the share parameters sent by the web layer: title, text, image address and target page
 * address, all as strings.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 分享参数(路由 showShare)
 */

public class JumpShare extends Model {

    private String title;
    private String content;
    private String imgUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
