/*
 * Serves as a test screen in which each public method taking a View has the signature Android uses
 * for layout click handlers, and each one builds fixed inputs and opens another screen or popup.
 * Screens open either directly, through an Intent or IntentUtil.start with a Bundle, or by route,
 * passing a route name and a JSON string to RouterManager.dispatch. Several handlers pass the
 * context field rather than this, so onCreate must have run first to set it. Some handlers also
 * write a mobile number and user id into SharedPreferenceUtils before opening a screen, and a few
 * just call another handler.
 */
package cn.com.rensatix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.assistant.group.AssistantGroupDetailActivity;
import cn.com.rensatix.activity.assistant.history.AssistantHistoryActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.assistant.ship.AssistantShipActivity;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.activity.third.SearchMap;
import cn.com.rensatix.activity.ticket.T1Activity;
import cn.com.rensatix.activity.ticket.T2Activity;
import cn.com.rensatix.activity.ticket.TicketDetailActivity;
import cn.com.rensatix.activity.ticket.comment.CommentActivity;
import cn.com.rensatix.model.routeModel.CheckUpdateModel;
import cn.com.rensatix.model.routeModel.JumpAssistantHome;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;
import cn.com.rensatix.util.WindowUtils;
import cn.com.rensatix.widget.RichTextView.RichTextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import org.apache.cordova.utils.SharedPreferenceUtils;

/**
 * Inherits its screen setup from BaseActivity; the two overrides below supply the layout and
 * toolbar title resource ids.
 */
public class TestActivity extends BaseActivity {
    private PDFView pdfView;
    /**
     * Set to this in onCreate; handlers that pass context to RouterManager.dispatch rely on
     * onCreate having run, since the field is null until then.
     */
    private Context context;

    /**
     * Bundle key under which onClickSearchDemo stores its key value for SearchMap; being public
     * static, other classes can refer to the same key name.
     */
    public static final String BAIDU_MAP_KEY = "baidumap_key";

    @Override
    public int getLayoutId() {
        return R.layout.test_activity;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.test;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class runs its setup first, and the pdfView lookup on the next lines follows
        // it.
        super.onCreate(savedInstanceState);
        context = this;
        pdfView = (com.github.barteksc.pdfviewer.PDFView) findViewById(R.id.pdfView);
    }

    /**
     * Sends the "uploadImage" route a JSON object holding a nav title, a touristId and five
     * uploadInfo entries, each pairing an imageNum with a title; taiState sends the identical
     * string.
     */
    public void taiResource(View view){
        String testJson = "{\"navTitle\": \"评论图片上传\",\"uploadInfo\": [{\"imageNum\": 5,\"title\": \"白底相片\"},{\"imageNum\": 3,\"title\": \"身份证正反面\"},{\"imageNum\": 2,\"title\": \"台湾通行证及有效签注\"},{\"imageNum\": 4,\"title\": \"紧急联络人资料\"},{\"imageNum\": 6,\"title\": \"财力证明\"},],\"touristId\": \"12345678\"}";
        RouterManager.dispatch(context,"uploadImage",testJson,null);
    }

    public void taiState(View view){
        String testJson = "{\"navTitle\": \"评论图片上传\",\"uploadInfo\": [{\"imageNum\": 5,\"title\": \"白底相片\"},{\"imageNum\": 3,\"title\": \"身份证正反面\"},{\"imageNum\": 2,\"title\": \"台湾通行证及有效签注\"},{\"imageNum\": 4,\"title\": \"紧急联络人资料\"},{\"imageNum\": 6,\"title\": \"财力证明\"},],\"touristId\": \"12345678\"}";
        RouterManager.dispatch(context,"uploadImage",testJson,null);
    }


    public void onClickDownload(View view) {
    }


    /**
     * Passes a key and a latitude/longitude pair, all as strings under "lat" and "lon", to
     * SearchMap; the Intent is built empty and its target is set with setClass when it is started.
     */
    public void onClickSearchDemo(View view){
        Bundle bundle = new Bundle();
        bundle.putString(BAIDU_MAP_KEY, "123445");
        bundle.putString("lat", "23.1291");
        bundle.putString("lon", "113.2644");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        this.startActivity(intent.setClass(this, SearchMap.class));

    }

    /**
     * Delegates to onClickTicketDetail, so both buttons open the same ticket detail route.
     */
    public void onClickTestAnim(View view){
      onClickTicketDetail(view);

    }

    public void onClickTicketDetail(View view){
        // The JSON carries a scenicId, isSalePromotion "0" and an empty salePromotionId.
        RouterManager.dispatch(this, RouterManager.TICKET_DETAIL, "{\"scenicId\":\"4028802350af2ad70150cb1042007a1d\",\"isSalePromotion\":\"0\",\"salePromotionId\":\"\"}", null);

    }

