/*
 * Shows the detail screen for one scenic spot's tickets: a banner of images, name, opening hours
 * and location, ticket lists for adult, senior and child prices, an HTML introduction, and a
 * comment summary with comments. Data reaches the screen through setupData, which fills the
 * comment totals, then the comment list, then the ticket detail. The ticket detail step stores the
 * share, map and ID-card fields and rebuilds the three ticket lists. Clicks in the ticket adapters
 * come back through a shared listener that looks up the ticket by type and position in those
 * lists. The ticket then goes to a buy dialog or to the H5 booking page. A scroll listener turns
 * measured view heights into section offsets, and it uses those offsets to pin a second toolbar
 * and tab strip and to highlight the tab for the section on screen.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.CordovaApp;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseLoadActivity;
import cn.com.rensatix.activity.ticket.comment.CommentActivity;
import cn.com.rensatix.activity.ticket.comment.CommentAdapter;
import cn.com.rensatix.activity.ticket.comment.CommentFragment;
import cn.com.rensatix.activity.ticket.comment.CommentHeaderAdapter;
import cn.com.rensatix.activity.ticket.t.OnItemClickListener;
import cn.com.rensatix.activity.ticket.t.PostInfoAdapter;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.model.TicketDetail;
import cn.com.rensatix.model.TicketDetailMerger;
import cn.com.rensatix.model.TicketInfo;
import cn.com.rensatix.model.routeModel.JumpSearchMap;
import cn.com.rensatix.model.routeModel.JumpShare;
import cn.com.rensatix.model.routeModel.JumpTicketDetail;
import cn.com.rensatix.model.routeModel.JumpTicketingBooking;
import cn.com.rensatix.route.RouterManager;
import cn.com.rensatix.util.AppGlideModule;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;
import cn.com.rensatix.widget.MyNestedScrollView;
import cn.com.rensatix.widget.RichTextView.RichTextView;
import cn.com.rensatix.widget.UseLinearLayoutManager;
import cn.com.rensatix.widget.nestedscroll.SimpleViewPagerIndicator;

import com.quavenia.ui.view.JXInitActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the TicketDetailView for TicketDetailPresenter and as the banner's click listener.
 * Most fields are views found once during setContentViewToRoot, and the rest is state filled when
 * data arrives.
 */
public class TicketDetailActivity extends BaseLoadActivity implements TicketDetailView, OnBannerListener {
    private Toolbar toolbar;
    TicketDetailPresenter presenter;
    /**
     * Three tab titles, in order: ticket booking, attraction introduction and experience reviews.
     * Their count sets the page count of the pager adapters, and index 0 titles the TabFragment in
     * setupViewPager.
     */
    private String[] mTitles = {"预订购票", "景点介绍", "体验点评"};
    private Banner banner;

    private ImageView locationIcon;
    private MyNestedScrollView myNestedScrollView;
    private TextView ticketCommentMore;
    private ImageView goTop;
    private ImageView goTel;
    private SimpleViewPagerIndicator mIndicator;
    private ViewPager viewPager;
    private TextView ticketName;
    private TextView ticketOpenTime;

    private TextView locationName;
    private TextView locationDetail;
    private LinearLayout locationMap;
    private TextView tvMap;

    private LinearLayout lineOpenTime;
    private RichTextView scenicIntroduce;
    private RecyclerView rvPerson;
    private RecyclerView rvOlderman;
    private RecyclerView rvChildren;

    private TextView tvScenicIntroduce;
    private TextView tvSubscribeTicket;
    private TextView tvComment;
    private TextView tvScenicIntroduce1;
    private TextView tvSubscribeTicket1;
    private TextView tvComment1;


    private RecyclerView rvComment;
    /**
     * There is one adapter per ticket type. Each gets the same onItemClickListener, so a click
     * reports its Type and the listener picks the matching list.
     */
    private PostInfoAdapter personAdapter, childrenAdapter, oldermanAdapter;
    private CommentAdapter commentAdapter;
    private RelativeLayout rlPerson, rlOlderman, rlChildren;
    private ImageView ivOldermanRight, ivPersonRight, ivChildrenPright;
    /**
     * The expand flags for the three ticket lists all start true. A header click flips its own
     * flag, and setShowTicketList clears all but one.
     */
    private boolean showTicketPerson = true;
    private boolean showTicketChildren = true;
    private boolean showTicketOlderman = true;
    private FrameLayout flBanner;
    private LinearLayout llTicketPerson, llTicketOlderman, llTicketChildren;
    private LinearLayout llName;
    private LinearLayout rlMap;
    private LinearLayout llComment;
    private LinearLayout llScenicIntroduce;
    private LinearLayout llToolbar;
    private LinearLayout controlToolbar;
    private RelativeLayout rlToolbar1;
    private RelativeLayout rlToolbar;
    private boolean showControlToolbar = false;
    private boolean goneControlToolbar = true;
    /**
     * These lists are null until setFragmentArgument builds them. getTicketInfo indexes them by
     * adapter position, so their order must match what each adapter was given.
     */
    private List<TicketInfo> personTicketList;
    private List<TicketInfo> childrenTicketList;
    private List<TicketInfo> oldermanTicketList;
    /**
     * This is false until the first scroll event. That event only records the heights and offsets
     * below, because views have been laid out by the time a user can scroll.
     */
    private boolean hasRecordSize = false;
    private RecyclerView recyclerView;
    private RecyclerView commentHeaderRecyclerView;
    JumpTicketDetail jumpModel;
    private String ticketId;
    private String rcode;
    private String scenicNm;
    private String shareTitle;
    private String shareContent;
    private String shareImgUrl;
    private String shareUrl;
    View toolbarBreakline;
    /**
     * height is the scroll threshold for showing the pinned tab strip, and toolbarControlHeight
     * (the banner height) is the threshold for the second toolbar.
     */
    private int height, toolbarControlHeight;
    public String address;
    /**
     * lat and lon stay null when the coordinate has no comma. The map click then shows a toast
     * instead of opening the map.
     */
    private String cityName, lat, lon;
    private String needIDCard;
    JumpTicketingBooking jumpTicketingBooking;
    /**
     * These are the scroll offsets at which the booking, introduction and comment sections sit
     * under the pinned toolbars. They are refreshed on scroll events past the banner.
     */
    private int scrollSubscribeHeight, scrollScenicIntroduceHeight, scrollCommentHeight;
    private TextView commentGrade;
    /**
     * Bundle key under which showBuyTicketDialog passes the chosen TicketInfo to the dialog.
     */
    public static final String TICKET_INFO = "ticket_info";
    SubscribeTicket1Fragment subscribeTicket1Fragment;
    ScenicIntroduceFragment scenicIntroduceFragment;
    CommentFragment commentFragment;
    Fragment[] fragments;
    SubscribeTicketFragment subscribeTicketFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getPresenter() {
        // The launching intent must carry extras with a JumpTicketDetail under "ARGS". Otherwise
        // getExtras() returns null and this line throws. jumpModel is read later by booking, share
        // and goToComment.
        jumpModel = (JumpTicketDetail) getIntent().getExtras().getParcelable("ARGS");
        presenter = new TicketDetailPresenter(this, jumpModel);
        return presenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.title_empty;
    }

