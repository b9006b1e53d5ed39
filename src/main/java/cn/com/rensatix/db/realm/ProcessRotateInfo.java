/*
 * Realm model for one rotating ad entry. ProcessAssistantDao.update copies each ad bean's
 * position, title, href, picUrl, tip, moduleId and site into a new instance through the realmSet$
 * methods, then stores the list on a ProcessAssistantInfoTable. The public getters and setters go
 * through the realmGet$/realmSet$ pair instead of the fields, which lets Realm's generated proxy
 * take over field access once the object is managed. On a plain unmanaged instance, the pair just
 * reads and writes the public fields.
 */
package cn.com.rensatix.db.realm;

import io.realm.ProcessRotateInfoRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.RealmObject;

public class ProcessRotateInfo extends RealmObject implements RealmModel, ProcessRotateInfoRealmProxyInterface {
    public int position;
    public String title;
    public String href;
    public String picUrl;
    public String tip;
    public String moduleId;
    public String site;

    /**
     * Calls realmGet$ instead of reading the position field directly, so a managed copy returns
     * the stored value rather than the Java field's default.
     */
    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getHref() {
        return realmGet$href();
    }

    public void setHref(String href) {
        realmSet$href(href);
    }

    public String getPicUrl() {
        return realmGet$picUrl();
    }

    public void setPicUrl(String picUrl) {
        realmSet$picUrl(picUrl);
    }

    public String getTip() {
        return realmGet$tip();
    }

    public void setTip(String tip) {
        realmSet$tip(tip);
    }

    public String getModuleId() {
        return realmGet$moduleId();
    }

    public void setModuleId(String moduleId) {
        realmSet$moduleId(moduleId);
    }

    public String getSite() {
        return realmGet$site();
    }

    public void setSite(String site) {
        realmSet$site(site);
    }

    /**
     * On an unmanaged instance, each realmGet$ returns its field as is: null for an unset string
     * and 0 for an unset position.
     */
    @Override
    public String realmGet$href() {
        return href;
    }

    @Override
    public String realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public String realmGet$picUrl() {
        return picUrl;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$site() {
        return site;
    }

    @Override
    public String realmGet$tip() {
        return tip;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * These setters only assign the field; nothing is stored until the object is copied into a
     * Realm inside a transaction.
     */
    @Override
    public void realmSet$href(String href) {
        this.href = href;
    }

    @Override
    public void realmSet$moduleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void realmSet$picUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$site(String site) {
        this.site = site;
    }

    @Override
    public void realmSet$tip(String tip) {
        this.tip = tip;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
