/*
 * Realm model with six columns: integers id, type and size, and strings name, serviceName and
 * path. Each public getter and setter forwards to the matching realmGet$/realmSet$ method. On an
 * unmanaged instance, that method just reads or writes the public field; on a managed one, Realm's
 * generated proxy overrides it so values come from and go to the database. Nothing here checks
 * values, and id carries no annotation in this class, so this class does not reject duplicate ids.
 */
package cn.com.rensatix.db.realm;

import io.realm.RealmObject;
import io.realm.TaiImageItemRealmProxyInterface;

/**
 * 目的图片item
 */
public class TaiImageItem extends RealmObject implements TaiImageItemRealmProxyInterface {

    public int id;
    public String name;
    public int type;
    public String serviceName;
    public String path;
    public int size;

    /**
     * Goes through realmGet$size so a managed copy returns the stored size, not the Java field's
     * default of 0.
     */
    public int getSize() {
        return realmGet$size();
    }

    public void setSize(int size) {
        realmSet$size(size);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getServiceName() {
        return realmGet$serviceName();
    }

    public void setServiceName(String serviceName) {
        realmSet$serviceName(serviceName);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$serviceName() {
        return serviceName;
    }

    @Override
    public int realmGet$size() {
        return size;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$serviceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public void realmSet$size(int size) {
        this.size = size;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
