/*
 * Shows the detail screen for one joined tour group and lets the traveller act on it. getPresenter
 * reads the order, group and product ids from the launching intent and builds the presenter.
 * setContentViewToRoot inflates the layout, binds the widgets and attaches an adapter to each
 * list. The presenter later calls setupData with a GroupDetailModel, and setupMeetingData after a
 * meeting-join change is saved. setupData fills fields such as touristId, url, location, lat, lon,
 * address and conferenceId, which the click handlers read later, so those handlers only have
 * useful values once data has loaded.
 */
package cn.com.rensatix.activity.assistant.group;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.webview.ExtraWebActivity;
import cn.com.rensatix.model.GroupDetailModel;
import cn.com.rensatix.model.SaveMeetingModel;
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
import com.suke.widget.SwitchButton;

import org.apache.cordova.utils.SharedPreferenceUtils;

/**
 * Implements the contract's view side for the presenter, and GroupNoticeAdapter's item listener so
 * that tapping a notice opens it in a web page.
 */
public class AssistantGroupDetailActivity extends BaseToolbarLoadActivity implements AssistantGroupDetailContract.View , GroupNoticeAdapter.OnItemClickListener{
    public static final String TAG = "AssistantGroupDetailActivity";
    /**
     * Copied from the loaded model in setupData and sent with the process confirmation, suggestion
     * feedback and meeting-join requests; null until data arrives.
     */
    private String touristId;
    ImageView ivGroupMore;
    RecyclerView groupActionRecyclerView;
    RecyclerView guarantRecyclerView;
    RecyclerView changeGroupRecyclerView;

    /**
     * Whether the timeline list is expanded; it starts collapsed and each tap on ivGroupMore flips
     * it.
     */
    private boolean isActionOpen = false;
    /**
     * Height in pixels of the collapsed timeline list; setContentViewToRoot replaces the initial
     * 600 with 150 dp converted by DensityUtil.
     */
    public int openHeight = 600;
    public static final String PDID = "pdid";
    public static final String GROUP_NUM = "group_num";
    private LinearLayout llGuaranteeInfo;
    RelativeLayout processConfirm;
    TextView kickOver;

    private Context mContext;
    GroupActionAdapter mAdapter;
    RelativeLayout outGroupNotice;
    GroupGuarantAdapter mGuarantAdapter;
    GroupChangeAdapter mChangeAdapter;
    GroupVisaAdapter visaAdapter;
    RecyclerView visaReccylerView;

    LinearLayout llGroupNotification;
    SwitchButton meetingJoin;
    TextView meetingTime;
    TextView meetingPlace;
    LinearLayout llOutGroupNotification;
    TextView tvCreateDate;
    TextView outwardTraffic;
    TextView returnTraffic;
    TextView garheringDate;
    TextView aggregatePlace;
    LinearLayout llCancelGroupNotification;
    TextView cancelNotification;
    TextView cancelReason;
    LinearLayout llChangeGroupNotification;
    RecyclerView groupNoticeRecyclerView;
    LinearLayout llVisa;
    private Button btnComment;
    private Button btnSuggest;
    private LinearLayout llInfo;
    RelativeLayout rlNavigation;
    TextView tvNavigation;

    //订单号
    String orderCode;
    String groupNum;
    /**
     * While true, the meeting switch listener records the new state but sends no request; only
     * setupMeetingData sets it, for the length of a rollback.
     */
    private boolean isControllerSet = false;
    /**
     * Mirrors the meeting switch; the listener sets it to the value the user chose, and
     * setupMeetingData reads it to undo a failed save.
     */
    private boolean isMeetingSelected;
    /**
     * Guarantee guideline address from the model, handed to DialogInfo when kickOver is tapped.
     */
    private String url;
    /**
     * Raw meeting coordinates in the form "a,b"; setupData splits it into lon and lat, and the
     * navigation click only works when it contains a comma.
     */
    private String location;
    private String address;
    private String lat;
    private String lon;
    /**
     * Id of the departure meeting, set only when the model carries a meeting record and sent with
     * every join or leave request.
     */
    private String conferenceId;

    private ProgressDialog progressDialog;
    private AssistantGroupDetailPresenter mPresenter;
    private boolean hasSuggest = false;
    private boolean hasComment = false;

