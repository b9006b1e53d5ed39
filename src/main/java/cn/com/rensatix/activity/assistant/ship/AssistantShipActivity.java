/*
 * Shows the detail screen for a cruise group order. The order code, group number and product id
 * come from the launching intent, and the mobile and user id come from shared preferences; all of
 * them are passed to the presenter that fetches the detail. setupData binds the response to the
 * header, timeline, guarantee, change, cancellation, outbound and meeting sections, and shows or
 * hides each section depending on whether its data is present. Toggling the meeting switch saves
 * the choice through the presenter. setupMeetingData flips the switch back when the save fails,
 * using isControllerSet so that the flip does not send a second request.
 */
package cn.com.rensatix.activity.assistant.ship;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.activity.assistant.group.DialogInfo;
import cn.com.rensatix.activity.assistant.group.GroupActionAdapter;
import cn.com.rensatix.activity.assistant.group.GroupChangeAdapter;
import cn.com.rensatix.activity.assistant.group.GroupGuarantAdapter;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.webview.ExtraWebActivity;
import cn.com.rensatix.model.SaveMeetingModel;
import cn.com.rensatix.model.ShipDetailModel;
import cn.com.rensatix.model.routeModel.JumpSearchMap;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.util.DensityUtil;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;
import cn.com.rensatix.widget.RecyclerViewLinearLayoutViewItemDecoration;

import com.bumptech.glide.Glide;

import org.apache.cordova.httpctrl.ProgressDialog;
import org.apache.cordova.utils.SharedPreferenceUtils;

/**
 * Acts as the contract view, and also receives clicks on entry notice items from
 * ShipNoticeAdapter.
 */
public class AssistantShipActivity extends BaseToolbarLoadActivity implements AssistantShipContract.View,ShipNoticeAdapter.OnItemClickListener {

    public static final String TAG = "AssistantShipActivity";

    private AssistantShipContract.Presenter mPresenter;

    //出发日期
    private TextView startDate;
    //结束日期
    private TextView endDate;
    //使用天数
    private TextView useDate;
    //图片
    private ImageView ivImage;
    //标题
    TextView tvTitle;
    //商品名
    TextView tvName;
    //出发日期
    TextView tvDepartureDate;
    //团队动态列表
    RecyclerView groupActionRecyclerView;
    //担保信息列表
    RecyclerView guarantRecyclerView;
    //变更团信息列表
    RecyclerView changeGroupRecyclerView;
    //扩展控制
    ImageView ivGroupMore;
    //担保信息
    private LinearLayout llGuuaranteeInfo;
    //是否点开
    private boolean isActionOpen = false;
    /**
     * Collapsed pixel height of the timeline list; the 600 default is replaced in
     * setContentViewToRoot before either the toggle or setupData reads it.
     */
    public int openHeight = 600;
    //担保须知链接
    private String url;
    //订单code
    private String orderCode;
    //团号
    private String groupNum;
    //去程交通
    TextView outwardTraffic;
    //回程交通
    TextView returnTraffic;
    //集合时间
    TextView garheringDate;
    //集合地点
    TextView aggregatePlace;
    //取消出团通知
    TextView cancelNotification;
    //取消原因
    TextView cancelReason;
    //创建出团通知的日期
    TextView tvCreateDate;
    /**
     * Null until setupData runs; it is used by the meeting save, suggestion feedback and process
     * confirm actions.
     */
    private String touristId;
    GroupActionAdapter mAdapter;
    GroupGuarantAdapter mGuarantAdapter;
    GroupChangeAdapter mChangeAdapter;
    private ShipNoticeAdapter groupNoticeAdapter;
    //出入境忠告列表
    private RecyclerView mNoticeRecyclerView;
    //设置会面
    SwitchCompat meetingJoin;
    //会面地点
    TextView meetingPlace;
    //会面时间
    TextView meetingTime;
    //经度
    private String lon;
    //纬度
    private String lat;
    //地址
    private String address;

    private ProgressDialog progressDialog;
    private String preName;
    private String location;

    LinearLayout llGroupNotification;

    LinearLayout llOutGroupNotification;

    LinearLayout llChangeGroupNotification;

    LinearLayout llInfo;

    LinearLayout llCancelGroupNotification;

    TextView kickOver;