    @Override
    protected View setContentViewToRoot() {

        // The layout is inflated with a null parent, so layout_ attributes on the layout's root
        // view are not applied by this call.
        View view = getLayoutInflater().inflate(R.layout.activity_ticket_detail, null);
        banner = (Banner) view.findViewById(R.id.banner);

        ticketName = (TextView) view.findViewById(R.id.ticket_name);
        ticketOpenTime = (TextView) view.findViewById(R.id.ticket_open_time);

        locationIcon = (ImageView) view.findViewById(R.id.location_icon);
        locationName = (TextView) view.findViewById(R.id.location_name);
        locationDetail = (TextView) view.findViewById(R.id.location_detail);
        myNestedScrollView = (MyNestedScrollView) view.findViewById(R.id.nested_scroll);
        flBanner = (FrameLayout) view.findViewById(R.id.fl_banner);
        llName = (LinearLayout) view.findViewById(R.id.ll_name);
        rlMap = (LinearLayout) view.findViewById(R.id.rl_map);
        tvMap = (TextView) view.findViewById(R.id.location_map);
        llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
        llToolbar = (LinearLayout) view.findViewById(R.id.ll_toolbar);
        controlToolbar = (LinearLayout) view.findViewById(R.id.control_toolbar);
        ticketCommentMore = (TextView) view.findViewById(R.id.ticket_comment_more);
        llTicketPerson = (LinearLayout) view.findViewById(R.id.ll_ticket_person);
        llTicketOlderman = (LinearLayout) view.findViewById(R.id.ll_ticket_olderman);
        llTicketChildren = (LinearLayout) view.findViewById(R.id.ll_ticket_children);
        llScenicIntroduce = (LinearLayout) view.findViewById(R.id.ll_scenic_introduce);
        rlToolbar = (RelativeLayout) view.findViewById(R.id.rl_toolbar);
        ivOldermanRight = (ImageView) view.findViewById(R.id.older_man_right_image);
        ivPersonRight = (ImageView) view.findViewById(R.id.person_right_image);
        ivChildrenPright = (ImageView) view.findViewById(R.id.children_right_image);

        // The map click needs lat to be non-empty. That only holds after setupTicketDetail has
        // parsed a comma-separated coordinate. The scenic name in shareTitle goes into the map
        // model's hotel-name field.
        tvMap.setOnClickListener(v -> {
            if (TextUtils.isEmpty(lat)) {
                ToastUtil.shortShow(this, "暂未获取到经纬度");
            } else {
                //跳转到地图
                JumpSearchMap jumpSearchMap = new JumpSearchMap();
                jumpSearchMap.setType("ticket");
                jumpSearchMap.setCity(cityName);
                jumpSearchMap.setHotelName(shareTitle);
                jumpSearchMap.setHotelAddr(address);
                jumpSearchMap.setLat(lat);
                jumpSearchMap.setLon(lon);
                RouterManager.dispatch(this, "showMap", jumpSearchMap);
            }
        });

        // Worked example of the tab choice, once offsets are recorded. Suppose the introduction
        // offset is 800 and the comment offset is 1400. Then scrollY 500 highlights booking, 1000
        // highlights the introduction and 1500 highlights comments.
        myNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first event only measures. Toolbar visibility and tab highlighting start
                // changing from the second scroll event on.
                if (!hasRecordSize) {
                    height = countBarSize();
                    toolbarControlHeight = getToolbarShowSize();
                    hasRecordSize = true;
                    scrollSubscribeHeight = getScrollSubscribeHeight();
                    scrollScenicIntroduceHeight = getScrollScenicHeight();
                    scrollCommentHeight = getScrollCommentHeight();
                } else {
                    // Offsets are recomputed only past the banner, because expanding or collapsing
                    // ticket lists changes section heights. Below the banner, the values from the
                    // last recompute stay in use.
                    if (scrollY >= toolbarControlHeight) {
                        scrollSubscribeHeight = getScrollSubscribeHeight();
                        scrollScenicIntroduceHeight = getScrollScenicHeight();
                        scrollCommentHeight = getScrollCommentHeight();
                        if (rlToolbar1.getVisibility() != View.VISIBLE) {
                            rlToolbar1.setVisibility(View.VISIBLE);
                        }
                    } else if (rlToolbar1.getVisibility() != View.GONE) {
                        rlToolbar1.setVisibility(View.GONE);
                    }
                    if (scrollY >= height) {
                        // The pinned tab strip appears only while the second toolbar is visible.
                        // That toolbar's state was set just above in the same call, so the order
                        // of these two blocks matters.
                        if (rlToolbar1.getVisibility() == View.VISIBLE && controlToolbar.getVisibility() != View.VISIBLE) {
                            controlToolbar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (controlToolbar.getVisibility() != View.GONE) {
                            controlToolbar.setVisibility(View.GONE);
                        }
                    }
                    // The checks run in this order, so a scrollY exactly on a boundary goes to the
                    // earlier section. For example, scrollY equal to the introduction offset still
                    // highlights booking.
                    if (scrollScenicIntroduceHeight >= scrollY) {
                        showSubscribe();
                    } else if (scrollCommentHeight >= scrollY && scrollY >= scrollScenicIntroduceHeight) {
                        showScenicIntroduce();
                    } else if (scrollCommentHeight <= scrollY) {
                        showCommentControl();
                    }
                }
            }
        });
        ticketCommentMore.setOnClickListener(v -> {
            goToComment();
        });
        // These init calls assign views that later code reads. rlToolbar1 and toolbarBreakline,
        // used by the scroll listener and offset getters, come from initToolbarControl. The tab
        // views come from initControlTicket and must exist before initController highlights one.
        // The comment header list comes from initCommentHeader and is needed by setupCommentTotal.
        initToolbarControl(view);
        initControlTicket(view);
        initTicketDetail(view);
        initCommentHeader(view);
        initController();
        return view;

    }

    /**
     * Marks the booking tab as current before any data or scrolling.
     */
    private void initController() {
        showSubscribe();
    }

    /**
     * There are two identical tab strips, the plain-id set and the set whose ids end in 1. Both
     * are wired the same way, so either one scrolls to the same section. Each click recomputes the
     * target offset from current heights instead of using the cached fields, then sets the
     * highlight directly.
     */
    private void initControlTicket(View view) {
        tvScenicIntroduce = (TextView) view.findViewById(R.id.tv_scenic_introduce);
        tvScenicIntroduce1 = (TextView) view.findViewById(R.id.tv_scenic_introduce1);
        tvSubscribeTicket = (TextView) view.findViewById(R.id.tv_subscribe_ticket);
        tvSubscribeTicket1 = (TextView) view.findViewById(R.id.tv_subscribe_ticket1);
        tvComment = (TextView) view.findViewById(R.id.tv_comment);
        tvComment1 = (TextView) view.findViewById(R.id.tv_comment1);
        tvScenicIntroduce.setOnClickListener(v -> {
            myNestedScrollView.scrollTo(0, getScrollScenicHeight());
            showScenicIntroduce();
        });
        tvScenicIntroduce1.setOnClickListener(v -> {
            myNestedScrollView.scrollTo(0, getScrollScenicHeight());
            showScenicIntroduce();
        });
        tvSubscribeTicket.setOnClickListener(v -> {
            myNestedScrollView.scrollTo(0, getScrollSubscribeHeight());
            showSubscribe();
        });
        tvSubscribeTicket1.setOnClickListener(v -> {
            myNestedScrollView.scrollTo(0, getScrollSubscribeHeight());
            showSubscribe();
        });
        tvComment.setOnClickListener(v -> {
            myNestedScrollView.scrollTo(0, getScrollCommentHeight());
            showCommentControl();
        });
        tvComment1.setOnClickListener(v -> {
            myNestedScrollView.scrollTo(0, getScrollCommentHeight());
            showCommentControl();
        });
    }

    /**
     * Each of the three show methods paints one section's two tabs with normal_yellow and the
     * other four white, which keeps both strips in step.
     */
    public void showScenicIntroduce() {
        tvScenicIntroduce.setBackground(getResources().getDrawable(R.color.normal_yellow));
        tvScenicIntroduce1.setBackground(getResources().getDrawable(R.color.normal_yellow));
        tvSubscribeTicket.setBackground(getResources().getDrawable(android.R.color.white));
        tvSubscribeTicket1.setBackground(getResources().getDrawable(android.R.color.white));
        tvComment.setBackground(getResources().getDrawable(android.R.color.white));
        tvComment1.setBackground(getResources().getDrawable(android.R.color.white));
    }

    public void showSubscribe() {
        tvScenicIntroduce.setBackground(getResources().getDrawable(android.R.color.white));
        tvScenicIntroduce1.setBackground(getResources().getDrawable(android.R.color.white));
        tvSubscribeTicket.setBackground(getResources().getDrawable(R.color.normal_yellow));
        tvSubscribeTicket1.setBackground(getResources().getDrawable(R.color.normal_yellow));
        tvComment.setBackground(getResources().getDrawable(android.R.color.white));
        tvComment1.setBackground(getResources().getDrawable(android.R.color.white));
    }

    public void showCommentControl() {
        tvScenicIntroduce.setBackground(getResources().getDrawable(android.R.color.white));
        tvScenicIntroduce1.setBackground(getResources().getDrawable(android.R.color.white));
        tvSubscribeTicket.setBackground(getResources().getDrawable(android.R.color.white));
        tvSubscribeTicket1.setBackground(getResources().getDrawable(android.R.color.white));
        tvComment.setBackground(getResources().getDrawable(R.color.normal_yellow));
        tvComment1.setBackground(getResources().getDrawable(R.color.normal_yellow));
    }

    /**
     * Both toolbars carry back, share and menu buttons, and each pair is bound to the same action.
     * This method also assigns rlToolbar1 and toolbarBreakline, which the scroll listener and
     * getScrollScenicHeight dereference.
     */
    public void initToolbarControl(View view) {
        ImageView toolbar = (ImageView) view.findViewById(R.id.iv_toolbar);
        ImageView toolbar1 = (ImageView) view.findViewById(R.id.iv_toolbar_1);
        toolbar.setOnClickListener(v -> {
            finish();
        });
        toolbar1.setOnClickListener(v -> {
            finish();
        });
        ImageView ivShare = (ImageView) view.findViewById(R.id.iv_share);
        ImageView ivShare1 = (ImageView) view.findViewById(R.id.iv_share_1);
        ivShare.setOnClickListener(v -> {
            share();
        });
        ivShare1.setOnClickListener(v -> {
            share();
        });
        ImageView toolbarMenu = (ImageView) view.findViewById(R.id.iv_toolbar_menu);
        toolbarMenu.setOnClickListener(v -> {
            showMenu();
        });
        ImageView toolbarMenu1 = (ImageView) view.findViewById(R.id.iv_toolbar_menu_1);
        toolbarMenu1.setOnClickListener(v -> {
            showMenu();
        });
        rlToolbar1 = (RelativeLayout) view.findViewById(R.id.rl_toolbar_1);
        toolbarBreakline = view.findViewById(R.id.ll_toolbar_breakline);

    }

    public void showMenu() {
        ToastUtil.shortShow(this, "show menu");
    }

    /**
     * The share fields are filled by setupTicketDetail. Before detail data arrives, they are
     * passed on as null.
     */
    public void share() {
        JumpShare jumpShare = new JumpShare();
        jumpShare.setTitle(shareTitle);
        jumpShare.setContent(shareContent);
        jumpShare.setImgUrl(shareImgUrl);
        jumpShare.setUrl(shareUrl);
        RouterManager.dispatch(this, "showShare", jumpShare);
    }

    /**
     * Opens the full comment list, keyed by the scenic id from the launch model under "TICKET_ID".
     */
    public void goToComment() {
        Bundle args = new Bundle();
        args.putString("TICKET_ID", jumpModel.getScenicId());
        IntentUtil.start(this, CommentActivity.class, args);
    }

    /**
     * Shows comment score categories in a two-column grid. Its adapter is only attached in
     * setupCommentTotal, when scores are non-zero.
     */
    private void initCommentHeader(View view) {
        commentHeaderRecyclerView = (RecyclerView) view.findViewById(R.id.comment_header_recycler_view);
        commentHeaderRecyclerView.setHasFixedSize(true);
        commentHeaderRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        commentGrade = (TextView) view.findViewById(R.id.comment_grade);
    }

    /**
     * Passes the page index and fractional swipe offset to the indicator, so its highlight moves
     * with the swipe rather than jumping on selection.
     */
    private void initViewpagerEvent() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The dialog receives the ticket under TICKET_INFO and the ticket type's name under "TYPE",
     * and is shown with the tag "fragment_buy_ticket".
     */
    public void showBuyTicketDialog(TicketInfo ticketInfo, PostInfoAdapter.Type type) {
        BuyTicketBottomDialog buyTicketBottomDialog = new BuyTicketBottomDialog();
        Bundle args = new Bundle();
        args.putParcelable(TICKET_INFO, ticketInfo);
        args.putString("TYPE", type.getName());
        buyTicketBottomDialog.setArguments(args);
        buyTicketBottomDialog.show(getSupportFragmentManager(), "fragment_buy_ticket");
    }

    /**
     * All three ticket adapters share this listener. The Type argument selects which list the
     * position indexes. A row click opens the buy dialog, and the booking button goes straight to
     * booking.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(PostInfoAdapter.Type type, View view, int position) {
            TicketInfo ticketInfo = getTicketInfo(type, position);
            showBuyTicketDialog(ticketInfo, type);
        }

        @Override
        public void onClickBooking(PostInfoAdapter.Type type, View view, int position) {
            TicketInfo ticketInfo = getTicketInfo(type, position);
            booking(ticketInfo, type);
        }
    };

    /**
     * Converts the adapter Type to its name, so both booking paths pass the same string form of
     * the ticket type.
     */
    public void booking(TicketInfo ticketInfo, PostInfoAdapter.Type type) {
        booking(ticketInfo, type.getName());
    }

    /**
     * Hands the booking over to the H5 page. The model is dispatched under "TICKET_BOOKING",
     * CordovaApp is started, and this activity finishes, so back navigation from there does not
     * return here.
     */
    public void booking(TicketInfo ticketInfo, String ticketType) {
        JumpTicketingBooking jumpTicketingBooking = new JumpTicketingBooking();
        // needIDCard comes from the loaded detail and the promotion fields come from the launch
        // model. choiceDate is a single date for single tickets and a "begin 至 end" range for term
        // tickets.
        jumpTicketingBooking.setPdid(ticketInfo.pdId);
        jumpTicketingBooking.setNextPage("ticketBookingPage");
        jumpTicketingBooking.setNeedIDCard(needIDCard);
        jumpTicketingBooking.setIsSalePromotion(jumpModel.getIsSalePromotion());
        jumpTicketingBooking.setSalePromotionId(jumpModel.getSalePromotionId());
        jumpTicketingBooking.setRevisonTicketUseTime(ticketInfo.choiceDate);
        jumpTicketingBooking.setScenicNm(ticketInfo.ticketName);
        jumpTicketingBooking.setTicketBookingType(ticketType);
        jumpTicketingBooking.setTicketBookingPrice(ticketInfo.ticketPrice);
        RouterManager.nativeToH5Dispatch("TICKET_BOOKING", jumpTicketingBooking);
        IntentUtil.start(this, CordovaApp.class);
        finish();

    }

    private void initTicketDetail(View view) {
        ticketName = (TextView) view.findViewById(R.id.ticket_name);
        ticketOpenTime = (TextView) view.findViewById(R.id.ticket_open_time);

        locationName = (TextView) view.findViewById(R.id.location_name);
        locationDetail = (TextView) view.findViewById(R.id.location_detail);
        lineOpenTime = (LinearLayout) view.findViewById(R.id.line_open_time);
        scenicIntroduce = (RichTextView) view.findViewById(R.id.scenic_introduce);
        rvPerson = (RecyclerView) view.findViewById(R.id.ticket_person);
        rvChildren = (RecyclerView) view.findViewById(R.id.ticket_children);
        rvOlderman = (RecyclerView) view.findViewById(R.id.ticket_olderman);
        rvComment = (RecyclerView) view.findViewById(R.id.ticket_comment);

        rlPerson = (RelativeLayout) view.findViewById(R.id.rl_person);
        rlChildren = (RelativeLayout) view.findViewById(R.id.rl_children);
        rlOlderman = (RelativeLayout) view.findViewById(R.id.rl_olderman);
        // Each header toggles its list. The flag flips, the list is shown or hidden, and the arrow
        // becomes go_down while the list is visible and go_up while it is hidden. A change in list
        // height also shifts the section offsets recomputed during scrolling.
        rlPerson.setOnClickListener(v -> {
            showTicketPerson = !showTicketPerson;
            rvPerson.setVisibility(showTicketPerson ? View.VISIBLE : View.GONE);
            if (rvPerson.getVisibility() == View.VISIBLE) {
                ivPersonRight.setImageResource(R.drawable.go_down);
            } else {
                ivPersonRight.setImageResource(R.drawable.go_up);
            }
        });
        rlChildren.setOnClickListener(v -> {
            showTicketChildren = !showTicketChildren;
            rvChildren.setVisibility(showTicketChildren ? View.VISIBLE : View.GONE);
            if (rvChildren.getVisibility() == View.VISIBLE) {
                ivChildrenPright.setImageResource(R.drawable.go_down);
            } else {
                ivChildrenPright.setImageResource(R.drawable.go_up);
            }
        });
        rlOlderman.setOnClickListener(v -> {
            showTicketOlderman = !showTicketOlderman;
            rvOlderman.setVisibility(showTicketOlderman ? View.VISIBLE : View.GONE);
            if (rvOlderman.getVisibility() == View.VISIBLE) {
                ivOldermanRight.setImageResource(R.drawable.go_down);
            } else {
                ivOldermanRight.setImageResource(R.drawable.go_up);
            }
        });
        llComment.setOnClickListener(v -> {
            goToComment();
        });
        // Each RecyclerView gets its own layout manager, because a LayoutManager can be attached
        // to only one RecyclerView at a time.
        UseLinearLayoutManager personLayoutManager = getNestedScrollViewManager();
        UseLinearLayoutManager childrenLayoutManager = getNestedScrollViewManager();
        UseLinearLayoutManager oldermanLayoutManager = getNestedScrollViewManager();
        UseLinearLayoutManager commentLayoutManager = getNestedScrollViewManager();
        rvPerson.setLayoutManager(personLayoutManager);
        rvChildren.setLayoutManager(childrenLayoutManager);
        rvOlderman.setLayoutManager(oldermanLayoutManager);
        rvComment.setLayoutManager(commentLayoutManager);
        setRecyclerView(rvPerson);
        setRecyclerView(rvChildren);
        setRecyclerView(rvOlderman);
        setRecyclerView(rvComment);
        // The adapter's Type is what it reports back in clicks. This is how onItemClickListener
        // tells the adult, senior and child lists apart.
        personAdapter = new PostInfoAdapter(this, PostInfoAdapter.Type.ADULT);
        oldermanAdapter = new PostInfoAdapter(this, PostInfoAdapter.Type.OLD);
        childrenAdapter = new PostInfoAdapter(this, PostInfoAdapter.Type.CHILD);
        commentAdapter = new CommentAdapter(this, false);
        personAdapter.setmOnItemClickListener(onItemClickListener);
        childrenAdapter.setmOnItemClickListener(onItemClickListener);
        oldermanAdapter.setmOnItemClickListener(onItemClickListener);
        rvPerson.setAdapter(personAdapter);
        rvChildren.setAdapter(childrenAdapter);
        rvOlderman.setAdapter(oldermanAdapter);
        rvComment.setAdapter(commentAdapter);
        // A TextView holds one movement method, so the LinkMovementMethod set next is the one in
        // effect, and links in the HTML introduction can be clicked.
        scenicIntroduce.setMovementMethod(ScrollingMovementMethod.getInstance());
        scenicIntroduce.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * position is an index into the list for that ticket type. It must come from
     * an adapter filled by setFragmentArgument, or get() will fail. The result is null for a type
     * with no case.
     */
    public TicketInfo getTicketInfo(PostInfoAdapter.Type type, int position) {
        TicketInfo ticketInfo = null;
        // Positions follow the order setFragmentArgument used. Single tickets come first, then
        // term tickets. For example, with two single adult tickets, adult position 2 is the first
        // term ticket.
        switch (type) {
            case ADULT:
                ticketInfo = personTicketList.get(position);
                break;
            case CHILD:
                ticketInfo = childrenTicketList.get(position);
                break;
            case OLD:
                ticketInfo = oldermanTicketList.get(position);
            default:
                break;
        }
        return ticketInfo;
    }

    /**
     * The manager is vertical and not reversed, with auto-measure on, so each list sizes to its
     * content inside the outer scroll view.
     */
    private UseLinearLayoutManager getNestedScrollViewManager() {
        UseLinearLayoutManager linearLayoutManager = new UseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }

    /**
     * Nested scrolling is turned off so the lists do not take scroll gestures. The outer
     * MyNestedScrollView does the scrolling, and its listener then sees every offset change.
     */
    private void setRecyclerView(RecyclerView rv) {
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
    }

    /**
     * The presenter is created in getPresenter, so this callback has nothing to store.
     */
    @Override
    public void setPresenter(TicketDetailPresenter presenter) {
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Forwards the view callbacks to the base class's loadingCompleted and loadingError.
     */
    @Override
    public void loadingComplete() {
        super.loadingCompleted();
    }

    @Override
    public void error() {
        super.loadingError();
    }

    /**
     * 设置门票详情
     *
     * @param ticketDetail
     */
    public void setupTicketDetail(TicketDetail ticketDetail) {
        // The detail must contain at least one image. images.get(0) supplies the share image and
        // throws on an empty list.
        List<TicketDetail.ContentBean.ImagesBean> images = ticketDetail.getContent().getImages();
        shareTitle = ticketDetail.getContent().getNameCn();
        shareContent = getResources().getString(R.string.share_title_prefix) + ticketDetail.getContent().getNameCn();
        // The share link is built from the scenic id and the rcode in the launch model.
        shareUrl = "http://mobile.example/tickets/" + ticketDetail.getContent().getScenicId() + ".html" + "?rcode=" + jumpModel.getRcode();
        shareImgUrl = images.get(0).getImageStr();
        needIDCard = ticketDetail.getContent().getNeedIDCard();

        cityName = ticketDetail.getContent().getCity();
        address = ticketDetail.getContent().getAddress();
        // The coordinate is split at the comma, and the larger number is taken as longitude. For
        // example, "31.2,121.5" first gives lon 31.2 and lat 121.5, and since 31.2 < 121.5 they
        // are swapped. A part that is not numeric makes parseDouble throw NumberFormatException.
        String coordinate = ticketDetail.getContent().getCoordinate();
        if (coordinate != null && coordinate.contains(",")) {
            String[] arryCoordinate = coordinate.split(",");
            lon = arryCoordinate[0];
            lat = arryCoordinate[1];
            Double dLon = Double.parseDouble(lon);
            Double dLat = Double.parseDouble(lat);
            if (dLon < dLat) {
                String temp = lon;
                lon = lat;
                lat = temp;
            }
        }
        List<String> imageList = new ArrayList<>();
        for (TicketDetail.ContentBean.ImagesBean image : images) {
            imageList.add(image.getImageStr());
        }
        // All detail images feed the banner and are loaded through AppGlideModule. Clicks go to
        // OnBannerClick on this activity.
        banner.setBannerStyle(2)
                .setIndicatorGravity(7)
                .setImages(imageList)
                .setImageLoader(new AppGlideModule())
                .setOnBannerListener(this)
                .start();
        // The header text and location are filled first, then the ticket lists and the
        // introduction.
        setContentInfo(ticketDetail.getContent());
        setFragmentArgument(ticketDetail.getContent());

    }

    /**
     * 设置跳转过来后显示的tabs
     */
    public void setShowTicketList() {
        // The checks run in order and each branch clears the other two flags, so the first true
        // flag wins. With all three flags at their initial true, only the adult list stays
        // visible.
        if (showTicketPerson) {
            rvPerson.setVisibility(View.VISIBLE);
            rvOlderman.setVisibility(View.GONE);
            rvChildren.setVisibility(View.GONE);
            showTicketOlderman = false;
            showTicketChildren = false;
        }
        if (showTicketChildren) {
            rvPerson.setVisibility(View.GONE);
            rvOlderman.setVisibility(View.GONE);
            rvChildren.setVisibility(View.VISIBLE);
            showTicketPerson = false;
            showTicketOlderman = false;
        }
        if (showTicketOlderman) {
            rvPerson.setVisibility(View.GONE);
            rvOlderman.setVisibility(View.VISIBLE);
            rvChildren.setVisibility(View.GONE);
            showTicketPerson = false;
            showTicketChildren = false;
        }
    }

    private void setTicketInfo(TicketDetail.ContentBean content) {
    }

    /**
     * 设置评论列表
     *
     * @param ticketCommentList
     */
    public void setupTicketComment(TicketCommentList ticketCommentList) {
        // The "more" link shows when at least one comment is present. The comments are handed to
        // the adapter through addAllData.
        List<TicketCommentList.ContentBeanX.ContentBean> comments = ticketCommentList.getContent().getContent();
        if (comments.size() >= 1) {
            ticketCommentMore.setVisibility(View.VISIBLE);
        } else {
            ticketCommentMore.setVisibility(View.GONE);
        }
        commentAdapter.addAllData(comments);
    }

    /**
     * This is the scroll threshold for the pinned tab strip: banner + name + map, minus the top
     * toolbar, plus the map padding and comment block when comments are visible. For example, with
     * 600 + 200 + 100 + 20 + 20 + 300 − 150, the threshold is 1090. It is measured only on the
     * first scroll event and never recomputed.
     */
    public int countBarSize() {
        return llComment.getVisibility() == View.VISIBLE ? flBanner.getHeight() + llName.getHeight() + rlMap.getHeight() + rlMap.getPaddingTop() + rlMap.getPaddingBottom() + llComment.getHeight() - rlToolbar.getHeight()
                : flBanner.getHeight() + llName.getHeight() + rlMap.getHeight() - rlToolbar.getHeight();
    }

    public int getToolbarShowSize() {
        return flBanner.getHeight();
    }

    /**
     * This is the offset that brings the booking section just under both pinned bars. It adds the
     * banner, the name and map blocks with their padding, the comment block and the inline
     * toolbar, then subtracts the second toolbar and the pinned tab strip. Before layout, every
     * height is 0.
     */
    public int getScrollSubscribeHeight() {
        return getToolbarShowSize() + llName.getHeight() + llName.getPaddingBottom() + llName.getPaddingTop() + rlMap.getHeight() + rlMap.getPaddingTop() + rlMap.getPaddingBottom() + llComment.getHeight() + llToolbar.getHeight() - rlToolbar1.getHeight() - controlToolbar.getHeight();
    }

    public int getScrollScenicHeight() {
        // Adds the divider and the three ticket sections to the booking offset, so the
        // introduction offset grows when a ticket list is expanded.
        return getScrollSubscribeHeight() + toolbarBreakline.getHeight() + llTicketPerson.getHeight() + llTicketOlderman.getHeight() + llTicketChildren.getHeight();
    }

    public int getScrollCommentHeight() {
        // Adds the introduction block to the introduction offset, so comments start where the
        // introduction ends.
        return getScrollScenicHeight() + llScenicIntroduce.getHeight();
    }


    /**
     * The comment block is hidden when the total list is empty or when its first entry's allScore
     * is "0". Otherwise it shows all entries in the grid and the first entry's score. Because
     * countBarSize reads llComment's visibility, this decides which form the pinned threshold
     * takes.
     */
    public void setupCommentTotal(CommentTotalList commentTotalList) {
        if (commentTotalList.getContent().size() > 0) {
            if (commentTotalList.getContent().get(0).getAllScore().equals("0")) {
                llComment.setVisibility(View.GONE);
            } else {
                llComment.setVisibility(View.VISIBLE);
                commentHeaderRecyclerView.setAdapter(new CommentHeaderAdapter(this, commentTotalList.getContent()));
                commentGrade.setText(commentTotalList.getContent().get(0).getScore());
            }
        } else {
            llComment.setVisibility(View.GONE);
        }

    }

    @Override
    public void setupData(TicketDetailMerger data) {
        // Applies the merged result in three steps that write separate views. The ticket detail
        // comes last and also sets the share, map and ticket-list state.
        setupCommentTotal(data.commentTotalList);
        setupTicketComment(data.ticketCommentList);
        setupTicketDetail(data.detail);
    }

    @Override
    protected void onStart() {
        // The carousel plays only between onStart and onStop, so it does not run while the screen
        // is hidden.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to unsubscribe when the screen is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    public void setContentInfo(TicketDetail.ContentBean bean) {
        ticketName.setText(bean.getNameCn());
        // Both branches show the opening-hours row. A null value is shown as "无", meaning none.
        if (bean.getOpeningHours() != null) {
            lineOpenTime.setVisibility(View.VISIBLE);
            ticketOpenTime.setText(bean.getOpeningHours().toString());
        } else {
            lineOpenTime.setVisibility(View.VISIBLE);
            ticketOpenTime.setText("无");
        }
        // Null parts become empty strings, so "null" never shows in the location, and the parts
        // are joined without separators. For example, a null country, "Zhejiang", "Hangzhou" and a
        // null area give "ZhejiangHangzhou".
        String country = bean.getCountry();
        if(bean.getCountry()==null){
            country="";
        }else{
            country = bean.getCountry();
        }
        String province ;
        if(bean.getProvince()==null){
            province="";
        }else {
            province = bean.getProvince();
        }
        String city;
        if(bean.getCity()==null){
            city="";
        }else {
            city = bean.getCity();
        }
        String area;
        if(bean.getArea()==null){
            area="";
        }else {
            area = bean.getArea();
        }
        locationName.setText(country + province + city + area);
        locationDetail.setText(bean.getAddress());

    }

    public void setFragmentArgument(TicketDetail.ContentBean bean) {
        // Each call builds new lists. Single tickets are added first, then term tickets. The type
        // codes are 1 for adult, 2 for senior and 3 for child.
        personTicketList = new ArrayList<>();
        oldermanTicketList = new ArrayList<>();
        childrenTicketList = new ArrayList<>();
        for (TicketDetail.ContentBean.SingleTicketListBean item : bean.getSingleTicketList()) {
            // A ticket is added only if its price-map value is non-zero and its truncated price
            // string is not "0". For example, an adult price of 0.5 passes the first check,
            // becomes "0" after truncation and is left out.
            if (item.getPriceMap().getAdult() != 0) {
                TicketInfo ticketInfo = getSingleTicket(item, 1);
                if (!ticketInfo.ticketPrice.equals("0")) {
                    personTicketList.add(ticketInfo);
                }
            }
            if (item.getPriceMap().getOld() != 0) {
                TicketInfo ticketInfo = getSingleTicket(item, 2);
                if (!ticketInfo.ticketPrice.equals("0")) {
                    oldermanTicketList.add(ticketInfo);
                }
            }
            if (item.getPriceMap().getChild() != 0) {
                TicketInfo ticketInfo = getSingleTicket(item, 3);
                if (!ticketInfo.ticketPrice.equals("0")) {
                    childrenTicketList.add(ticketInfo);
                }
            }
        }
        for (TicketDetail.ContentBean.TermTicketListBean item : bean.getTermTicketList()) {
            // Term tickets with no scenic ticket entries are skipped. Only the first entry's
            // prices are used.
            if (item.getScenicTicketVos().size() != 0) {
                if (item.getScenicTicketVos().get(0).getPriceMap().getAdult() != 0) {
                    TicketInfo ticketInfo = getTermTicket(item, 1);
                    if (!ticketInfo.ticketPrice.equals("0")) {
                        personTicketList.add(ticketInfo);
                    }
                }
                if (item.getScenicTicketVos().get(0).getPriceMap().getOld() != 0) {
                    TicketInfo ticketInfo = getTermTicket(item, 2);
                    if (!ticketInfo.ticketPrice.equals("0")) {
                        oldermanTicketList.add(ticketInfo);
                    }
                }
                if (item.getScenicTicketVos().get(0).getPriceMap().getChild() != 0) {
                    TicketInfo ticketInfo = getTermTicket(item, 3);
                    if (!ticketInfo.ticketPrice.equals("0")) {
                        childrenTicketList.add(ticketInfo);
                    }
                }
            }
        }
        // A type with no tickets hides its whole section, so it adds 0 to getScrollScenicHeight. A
        // type with tickets hands its list to that type's adapter.
        if (personTicketList.size() > 0) {
            personAdapter.setData(personTicketList);
        } else {
            llTicketPerson.setVisibility(View.GONE);
        }
        if (oldermanTicketList.size() > 0) {
            oldermanAdapter.setData(oldermanTicketList);
        } else {
            llTicketOlderman.setVisibility(View.GONE);
        }
        if (childrenTicketList.size() > 0) {
            childrenAdapter.setData(childrenTicketList);
        } else {
            llTicketChildren.setVisibility(View.GONE);
        }

        // A null description becomes an empty string before it is rendered as HTML.
        scenicIntroduce.setHtml(bean.getDescription() == null ? "" : bean.getDescription(), 500);

    }

    public TicketInfo getSingleTicket(TicketDetail.ContentBean.SingleTicketListBean item, int type) {
        TicketInfo ticketInfo = new TicketInfo();
        ticketInfo.pdId = item.getPdId();
        ticketInfo.ticketName = item.getTitleNameCn();
        ticketInfo.ticketType = item.getTicketMmedium();
        // The type code picks which price to read. The value is turned into a string and cut at
        // the decimal point, so 120.5 becomes "120" and 80.0 becomes "80". A code other than 1 to
        // 3 leaves ticketPrice unset.
        if (type == 1) {
            String price = "" + item.getPriceMap().getAdult();
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            ticketInfo.ticketPrice = price;
        } else if (type == 2) {
            String price = "" + item.getPriceMap().getOld();
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            ticketInfo.ticketPrice = price;
        } else if (type == 3) {
            String price = "" + item.getPriceMap().getChild();
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            ticketInfo.ticketPrice = price;
        }
        // Single tickets are marked with style "1". They use a fixed use-date text from resources,
        // and their choiceDate is the departure date converted from milliseconds.
        ticketInfo.ticketStyle = "1";
        ticketInfo.subscribeExplan = item.getSaleNotice();
        ticketInfo.ticketExplan = item.getClause();
        ticketInfo.useDate = getString(R.string.ticket_use_date);
        ticketInfo.exchangeType = item.getExchangeType();
        ticketInfo.backRule = getString(R.string.ticket_back_rule);
        ticketInfo.choiceDate = "" + CommentUtil.millisecondsToDate(item.getDepartureDate());
        return ticketInfo;
    }

    /**
     * Builds a TicketInfo the same way as getSingleTicket, but reads prices and dates from the
     * first scenic ticket entry. The caller ensures that list is not empty.
     */
    public TicketInfo getTermTicket(TicketDetail.ContentBean.TermTicketListBean item, int type) {
        TicketInfo ticketInfo = new TicketInfo();
        ticketInfo.pdId = item.getPdId();
        ticketInfo.ticketName = item.getTitleNameCn();
        ticketInfo.ticketType = item.getTicketMmedium();
        if (type == 1) {
            String price = "" + item.getScenicTicketVos().get(0).getPriceMap().getAdult();
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            ticketInfo.ticketPrice = price;
        } else if (type == 2) {
            String price = "" + item.getScenicTicketVos().get(0).getPriceMap().getOld();
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            ticketInfo.ticketPrice = price;
        } else if (type == 3) {
            String price = "" + item.getScenicTicketVos().get(0).getPriceMap().getChild();
            if (price.contains(".")) {
                price = price.substring(0, price.indexOf("."));
            }
            ticketInfo.ticketPrice = price;
        }
        // Term tickets are marked with style "2". Their use date is a range from the departure
        // begin date to the departure date, joined by " 至 " (to), and choiceDate carries the same
        // range.
        ticketInfo.ticketStyle = "2";
        ticketInfo.subscribeExplan = item.getSaleNotice();
        ticketInfo.ticketExplan = item.getClause();
        String beginDate = CommentUtil.millisecondsToDate(item.getScenicTicketVos().get(0).getDepartureBeginDate());
        String endDate = CommentUtil.millisecondsToDate(item.getScenicTicketVos().get(0).getDepartureDate());
        ticketInfo.useDate = beginDate + " 至 " + endDate;
        ticketInfo.choiceDate = ticketInfo.useDate;
        ticketInfo.exchangeType = item.getExchangeType();
        ticketInfo.backRule = getString(R.string.ticket_back_rule);
        return ticketInfo;

    }

    /**
     * The pager pages are fixed instances: booking, introduction and a TabFragment titled with the
     * first tab title. The adapter attached below returns them by index, and its count comes from
     * mTitles.
     */
    private void setupViewPager(ViewPager viewPager) {

        subscribeTicket1Fragment = new SubscribeTicket1Fragment();
        TabFragment commentFragment = TabFragment.newInstance(mTitles[0]);
        scenicIntroduceFragment = new ScenicIntroduceFragment();

        fragments = new Fragment[]{subscribeTicket1Fragment, scenicIntroduceFragment, commentFragment};
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

        };


        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = getItem(position);
                return fragment;
            }
        };

        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }


    /**
     * The arrays stay null until setSource is called, so the pager must not query this adapter
     * before that. The title array needs at least as many entries as the fragment array, because
     * getCount reads the fragment array.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] mFragmentList;
        private String[] mFragmentTitleList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList[position];
        }

        @Override
        public int getCount() {
            return mFragmentList.length;
        }

        public void setSource(String[] title, Fragment[] fragments) {
            mFragmentTitleList = title;
            mFragmentList = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList[position];
        }
    }

    /**
     * The public method that takes a View has the form used for android:onClick handlers. It opens
     * JXInitActivity.
     */
    public void onClickGoTel(View view) {
        startActivity(new Intent(this, JXInitActivity.class));
    }

    /**
     * Jumps to the top of the outer scroll view. The scroll listener then hides the pinned bars
     * and highlights the booking tab.
     */
    public void onClickGoTop(View view) {
        myNestedScrollView.fullScroll(View.FOCUS_UP);
    }
}
