/*
 * Carries the check-update parameters sent by the web layer. It has only getters, so its private
 * fields can only be filled by reflection, for example when Gson parses the web layer's JSON.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 检查更新：网页传来的参数
 */
public class CheckUpdateModel extends Model {

    private String osType;
    private String versionType;
    /**
     * Current version number of the app, kept as a string.
     */
    private String versionNum;
    private String appType;
    /**
     * "1"：用户主动检查，已是最新版本时也提示；"0"：静默检查
     */
    private String newestCheck;

    public String getOsType() {
        return osType;
    }

    public String getVersionType() {
        return versionType;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public String getAppType() {
        return appType;
    }

    public String getNewestCheck() {
        return newestCheck;
    }
}
