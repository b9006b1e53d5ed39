/*
 * Shows the activity_assistant_group_detail layout and binds its views to the fields below through
 * ButterKnife. It puts no data into any view and attaches no listeners. onCreate is the only
 * logic: it sets the content view and then binds, so each field is null until binding finishes and
 * holds a view from that layout afterwards.
 */
package cn.com.rensatix.activity.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.rensatix.R;

import com.suke.widget.SwitchButton;

public class A1Activity extends AppCompatActivity {


    /**
     * ButterKnife assigns each field the view whose id is in its annotation, which is why the
     * fields cannot be private; a required id missing from the layout makes binding fail for that
     * field.
     */
    @BindView(R.id.suggest_feedback)
    Button suggestFeedback;
    @BindView(R.id.look_order)
    Button lookOrder;
    @BindView(R.id.comment)
    Button comment;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;
    @BindView(R.id.meeting_time)
    TextView meetingTime;
    @BindView(R.id.meeting_place)
    TextView meetingPlace;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.aggregate_place)
    TextView aggregatePlace;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.process_confirm)
    RelativeLayout processConfirm;
    @BindView(R.id.kick_over)
    TextView kickOver;
    @BindView(R.id.ll_cancel_group)
    LinearLayout llCancelGroup;
    @BindView(R.id.guarantee_info_list)
    RecyclerView guaranteeInfoList;
    @BindView(R.id.ll_visa)
    LinearLayout llVisa;
    @BindView(R.id.visa_list)
    RecyclerView visaList;
    @BindView(R.id.create_date)
    TextView createDate;
    @BindView(R.id.garhering_date)
    TextView garheringDate;
    @BindView(R.id.departure_date)
    TextView departureDate;
    @BindView(R.id.outward_traffic)
    TextView outwardTraffic;
    @BindView(R.id.return_traffic)
    TextView returnTraffic;
    @BindView(R.id.meeting_join)
    SwitchButton meetingJoin;
    @BindView(R.id.cancel_reason)
    TextView cancelReason;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.group_trends)
    RecyclerView groupTrends;
    @BindView(R.id.group_notice)
    RecyclerView groupNotice;
    @BindView(R.id.group_more)
    ImageView groupMore;
    @BindView(R.id.ll_group_notification)
    LinearLayout llGroupNotification;
    @BindView(R.id.change_group_recyclerview)
    RecyclerView changeGroupRecyclerview;
    @BindView(R.id.ll_change_group_notification)
    LinearLayout llChangeGroupNotification;
    @BindView(R.id.ll_out_group_notification)
    LinearLayout llOutGroupNotification;
    @BindView(R.id.cancel_notification)
    TextView cancelNotification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because binding looks each id up in the activity's
        // content view.
        setContentView(R.layout.activity_assistant_group_detail);
        // No field above may be read earlier in onCreate, since the fields are only filled in by
        // this call.
        ButterKnife.bind(this);
    }
}
