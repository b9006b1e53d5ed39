/*
 * Shows the details of one ticket order in the trip assistant: product image, name, validity
 * dates, ticket counts per price type, venue map and address, and the list of electronic ticket
 * codes. It reuses the hotel assistant presenter, which getPresenter creates from the order code
 * in the launch extras. The loaded model arrives through setupData, which fills the views and
 * caches the address, phone and coordinates. The phone and navigation clicks act on those cached
 * values, so before setupData runs they have nothing to use. The has_comment extra sets the
 * comment button's visibility, and the comment and order-detail handlers open screens keyed by the
 * order code.
 */
package cn.com.rensatix.activity.assistant.ticket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelContract;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelPresenter;
import cn.com.rensatix.model.AssistantHotelModel;
import cn.com.rensatix.model.routeModel.JumpSearchMap;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;

import com.bumptech.glide.Glide;

public class AssistantTicketActivity extends BaseToolbarLoadActivity implements AssistantHotelContract.View {


    private String orderCode;
    private AssistantHotelPresenter mPresenter;
    public static final String TAG = "AssistantTicketActivity";
    @Override
    protected BasePresenter getPresenter() {
        // Reads the order code and comment flag from the launch extras. getExtras() returns null
        // when the intent carries none, so launching without extras fails here. The presenter
        // loads its data by this order code.
        Bundle bundle = getIntent().getExtras();
        orderCode = bundle.getString("order_code");
        hasComment=bundle.getBoolean("has_comment");
        mPresenter=new AssistantHotelPresenter(this,orderCode);
        // siteId is inherited from the base activity; the page view is recorded under this
        // composed title.
        String title = "(" + siteId + "站点)" + "_" + "(行程助手)-票券详细";
        piwikRecord(title);
        return mPresenter;
    }
    @Override
    public void setPresenter(AssistantHotelContract.Presenter presenter) {
    }
    @Override
    protected int setToolbarTitle() {
        return R.string.ticket_detail;
    }
    private LinearLayout llInfo;

    private ImageView mainImage;
    private TextView name;
    TextView ticketDetai;
    TextView ticketCount;
    TextView ticketDate;
    TextView qrCodeValue;
    TextView oldermanValue;
    TextView childValue;
    TextView personValue;
    ImageView locationImage;
    TextView tvAddress;
    ImageView navigation;
    ImageView tel;
    ImageView qrCode;
    private Context mContext;
    private String location;
    private String lon;
    private String lat;
    String address;
    private String touristId;
    private Button comment;
    private String telPhone;
    private String resourceName;
    private TicketAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private LinearLayout llConfirmInfo;
    private boolean hasComment;
    private Button btnComment;


    @Override
    public void start() {
        super.start();
    }

