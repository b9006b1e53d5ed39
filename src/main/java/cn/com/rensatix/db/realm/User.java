/*
 * Realm model holding a user's id, avatar URL, age and sex, all as strings. Its getters and
 * setters forward to the realmGet$/realmSet$ pair so Realm's generated proxy can serve managed
 * copies from the database, while unmanaged instances just use the fields.
 */
package cn.com.rensatix.db.realm;

import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;

public class User extends RealmObject implements UserRealmProxyInterface {
    public String uid;//用户id
    public String headerUrl;//用户头像
    /**
     * Age is text, so no numeric range is enforced, and an unset value is null rather than 0.
     */
    public String age;//用户年龄
    public String sex;//用户性别

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getHeaderUrl() {
        return realmGet$headerUrl();
    }

    public void setHeaderUrl(String headerUrl) {
        realmSet$headerUrl(headerUrl);
    }

    public String getAge() {
        return realmGet$age();
    }

    public void setAge(String age) {
        realmSet$age(age);
    }

    public String getSex() {
        return realmGet$sex();
    }

    public void setSex(String sex) {
        realmSet$sex(sex);
    }

    /**
     * Unmanaged accessors return or assign the raw field with no validation.
     */
    @Override
    public String realmGet$age() {
        return age;
    }

    @Override
    public String realmGet$headerUrl() {
        return headerUrl;
    }

    @Override
    public String realmGet$sex() {
        return sex;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$age(String age) {
        this.age = age;
    }

    @Override
    public void realmSet$headerUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    @Override
    public void realmSet$sex(String sex) {
        this.sex = sex;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