    /**
     * Id of the meeting taken from the response, sent with every join or decline request.
     */
    private String conferenceId;
    /**
     * Last state the user set on the meeting switch; setupMeetingData uses it to restore the
     * opposite state when a save fails.
     */
    private boolean isMeetingSelected;
    /**
     * True only while code itself changes the meeting switch, so the change listener skips the
     * network call.
     */
    private boolean isControllerSet = false;
    private boolean hasComment;
    /**
     * Taken from intent extras and not from the response; it only controls whether the suggestion
     * button is shown.
     */
    private boolean hasSugget;
    private Button btnSuggest;
    private Button btnComment;
    private Context mContext;
    RelativeLayout outGroupNotice;
    RelativeLayout processConfirm;

    TextView tvNavigation;
    RelativeLayout rlNavigation;

    @Override
    protected BasePresenter getPresenter() {
        // The launching intent must carry extras, because the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();

        orderCode = bundle.getString("order_code");
        groupNum = bundle.getString("group_num");
        String pdId = bundle.getString("pdid");
        String mobile = SharedPreferenceUtils.getMobile(this);
        String userId = SharedPreferenceUtils.getUserId(this);
        // Both flags default to false, so the comment and suggestion buttons stay hidden unless
        // the caller sets them.
        hasSugget = bundle.getBoolean("has_suggest",false);
        hasComment = bundle.getBoolean("has_comment",false);
        mContext = this;
        // The presenter constructor calls back into this view's start() before returning, so
        // mPresenter is still unassigned during that call.
        mPresenter = new AssistantShipPresenter(this,orderCode,groupNum,pdId,mobile,userId);

        // Builds the page title from the inherited siteId and sends it to piwikRecord once, when
        // the presenter is created.
        String title = "("+ siteId +"站点)_(行程助手)-邮轮详细";
        piwikRecord(title);

        return mPresenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.group_detail;
    }

    @Override
    protected View setContentViewToRoot() {
        // Inflated without a parent, so layout attributes on the root of the layout file are not
        // applied here; the base class attaches the returned view.
        View contentRoot = LayoutInflater.from(this).inflate(
                R.layout.activity_assistant_ship_detail, null);

        startDate = (TextView) contentRoot.findViewById(R.id.start_date);
        endDate = (TextView) contentRoot.findViewById(R.id.return_date);
        useDate = (TextView) contentRoot.findViewById(R.id.travel_time);
        ivImage = (ImageView) contentRoot.findViewById(R.id.image);
        tvTitle = (TextView) contentRoot.findViewById(R.id.title);
        tvName = (TextView) contentRoot.findViewById(R.id.name);
        tvDepartureDate = (TextView) contentRoot.findViewById(R.id.departure_date);
        groupActionRecyclerView = (RecyclerView) contentRoot.findViewById(R.id.group_trends);
        guarantRecyclerView = (RecyclerView) contentRoot.findViewById(R.id.guarantee_info_list);
        changeGroupRecyclerView = (RecyclerView) contentRoot.findViewById(R.id.change_group_recyclerview);
        llGuuaranteeInfo = (LinearLayout) contentRoot.findViewById(R.id.ll_guarantee_info);
        ivGroupMore = (ImageView) contentRoot.findViewById(R.id.group_more);
        // Converts 130 through DensityUtil.dip2px so that the collapsed height scales with screen
        // density; this replaces the 600 default.
        openHeight = DensityUtil.dip2px(this,130);
        meetingJoin = (SwitchCompat) contentRoot.findViewById(R.id.meeting_join);
        meetingTime = (TextView) contentRoot.findViewById(R.id.meeting_time);
        meetingPlace = (TextView) contentRoot.findViewById(R.id.meeting_place);
        rlNavigation = (RelativeLayout) contentRoot.findViewById(R.id.rl_navigation);
        tvCreateDate = (TextView) contentRoot.findViewById(R.id.create_date);
        outwardTraffic  = (TextView) contentRoot.findViewById(R.id.outward_traffic);
        returnTraffic  = (TextView) contentRoot.findViewById(R.id.return_traffic);
        garheringDate  = (TextView) contentRoot.findViewById(R.id.garhering_date);
        aggregatePlace  = (TextView) contentRoot.findViewById(R.id.aggregate_place);
        cancelNotification  = (TextView) contentRoot.findViewById(R.id.cancel_notification);
        cancelReason  = (TextView) contentRoot.findViewById(R.id.cancel_reason);
        processConfirm = (RelativeLayout) contentRoot.findViewById(R.id.process_confirm);
        kickOver = (TextView) contentRoot.findViewById(R.id.kick_over);

        llInfo = (LinearLayout) contentRoot.findViewById(R.id.ll_info);
        // Draws the info block at 70% opacity.
        llInfo.setAlpha(0.7f);

        mAdapter = new GroupActionAdapter(this);
        mGuarantAdapter = new GroupGuarantAdapter(this);
        mChangeAdapter = new GroupChangeAdapter(this);
        groupNoticeAdapter = new ShipNoticeAdapter(this);
        llGroupNotification = (LinearLayout) contentRoot.findViewById(R.id.ll_group_notification);
        llOutGroupNotification = (LinearLayout) contentRoot.findViewById(R.id.ll_out_group_notification);
        llChangeGroupNotification = (LinearLayout) contentRoot.findViewById(R.id.ll_change_group_notification);
        llCancelGroupNotification = (LinearLayout) contentRoot.findViewById(R.id.ll_cancel_group);
        tvNavigation = (TextView) contentRoot.findViewById(R.id.navigation);


        groupActionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupActionRecyclerView.setAdapter(mAdapter);
        guarantRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        guarantRecyclerView.setAdapter(mGuarantAdapter);
        changeGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        changeGroupRecyclerView.setAdapter(mChangeAdapter);

        // Opens the guarantee notice dialog with url, which stays null until setupData has stored
        // the guideline link.
        kickOver.setOnClickListener(view -> {
            DialogInfo customDialog = DialogInfo.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("url",url);
            customDialog.setArguments(bundle);
            customDialog.show(getSupportFragmentManager(),
                    "Assistant_group_detail");
        });
        // Each tap flips isActionOpen. When open, the list gets new WRAP_CONTENT params and an up
        // arrow; when closed, its height is fixed at openHeight with a down arrow.
        ivGroupMore.setOnClickListener( view -> {
            isActionOpen = !isActionOpen;
            if(isActionOpen) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                groupActionRecyclerView.setLayoutParams(linearParams);
                ivGroupMore.setImageResource(R.drawable.go_up);
            } else {
                ViewGroup.LayoutParams params = groupActionRecyclerView.getLayoutParams();
                params.height = openHeight ;
                groupActionRecyclerView.setLayoutParams(params);
                ivGroupMore.setImageResource(R.drawable.go_down);
            }
        });