    @Override
    protected View setContentViewToRoot() {
        View view = getLayoutInflater().inflate(R.layout.activity_assistant_ticket, null);
        llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        llInfo.setAlpha(0.7f);
        this.mContext = this;
        mainImage = (ImageView) view.findViewById(R.id.main_image);
        name = (TextView) view.findViewById(R.id.name);

        ticketDetai = (TextView) view.findViewById(R.id.ticket_detail);
        ticketCount = (TextView) view.findViewById(R.id.ticket_count);
        ticketDate = (TextView) view.findViewById(R.id.ticket_date);
        personValue = (TextView) view.findViewById(R.id.adult_count);
        childValue = (TextView) view.findViewById(R.id.child_count);
        oldermanValue = (TextView) view.findViewById(R.id.old_count);
        locationImage = (ImageView) view.findViewById(R.id.location_image);
        tvAddress = (TextView) view.findViewById(R.id.ticket_address);
        navigation = (ImageView) view.findViewById(R.id.navigation);
        tel = (ImageView) view.findViewById(R.id.tel);
        qrCode = (ImageView) view.findViewById(R.id.qr_code);
        qrCodeValue = (TextView) view.findViewById(R.id.qr_code_value);
        llConfirmInfo = (LinearLayout) view.findViewById(R.id.ll_confirm_info);

        // Dials the phone number cached by setupData; while that is still unset or empty, only a
        // toast is shown.
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(telPhone)) {
                    ToastUtil.shortShow(AssistantTicketActivity.this, "酒店电话为空");

                } else {
                    IntentUtil.callToDial(AssistantTicketActivity.this, telPhone);
                }
            }
        });
        navigation.setOnClickListener(navigationClick);

        // The adapter starts empty; setupData later fills it with the ticket message entries.
        mAdapter=new TicketAdapter(this);
        mRecyclerView=(RecyclerView)view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        btnComment=(Button)view.findViewById(R.id.comment);
        return view;
    }

    @Override
    public void loadingComplete() {
        super.loadingCompleted();

    }

    @Override
    public void error() {
        super.loadingError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is assigned in getPresenter, so this relies on that having run before the
        // activity is destroyed.
        mPresenter.unsubscribe();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String error) {

    }
    /**
     * Opens the map screen only when the coordinate string contains a comma, using lon and lat as
     * split and possibly swapped in setupData. The city is a fixed string, and the ticket's
     * resource name and address go into the hotel name and address fields.
     */
    private View.OnClickListener navigationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(location) && location.contains(",")) {//导航

                JumpSearchMap searchMap = new JumpSearchMap();
                searchMap.setType("ticket");
                searchMap.setCity("广州");
                searchMap.setHotelName(resourceName);
                searchMap.setHotelAddr(address);
                searchMap.setLat(lat);
                searchMap.setLon(lon);

                RouterManager.dispatch(AssistantTicketActivity.this, "showMap", searchMap);

            }
        }

    };

    @Override
    public void setupData(AssistantHotelModel model) {
        // The has_comment extra, read in getPresenter, decides whether the comment button is
        // shown.
        if(hasComment){
            btnComment.setVisibility(View.VISIBLE);
        }else {
            btnComment.setVisibility(View.GONE);
        }
        // A null resource name becomes empty, so the map screen never receives null as the name.
        resourceName = model.getContent().getResourceName() == null ? "" : model.getContent().getResourceName();
        Glide.with(this).load(model.getContent().getImagesUrl()).error(R.drawable.product_image_default).into(mainImage);
        name.setText(model.getContent().getMainProductName());
        ticketDetai.setText(model.getContent().getResourceName());
        ticketDate.setText("使用期限: " + model.getContent().getStartTime() + " 至 " + model.getContent().getEndTime());
        // count sums the amount of every entry, including price types that match none of the three
        // branches. For example, Adult 2 and Child 1 give count 3, adult text 2, child text 1, and
        // the old-age view left empty.
        int count = 0;
        for (AssistantHotelModel.ContentBean.OrderConsumeBasicListBean bean : model.getContent().getOrderConsumeBasicList()) {
            count += bean.getAmount();
            if (bean.getPriceType().equals("Child")) {
                childValue.setText("" + bean.getAmount());
            } else if (bean.getPriceType().equals("Old")) {
                oldermanValue.setText("" + bean.getAmount());
            } else if (bean.getPriceType().equals("Adult")) {
                personValue.setText("" + bean.getAmount());
            }
        }
        // Any price type missing from the list leaves its view empty, and it is then set to 0; in
        // the example above, the old-age count shows 0.
        if (TextUtils.isEmpty(personValue.getText().toString())) {
            personValue.setText("0");
        }
        if (TextUtils.isEmpty(oldermanValue.getText().toString())) {
            oldermanValue.setText("0");
        }
        if (TextUtils.isEmpty(childValue.getText().toString())) {
            childValue.setText("0");
        }
        ticketCount.setText(count + "张电子票");
        final String url = model.getContent().getCoordinateUrl();
        Glide.with(this).load(url).error(R.drawable.error_map).into(locationImage);

        tvAddress.setText(model.getContent().getAddress());
        location = model.getContent().getCoordinate();
        // The coordinate is split at the comma, with the first part taken as longitude;
        // parseDouble throws on a non-numeric part. For example, "23.1,113.3" gives dLon 23.1 <
        // dLat 113.3, so lon becomes "113.3" and lat becomes "23.1".
        if (!TextUtils.isEmpty(location) && location.contains(",")) {
            String[] arryCoordinate = location.split(",");
            lon = arryCoordinate[0];
            lat = arryCoordinate[1];
            Double dLon = Double.parseDouble(lon);
            Double dLat = Double.parseDouble(lat);
            // longitude is expected to be the larger value; swap if the pair is reversed
            if (dLon < dLat) {
                String temp = lon;
                lon = lat;
                lat = temp;
            }
        }
        // Address and phone are kept in fields so the navigation and dial handlers can use them
        // after this method returns.
        address = model.getContent().getAddress();
        telPhone = model.getContent().getTelPhone();

        // The ticket code section is hidden when the model has no ticket message list or an empty
        // one; otherwise the entries are appended to the adapter.
        if(model.getContent().getTicketMessageInfos()==null||model.getContent().getTicketMessageInfos().size()==0){
            llConfirmInfo.setVisibility(View.GONE);
        }else {
            llConfirmInfo.setVisibility(View.VISIBLE);
            mAdapter.setData(model.getContent().getTicketMessageInfos());
        }

    }

    /**
     * Both handlers open a screen for orderCode from the launch extras and pass TAG as the source
     * tag.
     */
    public void onClickComment(View view){
            ActivityUtils.lookOrderComment(mContext, TAG, orderCode);
    }
    public void onClickLookOrder(View view){
        ActivityUtils.lookOrderDetail(mContext,TAG,orderCode);
    }
}
