/*
 * Carries a single nativePage string as route parameters, extending the empty Model base so it can
 * be passed wherever a Model is expected.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 跳转到原生界面
 */

public class JumpNative extends Model {

    public String getNativePage() {
        return nativePage;
    }

    public void setNativePage(String nativePage) {
        this.nativePage = nativePage;
    }

    public String nativePage;

}