        //导航
        tvNavigation.setOnClickListener(navigationClick);

        //订单入境须知列表
        mNoticeRecyclerView = (RecyclerView) contentRoot.findViewById(R.id.ship_notice);
        mNoticeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a vertical divider between the notice rows.
        mNoticeRecyclerView.addItemDecoration(new RecyclerViewLinearLayoutViewItemDecoration(this,RecyclerView.VERTICAL));
        mNoticeRecyclerView.setAdapter(groupNoticeAdapter);

        btnComment = (Button) contentRoot.findViewById(R.id.comment);
        btnSuggest = (Button) contentRoot.findViewById(R.id.suggest_feedback);

        return contentRoot;
    }

    /**
     * Left empty because the presenter is built and stored in getPresenter.
     */
    @Override
    public void setPresenter(AssistantShipContract.Presenter presenter) {
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void loadingCompleted(){
        super.loadingCompleted();
    }

    @Override
    public void error(){
        super.loadingError();
    }

    // 获取网络数据后重新绑定部分控件内容
    @Override
    public void setupData(ShipDetailModel result){

        // Button visibility follows the flags from the intent, not the response.
        if(hasComment){
            btnComment.setVisibility(View.VISIBLE);
        } else {
            btnComment.setVisibility(View.GONE);
        }

        if(hasSugget){
            btnSuggest.setVisibility(View.VISIBLE);
        } else {
            btnSuggest.setVisibility(View.GONE);
        }


        Glide.with(this)
                .load(result.getContent().getImageUrl())
                .error(R.drawable.product_image_default)
                .into(ivImage);
        touristId = result.getContent().getTouristId();
        // A null first title or return date is shown as an empty string instead of the text
        // "null".
        tvTitle.setText((result.getContent().getFirstTitle() == null ? "" : result.getContent().getFirstTitle().toString()));
        preName = result.getContent().getPrdName();
        tvName.setText(result.getContent().getPrdName());
        // The same departure date is shown twice: with a label in the header and as plain text in
        // the date row.
        tvDepartureDate.setText("出发日期: "+result.getContent().getDepartureDate());
        startDate.setText(result.getContent().getDepartureDate());
        endDate.setText(result.getContent().getReturnDate() == null ? "" :result.getContent().getReturnDate().toString());
        // Concatenating with "" turns the day count into text; passing the int directly would make
        // setText treat it as a resource id.
        useDate.setText(""+result.getContent().getTravelDays());

        mAdapter.setData(result.getContent().getTimeLineLogList());
        // With 0 to 2 timeline entries, the list wraps its content and the expand arrow is hidden.
        // With 3 or more, it is clamped to openHeight and the arrow is shown, so a list of 5
        // starts collapsed.
        if(result.getContent().getTimeLineLogList().size() < 3) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            groupActionRecyclerView.setLayoutParams(linearParams);
            ivGroupMore.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = groupActionRecyclerView.getLayoutParams();
            params.height = openHeight;
            groupActionRecyclerView.setLayoutParams(params);
            ivGroupMore.setVisibility(View.VISIBLE);
        }
        mGuarantAdapter.setData(result.getContent().getGuaranteeInfo());
        touristId = result.getContent().getTouristId();
        // Stored for the kickOver dialog, which reads url when it is tapped.
        url = result.getContent().getGuaranteeguideline();
        mChangeAdapter.setData(result.getContent().getAppUpdatedTeamVoList());

        //根据接口是否有数据展示订单处理顾问信息
        if (!result.getContent().isHasJourneyOfSecondInfo()){
            processConfirm.setVisibility(View.GONE);
        }

        //出入境忠告
        groupNoticeAdapter.setData(result.getContent().getAttentionList());
        //取消出团通知
        if (result.getContent().getAppCanceliationVo() != null) {
            llCancelGroupNotification.setVisibility(View.VISIBLE);
            cancelNotification.setText(result.getContent().getAppCanceliationVo().getMessage() == null ? "" :result.getContent().getAppCanceliationVo().getMessage());
            cancelReason.setText(result.getContent().getAppCanceliationVo().getReason() == null ? "" :result.getContent().getAppCanceliationVo().getReason());
        }else{
            //取消出团通知为空,则隐藏,反之
            llCancelGroupNotification.setVisibility(View.GONE);
            llGroupNotification.setVisibility(View.VISIBLE);
            llOutGroupNotification.setVisibility(View.VISIBLE);
            llChangeGroupNotification.setVisibility(View.VISIBLE);
        }

        // The meeting block controls llGroupNotification itself, overriding whatever the
        // cancellation branch set.
        if (result.getContent().getAppSetOutMeetingVo() != null) {
            llGroupNotification.setVisibility(View.VISIBLE);
            conferenceId = result.getContent().getAppSetOutMeetingVo().getId();
            //设置会面时间
            String time = CommentUtil.millisecondsToDateAndTimelimitMinute(result.getContent().getAppSetOutMeetingVo().getPlanedConferenceTime());
            meetingTime.setText(time);
            //设置会面地址
            address = result.getContent().getAppSetOutMeetingVo().getPlancedConfereceSite();
            meetingPlace.setText(address);
            location = result.getContent().getLocation();
            // Location must look like "a,b" with numeric parts, because Double.parseDouble throws
            // on anything else. For "23.1,113.3", lon starts as 23.1 and lat as 113.3; since 23.1
            // < 113.3 they are swapped, so the larger number always ends up as the longitude.
            if (!TextUtils.isEmpty(location) && location.contains(",")) {
                String[] arryCoordinate = location.split(",");
                lon = arryCoordinate[0];
                lat = arryCoordinate[1];
                //如果经纬度需要调换
                Double dLon = Double.parseDouble(lon);
                Double dLat = Double.parseDouble(lat);
                if (dLon < dLat) {
                    String temp = lon;
                    lon = lat;
                    lat = temp;
                }
            }
            // Each change records the new state and sends 1 (joined) or 0 (not joined), unless
            // isControllerSet marks the change as a programmatic rollback.
            meetingJoin.setOnCheckedChangeListener((buttonView,isChecked) -> {
                isMeetingSelected = isChecked;
                int flag = isChecked ? 1 : 0;
                if (!isControllerSet) {
                    mPresenter.setMeetingJoin(conferenceId,touristId,flag);
                }
            });
            // Sets the same navigation listener again; it now finds the lat and lon parsed above.
            tvNavigation.setOnClickListener(navigationClick);
        } else {
            llGroupNotification.setVisibility(View.GONE);
        }

        // The outbound notice block is shown only when the response has it; all of its times are
        // formatted from milliseconds.
        if (result.getContent().getAppSetOutVo() != null) {
            llOutGroupNotification.setVisibility(View.VISIBLE);
            //创建日期
            String createDate = CommentUtil.millisecondsToDateAndTimelimitMinute(result.getContent().getAppSetOutVo().getCreateDate());
            tvCreateDate.setText(createDate);
            //去程交通
            outwardTraffic.setText(result.getContent().getAppSetOutVo().getOutwardTraffic());
            //回程交通
            returnTraffic.setText(result.getContent().getAppSetOutVo().getReturnTrafficString());
            //集合时间
            String garhering = CommentUtil.millisecondsToDateAndTimelimitMinute(result.getContent().getAppSetOutVo().getGarheringdDate());
            garheringDate.setText(garhering);
            //集合地点
            aggregatePlace.setText(result.getContent().getAppSetOutVo().getGatheringPlace());
        }else{
            llOutGroupNotification.setVisibility(View.GONE);
        }

        // Null and empty guarantee lists are treated the same way and hide the section.
        if (result.getContent().getGuaranteeInfo() == null || result.getContent().getGuaranteeInfo().size() == 0 ) {
            llGuuaranteeInfo.setVisibility(View.GONE);
        }

        // This can hide the change section even after the no-cancellation branch showed it.
        if (result.getContent().getAppUpdatedTeamVoList() == null || result.getContent().getAppUpdatedTeamVoList().size() == 0) {
            llChangeGroupNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void errorProgress(String message) {
        // Shows a short toast with the message the presenter supplies when the save request errors
        // out.
        ToastUtil.shortShow(this, message);
    }

    @Override
    public void completeProgress() {

    }

    @Override
    public void setupMeetingData(SaveMeetingModel saveMeetingModel) {
        // On a non-success result code, the switch is set to the opposite of isMeetingSelected
        // while isControllerSet is true, so the listener updates isMeetingSelected without sending
        // anything. Example: the user turns it on, 1 is sent, the server fails, the switch returns
        // to off and isMeetingSelected becomes false. The server message is toasted in both cases.
        isControllerSet = false;
        if (!saveMeetingModel.getResultCode().equals(AppService.RESULT_SUCCESS)) {
            // 失败时还原开关状态，不再重复提交
            isControllerSet = true;
            meetingJoin.setChecked(isMeetingSelected ? false : true);
            isControllerSet = false;
        }
        ToastUtil.shortShow(this,saveMeetingModel.getResultMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests so that their callbacks do not reach this destroyed activity.
        mPresenter.unsubscribe();
    }

    /**
     * Opens the notice link from ShipNoticeAdapter in a web page with a fixed title.
     */
    @Override
    public void onClickItem(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("title","出团注意事项");
        IntentUtil.start(this,ExtraWebActivity.class,bundle);
    }


    /**
     * 点击评论按钮后执行此方法
     * @param view
     */
    public void onClickComment(View view) {
        // Passes this screen's name and the order code from the intent, so it works before any
        // data has loaded.
        ActivityUtils.lookOrderComment(mContext, "AssistantShipActivity", orderCode);
    }


    /**
     * 点击行程建议反馈后执行此方法
     * @param view
     */
    public void onClickSuggestFeedback(View view) {
        // touristId comes from the response, so before setupData runs it is passed as null.
        ActivityUtils.touristSuggestFeedback(mContext, "AssistantShipActivity", touristId, groupNum);
    }

    /**
     * 查看订单
     * @param view
     */
    public void onClickLookOrder(View view) {
        ActivityUtils.lookOrderDetail(mContext, "AssistantShipActivity", orderCode);
    }

    /**
     * 订单处理顾问
     * @param view
     */
    public void onClickProcessConfirm(View view) {
        // The process confirm screen receives only the tourist id loaded by setupData.
        Bundle bundle = new Bundle();
        bundle.putString("tourist_id",touristId);
        IntentUtil.start(this,AssistantProcessConfirmActivity.class,bundle);
    }

    //导航
    private View.OnClickListener navigationClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Acts only after setupData has parsed a comma-separated location into lat and lon. It
            // opens the map route with type "ticket", fixed city and place-name fields, and the
            // meeting site as the address.
            if(!TextUtils.isEmpty(location)&&location.contains(",")){
                JumpSearchMap map = new JumpSearchMap();
                map.setType("ticket");
                map.setCity("广州");
                map.setHotelName("东岸旅行总部");
                map.setHotelAddr(address);
                map.setLat(lat);
                map.setLon(lon);
                RouterManager.dispatch(AssistantShipActivity.this,"showMap",map);
            }
        }
    };
}
