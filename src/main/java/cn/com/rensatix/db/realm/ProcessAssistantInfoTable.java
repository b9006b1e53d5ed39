/*
 * Stores a Realm record that ties a site and a user to a list of rotate info, a list of group info
 * and a hasList flag. Each realmSet$ method writes exactly one field directly. No setter exists
 * for hasList, so it is written through its public field.
 */
package cn.com.rensatix.db.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProcessAssistantInfoTable extends RealmObject
{

    public String siteId;
    public String userId;
    public boolean hasList;

    public RealmList<ProcessRotateInfo> cmRotateAdsVoForNativeBeans;
    public RealmList<ProcessGroupInfo> groupInfoNativeVoBean;

    public void realmSet$siteId(String siteId)
    {
        this.siteId = siteId;
    }

    public void realmSet$userId(String userId)
    {
        this.userId = userId;
    }

    public void realmSet$cmRotateAdsVoForNativeBeans(RealmList<ProcessRotateInfo> cmRotateAdsVoForNativeBeans)
    {
        this.cmRotateAdsVoForNativeBeans = cmRotateAdsVoForNativeBeans;
    }

    public void realmSet$groupInfoNativeVoBean(RealmList<ProcessGroupInfo> groupInfoNativeVoBean)
    {
        this.groupInfoNativeVoBean = groupInfoNativeVoBean;
    }
}
