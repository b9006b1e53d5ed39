/*
 * Shows the hotel part of a travel order. getPresenter() reads the order code and comment flag
 * from the intent extras, creates the presenter and records a page visit. setContentViewToRoot()
 * inflates the layout, binds the widgets and attaches the phone and map click handlers. When data
 * arrives, setupData() fills the widgets and stores hotelName, address, location, lon, lat and
 * telPhone, which those click handlers read later, so a tap before data arrives sees null values.
 * The two public onClick methods open the order's comment or detail screen, and onDestroy()
 * cancels the presenter's subscriptions.
 */
package cn.com.rensatix.activity.assistant.hotel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.model.AssistantHotelModel;
import cn.com.rensatix.model.routeModel.JumpSearchMap;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;

import com.bumptech.glide.Glide;

public class AssistantHotelActivity extends BaseToolbarLoadActivity implements AssistantHotelContract.View {

    private Context mContext;

    public static final String TAG = "AssistantHotelActivity";
    private String orderCode;
    /**
     * Taken from the has_comment extra; setupData() uses it to show or hide the comment button.
     */
    private boolean hasComment;

    private ImageView bannerImage;
    private TextView name;
    private TextView tvProductName;
    private TextView hotelRoomCount;
    private TextView startDate;
    private TextView endDate;
    private TextView roomTimer;
    private ImageView locationImage;
    private TextView hotelAddress;
    private ImageView navigation;
    private ImageView tel;
    private TextView confirmInfo;
    private Button comment;

    private LinearLayout rlConfirmInfo;
    private LinearLayout llInfo;


    private AssistantHotelPresenter mPresenter;
    private String telPhone;

    private String lon;
    private String lat;
    private String address;
    private String location;
    private String hotelName;

    @Override
    protected BasePresenter getPresenter() {
        // Requires launch extras carrying order_code. A missing has_comment reads as false.
        Bundle bundle = getIntent().getExtras();
        orderCode = bundle.getString("order_code");
        // The presenter constructor calls this activity's start() straight away.
        mPresenter = new AssistantHotelPresenter(this, orderCode);
        hasComment = bundle.getBoolean("has_comment");

        // siteId is inherited. The recorded path combines it with fixed page labels.
        String url = "(" + siteId + "站点)_(行程助手)-酒店详细";
        piwikRecord(url);

        return mPresenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.assistant_hotel;
    }

