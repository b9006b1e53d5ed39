/*
 * Carries the user, site and mobile parameters for opening the travel-assistant home page. The
 * routes TravelAssistant and Assistant both use it.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 跳转到出行助手首页参数(路由 TravelAssistant / Assistant)
 */

public class JumpAssistantHome extends Model {

    private String userId;
    private String siteId;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
