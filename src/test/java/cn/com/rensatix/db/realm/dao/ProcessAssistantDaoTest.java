package cn.com.rensatix.db.realm.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.rensatix.db.realm.ProcessAssistantInfoTable;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.model.ProcessAssistantInfo;

@RunWith(RobolectricTestRunner.class)
public class ProcessAssistantDaoTest {

    private static ProcessAssistantInfo info(String... groupNums) {
        StringBuilder groups = new StringBuilder();
        for (String groupNum : groupNums) {
            groups.append(groups.length() == 0 ? "" : ",").append("{\"groupNum\":\"").append(groupNum)
                    .append("\",\"groupName\":\"台湾环岛\",\"groupStatus\":\"已成团\",\"newsContent\":null}");
        }
        return new Gson().fromJson("{\"resultCode\":\"00100000\",\"content\":{\"hasList\":true,"
                + "\"cmRotateAdsVoForNative\":[{\"position\":1,\"title\":\"推荐\"}],"
                + "\"groupInfoNativeVo\":{\"content\":[" + groups + "]}}}", ProcessAssistantInfo.class);
    }

    @Test
    public void updateReplacesTheCachedInfoOfThatUserAndSite() {
        ProcessAssistantDao dao = new ProcessAssistantDao();
        dao.update("u1", "s1", info("G1", "G2"));
        dao.update("u2", "s1", info("G9"));
        dao.update("u1", "s1", info("G3"));

        ProcessAssistantInfoTable table = new ProcessAssistantDao().getInfo("u1", "s1");
        assertEquals(1, table.groupInfoNativeVoBean.size());
        ProcessGroupInfo group = table.groupInfoNativeVoBean.get(0);
        assertEquals("G3", group.getGroupNum());
        assertEquals("已成团", group.getGroupStatus());
        assertEquals("", group.getNewsContent());
        assertEquals("推荐", table.cmRotateAdsVoForNativeBeans.get(0).getTitle());
        assertEquals("G9", dao.getInfo("u2", "s1").groupInfoNativeVoBean.get(0).getGroupNum());
        assertNull(dao.getInfo("u1", "s2"));
    }
}