    @Override
    protected View setContentViewToRoot() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_assistant_hotel, null);
        mContext = this;
        bannerImage = (ImageView) rootView.findViewById(R.id.banner_image);
        name = (TextView) rootView.findViewById(R.id.name);
        tvProductName = (TextView) rootView.findViewById(R.id.product_name);
        hotelRoomCount = (TextView) rootView.findViewById(R.id.room_count);
        startDate = (TextView) rootView.findViewById(R.id.start_date);
        endDate = (TextView) rootView.findViewById(R.id.return_date);
        roomTimer = (TextView) rootView.findViewById(R.id.room_timer);
        locationImage = (ImageView) rootView.findViewById(R.id.location_image);
        hotelAddress = (TextView) rootView.findViewById(R.id.hotel_address);
        navigation = (ImageView) rootView.findViewById(R.id.navigation);
        tel = (ImageView) rootView.findViewById(R.id.tel);
        confirmInfo = (TextView) rootView.findViewById(R.id.confirm_info);
        comment = (Button) rootView.findViewById(R.id.comment);
        llInfo = (LinearLayout) rootView.findViewById(R.id.ll_info);
        // Draws the info block at 70% opacity.
        llInfo.setAlpha(0.7f);
        rlConfirmInfo = (LinearLayout) rootView.findViewById(R.id.ll_confirm_info);

        // telPhone is only set in setupData(). Until then, or when the reply's phone is empty, a
        // tap shows a toast instead of opening the dialer.
        tel.setOnClickListener(v -> {
            if (TextUtils.isEmpty(telPhone)) {
                ToastUtil.shortShow(this, "酒店电话为空");
            } else {
                IntentUtil.callToDial(this, telPhone);
            }
        });

        navigation.setOnClickListener(navigationClick);

        return rootView;
    }

    /**
     * Opens the map only when location holds a comma, using lon and lat after setupData()'s swap.
     * Type and city are fixed values, while hotel name and address come from the reply.
     */
    private View.OnClickListener navigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!TextUtils.isEmpty(location) && location.contains(",")) {
                JumpSearchMap searchMap = new JumpSearchMap();
                searchMap.setType("ticket");
                searchMap.setCity("广州");
                searchMap.setHotelName(hotelName);
                searchMap.setHotelAddr(address);
                searchMap.setLat(lat);
                searchMap.setLon(lon);
                RouterManager.dispatch(AssistantHotelActivity.this, "showMap", searchMap);
            } else {
                ToastUtil.shortShow(AssistantHotelActivity.this, "获取经纬度失败");
            }
        }

    };

    @Override
    public void setPresenter(AssistantHotelContract.Presenter presenter) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void loadingComplete() {
        super.loadingCompleted();
    }

    @Override
    public void error() {
        super.loadingError();
    }

    /**
     * Expects the reply to have at least one getOrderConsumeBasicList() entry. Only the first
     * entry's amount sets the room count, since get(0) is read.
     */
    @Override
    public void setupData(AssistantHotelModel model) {
        Glide.with(this)
                .load(model.getContent().getImagesUrl())
                .error(R.drawable.product_image_default)
                .into(bannerImage);
        hotelName = model.getContent().getResourceName();
        name.setText(hotelName);
        tvProductName.setText(model.getContent().getMainProductName());
        hotelRoomCount.setText(model.getContent().getOrderConsumeBasicList().get(0).getAmount() + "间房");
        String startTime = model.getContent().getStartTime();
        String endTime = model.getContent().getEndTime();
        startDate.setText(startTime);
        endDate.setText(endTime);
        // The text comes from CommentUtil.getTime over the raw start and end strings, with 晚
        // appended.
        String roomTime = CommentUtil.getTime(startTime, endTime);
        roomTimer.setText(roomTime + "晚");

        Glide.with(this)
                .load(model.getContent().getCoordinateUrl())
                .error(R.drawable.error_map)
                .into(locationImage);
        address = model.getContent().getAddress();
        hotelAddress.setText(address);

        // The confirmation row is hidden when the number is null or empty.
        if (TextUtils.isEmpty(model.getContent().getOrderConfirmNumber())) {
            rlConfirmInfo.setVisibility(View.GONE);
        } else {
            rlConfirmInfo.setVisibility(View.VISIBLE);
            confirmInfo.setText(model.getContent().getOrderConfirmNumber());
        }

        location = model.getContent().getCoordinate();
        if (hasComment) {
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }


        // The coordinate is split on commas, with the first part going to lon and the second to
        // lat, and the two are swapped when lon is the smaller number. Example: "23.1,113.3" gives
        // lon "23.1" and lat "113.3", and since 23.1 < 113.3 they swap to lon "113.3" and lat
        // "23.1". Non-numeric parts make parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(location) && location.contains(",")) {
            String[] arryCoordinate = location.split(",");
            lon = arryCoordinate[0];
            lat = arryCoordinate[1];

            Double dLon = Double.parseDouble(lon);
            Double dLat = Double.parseDouble(lat);

            if (dLon < dLat) {
                String t = lon;
                lon = lat;
                lat = t;
            }
        }

        telPhone = model.getContent().getTelPhone();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the order request, so a reply arriving after destruction makes no calls on this
        // view.
        mPresenter.unsubscribe();
    }

    /**
     * Opens the comment screen for this order, passing TAG and orderCode to ActivityUtils.
     */
    public void onClickComment(View view) {
        ActivityUtils.lookOrderComment(mContext, TAG, orderCode);
    }

    /**
     * Opens the order detail screen the same way, with TAG and orderCode.
     */
    public void onClickLookOrder(View view) {
        ActivityUtils.lookOrderDetail(mContext, TAG, orderCode);
    }

}