    public void onClickSelectorImage(View view){
        // Same route as taiResource, but with a single uploadInfo entry of imageNum 5 and an empty
        // title and touristId.
        String testJson = "{\"navTitle\": \"评论图片上传\",\"uploadInfo\": [{\"imageNum\": 5,\"title\": \"\"}],\"touristId\": \"\"}";
        RouterManager.dispatch(context,"uploadImage",testJson,null);


    }

    /**
     * Opens the same screen as onClickT2Recycler.
     */
    public void onClickMultItem(View view){
        startActivity(new Intent(this,T2Activity.class));


    }

    /**
     * Delegates to onClickComment.
     */
    public void onClickLoadMore(View view){
        onClickComment(view);
    }

    public void onClickNestedScrollView(View view){
        startActivity(new Intent(this,T1Activity.class));
    }

    public void onClickNestedRecycler(View view){

    }

    public void onClickT2Recycler(View view){
        startActivity(new Intent(this,T2Activity.class));
    }

    public void onClickComment(View view){
        String ticketId ="ff8080814cbc8a34014cdb74c7160cf5";
        Bundle bundle = new Bundle();
        // CommentActivity receives the ticket id under the key "TICKET_ID".
        bundle.putString("TICKET_ID",ticketId);
        IntentUtil.start(this,CommentActivity.class,bundle);
    }
    /**
     * Fills a JumpAssistantHome with siteId "gz" and empty userId and mobile, serialises it with
     * Gson and dispatches the JSON to the "Assistant" route.
     */
    public void onClickAssistantHome(View view){
        String userId = "";
        String siteId = "gz";
        String mobile = "";

        JumpAssistantHome jumpAssistantHome = new JumpAssistantHome();
        jumpAssistantHome.setUserId(userId);
        jumpAssistantHome.setSiteId(siteId);
        jumpAssistantHome.setMobile(mobile);
        RouterManager.dispatch(this, "Assistant",new Gson().toJson(jumpAssistantHome),null);
    }

    public void onClickAssistantHistory(View view){
        ActivityUtils.getTopActivity(this);
        Bundle bundle = new Bundle();
        bundle.putString("site_id","gz");
        bundle.putString("customer_id","1-POIUV4");
        IntentUtil.start(this, AssistantHistoryActivity.class, bundle);
    }

    /**
     * The bundle key comes from the AssistantProcessConfirmActivity constant, so both sides share
     * one key name.
     */
    public void onClickProcessConfirm(View view){
        Bundle bundle = new Bundle();
        bundle.putString(AssistantProcessConfirmActivity.TOURIST_ID, "12345678");
        IntentUtil.start(this, AssistantProcessConfirmActivity.class, bundle);

    }

    /**
     * Writes mobile and user id into shared preferences before starting the group detail screen;
     * unlike the bundle values, these persist after the screen closes.
     */
    public void onClickGroupDetail(View view){
        Bundle bundle = new Bundle();
        bundle.putString("pdid","4028801a5b5ca559015b600db274065c");
        bundle.putString("group_num","GZLGZ0GDQSK1705250101");
        bundle.putString("order_code","201705230000096");
        SharedPreferenceUtils.setMobile(this,"13800000001");
        SharedPreferenceUtils.setUserId(this,"1-LM4PK");
        IntentUtil.start(this, AssistantGroupDetailActivity.class, bundle);
    }

    /**
     * Same pattern as onClickGroupDetail with different values; because both write the same
     * preference entries, whichever handler ran last decides what later readers see.
     */
    public void onClickShipDetail(View view){
        String orderId ="201705090000006";
        String shipGroupNum = "GZLGZ0CY1YL1707281201MSCWEM";
        String pdid = "402880225af67820015afef276205202";
        String mobile = "13800000002";
        String userId = "1-POIUV4";
        SharedPreferenceUtils.setMobile(this,mobile);
        SharedPreferenceUtils.setUserId(this,userId);
        Bundle bundle = new Bundle();
        bundle.putString("order_code",orderId);
        bundle.putString("pdid",pdid);
        bundle.putString("group_num",shipGroupNum);
        IntentUtil.start(this,AssistantShipActivity.class,bundle);
    }

    /**
     * Passes only an order_code; onClickTicketProcess does the same for the ticket screen.
     */
    public void onClickHotelProcess(View view){
        String orderId = "201705230000096";
        Bundle bundle = new Bundle();
        bundle.putString("order_code",orderId);
        IntentUtil.start(this,AssistantHotelActivity.class,bundle);
    }
    public void onClickTicketProcess(View view){
        String orderId = "201705050000147";
        Bundle bundle = new Bundle();
        bundle.putString("order_code",orderId);
        IntentUtil.start(this,AssistantTicketActivity.class,bundle);
    }