    @Override
    protected BasePresenter getPresenter() {
        // The screen needs intent extras; the string keys give null when absent and the two has_*
        // booleans give false.
        Bundle bundle = getIntent().getExtras();
        orderCode = bundle.getString("order_code");
        groupNum = bundle.getString(GROUP_NUM);
        String pdId = bundle.getString(PDID);
        String userName = SharedPreferenceUtils.getMobile(this);
        String localAccessToken = SharedPreferenceUtils.getUserId(this);
        hasSuggest = bundle.getBoolean("has_suggest");
        hasComment = bundle.getBoolean("has_comment");
        mContext = this;
        // The stored mobile number is passed as the presenter's user name and the stored user id
        // as its access token.
        mPresenter = new AssistantGroupDetailPresenter(this, orderCode, groupNum, pdId, userName, localAccessToken);
        progressDialog = new ProgressDialog(this);
        // Builds an analytics page label from the inherited siteId and records one view per
        // presenter creation.
        String piwikUrl = "(" + siteId + "站点)" + "_(行程助手)-跟团详细页";
        piwikRecord(piwikUrl);
        return mPresenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.group_detail;
    }

    private ImageView ivImage;
    TextView tvTitle;
    TextView tvName;
    TextView tvDepartureDate;

    @Override
    protected View setContentViewToRoot() {
        View convertView = LayoutInflater.from(this).inflate(R.layout.activity_assistant_group_detail, null);
        ivImage = (ImageView) convertView.findViewById(R.id.image);
        tvTitle = (TextView) convertView.findViewById(R.id.title);
        tvName = (TextView) convertView.findViewById(R.id.name);
        tvDepartureDate = (TextView) convertView.findViewById(R.id.departure_date);

        llInfo = (LinearLayout) convertView.findViewById(R.id.ll_info);
        // The info block over the header image is drawn at 70% opacity.
        llInfo.setAlpha(0.7f);
        llGuaranteeInfo = (LinearLayout) convertView.findViewById(R.id.ll_guarantee_info);
        groupActionRecyclerView = (RecyclerView) convertView.findViewById(R.id.group_trends);
        guarantRecyclerView = (RecyclerView) convertView.findViewById(R.id.guarantee_info_list);
        changeGroupRecyclerView = (RecyclerView) convertView.findViewById(R.id.change_group_recyclerview);
        visaReccylerView = (RecyclerView) convertView.findViewById(R.id.visa_list);
        ivGroupMore = (ImageView) convertView.findViewById(R.id.group_more);
        // Must run before setupData, which uses openHeight to clamp a long timeline.
        openHeight = DensityUtil.dip2px(this, 150);

        meetingJoin = (SwitchButton) convertView.findViewById(R.id.meeting_join);
        meetingTime = (TextView) convertView.findViewById(R.id.meeting_time);
        meetingPlace = (TextView) convertView.findViewById(R.id.meeting_place);
        rlNavigation = (RelativeLayout) convertView.findViewById(R.id.rl_navigation);

        tvCreateDate = (TextView) convertView.findViewById(R.id.create_date);
        outwardTraffic = (TextView) convertView.findViewById(R.id.outward_traffic);
        returnTraffic = (TextView) convertView.findViewById(R.id.return_traffic);
        garheringDate = (TextView) convertView.findViewById(R.id.garhering_date);
        aggregatePlace = (TextView) convertView.findViewById(R.id.aggregate_place);
        cancelNotification = (TextView) convertView.findViewById(R.id.cancel_notification);
        cancelReason = (TextView) convertView.findViewById(R.id.cancel_reason);

        processConfirm = (RelativeLayout) convertView.findViewById(R.id.process_confirm);
        kickOver = (TextView) convertView.findViewById(R.id.kick_over);

        mAdapter = new GroupActionAdapter(this);
        mGuarantAdapter = new GroupGuarantAdapter(this);
        mChangeAdapter = new GroupChangeAdapter(this);
        visaAdapter = new GroupVisaAdapter(this);
        // Created here rather than with the other adapters' fields; onClickItem below receives its
        // item taps.
        groupNoticeAdapter = new GroupNoticeAdapter(this);
        llGroupNotification = (LinearLayout) convertView.findViewById(R.id.ll_group_notification);
        llOutGroupNotification = (LinearLayout) convertView.findViewById(R.id.ll_out_group_notification);
        llChangeGroupNotification = (LinearLayout) convertView.findViewById(R.id.ll_change_group_notification);
        llCancelGroupNotification = (LinearLayout) convertView.findViewById(R.id.ll_cancel_group);
        groupNoticeRecyclerView = (RecyclerView) convertView.findViewById(R.id.group_notice);
        llVisa = (LinearLayout) convertView.findViewById(R.id.ll_visa);
        tvNavigation = (TextView) convertView.findViewById(R.id.navigation);
        groupActionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupActionRecyclerView.setAdapter(mAdapter);

        guarantRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        guarantRecyclerView.setAdapter(mGuarantAdapter);

        changeGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        changeGroupRecyclerView.setAdapter(mChangeAdapter);

        visaReccylerView.setLayoutManager(new LinearLayoutManager(this));
        visaReccylerView.setAdapter(visaAdapter);

        groupNoticeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupNoticeRecyclerView.addItemDecoration(new RecyclerViewLinearLayoutViewItemDecoration(this, LinearLayoutManager.VERTICAL));
        groupNoticeRecyclerView.setAdapter(groupNoticeAdapter);
        // Opens the guarantee guideline dialog; url stays null until setupData has run.
        kickOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInfo dialogInfo = DialogInfo.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                dialogInfo.setArguments(bundle);
                dialogInfo.show(getSupportFragmentManager(), "Assistant_group_detail");
            }
        });
        // Toggles the timeline between its full height and openHeight, and swaps the arrow icon to
        // match.
        ivGroupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActionOpen = !isActionOpen;
                if (isActionOpen) {
                    // Expanded: WRAP_CONTENT lets the list grow to fit every entry.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    groupActionRecyclerView.setLayoutParams(params);
                    ivGroupMore.setImageResource(R.drawable.go_up);
                } else {
                    // Collapsed: reuses the current params and clamps only the height.
                    ViewGroup.LayoutParams params = groupActionRecyclerView.getLayoutParams();
                    params.height = openHeight;
                    groupActionRecyclerView.setLayoutParams(params);
                    ivGroupMore.setImageResource(R.drawable.go_down);
                }
            }
        });

        btnComment = (Button) convertView.findViewById(R.id.comment);
        btnSuggest = (Button) convertView.findViewById(R.id.suggest_feedback);

        return convertView;
    }

    /**
     * Left empty because the presenter is built in getPresenter and kept in mPresenter.
     */
    @Override
    public void setPresenter(AssistantGroupDetailContract.Presenter presenter) {
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void loadingCompleted() {
        super.loadingCompleted();
    }

    @Override
    public void error() {
        // The contract's error callback is routed to the base class's load-error state.
        super.loadingError();
    }

    @Override
    public void setupData(GroupDetailModel model) {
        Glide.with(this)
                .load(model.getContent().getImageUrl())
                .error(R.drawable.product_image_default)
                .into(ivImage);

        // Null header fields become empty strings so the views never show "null".
        tvTitle.setText(model.getContent().getFirstTitle() == null ? "" : model.getContent().getFirstTitle().toString());
        tvName.setText(model.getContent().getPrdName() == null ? "" : model.getContent().getPrdName());
        tvDepartureDate.setText("出发日期: " + (model.getContent().getDepartureDate() == null ? "" : model.getContent().getDepartureDate()));

        mAdapter.setData(model.getContent().getTimeLineLogList());
        // Fewer than three timeline entries are shown in full and the expand arrow is hidden; with
        // three or more the list starts clamped to openHeight. For example, 2 entries leave the
        // list at WRAP_CONTENT, and 5 entries start at openHeight with the arrow visible.
        if (model.getContent().getTimeLineLogList().size() < 3) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            groupActionRecyclerView.setLayoutParams(params);
            ivGroupMore.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = groupActionRecyclerView.getLayoutParams();
            params.height = openHeight;
            groupActionRecyclerView.setLayoutParams(params);
            ivGroupMore.setVisibility(View.VISIBLE);
        }

        mGuarantAdapter.setData(model.getContent().getGuaranteeInfo());

        //无第二阶段行程信息时隐藏行程确认
        if (!model.getContent().isHasJourneyOfSecondInfo()) {
            processConfirm.setVisibility(View.GONE);
        }
        if (model.getContent().getVisaProcessInfoList() != null && model.getContent().getVisaProcessInfoList().size() > 0) {
            llVisa.setVisibility(View.VISIBLE);
            visaAdapter.setData(model.getContent().getVisaProcessInfoList());
        } else {
            llVisa.setVisibility(View.GONE);
        }

        // touristId, url and location are kept in fields because the click handlers read them
        // later.
        touristId = model.getContent().getTouristId();

        url = model.getContent().getGuaranteeguideline();

        location = model.getContent().getLocation();

        // 有集合地址且已参加集合时，switch button才选中
        if (location == null ||
                model.getContent().getAppSetOutMeetingVo() == null ||
                model.getContent().getAppSetOutMeetingVo().getJoinIn() == null ||
                !model.getContent().getAppSetOutMeetingVo().getJoinIn().equals("1")) {
            // The switch's listener is attached further down, so on the first load this initial
            // state sends no request.
            meetingJoin.setChecked(false);
            isMeetingSelected = false;
        } else {
            meetingJoin.setChecked(true);
            isMeetingSelected = true;
        }

        mChangeAdapter.setData(model.getContent().getAppUpdatedTeamVoList());

        groupNoticeAdapter.setData(model.getContent().getAttentionList());
        if (hasComment) {
            btnComment.setVisibility(View.VISIBLE);
        } else {
            btnComment.setVisibility(View.GONE);
        }

        if (hasSuggest) {
            btnSuggest.setVisibility(View.VISIBLE);
        } else {
            btnSuggest.setVisibility(View.GONE);
        }

        // 如果取消行程通知有数据，隐藏其他区域提醒通知
        if (model.getContent().getAppCanceliationVo() != null) {
            llCancelGroupNotification.setVisibility(View.VISIBLE);
            llGroupNotification.setVisibility(View.GONE);
            llOutGroupNotification.setVisibility(View.GONE);
            llChangeGroupNotification.setVisibility(View.GONE);
            cancelNotification.setText(model.getContent().getAppCanceliationVo().getMessage() == null ?
                    "" : model.getContent().getAppCanceliationVo().getMessage());
            cancelReason.setText(model.getContent().getAppCanceliationVo().getReason() == null ?
                    "" : model.getContent().getAppCanceliationVo().getReason());
            return;
        } else {
            // Makes all three notice sections visible again; the blocks below then hide any whose
            // data is missing.
            llCancelGroupNotification.setVisibility(View.GONE);
            llGroupNotification.setVisibility(View.VISIBLE);
            llOutGroupNotification.setVisibility(View.VISIBLE);
            llChangeGroupNotification.setVisibility(View.VISIBLE);
        }

        // 只有 出发通知存在，才显示
        if (model.getContent().getAppSetOutMeetingVo() != null) {
            llGroupNotification.setVisibility(View.VISIBLE);

            conferenceId = model.getContent().getAppSetOutMeetingVo().getId();

            // The planned meeting time arrives in milliseconds and is formatted as a date and time
            // down to the minute.
            String time = CommentUtil.millisecondsToDateAndTimelimitMinute(
                    model.getContent().getAppSetOutMeetingVo().getPlanedConferenceTime());
            meetingTime.setText(time);
            address = model.getContent().getAppSetOutMeetingVo().getPlancedConfereceSite();
            meetingPlace.setText(address);
            // 解析集合地址坐标
            location = model.getContent().getLocation();
            if (!TextUtils.isEmpty(location)) {
                if (location.contains(",")) {
                    // The first part becomes lon and the second lat. For example, "113.3,23.1"
                    // gives lon 113.3 and lat 23.1.
                    String[] arryCoordinate = location.split(",");
                    lon = arryCoordinate[0];
                    lat = arryCoordinate[1];

                    //经度小于纬度时交换两者
                    Double dLon = Double.parseDouble(lon);
                    Double dLat = Double.parseDouble(lat);
                    // Keeps the larger number as longitude. For example, "23.1,113.3" first gives
                    // lon 23.1 and lat 113.3; since 23.1 < 113.3 the two are swapped.
                    if (dLon < dLat) {
                        String temp = lon;
                        lon = lat;
                        lat = temp;
                    }
                }
            }


            // 是否参加集合点后，调用
            meetingJoin.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // The state is recorded before the guard so that setupMeetingData can undo
                    // exactly this change; flag 1 means join and 0 means leave.
                    isMeetingSelected = isChecked;
                    int flag = isChecked ? 1 : 0;
                    if (!isControllerSet) {
                        mPresenter.setMeetingJoin(conferenceId, touristId, flag);
                    }
                }
            });

            // 场地导航
            tvNavigation.setOnClickListener(navigationClick);


        } else {
            llGroupNotification.setVisibility(View.GONE);
        }
        if (model.getContent().getAppSetOutVo() != null) {
            llOutGroupNotification.setVisibility(View.VISIBLE);

            // Creation and gathering times are also millisecond values formatted to the minute.
            String createDate = CommentUtil.millisecondsToDateAndTimelimitMinute(model.getContent().getAppSetOutVo().getCreateDate());
            tvCreateDate.setText(createDate);
            outwardTraffic.setText(model.getContent().getAppSetOutVo().getOutwardTraffic());
            returnTraffic.setText(model.getContent().getAppSetOutVo().getReturnTrafficString());
            String garhering = CommentUtil.millisecondsToDateAndTimelimitMinute(model.getContent().getAppSetOutVo().getGarheringdDate());
            garheringDate.setText(garhering);
            aggregatePlace.setText(model.getContent().getAppSetOutVo().getGatheringPlace());

        } else {
            llOutGroupNotification.setVisibility(View.GONE);
        }

        // 如果担保信息为空则隐藏担保信息模块
        if (model.getContent().getGuaranteeInfo() == null || model.getContent().getGuaranteeInfo().size() == 0) {
            llGuaranteeInfo.setVisibility(View.GONE);
        }

        // 如果更改团信息为空则隐藏更改团模块
        if (model.getContent().getAppUpdatedTeamVoList() == null || model.getContent().getAppUpdatedTeamVoList().size() == 0) {
            llChangeGroupNotification.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void errorProgress(String message) {
        // Presenter failures are shown only as a short toast.
        ToastUtil.shortShow(this, message);
    }

    @Override
    public void completeProgress() {

    }

    @Override
    public void setupMeetingData(SaveMeetingModel saveMeetingModel) {

        // Order matters here. isControllerSet is raised before setChecked so the listener that
        // fires from the rollback stores the value but sends no request. The flag is lowered again
        // right after the rollback, so later toggles are saved.
        isControllerSet = false;
        // Anything other than AppService.RESULT_SUCCESS counts as a failure. A successful save
        // leaves the switch as the user set it.
        if (!saveMeetingModel.getResultCode().equals(AppService.RESULT_SUCCESS)) {
            isControllerSet = true;
            // Sets the switch to the opposite of the attempted value. For example, the user turns
            // it on, so isMeetingSelected is true; the save fails, setChecked(false) runs, and the
            // listener sets isMeetingSelected back to false.
            meetingJoin.setChecked(isMeetingSelected == true ? false : true);
            isControllerSet = false;
            ToastUtil.shortShow(this, saveMeetingModel.getResultMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending requests so that none of them calls back into a
        // destroyed view.
        mPresenter.unsubscribe();
    }

    public void onClickProcessConfirm(View view) {
        Bundle bundle = new Bundle();
        // Before data loads touristId is null, and the confirm screen receives it as such.
        bundle.putString("tourist_id", touristId);
        IntentUtil.start(this, AssistantProcessConfirmActivity.class, bundle);
    }

    // 查看订单评论
    public void onClickComment(View view) {
        // Passes this screen's name as the caller tag, together with the order code from the
        // intent.
        ActivityUtils.lookOrderComment(mContext, "AssistantGroupDetailActivity",
                orderCode);
    }

    // 顾客意见反馈
    public void onClickSuggestFeedback(View view) {
        // Needs both the touristId from the loaded model and the group number from the intent.
        ActivityUtils.touristSuggestFeedback(mContext, "AssistantGroupDetailActivity",
                touristId, groupNum);
    }

    // 查看订单详情
    public void onClickLookOrder(View view) {
        ActivityUtils.lookOrderDetail(mContext, "AssistantGroupDetailActivity", orderCode);
    }

    RelativeLayout rlProcessConfirm;
    private GroupNoticeAdapter groupNoticeAdapter;
    @Override
    public void onClickItem(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "出团注意事项");
        IntentUtil.start(this, ExtraWebActivity.class, bundle);
    }

    /**
     * 导航按钮点击事件
     */
    private View.OnClickListener navigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 跳转地图显示集合地点位置
            if (!TextUtils.isEmpty(location)
                    && location.contains(",")) {
                // The map request carries fixed type, city and place-name values; only the address
                // and coordinates come from the meeting data.
                JumpSearchMap searchModel = new JumpSearchMap();
                searchModel.setType("ticket");
                searchModel.setCity("广州");
                searchModel.setHotelName("示例旅行社总部");
                searchModel.setHotelAddr(address);
                searchModel.setLat(lat);
                searchModel.setLon(lon);
                RouterManager.dispatch(AssistantGroupDetailActivity.this, "showMap", searchModel);
            }
        }
    };
}
