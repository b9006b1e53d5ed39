package cn.com.rensatix.rest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.com.rensatix.model.AssistantHotelModel;
import cn.com.rensatix.model.CheckUpdate;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.model.HotFixModel;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.ProcessConfirmModel;
import cn.com.rensatix.model.ShipDetailModel;
import cn.com.rensatix.model.TaiResource;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.model.TicketDetail;
import cn.com.rensatix.model.UploadFileOnlyModel;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.exceptions.Exceptions;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

    private static final String OK = AppService.RESULT_SUCCESS;
    private static final String SCENIC = "4028802350af2ad70150cb1042007a1d";

    private Context context;
    private AppService service;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
        service = AppService.getInstance(context);
    }

    /** A streamed body must be read before the blocking call ends the request. */
    private static byte[] read(Observable<ResponseBody> body) {
        return body.map(b -> {
            try {
                return b.bytes();
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        }).toBlocking().single();
    }

    private static List<String> types(ProcessAssistantInfo info) {
        List<String> types = new ArrayList<>();
        for (ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean trip : info.getContent().getGroupInfoNativeVo().getContent()) {
            types.add(trip.getPdType());
        }
        return types;
    }

    @Test
    public void tripListByCustomerAndHistoryPages() {
        ProcessAssistantInfo current = service.getProessAssistantInfo("gz", "C1001", "13800000001").toBlocking().single();
        assertTrue(current.getContent().isHasList());
        assertTrue(types(current).containsAll(Arrays.asList("SK", "QZ", "DD", "YL", "JD", "PQ")));

        ProcessAssistantInfo none = service.getProessAssistantInfo("sh", "C1002", "13900000002").toBlocking().single();
        assertFalse(none.getContent().isHasList());
        assertEquals(3, none.getContent().getCmRotateAdsVoForNative().size());

        ProcessAssistantInfo first = service.getProcessAssistantHistoryInfo("sh", "C1002", 2, 0, "").toBlocking().single();
        ProcessAssistantInfo last = service.getProcessAssistantHistoryInfo("sh", "C1002", 2, 2, "").toBlocking().single();
        assertEquals(Arrays.asList("YL", "SK"), types(first));
        assertFalse(first.getContent().getGroupInfoNativeVo().isLastPage());
        assertEquals(Collections.singletonList("JD"), types(last));
        assertTrue(last.getContent().getGroupInfoNativeVo().isLastPage());
    }

    @Test
    public void detailsOfGroupCruiseTicketAndItinerary() {
        GroupDetailModel group = service.getGroupDetail("201705160000036", "GZLGZ0GN4SK0001", "P000036", "", "").toBlocking().single();
        assertEquals(4, group.getContent().getTimeLineLogList().size());
        assertTrue(group.getContent().isHasJourneyOfSecondInfo());
        ShipDetailModel ship = service.getShipDetail("201705090000006", "GZLGZ0CY1YL0004", "P000006", "", "").toBlocking().single();
        assertEquals(12, ship.getContent().getTravelDays());
        assertEquals("M0006", ship.getContent().getAppSetOutMeetingVo().getId());
        AssistantHotelModel ticket = service.getOrderInfo("201705050000108").toBlocking().single();
        assertEquals(3, ticket.getContent().getOrderConsumeBasicList().size());
        assertEquals(4, ticket.getContent().getTicketMessageInfos().size());
        ProcessConfirmModel plan = service.processConfirm("T1001").toBlocking().single();
        assertEquals(4, plan.getContent().getFinalItineraryInfoList().size());
        assertEquals(group.getContent().getDepartureDate(), plan.getContent().getDepartureDateStr());
    }

    @Test
    public void cancelledOrderLeavesTheList() {
        assertTrue(service.removeOrder("201705100000039").toBlocking().single().isContent());
        ProcessAssistantInfo after = service.getProessAssistantInfo("gz", "C1001", "").toBlocking().single();
        for (ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean trip : after.getContent().getGroupInfoNativeVo().getContent()) {
            assertNotEquals("201705100000039", trip.getOrderCode());
        }
        assertFalse(service.removeOrder("201705100000039").toBlocking().single().isContent());
    }

    @Test
    public void meetingChoiceIsStored() {
        assertEquals(OK, service.saveMeetingChoose("M0036", "T1001", 1).toBlocking().single().getResultCode());
        GroupDetailModel group = service.getGroupDetail("201705160000036", "GZLGZ0GN4SK0001", "P000036", "", "").toBlocking().single();
        assertEquals("1", group.getContent().getAppSetOutMeetingVo().getJoinIn());
        assertNotEquals(OK, service.saveMeetingChoose("M9999", "T1001", 1).toBlocking().single().getResultCode());
    }

    @Test
    public void commentPagesAndTotals() {
        TicketCommentList page0 = service.getTicketCommentList(context, SCENIC, 0, 10).toBlocking().single();
        TicketCommentList page1 = service.getTicketCommentList(context, SCENIC, 1, 10).toBlocking().single();
        assertEquals(10, page0.getContent().getContent().size());
        assertEquals(2, page1.getContent().getContent().size());
        assertTrue(page0.getContent().getContent().get(9).getCreateDateTime() > page1.getContent().getContent().get(0).getCreateDateTime());

        CommentTotalList totals = service.getCommentList(context, SCENIC).toBlocking().single();
        assertEquals("4.3", totals.getContent().get(0).getScore());
        assertEquals("51", totals.getContent().get(0).getAllScore());
        assertEquals(4, totals.getContent().size());
        TicketDetail detail = service.getDetailTicket(context, "0", null, SCENIC).toBlocking().single();
        assertEquals(12, detail.getContent().getCommentTotalCount());
        CommentTotalList empty = service.getCommentList(context, "402880235b000000015b0000000000a3").toBlocking().single();
        assertEquals("0", empty.getContent().get(0).getAllScore());
    }

    @Test
    public void versionComparedWithNewest() {
        CheckUpdate old = service.checkUpdate(context, "Android", "Test", "2.0.2", "APP").toBlocking().single();
        assertEquals("false", old.getContent().getStatus());
        assertEquals("是", old.getContent().getIsNeedUpdate());
        assertEquals("2.0.3", old.getContent().getVersion());
        assertEquals("true", service.checkUpdate(context, "Android", "Test", "2.0.3", "APP").toBlocking().single().getContent().getStatus());
    }

    @Test
    public void hotFixPerChannelAndSplash() throws Exception {
        HotFixModel fix = service.checkHotFix(context, "200040", "_360").toBlocking().single();
        assertEquals("1", fix.getContent().getUpdate());
        assertTrue(read(service.downloadFile(fix.getContent().getUrl())).length > 0);
        assertEquals("0", service.checkHotFix(context, "200040", "xiaomi").toBlocking().single().getContent().getUpdate());
        assertEquals(1, service.getSplashAdv("{channel:\"_360\"}").toBlocking().single().getContent().size());
    }

    @Test
    public void uploadsAreStoredAndServed() throws Exception {
        File image = File.createTempFile("permit", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = image.getPath();
        HashMap<Integer, List<ImageItem>> groups = new HashMap<>();
        groups.put(1, Collections.singletonList(item));
        TaiResource tai = service.uploadImages("T1002", groups, Collections.singletonList(item.path)).toBlocking().single();
        assertEquals(2, tai.getContent().getData().get(0).getType());
        byte[] served = read(service.downloadFile(tai.getContent().getData().get(0).getUrl()));
        assertArrayEquals(new byte[]{1, 2, 3}, served);

        UploadFileOnlyModel only = service.uploadFileOnly(Collections.singletonList(item.path)).toBlocking().single();
        assertEquals(OK, only.getResultCode());
        assertEquals(1, only.getContent().size());
        assertNotEquals(OK, service.uploadImages("X0000", groups, Collections.singletonList(item.path)).toBlocking().single().getResultCode());
    }

    @Test
    public void unknownIdsGiveAnErrorCode() {
        assertNotEquals(OK, service.getOrderInfo("000000000000000").toBlocking().single().getResultCode());
        assertNotEquals(OK, service.getGroupDetail("000000000000000", null, null, "", "").toBlocking().single().getResultCode());
        assertNotEquals(OK, service.getProessAssistantInfo("gz", "C9999", "").toBlocking().single().getResultCode());
        assertNotEquals(OK, service.getDetailTicket(context, "0", null, "nope").toBlocking().single().getResultCode());
    }
}
