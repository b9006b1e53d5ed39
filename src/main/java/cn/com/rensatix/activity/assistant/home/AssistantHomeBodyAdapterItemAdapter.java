/*
 * Binds a copied list of ProcessGroupInfo records into swipeable RecyclerView rows, each with an
 * image, a type icon, a title, an optional info line and up to five caption-driven buttons.
 * onBindViewHolder starts from five fixed captions, drops those the record's flags rule out, packs
 * the rest onto the buttons in order, picks how many buttons show and whether the swipe menu
 * opens, then attaches click handlers by reading each button's final caption. Every click goes to
 * the one OnItemClickListener stored by setOnItemClickListener, with the bound row position and
 * the record's departure date string. The handlers call that listener directly, so it has to be
 * set before the user taps a row.
 */
package cn.com.rensatix.activity.assistant.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.db.realm.ProcessGroupInfo;
import cn.com.rensatix.util.AppContant;
import cn.com.rensatix.widget.SwipeMenuView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单item的实现
 */

public class AssistantHomeBodyAdapterItemAdapter extends RecyclerView.Adapter<AssistantHomeBodyAdapterItemAdapter.ViewHolder> {
    /**
     * Owned copy of the records. The constructor fills it once and nothing else changes it, so
     * later edits to the caller's list do not reach getItemCount or onBindViewHolder.
     */
    private List<ProcessGroupInfo> data = new ArrayList<>();
    public static final String SUGGEST_FEEDBACK = "意见反馈";
    public static final String LOOK_ORDER = "查看\n订单";
    public static final String TRAVEL_COMMENT = "体验点评";
    public static final String LOOK_PROCESS = "查看行程";
    public static final String REMOVE_PROCESS = "删除\n行程";
    private Context mContext;
    private OnItemClickListener mListener;
    public static final String TAG = "AssistantHometemAdapter";

    public AssistantHomeBodyAdapterItemAdapter(Context context, List<ProcessGroupInfo> orders) {
        super();
        mContext = context;
        // Copies the element references into this adapter's own list, so a null orders list makes
        // addAll throw here.
        data.addAll(orders);
    }

