/*
 * Shows a customer's trips grouped by departure date: a horizontal strip of date strings across
 * the top and a vertical body list with one section per date. When there are no trips, a list of
 * recommended items is shown instead. The presenter pushes data through the setup callbacks, which
 * rebuild two shared fields: timer, the ordered distinct dates, and hashMap, which maps each date
 * to its trips. Both adapters are fed from these fields, and every click callback resolves its
 * (index within date, date) pair through getProcess against them, so they must stay in step with
 * what the lists show. Tapping a header date jumps the body list to that date, and when body
 * scrolling settles the matching header date is selected.
 */
package cn.com.rensatix.activity.assistant.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.rensatix.BasePresenter;
import cn.com.rensatix.MyWebView;
import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseToolbarLoadActivity;
import cn.com.rensatix.activity.assistant.group.AssistantGroupDetailActivity;
import cn.com.rensatix.activity.assistant.history.AssistantHistoryActivity;
import cn.com.rensatix.activity.assistant.hotel.AssistantHotelActivity;
import cn.com.rensatix.activity.assistant.process.AssistantProcessConfirmActivity;
import cn.com.rensatix.activity.assistant.ship.AssistantShipActivity;
import cn.com.rensatix.activity.assistant.ticket.AssistantTicketActivity;
import cn.com.rensatix.db.realm.ProcessAssistantInfoTable;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.db.realm.ProcessRotateInfo;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.model.RemoveOrderModel;
import cn.com.rensatix.util.ActivityUtils;
import cn.com.rensatix.util.AppContant;
import cn.com.rensatix.util.IntentUtil;
import cn.com.rensatix.util.ToastUtil;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.cordova.httpctrl.ProgressDialog;
import org.apache.cordova.utils.SharedPreferenceUtils;

/**
 * Acts as the view for the home presenter and as the click listener for both the body trip adapter
 * and the recommendation adapter.
 */
