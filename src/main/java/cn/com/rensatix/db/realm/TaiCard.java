/*
 * Realm model pairing a url with a path. TaiCardDao.save(url, path) sets both through these
 * setters and inserts the row, and the accessors go through the realmGet$/realmSet$ pair so a
 * managed proxy can take over field access.
 */
package cn.com.rensatix.db.realm;

import io.realm.RealmObject;
import io.realm.TaiCardRealmProxyInterface;

/**
 * 目的地的缓存数据库对象
 */
public class TaiCard extends RealmObject implements TaiCardRealmProxyInterface {
    public String url;
    public String path;

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