    /**
     * The position argument is ignored. One listener serves every row and replaces whatever was
     * set before.
     */
    public void setOnItemClickListener(int position, OnItemClickListener mOnItemClickListener) {
        this.mListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's own layout params are not taken from a
        // RecyclerView parent. onBindViewHolder resizes the image frame itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assistant_home_body_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Each bind rebuilds both lists from scratch, because a recycled holder still carries the
        // texts, visibility and listeners of the row it showed before.
        final ProcessGroupInfo info = data.get(position);

        // The order of strList matters. Captions that survive filtering are packed onto btnList in
        // this order, so LOOK_PROCESS always lands first when present and REMOVE_PROCESS last.
        final List<String> strList = new ArrayList<String>();
        final List<Button> btnList = new ArrayList<Button>();

        strList.add(LOOK_PROCESS);
        strList.add(SUGGEST_FEEDBACK);
        strList.add(TRAVEL_COMMENT);
        strList.add(LOOK_ORDER);
        strList.add(REMOVE_PROCESS);

        // btnList fixes which physical button holds each slot: 0 btnProcessConfirm, 1
        // btnLookOrder, 2 btnTravelComment, 3 suggest, 4 removeProcess. All five start visible.
        btnList.add(viewHolder.btnProcessConfirm);
        viewHolder.btnProcessConfirm.setVisibility(View.VISIBLE);
        viewHolder.btnLookOrder.setVisibility(View.VISIBLE);
        btnList.add(viewHolder.btnLookOrder);
        viewHolder.btnTravelComment.setVisibility(View.VISIBLE);
        btnList.add(viewHolder.btnTravelComment);
        viewHolder.suggest.setVisibility(View.VISIBLE);
        btnList.add(viewHolder.suggest);
        viewHolder.removeProcess.setVisibility(View.VISIBLE);
        btnList.add(viewHolder.removeProcess);

        // Gives slot i the i-th caption, so the button fields get captions that differ from their
        // names, such as btnLookOrder showing SUGGEST_FEEDBACK. The filtering below relabels the
        // slots again.
        for (int i = 0; i < strList.size(); i++) {
            btnList.get(i).setText(strList.get(i));
        }

        // Loads the record image center-cropped into the row, with a default product image if the
        // load fails.
        Glide.with(mContext).load(info.realmGet$imgUrl()).centerCrop()
                .error(R.drawable.product_image_default)
                .into(viewHolder.travelImage);


        /**
         * 根据订单标志显示对应图标
         */
        if (info.getPdType().equals("SK"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_follow);
        else if (info.getPdType().equals("YL"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_ship);
        else if (info.getPdType().equals("JD"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_hotel);
        else if (info.getPdType().equals("QZ"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_visa);
        else if (info.getPdType().equals("PQ"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_ticket);
        else if (info.getPdType().equals("ZY"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_free);
        else if (info.getPdType().equals("DD"))
            viewHolder.travelImageType.setImageResource(R.drawable.travel_native);
        else
            viewHolder.travelImageType.setImageDrawable(null);

        /**
         * 根据类型给名字和行程实时动态赋值
         */
        if (info.getPdType().equals("DD") || info.getPdType().equals("ZY") || info.getPdType().equals("SK") || info.getPdType().equals("YL")) {
            // Types DD, ZY, SK and YL show the product name and the news content as the info line.
            // Every other type, including unknown ones, uses the first title and the order
            // confirmation number.
            viewHolder.name.setText(info.getPrdName() == null ? "" : info.getPrdName());
            // The info row is hidden when the news content is null or its string form is empty.
            // Otherwise it gets the new_action icon and that text.
            if (info.getNewsContent() == null || TextUtils.isEmpty(info.getNewsContent().toString())) {
                viewHolder.llInfo.setVisibility(View.GONE);
            } else {
                viewHolder.llInfo.setVisibility(View.VISIBLE);
                viewHolder.newTrends.setImageResource(R.drawable.new_action);
                //行程带入数据库数据
                viewHolder.trendsInfo.setText(info.getNewsContent().toString());
            }

        } else { //其他类型用其他方式
            viewHolder.name.setText(info.getFirstTitle() == null ? "" : info.getFirstTitle().toString());
            // Only this branch uses the confirmation number to decide visibility. An empty or null
            // number hides the info row, and a non-empty one shows it with the confirm_info icon.
            if (TextUtils.isEmpty(info.realmGet$orderConfirmNumber())) {
                viewHolder.llInfo.setVisibility(View.GONE);
            } else {
                viewHolder.llInfo.setVisibility(View.VISIBLE);
                viewHolder.newTrends.setImageResource(R.drawable.confirm_info);
                //行程带入数据库数据
                viewHolder.trendsInfo.setText(info.getOrderConfirmNumber());
            }
        }

        /**
         * 按屏幕宽度给Item赋予布局大小
         */
        LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) viewHolder.imageWhole.getLayoutParams();
        Log.d(TAG, "第" + position + "item \t width=" + oldParams.width + " height=" + oldParams.height);
        // The existing params are read only for the log. The frame gets fresh params whose width
        // is replaced by the screen width, so each item spans the full screen and its height wraps
        // the content. The cast assumes the frame sits inside a LinearLayout.
        LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        newParams.width = AppContant.getScreenWidth(mContext);
        Log.d(TAG, " width:" + newParams.width);
        viewHolder.imageWhole.setLayoutParams(newParams);

        // The "more" icon expands the swipe menu. It is bound again in the four-or-five-button
        // branch.
        viewHolder.btnTravelMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.swipeMenu.smoothExpand();
            }
        });

        //根据行程信息判断显示几个按钮
        if (!info.realmGet$hasComment())
            strList.remove(TRAVEL_COMMENT);
        // LOOK_ORDER is never removed, so strList ends with one to five captions. REMOVE_PROCESS
        // survives only when isOwn is exactly "1".
        if (!info.realmGet$isOwn().equals("1"))
            strList.remove(REMOVE_PROCESS);
        if (!info.realmGet$hasSuggestion())
            strList.remove(SUGGEST_FEEDBACK);
        if (!info.realmGet$hasJourneyOfSecondInfo())
            strList.remove(LOOK_PROCESS);

        // Repacks the surviving captions from slot 0. Slots at or past the list size keep their
        // earlier caption. For example, with [查看行程, 查看\n订单, 删除\n行程] the first three slots read
        // 查看行程, 查看订单 and 删除行程, because the first three slots lose the line break.
        for (int i = 0; i < strList.size(); i++) {
            String textName = strList.get(i);
            if (i <= 2) {
                textName = textName.replace("\n", "");
            }
            btnList.get(i).setText(textName);
        }

        // With three or fewer captions, all fit on the first three slots. The more icon is hidden
        // and swiping is turned off, and only as many of slots 0 to 2 stay visible as there are
        // captions.
        if (strList.size() <= 3) {
            viewHolder.btnTravelMore.setVisibility(View.GONE);
            viewHolder.swipeMenu.setSwipeEnable(false);
            if (strList.size() == 3) {
                for (int i = 0; i < 3; i++) {
                    btnList.get(i).setVisibility(View.VISIBLE);
                }
            }
            if (strList.size() == 2) {
                btnList.get(0).setVisibility(View.VISIBLE);
                btnList.get(1).setVisibility(View.VISIBLE);
                btnList.get(2).setVisibility(View.GONE);
            }
            if (strList.size() == 1) {
                btnList.get(0).setVisibility(View.VISIBLE);
                btnList.get(1).setVisibility(View.GONE);
                btnList.get(2).setVisibility(View.GONE);
            }
            if (strList.size() == 0) {
                btnList.get(0).setVisibility(View.GONE);
                btnList.get(1).setVisibility(View.GONE);
                btnList.get(2).setVisibility(View.GONE);
            }
        } else {
            // Four or five captions need the swipe menu, so swiping is enabled and the more icon
            // is shown.
            viewHolder.swipeMenu.setSwipeEnable(true);
            viewHolder.btnTravelMore.setVisibility(View.VISIBLE);
            viewHolder.btnTravelMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.swipeMenu.smoothExpand();
                }
            });
            /**
             * 剩余四个按钮时,根据是否为自有行程决定第四个按钮
             */
            if (strList.size() == 4) {
                // With four captions, slot 3 got the fourth caption on suggest. An own trip ends
                // with REMOVE_PROCESS, so removeProcess takes slot 3 and suggest is hidden.
                // Otherwise the fourth caption is LOOK_ORDER, kept on suggest, and removeProcess
                // is hidden.
                if (info.realmGet$isOwn().equals("1")) {
                    viewHolder.removeProcess.setText(REMOVE_PROCESS);
                    viewHolder.removeProcess.setVisibility(View.VISIBLE);
                    viewHolder.suggest.setVisibility(View.GONE);
                    btnList.set(3, viewHolder.removeProcess);
                } else {
                    viewHolder.suggest.setText(LOOK_ORDER);
                    viewHolder.suggest.setVisibility(View.VISIBLE);
                    viewHolder.removeProcess.setVisibility(View.GONE);
                    btnList.set(3, viewHolder.suggest);
                }
            } else {
                // With all five captions, slots 3 and 4 are suggest (LOOK_ORDER) and removeProcess
                // (REMOVE_PROCESS), the same labels the repack loop gave them.
                viewHolder.suggest.setVisibility(View.VISIBLE);
                viewHolder.removeProcess.setVisibility(View.VISIBLE);
                btnList.set(3, viewHolder.suggest);
                btnList.set(4, viewHolder.removeProcess);
                viewHolder.suggest.setText(LOOK_ORDER);
                viewHolder.removeProcess.setText(REMOVE_PROCESS);
            }
        }
        //按按钮文字绑定点击事件
        for (int i = 0; i < strList.size(); i++) {
            // Handlers are chosen by each visible slot's final text rather than by which button it
            // is, because the same caption can sit on different buttons from row to row. A caption
            // that matches none of the checks leaves the button's earlier listener in place.
            Button btn = btnList.get(i);
            final String strText = btn.getText().toString();
            Log.d("AssistanthomeBodyItem", btn.getText().toString());
            if (strText.equals(LOOK_PROCESS)) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickConfirmProcess(position, info.getDepartureDateStr());
                    }
                });
            }

            // Slots 0 to 2 had their line breaks stripped, so the multi-line captions are matched
            // both as written and without the line break.
            String lookOrder = LOOK_ORDER.replace("\n", "");
            if (strText.equals(LOOK_ORDER) || strText.equals(lookOrder)) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickLookOrder(position, info.getDepartureDateStr());
                    }
                });
            }
            if (strText.equals(TRAVEL_COMMENT)) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickComment(position, info.getDepartureDateStr());
                    }
                });
            }
            // SUGGEST_FEEDBACK has no line break, so this stripped form equals the constant and
            // the second comparison matches the same text.
            String suggestFeedback = SUGGEST_FEEDBACK.replace("\n", "");
            if (strText.equals(SUGGEST_FEEDBACK) || strText.equals(suggestFeedback)) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickSuggestFeedback(position, info.getDepartureDateStr());
                    }
                });
            }
            // REMOVE_PROCESS can show with its line break on slot 3 or 4, and without it on slots
            // 0 to 2, so both forms route to onClickRemoveProcess.
            String removeProcess = REMOVE_PROCESS.replace("\n", "");
            if (strText.equals(REMOVE_PROCESS) || strText.equals(removeProcess)) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickRemoveProcess(position, info.getDepartureDateStr());
                    }
                });
            }
        }

        viewHolder.travelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image reports the whole item. Like the buttons, it passes the
                // position captured at bind time together with the departure date string.
                mListener.onClickItem(position, info.getDepartureDateStr());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own copy, fixed when the adapter was built.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        ImageView travelImage;
        TextView name;

        ImageView travelImageType;
        TextView trendsInfo;
        Button btnProcessConfirm, btnLookOrder, btnTravelComment;
        ImageView btnTravelMore;
        FrameLayout imageWhole;
        SwipeMenuView swipeMenu;
        Button removeProcess, suggest;
        ImageView newTrends;
        LinearLayout llInfo;

        /**
         * Looks up every child view once per inflated row, so binds reuse the references instead
         * of searching the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            travelImage = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);


            travelImageType = (ImageView) itemView.findViewById(R.id.travel_image_type);
            trendsInfo = (TextView) itemView.findViewById(R.id.trends_info);
            btnProcessConfirm = (Button) itemView.findViewById(R.id.process_confirm);
            btnLookOrder = (Button) itemView.findViewById(R.id.look_order);
            btnTravelComment = (Button) itemView.findViewById(R.id.travel_comment);
            btnTravelMore = (ImageView) itemView.findViewById(R.id.travel_more);
            imageWhole = (FrameLayout) itemView.findViewById(R.id.image_whole);
            swipeMenu = (SwipeMenuView) itemView.findViewById(R.id.swipe_menu);
            removeProcess = (Button) itemView.findViewById(R.id.remove_process);
            suggest = (Button) itemView.findViewById(R.id.suggest);
            newTrends = (ImageView) itemView.findViewById(R.id.new_trends);
            llInfo = (LinearLayout) itemView.findViewById(R.id.ll_info);
        }
    }

    /**
     * 抛出Item接口
     */
    public interface OnItemClickListener {
        /*旅程item点击事件*/
        void onClickItem(int position, String departureDate);

        /*查看行程按钮点击事件*/
        void onClickConfirmProcess(int position, String departureDate);

        /*查看订单按钮点击事件*/
        void onClickLookOrder(int position, String departureDate);

        /*体验点评按钮点击事件*/
        void onClickComment(int position, String departureDate);

        /*意见反馈按钮点击事件*/
        void onClickSuggestFeedback(int position, String departureDate);

        /*删除行程按钮点击事件*/
        void onClickRemoveProcess(int position, String departureDate);
    }

}
