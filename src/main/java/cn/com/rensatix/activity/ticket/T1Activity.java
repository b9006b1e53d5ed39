/*
 * Shows a ticket product screen. It loads the product detail and one page of comments together,
 * then fills an image banner, a header with name, opening hours and address, and three ticket
 * lists for adults, older people and children. onCreate binds the views and gives each list a
 * vertical layout manager and an adapter before initData subscribes, so results delivered on the
 * main thread find their adapters in place. Detail results go through setupTicketDetail into
 * setContentInfo and setFragmentArgument, which build list rows with getSingleTicket and
 * getTermTicket. The banner's autoplay follows onStart and onStop, and the request subscription is
 * dropped in onDestroy.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.ticket.t.PostInfoAdapter;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.model.TicketDetail;
import cn.com.rensatix.model.TicketDetailMerger;
import cn.com.rensatix.model.TicketInfo;
import cn.com.rensatix.rest.AppService;
import cn.com.rensatix.util.AppGlideModule;
import cn.com.rensatix.widget.UseLinearLayoutManager;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class T1Activity extends AppCompatActivity implements TicketDetailView,OnBannerListener{

    private Context mContext;

    private Banner banner;
    private TextView ticketName;
    private TextView ticketOpenTime;
    private ImageView locationIcon;
    private TextView locationName;
    private TextView locationDetail;
    private LinearLayout locationMap;
    private Toolbar toolbar;
    private LinearLayout lineOpenTime;
    private RecyclerView personRecyclerView;
    private RecyclerView olderManRecyclerView;
    private RecyclerView childrenRecyclerView;
    private RecyclerView commentRecyclerView;

    PostInfoAdapter personAdapter;
    PostInfoAdapter olderManAdapter;
    PostInfoAdapter childrenAdapter;


    /**
     * Request parameters used by initData: scenicId selects the product detail, and pdid with
     * pageNumber 0 and pageSize 10 selects the comment page.
     */
    String isSalePromotion = "0";
    String salePromotionId = "";
    String scenicId = "4028802350af2ad70150cb1042007a1d";
    String pdid = "ff8080814cbc8a34014cdb74c7160cf5";
    int pageNumber = 0;
    int pageSize    = 10;

    private Observable ticketDetailObservable;
    private Observable commentListObservable ;
    private Subscription mSubscription;


    /**
     * Rebuilt on each setFragmentArgument call; one ticket can appear in more than one of these
     * lists.
     */
    private List<TicketInfo> personTicketlist;
    private List<TicketInfo> oldermanTicketList;
    private List<TicketInfo> childerTicketList;

    PostInfoAdapter1 commentAdapter;
    private List<String> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t);
        mContext = this;
        // Binds the banner and header views before initData runs, because its callbacks write to
        // them.
        initView();
        personRecyclerView = (RecyclerView) findViewById(R.id.person);
        olderManRecyclerView = (RecyclerView) findViewById(R.id.older_man);
        childrenRecyclerView = (RecyclerView) findViewById(R.id.children);
        commentRecyclerView = (RecyclerView) findViewById(R.id.ticket_comment);

        // This loop and the one below each add 分类0 to 分类49, so list ends with 100 strings, each
        // label twice; it becomes the comment list's data in setFragmentArgument.
        for (int i = 0; i < 50; i++) {
            list.add("分类" + i);
        }

        // Each RecyclerView gets its own layout manager, because a RecyclerView layout manager can
        // be attached to only one RecyclerView at a time.
        UseLinearLayoutManager personLayoutManager = new UseLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        UseLinearLayoutManager olderManLayoutManager = new UseLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        UseLinearLayoutManager childrenLayoutManager = new UseLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        UseLinearLayoutManager commentLayoutManager = new UseLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);

        personRecyclerView.setLayoutManager(personLayoutManager);
        olderManRecyclerView.setLayoutManager(olderManLayoutManager);
        childrenRecyclerView.setLayoutManager(childrenLayoutManager);
        commentRecyclerView.setLayoutManager(commentLayoutManager);

        for (int i = 0; i < 50; i++) {
            list.add("分类" + i);
        }
        // Each ticket adapter is created with its group's Type and starts without rows;
        // setFragmentArgument supplies them through setData.
        personAdapter = new PostInfoAdapter(this, PostInfoAdapter.Type.ADULT);
        olderManAdapter = new PostInfoAdapter(this, PostInfoAdapter.Type.OLD);
        childrenAdapter = new PostInfoAdapter(this, PostInfoAdapter.Type.CHILD);
        commentAdapter = new PostInfoAdapter1(this);
        personRecyclerView.setAdapter(personAdapter);
        olderManRecyclerView.setAdapter(olderManAdapter);
        childrenRecyclerView.setAdapter(childrenAdapter);
        commentRecyclerView.setAdapter(commentAdapter);

        // Called last so the requests start only after every view and adapter their callbacks
        // touch exists.
        initData();
    }

    /*
        初始化页面view
         */
    private void initView() {
        this.banner = (Banner) findViewById(R.id.banner);
        this.ticketName = (TextView) findViewById(R.id.ticket_name);
        this.ticketOpenTime = (TextView) findViewById(R.id.ticket_open_time);
        this.locationIcon = (ImageView) findViewById(R.id.location_icon);
        this.locationName = (TextView) findViewById(R.id.location_name);
        this.locationDetail = (TextView) findViewById(R.id.location_detail);
        this.lineOpenTime = (LinearLayout) findViewById(R.id.line_open_time);

    }

    /*
    初始化页面数据
     */
    private void initData() {
        ticketDetailObservable = AppService.getInstance(mContext).getDetailTicket(this,
                isSalePromotion,
                salePromotionId,
                scenicId);
        commentListObservable = AppService.getInstance(mContext).getTicketCommentList(this,pdid,pageNumber,pageSize);
        // merge passes on items from both requests in whatever order they arrive, so onNext tells
        // them apart by type. Work runs on the io scheduler and callbacks on the main thread.
        // onCompleted runs once both requests have completed, and the first error from either ends
        // the stream through onError without onCompleted.
        mSubscription = Observable.merge(ticketDetailObservable,commentListObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        loadingComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        error();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Items of any other type are ignored.
                        if (o instanceof TicketDetail){
                            setupTicketDetail((TicketDetail) o);
                        }else if(o instanceof TicketCommentList){
                            setupTicketComment((TicketCommentList)o);
                        }
                    }
                });
    }
    @Override
    public void setPresenter(TicketDetailPresenter presenter) {

    }

    @Override
    public void start() {

    }

    @Override
    public void loadingComplete() {

    }

    @Override
    public void error() {

    }

    @Override
    public void setupData(TicketDetailMerger data) {

    }

    public void setupTicketDetail(TicketDetail detail) {
            // Each image entry's string becomes one banner image, in list order.
            List<TicketDetail.ContentBean.ImagesBean> images = detail.getContent().getImages();
            List<String> imageList = new ArrayList<>();
            for (TicketDetail.ContentBean.ImagesBean image:images) {
                imageList.add(image.getImageStr());
            }
            //使用轮播图组件，设置图片。
            banner.setBannerStyle(2);
            banner.setIndicatorGravity(7);
            banner.setImages(imageList);
            banner.setImageLoader(new AppGlideModule());
            // Banner clicks are reported to this activity's OnBannerClick.
            banner.setOnBannerListener(this);
            // start is called after the images, image loader and click listener are set, so the
            // banner starts with this configuration.
            banner.start();

            //设置产品信息头部
            setContentInfo(detail.getContent());
            //按成人、老人、儿童分组票据
            setFragmentArgument(detail.getContent());
    }

    public void setupTicketComment(TicketCommentList ticketCommentList) {

    }

    public void setupCommentTotal(CommentTotalList commentTotalList) {

    }

    @Override
    public void OnBannerClick(int position) {

    }

    public void setFragmentArgument(TicketDetail.ContentBean content) {
        personTicketlist = new ArrayList<>();
        oldermanTicketList = new ArrayList<>();
        childerTicketList = new ArrayList<>();


        // A ticket goes into every list whose price is non-zero. For example, adult 80, old 0 and
        // child 40 adds it to the adult and children lists only, while a ticket with all three
        // prices zero shows nowhere.
        for(TicketDetail.ContentBean.SingleTicketListBean ticket:content.getSingleTicketList()){
            if (ticket.getPriceMap().getAdult() != 0) {
                TicketInfo info = getSingleTicket(ticket);
                personTicketlist.add(info);
            }
            if (ticket.getPriceMap().getOld() != 0) {
                TicketInfo info = getSingleTicket(ticket);
                oldermanTicketList.add(info);
            }
            if (ticket.getPriceMap().getChild() != 0) {
                TicketInfo info = getSingleTicket(ticket);
                childerTicketList.add(info);
            }
        }
        // Term tickets are grouped only by the price map of their first scenic ticket entry; later
        // entries do not affect which lists they join.
        for (TicketDetail.ContentBean.TermTicketListBean ticket:content.getTermTicketList()){
            if (ticket.getScenicTicketVos().get(0)
                    .getPriceMap().getAdult() != 0) {
                TicketInfo info = getTermTicket(ticket);
                personTicketlist.add(info);
            }
            if (ticket.getScenicTicketVos().get(0)
                    .getPriceMap().getOld() != 0) {
                TicketInfo info = getTermTicket(ticket);
                oldermanTicketList.add(info);
            }
            if (ticket.getScenicTicketVos().get(0)
                    .getPriceMap().getChild() != 0) {
                TicketInfo info = getTermTicket(ticket);
                childerTicketList.add(info);
            }
        }
        personAdapter.setData(personTicketlist);
        olderManAdapter.setData(oldermanTicketList);
        childrenAdapter.setData(childerTicketList);
        // The comment list is filled from the local list of strings, not from the loaded comment
        // data.
        commentAdapter.setData(list);
    }
    @Override
    protected void onStart() {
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
        // Stops the requests from calling back into this activity's views after it is destroyed;
        // mSubscription is set by then because initData runs in onCreate.
        mSubscription.unsubscribe();
    }

    /*
    用于设置产品头部的数据
     */
    public void setContentInfo(TicketDetail.ContentBean content) {
        //设置票名
        ticketName.setText(content.getNameCn());
        //是否显示产品开放时间
        if (content.getOpeningHours() !=null){
            lineOpenTime.setVisibility(View.VISIBLE);
            // Opening hours are shown through the toString of the returned value.
            ticketOpenTime.setText(content.getOpeningHours().toString());
        }else{
            // GONE rather than INVISIBLE, so the hidden row takes no space.
            lineOpenTime.setVisibility(View.GONE);
        }
        //地址
        locationName.setText(content.getCountry() + content.getProvince() + content.getCity() + content.getArea());
        //详细地址
        locationDetail.setText(content.getAddress());
    }

    /*
    根据票据生成列表使用的 TicketInfo。
     */
    public TicketInfo getSingleTicket(TicketDetail.ContentBean.SingleTicketListBean ticket) {
        // The price is turned into text by string concatenation. Use date, exchange type and
        // refund rule come from the same string resources for every ticket.
        TicketInfo info = new TicketInfo();
        info.ticketName = ticket.getTitleNameCn();
        info.ticketType = ticket.getTicketMmedium();
        info.ticketPrice = ticket.getTicketMinPrice()+ "";
        info.ticketStyle = "1";
        info.subscribeExplan = ticket.getExchangeType();
        info.ticketExplan = ticket.getSaleNotice();
        info.useDate = getString(R.string.ticket_use_date);
        info.exchangeType = getString(R.string.ticket_exchange_type);
        info.backRule = getString(R.string.ticket_back_rule);
        return info;
    }

    public TicketInfo getTermTicket(TicketDetail.ContentBean.TermTicketListBean ticket) {
        TicketInfo info = new TicketInfo();
        info.ticketName = ticket.getTitleNameCn();
        info.ticketType = ticket.getTicketMmedium();
        info.ticketPrice = ticket.getTicketMinPrice()+ "";
        // The only field that differs from getSingleTicket, where ticketStyle is 1.
        info.ticketStyle = "2";
        info.subscribeExplan = ticket.getExchangeType();
        info.ticketExplan = ticket.getSaleNotice();
        info.useDate = getString(R.string.ticket_use_date);
        info.exchangeType = getString(R.string.ticket_exchange_type);
        info.backRule = getString(R.string.ticket_back_rule);
        return info;
    }
}