    /**
     * Same as onClickAssistantHistory but also passes a "mobile" entry in the bundle.
     */
    public void onClickTestHistory(View view){
        Bundle bundle = new Bundle();
        bundle.putString("site_id","gz");
        bundle.putString("customer_id","1-POIUV4");
        bundle.putString("mobile","13800000003");

        IntentUtil.start(this,AssistantHistoryActivity.class,bundle);
    }

    /**
     * Hands WindowUtils an HTML release-notes string and a version label to show as a popup.
     */
    public void onClickUpgrade(View view){
        String versionContent = "<div><p>1、【邮轮】优化邮轮预订流程，下单体验更加顺畅；<br \\>\r \n" +
                "2、【票券】优化票券预订流程，支持成人、老人、儿童同时预订；<br \\>\r\n" +
                "3、【抢购】增加酒店与票券产品的抢购，更多优惠为您提供；<br \\>\r\n" +
                "4、【自营】增加产品自营标识，可以快速定位示例旅行自营产品。</p></div>";

        WindowUtils.showPopupWindow(this, versionContent,"v2.3.0");
    }

    /**
     * Builds by hand a dialog similar to onClickUpgrade's popup, from the update_popupwindow
     * layout.
     */
    public void onClickWindow(View view){
        final Context context = this;

        String versionContent = "<div><p>1、【邮轮】优化邮轮预订流程，下单体验更加顺畅；<br \\>\r \n" +
                "2、【票券】优化票券预订流程，支持成人、老人、儿童同时预订；<br \\>\r\n" +
                "3、【抢购】增加酒店与票券产品的抢购，更多优惠为您提供；<br \\>\r\n" +
                "4、【自营】增加产品自营标识，可以快速定位示例旅行自营产品。</p></div>";


        View update_view = LayoutInflater.from(context).inflate(R.layout.update_popupwindow, null);
        // With setCancelable(false) neither the back key nor an outside touch closes the dialog,
        // so the close icon's listener is the only way out.
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.normal_dialog).setView(update_view)
                .setCancelable(false)//不可点击空白区域
                .show();


        TextView textVersion = (TextView) update_view.findViewById(R.id.version);
        textVersion.setText("V2.0.3");
        ImageView close = (ImageView) update_view.findViewById(R.id.close);
        // The anonymous listener can use context and dialog only because both are final locals; it
        // shows a toast and then dismisses the dialog.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShow(context,"点击了");
                dialog.dismiss();


            }
        });

        RichTextView content = (RichTextView) update_view.findViewById(R.id.content);
        // Renders the same HTML string through RichTextView.setHtml instead of plain setText.
        content.setHtml(versionContent,500);

    }

    /**
     * The four check-update handlers differ only in versionNum (2.0.2 or 2.0.3) and newestCheck
     * ("1" or "0"), covering all four combinations; this one is 2.0.2 with "1". Each parses its
     * string into a CheckUpdateModel, but the route receives the raw string.
     */
    public void onClickCheckUpdate(View view){
        String checkStr = "{\"osType\":\"Android\",\"versionType\":\"Test\",\"versionNum\":\"2.0.2\",\"appType\":\"APP\",\"newestCheck\":\"1\"}";
        CheckUpdateModel checkUpdateModel = new Gson().fromJson(checkStr,CheckUpdateModel.class);
        RouterManager.dispatch(context,"check_update",checkStr,null);
    }
    /**
     * Variant with versionNum 2.0.3 and newestCheck "1".
     */
    public void onClickCheckUpdate1(View view){
        String checkStr = "{\"osType\":\"Android\",\"versionType\":\"Test\",\"versionNum\":\"2.0.3\",appType:\"APP\",\"newestCheck\":\"1\"}";
        CheckUpdateModel checkUpdateModel = new Gson().fromJson(checkStr,CheckUpdateModel.class);
        RouterManager.dispatch(context,"check_update",checkStr,null);
    }
    /**
     * Variant with versionNum 2.0.2 and newestCheck "0".
     */
    public void onClickCheckUpdate2(View view){
        String checkStr = "{\"osType\":\"Android\",\"versionType\":\"Test\",\"versionNum\":\"2.0.2\",appType:\"APP\",\"newestCheck\":\"0\"}";
        CheckUpdateModel checkUpdateModel = new Gson().fromJson(checkStr,CheckUpdateModel.class);
        RouterManager.dispatch(context,"check_update",checkStr,null);
    }
    /**
     * Variant with versionNum 2.0.3 and newestCheck "0".
     */
    public void onClickCheckUpdate3(View view){
        String checkStr = "{\"osType\":\"Android\",\"versionType\":\"Test\",\"versionNum\":\"2.0.3\",appType:\"APP\",\"newestCheck\":\"0\"}";
        CheckUpdateModel checkUpdateModel = new Gson().fromJson(checkStr,CheckUpdateModel.class);
        RouterManager.dispatch(context,"check_update",checkStr,null);
    }




}
