/*
 * Caches the process-assistant response per user and site in Realm. update flattens a
 * ProcessAssistantInfo into an unmanaged ProcessAssistantInfoTable with linked ProcessRotateInfo
 * and ProcessGroupInfo lists. Then, in one transaction, it deletes every cached row for the same
 * userId and siteId and copies the new graph in. getInfo reads the row back with the same two
 * filters. Both methods use the Realm opened by the constructor, so calls belong on the thread
 * that built the DAO.
 */
package cn.com.rensatix.db.realm.dao;

import cn.com.rensatix.db.realm.ProcessAssistantInfoTable;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.db.realm.ProcessRotateInfo;
import cn.com.rensatix.model.ProcessAssistantInfo;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class ProcessAssistantDao {
    private Realm realm;

    public ProcessAssistantDao() {
        // Realm.getDefaultInstance needs Realm to have been initialised with a default
        // configuration first, and the returned instance is confined to the calling thread.
        realm = Realm.getDefaultInstance();
    }

    /**
     * Replaces the cached info for one (userId, siteId) pair. The old entry and its linked rows are
     * deleted in the transaction that inserts the new one, so a failure leaves the old entry cached.
     */
    public void update(String userId, String siteId, ProcessAssistantInfo info) {
        // This query runs outside the transaction, but the results are live. Every row they match
        // is deleted below, so duplicate rows for the pair collapse into the one inserted.
        RealmResults<ProcessAssistantInfoTable> processAssistantInfoTables = realm.where(ProcessAssistantInfoTable.class)
                .equalTo("siteId", siteId)
                .equalTo("userId", userId)
                .findAll();
        // The new table stays unmanaged until copyToRealm, so these realmSet$ calls only fill
        // fields and need no transaction.
        ProcessAssistantInfoTable infoTable = new ProcessAssistantInfoTable();
        infoTable.realmSet$siteId(siteId);
        infoTable.realmSet$userId(userId);
        RealmList<ProcessRotateInfo> rotateTables = new RealmList<>();
        // A null content or ad list throws NullPointerException here, before the old rows are
        // deleted.
        for (ProcessAssistantInfo.ContentBeanX.CmRotateAdsVoForNativeBean bean : info.getContent().getCmRotateAdsVoForNative()) {
            ProcessRotateInfo table =new ProcessRotateInfo();
            table.realmSet$position(bean.getPosition());
            table.realmSet$title(bean.getTitle());
            table.realmSet$href(bean.getHref());
            table.realmSet$picUrl(bean.getPicUrl());
            table.realmSet$tip(bean.getTip());
            table.realmSet$moduleId(bean.getModuleId());
            table.realmSet$site(bean.getSite());
            rotateTables.add(table);
        }
        infoTable.realmSet$cmRotateAdsVoForNativeBeans(rotateTables);

        RealmList<ProcessGroupInfo> groupInfoTables = new RealmList<>();
        // A null group wrapper or group list also throws here, again before anything is deleted.
        for (ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean bean : info.getContent().getGroupInfoNativeVo().getContent()) {
            ProcessGroupInfo table = new ProcessGroupInfo();
            table.realmSet$groupNum(bean.getGroupNum());
            table.realmSet$groupName(bean.getGroupName());
            table.realmSet$departureDateStr(bean.getDepartureDateStr());
            table.realmSet$departureDate(bean.getDepartureDate());
            table.realmSet$returnDateStr(bean.getReturnDateStr());
            table.realmSet$returnDate(bean.getReturnDate());
            table.realmSet$prdScheduleId(bean.getPrdScheduleId());
            table.realmSet$prdId(bean.getPrdId());
            table.realmSet$prdName(bean.getPrdName());
            table.realmSet$groupStatus(bean.getGroupName());
            table.realmSet$groupStatus(bean.getGroupStatus());
            table.realmSet$groupStatusCode(bean.getGroupStatusCode());
            table.realmSet$groupType(bean.getGroupType());
            table.realmSet$groupTypeCode(bean.getGroupTypeCode());
            table.realmSet$orderCode(bean.getOrderCode());
            table.realmSet$orderId(bean.getOrderId());
            table.realmSet$orderStatus(bean.getOrderStatus());
            table.realmSet$orderStatusCode(bean.getOrderStatusCode());
            table.realmSet$travelDays(bean.getTravelDays());
            table.realmSet$imgUrl(bean.getImgUrl());
            table.realmSet$hasComment(bean.isHasComment());
            table.realmSet$orderConfirmNumber(bean.getOrderConfirmNumber());
            table.realmSet$pdType(bean.getPdType());
            table.realmSet$isOwn(bean.getIsOwn());
            // A null news content or update date is stored as an empty string, otherwise as the
            // object's toString, so this method never writes null to these two columns.
            table.realmSet$newsContent(bean.getNewsContent() == null ? "" : bean.getNewsContent().toString());
            table.realmSet$ftmUpdateDate(bean.getFtmUpdateDate() == null ? "" : bean.getFtmUpdateDate().toString());
            groupInfoTables.add(table);
        }
        infoTable.realmSet$groupInfoNativeVoBean(groupInfoTables);
        realm.executeTransaction(realm -> {
            // Linked ProcessRotateInfo and ProcessGroupInfo rows are not removed with their parent
            // rows, so they are deleted first.
            for (ProcessAssistantInfoTable old : processAssistantInfoTables) {
                old.cmRotateAdsVoForNativeBeans.deleteAllFromRealm();
                old.groupInfoNativeVoBean.deleteAllFromRealm();
            }
            processAssistantInfoTables.deleteAllFromRealm();
            // copyToRealm copies the whole unmanaged graph, including both linked lists, as new
            // managed rows.
            realm.copyToRealm(infoTable);
        });
    }

    /**
     * Returns the first row for the pair, or null when none is cached; the result is a live
     * managed object tied to this DAO's Realm and thread.
     */
    public ProcessAssistantInfoTable getInfo(String userId, String siteId) {
        return realm.where(ProcessAssistantInfoTable.class)
                .equalTo("siteId", siteId)
                .equalTo("userId", userId)
                .findFirst();
    }


}