public class AssistantHomeActivity extends BaseToolbarLoadActivity
    implements
    AssistantHomeContract.View,
    AssistantHomeBodyAdapterItemAdapter.OnItemClickListener,
    AssistantNewAdapter.OnItemClickListener {

  /**
   * Passed as the caller tag to ActivityUtils when opening order, comment and feedback screens.
   */
  public static final String TAG = "AssistantHomeActivity";
  /**
   * These three keys name the intent extras read in getPresenter, and the same keys are used again
   * when forwarding the ids to the history screen.
   */
  public static final String CUSTOMER_ID = "customer_id";
  public static final String MOBILE = "mobile";
  public static final String SITE_ID = "site_id";
  private AssistantHomeContract.Presenter presenter;
  /**
   * Created in getPresenter; it is used to send delete requests and is unsubscribed in onDestroy.
   */
  private AssistantHomePresenter mPresenter;
  private View rootView;
  private View noProcessView;
  private View processView;
  private LRecyclerView mLRecyclerView;
  private AssistantNewAdapter mNewAdapter;
  private LRecyclerView newRecyclerView;

  // 无选中行程时RecyclerView
  private RecyclerView noProcessRecyclerView;


  LinearLayoutManager linearLayoutManager;
  private CenterLayoutManager centerLayoutManager;
  CenterLayoutManager mLayoutCenterManager;
  private LinearLayoutManager bodyLinearLayoutManager;


  private String customerId;
  private String mobile;
  private String siteId;
  private ListView headerListView;
  /**
   * Distinct departure date strings in first-seen order. Index i here is header position i and
   * body section i.
   */
  private List<String> timer = new ArrayList<>();
  private Context mContext;


  private LRecyclerView headerRecyclerView;
  private LRecyclerView bodyLRecyclerView;
  private LRecyclerView processRecyclerView;
  private LRecyclerViewAdapter lRecyclerViewAdapter;


  private AssistantHomeBodyAdapter1 bodyAdapter1;
  private AssistantHomeHeaderListAdapter listAdapter;
  private LinearLayoutManager bodyViewLinearLayoutManager;
  public int middlePosition;
  private boolean move;
  /**
   * Setup methods dereference these views, so setContentViewToRoot must have run before any
   * presenter callback arrives.
   */
  private int bodyPosition = 0;
  private int bodyScroll = 0;
  /**
   * Holds the last header index passed to go.
   */
  private int mIndex = 0;


  RecyclerView recyclerView;
  private AssistantHomeHeaderAdapter headerAdapter;


  private int headerPosition = 0;
  private boolean headerMove = false;
  List<String> headerList;

  /**
   * Maps each departure date to its trips in arrival order; its keys should be exactly the entries
   * of timer.
   */
  private  HashMap<String, List<ProcessGroupInfo>> hashMap = new HashMap<>();

  private ProgressDialog progressDialog;
  /**
   * Set in the delete confirmation just before the request is sent, because setupRemoveData reads
   * it when the result comes back.
   */
  private ProcessGroupInfo currentSelectProcess;
  private LinearLayout contentLayout;
  private ViewGroup.LayoutParams params;

    @Override
    protected BasePresenter getPresenter() {
        // Besides creating the presenter, this persists the three ids through
        // SharedPreferenceUtils; setupRotateNativeData later reads the stored user id back to
        // decide between guest and logged-in mode.
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString(CUSTOMER_ID);
        mobile = bundle.getString(MOBILE);
        siteId = bundle.getString(SITE_ID);

        SharedPreferenceUtils.setSiteId(this, siteId);
        SharedPreferenceUtils.setMobile(this, mobile);
        SharedPreferenceUtils.setUserId(this, customerId);
        mPresenter = new AssistantHomePresenter(this, customerId, mobile, siteId);

        mContext = this;
        // The site id is embedded in the recorded page title; for example, siteId "3" gives
        // "(3站点)_(行程助手)-行程列表".
        String title = "(" + siteId + "站点)_(行程助手)-行程列表";
        piwikRecord(title);
        return mPresenter;
    }

    @Override
    protected int setToolbarTitle() {
        return R.string.assistant_process;
    }

    @Override
  public void setPresenter(AssistantHomeContract.Presenter presenter) {
  }

  @Override
  protected View setContentViewToRoot() {
    // The layout holds two alternative containers, one for trips and one without trips. The setup
    // callbacks show one and hide the other.
    rootView = LayoutInflater.from(this).inflate(R.layout.activity_assistant_home, null);
    noProcessView = rootView.findViewById(R.id.no_process);

    processView = rootView.findViewById(R.id.process);

    DividerDecoration divider = new DividerDecoration.Builder(this)
        .setHeight(R.dimen.break_line_20)
        .setColorResource(android.R.color.white)
        .build();

    noProcessRecyclerView = noProcessView
        .findViewById(R.id.recycler_view_no_process);

    // The recommendation list scrolls vertically; its adapter is attached later by
    // setupRotateNativeData.
    bodyLinearLayoutManager = new LinearLayoutManager(this);
    bodyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    noProcessRecyclerView.setLayoutManager(bodyLinearLayoutManager);


    recyclerView = processView.findViewById(R.id.recycler_view);
    bodyLRecyclerView = processView.findViewById(R.id.body_recycler_view1);
    bodyAdapter1 = new AssistantHomeBodyAdapter1(this);
    // The body adapter is wrapped in LRecyclerViewAdapter so that a footer row can follow the date
    // sections.
    LRecyclerViewAdapter bodyWrapperAdapter = new LRecyclerViewAdapter(bodyAdapter1);
    bodyLRecyclerView.setAdapter(bodyWrapperAdapter);
    View footView = LayoutInflater.from(this).inflate(R.layout.footer, null);
    bodyWrapperAdapter.addFooterView(footView);
    DividerDecoration bodyDivider = new DividerDecoration.Builder(this)
        .setHeight(R.dimen.break_line_height)
        .setColorResource(R.color.break_line)
        .build();
    bodyLRecyclerView.addItemDecoration(bodyDivider);

    bodyViewLinearLayoutManager = new LinearLayoutManager(this);
    bodyLRecyclerView.setLayoutManager(bodyViewLinearLayoutManager);
    // Pull-to-refresh is disabled and the list starts in the no-more state; setupNetworkDataMore
    // sets the same state again on the last page.
    bodyLRecyclerView.setPullRefreshEnabled(false);
    bodyLRecyclerView.setNoMore(true);

    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    centerLayoutManager = new CenterLayoutManager(this);

    centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    // The date strip uses the horizontal linearLayoutManager.
    recyclerView.setLayoutManager(linearLayoutManager);

    headerAdapter = new AssistantHomeHeaderAdapter(this);
    // onItemClickListener is declared further down, but as a field initializer it is already
    // assigned before this method runs.
    headerAdapter.setOnItemClickListener(onItemClickListener);
    recyclerView.setAdapter(headerAdapter);

    // Keeps the header selection in step with the body list each time the scroll state changes.
    bodyLRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }

      @Override
      public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        // 主体列表滚动后同步选中顶部日期
        int first = bodyViewLinearLayoutManager.findFirstVisibleItemPosition() - 1;
        if (curHeaderPosition != first) {
          recyclerView.smoothScrollToPosition(first);
          headerAdapter.selectItem(first);
          curHeaderPosition = first;
        }

      }
    });



    return rootView;
  }


  /**
   * Brings body row n into view in three ways: a plain scroll when n is at or above the first
   * visible row; a pixel scroll by the row's top offset when n is already visible; otherwise a
   * scroll plus setting the move flag.
   */
  private void moveToPosition(int n) {

    int firstItem = ((LinearLayoutManager)bodyLRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();

    int lastItem = ((LinearLayoutManager)bodyLRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
    if (n <= firstItem) {
      bodyLRecyclerView.scrollToPosition(n);
    } else if (n <= lastItem) {
      // The child index is relative to the first visible row; for example, with first row 4 and n
      // 6, child 2's top offset is scrolled away.
      int top = bodyLRecyclerView.getChildAt(n - firstItem).getTop();
      bodyLRecyclerView.scrollBy(0, top);
    } else {
      bodyLRecyclerView.scrollToPosition(n);
      move = true;
    }
  }

  @Override
  public void showError() {
    super.loadingError();
  }

  @Override
  public void showLoading() {

  }


  @Override
  public void loadMore() {

  }

  @Override
  public void start() {
    super.start();
  }



  @Override
  public void loadimgComplete() {
    super.loadingCompleted();
  }

  @Override
  public void setupDBData(ProcessAssistantInfoTable data) {

  }

  @Override
  public void setupNetworkData(ProcessAssistantInfo assistantInfo, int pageSize) {
    // isHasList chooses between trip mode and recommendation mode. A null info or null content
    // leaves both views unchanged.
    if (assistantInfo != null && assistantInfo.getContent() != null &&
        (assistantInfo != null && assistantInfo.getContent() != null && assistantInfo.getContent().isHasList())) {
      // 有选中行程
      noProcessView.setVisibility(View.GONE);
      processView.setVisibility(View.VISIBLE);

      // Each network bean is copied field by field into a ProcessGroupInfo.
      List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> contentBean = assistantInfo.getContent()
          .getGroupInfoNativeVo().getContent();

      List<ProcessGroupInfo> groupInfos = new ArrayList<>();
      for (ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean content : contentBean) {
        ProcessGroupInfo groupInfo = new ProcessGroupInfo();
        groupInfo.realmSet$groupNum(content.getGroupNum());
        groupInfo.realmSet$groupName(content.getGroupName());
        groupInfo.realmSet$departureDateStr(content.getDepartureDateStr());
        groupInfo.realmSet$departureDate(content.getDepartureDate());
        groupInfo.realmSet$returnDateStr(content.getReturnDateStr());
        groupInfo.realmSet$returnDate(content.getReturnDate());
        groupInfo.realmSet$prdScheduleId(content.getPrdScheduleId());
        groupInfo.realmSet$prdId(content.getPrdId());
        groupInfo.realmSet$prdName(content.getPrdName());
        groupInfo.realmSet$groupStatus(content.getGroupName());
        groupInfo.realmSet$groupStatus(content.getGroupStatus());
        groupInfo.realmSet$groupStatusCode(content.getGroupStatusCode());
        groupInfo.realmSet$groupType(content.getGroupType());
        groupInfo.realmSet$groupTypeCode(content.getGroupTypeCode());
        groupInfo.realmSet$orderCode(content.getOrderCode());
        groupInfo.realmSet$orderId(content.getOrderId());
        groupInfo.realmSet$orderStatus(content.getOrderStatus());
        groupInfo.realmSet$orderStatusCode(content.getOrderStatusCode());
        groupInfo.realmSet$travelDays(content.getTravelDays());
        groupInfo.realmSet$imgUrl(content.getImgUrl());
        groupInfo.realmSet$hasComment(content.isHasComment());
        groupInfo.realmSet$orderConfirmNumber(content.getOrderConfirmNumber());
        groupInfo.realmSet$pdType(content.getPdType());
        groupInfo.realmSet$isOwn(content.getIsOwn());
        // A null news content or update date is stored as "", so these two strings are never null.
        groupInfo.realmSet$newsContent(content.getNewsContent() == null
            ? "" : content.getNewsContent().toString());
        groupInfo.realmSet$ftmUpdateDate(content.getFtmUpdateDate() == null
            ? "" : content.getFtmUpdateDate().toString());
        groupInfos.add(groupInfo);
      }

    } else if (assistantInfo != null && assistantInfo.getContent() != null) {
      // 没有选中行程
      processView.setVisibility(View.GONE);
      noProcessView.setVisibility(View.VISIBLE);
      // Each rotate ad is copied into a ProcessRotateInfo and the list is handed to
      // setNoProcessView.
      List<ProcessAssistantInfo.ContentBeanX.CmRotateAdsVoForNativeBean> contentBean = assistantInfo.getContent()
          .getCmRotateAdsVoForNative();

      List<ProcessRotateInfo> newsBeans = new ArrayList<>();
      for (int i = 0; i < contentBean.size(); i++) {
        ProcessRotateInfo content = new ProcessRotateInfo();
        content.realmSet$position(contentBean.get(i).getPosition());
        content.realmSet$title(contentBean.get(i).getTitle());
        content.realmSet$href(contentBean.get(i).getHref());
        content.realmSet$picUrl(contentBean.get(i).getPicUrl());
        content.realmSet$tip(contentBean.get(i).getTip());
        content.realmSet$moduleId(contentBean.get(i).getModuleId());
        content.realmSet$site(contentBean.get(i).getSite());
        newsBeans.add(content);
      }
      setNoProcessView(newsBeans);
    }
  }

    @Override
    public void setupGroupNativeData(List<ProcessGroupInfo> list, int pageSize) {
    noProcessView.setVisibility(View.GONE);
    processView.setVisibility(View.VISIBLE);
    // Half the screen width in pixels, kept in a public field.
    middlePosition = AppContant.getScreenWidth(mContext) / 2;
    timer.clear();
    hashMap.clear();
    // Groups trips by date string. For example, trips t1(A), t2(B), t3(A) give timer [A, B] and
    // hashMap A→[t1, t3], B→[t2]. Date order follows first appearance, not a sort.
    for (ProcessGroupInfo groupInfo : list) {
      if (!timer.contains(groupInfo.getDepartureDateStr())) {
        timer.add(groupInfo.getDepartureDateStr());
      }
      // Both branches end by appending the trip; the first branch creates the date's list before
      // appending.
      if (!hashMap.keySet().contains(groupInfo.getDepartureDateStr())) {
        hashMap.put(groupInfo.getDepartureDateStr(), new ArrayList<ProcessGroupInfo>() {
        });
        List<ProcessGroupInfo> dateGroupInfos = hashMap.get(groupInfo.getDepartureDateStr());
        dateGroupInfos.add(groupInfo);
      } else {
        List<ProcessGroupInfo> dateGroupInfos = hashMap.get(groupInfo.getDepartureDateStr());
        dateGroupInfos.add(groupInfo);
      }
    }
    // headerList becomes the same list object as timer, so later additions or removals on timer
    // are seen by the header click handler through headerList.
    headerList = timer;
    headerAdapter.setData(headerList);
    bodyAdapter1.setData(timer, hashMap);
  }

  /**
   * Applies the toolbar style with a blank title and a white background; only recommendation mode
   * calls this.
   */
  private void setToolbarAttr() {
    setTheme(R.style.ToolbarStyle);
    setTitle("");
    setToolbarBackground(android.R.color.white);

  }

    @Override
    public void setupRotateNativeData(List<ProcessRotateInfo> list, int pageSize) {
    processView.setVisibility(View.GONE);
    noProcessView.setVisibility(View.VISIBLE);
    setToolbarAttr();
    setWindowStatusBarColor(this, android.R.color.white);
    mNewAdapter = new AssistantNewAdapter(list, this);
    noProcessRecyclerView.setAdapter(mNewAdapter);
    mNewAdapter.setOnItemClick(this);
    TextView headInfo = noProcessView.findViewById(R.id.header_info);
    Button headAction = noProcessView.findViewById(R.id.header_action);
    String userId = SharedPreferenceUtils.getUserId(this);
    if(TextUtils.isEmpty(userId)){
      //游客
      showHistoryMenuItem = false;
      headInfo.setText(R.string.assistant_no_login_info);
      headAction.setText(R.string.assistant_header_no_login_action);
      // Both header buttons finish this screen after opening the next page, so going back does not
      // return here.
      headAction.setOnClickListener(v -> {
        ActivityUtils.loginPage(AssistantHomeActivity.this);
        finish();
      });
    } else {
      //登陆
      showHistoryMenuItem = true;
      headInfo.setText(R.string.assistant_login_info);
      headAction.setText(R.string.assistant_header_login_action);
      headAction.setOnClickListener(v -> {
        ActivityUtils.homePage(AssistantHomeActivity.this);
        finish();
      });
    }
    if (history != null) {
      history.setVisible(showHistoryMenuItem);
    }
  }

  /**
   * Starts as true, so the history item is shown unless recommendation mode finds a guest.
   */
  private boolean showHistoryMenuItem = true;

  @Override
  public void setupNetworkDataMore(ProcessAssistantInfo assistantInfo, int pageSize) {
    if (assistantInfo != null && assistantInfo.getContent() != null &&
        (assistantInfo != null && assistantInfo.getContent() != null && assistantInfo.getContent().isHasList())) {
      // 有选中行程
      List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> contentBean = assistantInfo.getContent()
          .getGroupInfoNativeVo().getContent();

      List<ProcessGroupInfo> groupInfos = new ArrayList<>();
      for (ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean content : contentBean) {
        ProcessGroupInfo groupInfo = new ProcessGroupInfo();
        groupInfo.realmSet$groupNum(content.getGroupNum());
        groupInfo.realmSet$groupName(content.getGroupName());
        groupInfo.realmSet$departureDateStr(content.getDepartureDateStr());
        groupInfo.realmSet$departureDate(content.getDepartureDate());
        groupInfo.realmSet$returnDateStr(content.getReturnDateStr());
        groupInfo.realmSet$returnDate(content.getReturnDate());
        groupInfo.realmSet$prdScheduleId(content.getPrdScheduleId());
        groupInfo.realmSet$prdId(content.getPrdId());
        groupInfo.realmSet$prdName(content.getPrdName());
        groupInfo.realmSet$groupStatus(content.getGroupName());
        groupInfo.realmSet$groupStatus(content.getGroupStatus());
        groupInfo.realmSet$groupStatusCode(content.getGroupStatusCode());
        groupInfo.realmSet$groupType(content.getGroupType());
        groupInfo.realmSet$groupTypeCode(content.getGroupTypeCode());
        groupInfo.realmSet$orderCode(content.getOrderCode());
        groupInfo.realmSet$orderId(content.getOrderId());
        groupInfo.realmSet$orderStatus(content.getOrderStatus());
        groupInfo.realmSet$orderStatusCode(content.getOrderStatusCode());
        groupInfo.realmSet$travelDays(content.getTravelDays());
        groupInfo.realmSet$imgUrl(content.getImgUrl());
        groupInfo.realmSet$hasComment(content.isHasComment());
        groupInfo.realmSet$orderConfirmNumber(content.getOrderConfirmNumber());
        groupInfo.realmSet$pdType(content.getPdType());
        groupInfo.realmSet$isOwn(content.getIsOwn());
        groupInfo.realmSet$newsContent(content.getNewsContent() == null
            ? "" : content.getNewsContent().toString());
        groupInfo.realmSet$ftmUpdateDate(content.getFtmUpdateDate() == null
            ? "" : content.getFtmUpdateDate().toString());
        groupInfos.add(groupInfo);
      }

      // These locals shadow the timer and hashMap fields. This page's dates and trips go to the
      // adapters and are added to the fields that getProcess reads.
      List<String> timer = new ArrayList<>();
      HashMap<String, List<ProcessGroupInfo>> hashMap = new HashMap<>();
      for (ProcessGroupInfo groupInfo : groupInfos) {
        if (!timer.contains(groupInfo.getDepartureDateStr())) {
          timer.add(groupInfo.getDepartureDateStr());
        }
        if (!hashMap.keySet().contains(groupInfo.getDepartureDateStr())) {
          hashMap.put(groupInfo.getDepartureDateStr(), new ArrayList<ProcessGroupInfo>() {
          });
          List<ProcessGroupInfo> dateGroupInfos = hashMap.get(groupInfo.getDepartureDateStr());
          dateGroupInfos.add(groupInfo);
        } else {
          List<ProcessGroupInfo> dateGroupInfos = hashMap.get(groupInfo.getDepartureDateStr());
          dateGroupInfos.add(groupInfo);
        }
      }
      this.timer.addAll(timer);
      this.hashMap.putAll(hashMap);
      headerAdapter.addData(timer);
      // On the last page the body list enters its no-more state.
      if (assistantInfo.getContent().getGroupInfoNativeVo().isLastPage()) {
        bodyLRecyclerView.setPullRefreshEnabled(false);
        bodyLRecyclerView.setNoMore(true);
      }
      bodyAdapter1.addData(timer, hashMap);
    }
  }

  @Override
  public void setupGroupNativeDataMore(List<ProcessGroupInfo> list, int pageSize) {
    List<String> timer = new ArrayList<>();
    HashMap<String, List<ProcessGroupInfo>> hashMap = new HashMap<>();
    for (ProcessGroupInfo groupInfo : list) {
      if (!timer.contains(groupInfo.getDepartureDateStr())) {
        timer.add(groupInfo.getDepartureDateStr());
      }
      if (!hashMap.keySet().contains(groupInfo.getDepartureDateStr())) {
        hashMap.put(groupInfo.getDepartureDateStr(), new ArrayList<ProcessGroupInfo>() {
        });
        List<ProcessGroupInfo> dateGroupInfos = hashMap.get(groupInfo.getDepartureDateStr());
        dateGroupInfos.add(groupInfo);
      } else {
        List<ProcessGroupInfo> dateGroupInfos = hashMap.get(groupInfo.getDepartureDateStr());
        dateGroupInfos.add(groupInfo);
      }
    }
    this.timer.addAll(timer);
    this.hashMap.putAll(hashMap);
    headerAdapter.addData(timer);
    bodyLRecyclerView.refreshComplete(pageSize);
    bodyAdapter1.addData(timer, hashMap);
  }

  @Override
  public void setupRotateNativeDataMore(List<ProcessRotateInfo> list, int pageSize) {
  }

  @Override
  public void setupRemoveData(RemoveOrderModel removeOrderModel) {
    if (!removeOrderModel.isContent()){
      ToastUtil.shortShow(this, "删除失败");
    } else {
      String departureDate = currentSelectProcess.getDepartureDateStr();
      List<ProcessGroupInfo> groupInfos = hashMap.get(departureDate);
      // If it was the date's only trip, the whole date is dropped. For example, A→[t1] plus
      // deleting t1 removes A from timer and hashMap. Otherwise only the trip is removed, so
      // A→[t1, t3] minus t3 leaves A→[t1].
      if (groupInfos.size() == 1) {
        for (String time : timer) {
          if (time.equals(departureDate)) {
            timer.remove(time);
            // Breaking right after the removal stops the for-each from advancing over the changed
            // list, which would throw ConcurrentModificationException.
            break;
          }
        }
        hashMap.remove(departureDate);
        headerAdapter.setData(timer);
        bodyAdapter1.setData(timer, hashMap);
      } else {
        // currentSelectProcess is the same object getProcess took from this list, so remove finds
        // it.
        groupInfos.remove(currentSelectProcess);
        hashMap.put(departureDate, groupInfos);
        headerList = timer;
        headerAdapter.setData(headerList);
        bodyAdapter1.setData(timer, hashMap);
      }
    }

  }

  @Override
  public void showProgressDialog() {
    // Each call creates a new dialog; hideProgressDialog dismisses only the most recent one.
    progressDialog = new ProgressDialog(this);
    progressDialog.show();
  }

  @Override
  public void hideProgressDialog() {
    // Guards against being called before any dialog was shown or after it was already dismissed.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private MenuItem history;
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.assistant_process, menu);
    // The history item is kept so that setupRotateNativeData can hide it after the menu has been
    // built.
    history = menu.findItem(R.id.assistant_history);
    if(!showHistoryMenuItem){
      history.setVisible(false);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.assistant_history) {
      Bundle bundle = new Bundle();
      // The history screen receives the same three ids under the same keys this screen was started
      // with.
      bundle.putString(SITE_ID, siteId);
      bundle.putString(CUSTOMER_ID, customerId);
      bundle.putString(MOBILE, mobile);
      IntentUtil.start(this, AssistantHistoryActivity.class, bundle);
    } else if (item.getItemId() == R.id.home) {
      // The home item calls onBack and returns true, so the superclass does not handle it.
      onBack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBack() {
    }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // mPresenter is assigned in getPresenter; unsubscribing here ends its work together with the
    // screen.
    mPresenter.unsubscribe();
  }

  private View emptyView;
  private void setNoProcessView(List<ProcessRotateInfo> newsBeans) {
  }

  /**
   * Records the chosen header index, stops any ongoing nested scroll, and then jumps the body
   * list.
   */
  private void go(int position) {
    mIndex = position;
    bodyLRecyclerView.stopNestedScroll();
    smoothMoveToPosition(position);
  }

  /**
   * 将主体列表中对应日期分组滚动到顶部
   * @param position
   */
  private void smoothMoveToPosition(int position) {
    // Jumps without animation so the section's top aligns with the list top. Header index 2 maps
    // to body row 3; see the -1 in the scroll listener.
    bodyViewLinearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
  }


  /**
   * 回调点击事件
   * @param position
   * @param dateStr
   */
    @Override
  public void onClickConfirmProcess(int position, String dateStr) {
    // 行程确认
    ProcessGroupInfo groupInfo = getProcess(position, dateStr);
    // Every click callback gets the trip from getProcess, where position is the index within that
    // date's trip list, not an overall row number.
    recordGAEvent(groupInfo.getPdType(), groupInfo.getPrdName()); // GA 事件记录
    // Only the tourist id is passed to the confirmation screen, under the key "tourist_id".
    String touristId = groupInfo.realmGet$touristId();
    Bundle bundle = new Bundle();
    bundle.putString("tourist_id", touristId);
    IntentUtil.start(this, AssistantProcessConfirmActivity.class,bundle);
  }

  @Override
  public void onClickLookOrder(int position, String dateStr) {
    // 查看订单
    ProcessGroupInfo groupInfo = getProcess(position, dateStr);
    recordGAEvent(groupInfo.getPdType(), groupInfo.getPrdName()); // GA 事件记录
    String orderCode = groupInfo.getOrderCode();
    // The order code identifies the order; TAG tells the opened screen which screen opened it.
    ActivityUtils.lookOrderDetail(mContext, AssistantHomeActivity.TAG, orderCode);
  }

  @Override
  public void onClickComment(int position, String dateStr) {
    // 去点评
    ProcessGroupInfo groupInfo = getProcess(position, dateStr);
    recordGAEvent(groupInfo.getPdType(), groupInfo.getPrdName()); // GA 事件记录
    String orderCode = groupInfo.getOrderCode();
    ActivityUtils.lookOrderComment(mContext, AssistantHomeActivity.TAG, orderCode);
  }

  @Override
  public void onClickSuggestFeedback(int position, String dateStr) {
    // 查看游客反馈
    ProcessGroupInfo groupInfo = getProcess(position, dateStr);
    recordGAEvent(groupInfo.getPdType(), groupInfo.getPrdName()); // GA 事件记录
    String groupNum = groupInfo.getGroupNum();
    // Feedback needs both the tourist id and the group number.
    String touristId = groupInfo.getTouristId();
    ActivityUtils.touristSuggestFeedback(mContext, AssistantHomeActivity.TAG, touristId, groupNum);
  }

  @Override
  public void onClickRemoveProcess(int position, String dateStr) {
    // The trip is looked up only when the positive button is pressed, so it is resolved against
    // timer and hashMap as they are at confirmation time.
    AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setTitle("删除行程")
        .setMessage("删除后无法接收团队更新信息，行程中的其他游客也将无法接受相关更新信息，请谨慎操作！")
        .setNegativeButton("取消", (dialogInterface, i) -> {
          dialogInterface.dismiss();
        })
        .setPositiveButton("确定", (dialogInterface, i) -> {
          ProcessGroupInfo groupInfo = getProcess(position, dateStr);
          recordGAEvent(groupInfo.getPdType(), groupInfo.getPrdName()); // GA 事件记录
          currentSelectProcess = groupInfo;
          // With no order code, a failure toast is shown and the dialog stays open; otherwise the
          // request is sent and the dialog closes. The result arrives later in setupRemoveData.
          if (groupInfo.getOrderCode() != null && !TextUtils.isEmpty(groupInfo.getOrderCode())) {
            mPresenter.removeProcess( groupInfo.getOrderCode());
            dialogInterface.dismiss();
          } else {
            ToastUtil.shortShow(this, "删除失败");
          }
        }).create();

    alertDialog.show();
  }

  /**
   * 行程主体点击事件
   * @param position
   * @param dateStr
   */
    @Override
    public void onClickItem(int position, String dateStr) {
    // Opens a detail screen chosen by the trip's pdType code: "SK", "QZ" and "DD" open the group
    // detail, "YL" the ship screen, "JD" the hotel screen and "PQ" the ticket screen. Any other
    // code does nothing.
    ProcessGroupInfo groupInfo = getProcess(position, dateStr);
    recordGAEvent(groupInfo.getPdType(), groupInfo.getPrdName()); // GA 事件记录
    if(groupInfo.getPdType().equals("SK") || groupInfo.getPdType().equals("QZ") || groupInfo.getPdType().equals("DD")) {
      String orderCode = groupInfo.getOrderCode();
      String groupNum = groupInfo.getGroupNum();
      String pdId = groupInfo.getPrdId();
      // The group and ship screens get order code, group number, product id and three flags. The
      // hotel and ticket screens below get only the order code and two flags.
      Bundle bundle = new Bundle(); // 打开团队行程详情
      bundle.putString("order_code", orderCode);
      bundle.putString("group_num", groupNum);
      bundle.putString("pdid", pdId);
      bundle.putBoolean("has_process_confirm", groupInfo.realmGet$hasJourneyOfSecondInfo());
      bundle.putBoolean("has_comment", groupInfo.realmGet$hasComment());
      bundle.putBoolean("has_suggest", groupInfo.realmGet$hasSuggestion());
      IntentUtil.start(this, AssistantGroupDetailActivity.class,bundle);
    } else if(groupInfo.getPdType().equals("YL")) {
      String orderCode = groupInfo.getOrderCode();
      String groupNum = groupInfo.getGroupNum();
      String pdId = groupInfo.getPrdId();
      Bundle bundle = new Bundle();
      bundle.putString("order_code", orderCode);
      bundle.putString("group_num", groupNum);
      bundle.putString("pdid", pdId);
      bundle.putBoolean("has_process_confirm", groupInfo.realmGet$hasJourneyOfSecondInfo());
      bundle.putBoolean("has_comment", groupInfo.realmGet$hasComment());
      bundle.putBoolean("has_suggest", groupInfo.realmGet$hasSuggestion());
      IntentUtil.start(this, AssistantShipActivity.class,bundle);
    } else if(groupInfo.getPdType().equals("JD")) {
      // 酒店详情
      Bundle bundle = new Bundle();
      bundle.putString("order_code", groupInfo.getOrderCode());
      bundle.putBoolean("has_comment", groupInfo.realmGet$hasComment());
      bundle.putBoolean("has_suggest", groupInfo.realmGet$hasSuggestion());
      IntentUtil.start(mContext, AssistantHotelActivity.class,bundle);
    } else if (groupInfo.getPdType().equals("QZ")) {
      // 签证详情
      ToastUtil.shortShow(this, "签证暂未开发");
    } else if (groupInfo.getPdType().equals("PQ")) {
      // 门票详情
      Bundle bundle = new Bundle();
      bundle.putString("order_code", groupInfo.getOrderCode());
      bundle.putBoolean("has_comment", groupInfo.realmGet$hasComment());
      bundle.putBoolean("has_suggest", groupInfo.realmGet$hasSuggestion());
      IntentUtil.start(mContext, AssistantTicketActivity.class,bundle);
    }
  }

  private void headerSmoothMoveToPosition(int position) {
    // 第一个可见位置
    int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
    // 最后一个可见位置
    int lastItem = linearLayoutManager.findLastVisibleItemPosition();
    if (position <= firstItem) {
      recyclerView.smoothScrollToPosition(position);
    } else if (position <= lastItem) {
      int scroll = recyclerView.getChildAt(position - firstItem).getLeft();
      recyclerView.smoothScrollBy(0, scroll);
    } else {
      recyclerView.smoothScrollToPosition(position);
      headerMove = true;
    }
  }

  private AssistantHomeHeaderListAdapter.OnItemClickListener onClickListener =
      new AssistantHomeHeaderListAdapter.OnItemClickListener() {
    @Override
    public void onClick(int position) {
      headerListView.setSelection(position);
      listAdapter.selectItem(position);

    }
  };
  /**
   * Last header index selected by the body scroll listener, starting at 0. Only that listener
   * updates it; header taps do not.
   */
  private int curHeaderPosition = 0;
  /**
   * 滑动顶部topBar回调
   */
  private AssistantHomeHeaderAdapter.OnItemClickListener onItemClickListener =
      new AssistantHomeHeaderAdapter.OnItemClickListener() {
        @Override

        public void onClick(int position) {

          String date = headerList.get(position);
          headerAdapter.selectItem(position);
          go(position);

        }
      };


  /**
   * Scans timer to confirm that dateStr is a current date, then indexes into that date's list. For
   * example, with timer [A, B] and B→[t2, t4], getProcess(1, "B") returns t4. An unknown date
   * gives null, which callers use directly; a position past the list end throws
   * IndexOutOfBoundsException.
   */
  private ProcessGroupInfo getProcess(int position, String dateStr) {
    ProcessGroupInfo result = null;
    for (String time : timer) {
      if (time.equals(dateStr)) {
        result = hashMap.get(time).get(position);
        break;
      }
    }
    return result;
  }


  @Override
  public void onItemClick(String title, String url) {
    recordGAEvent("(SK)1", "点击推荐行程");
    Bundle bundle = new Bundle();
    // flag=1 is appended as a new parameter, so "a?x=2" becomes "a?x=2&flag=1" and "a" becomes
    // "a?flag=1".
    if (url.contains("?")) {
      url += "&flag=1";
    } else {
      url += "?flag=1";
    }
    bundle.putString("url", url);
    bundle.putString("titleName", title);
    bundle.putBoolean("isShowTitleBar", true);
    bundle.putBoolean("from_native", true);
    IntentUtil.start(this, MyWebView.class, bundle);
  }



  /**
   * Takes its View parameter but does not use it. The patch file path comes from AppContant and is
   * handed to TinkerInstaller, which loads the patch from that path.
   */
  public void onClickHotFix(View view) {
    String hotFixPath = AppContant.getHotFixPath();
    TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), hotFixPath);
  }
}
