/*
 * Bundles the next page, group number, tourist id and native-page flag for the tourist feedback
 * route as strings. It does not extend Model, so it cannot be held in a Model-typed variable. The
 * setters store any value, including null, unchanged.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 跳转到游客反馈界面
 */

public class JumpTouristFeedback {

    private String nextPage;
    private String groupNum;
    private String touristId;
    private String nativePage; //使用原生界面

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getTouristId() {
        return touristId;
    }

    public void setTouristId(String touristId) {
        this.touristId = touristId;
    }

    public String getNativePage() {
        return nativePage;
    }

    public void setNativePage(String nativePage) {
        this.nativePage = nativePage;
    }
}
