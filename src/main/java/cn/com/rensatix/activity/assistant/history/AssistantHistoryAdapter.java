/*
 * Shows past trips in a RecyclerView, one swipeable card per entry, with date, type icon, title,
 * group name, image and an optional confirmation number. The host fills the list through setData
 * or addData and registers an OnItemClickListener. onBindViewHolder filters a fixed list of action
 * labels by each entry's flags and lays the remaining labels, in order, onto a fixed list of five
 * buttons. It then picks each button's callback by matching the button's final text, so label text
 * and click routing must stay in step. With more than three actions, the extra ones sit in a swipe
 * menu opened by the more icon.
 */
package cn.com.rensatix.activity.assistant.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.ProcessAssistantInfo;
import cn.com.rensatix.util.AppContant;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.widget.SwipeMenuView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Every action and row tap is reported to the listener as a plain position, not as the entry
 * object.
 */
public class AssistantHistoryAdapter extends RecyclerView.Adapter<AssistantHistoryAdapter.ViewHolder> {

    /**
     * Used for inflation, the screen width and Glide; the constructor only accepts
     * AssistantHistoryActivity.
     */
    private Context mContext;
    /**
     * The adapter owns this list: setData and addData copy entries into it, while getData hands
     * out this same list.
     */
    private List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> data = new ArrayList<>();
    /**
     * Stays null until setOnHistoryItemClickListener is called; row taps are wired only if it is
     * set when the row is bound.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public AssistantHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_assistant_history_adapter, parent, false);
            return new AssistantHistoryAdapter.ViewHolder(view);
        }


        public AssistantHistoryAdapter(AssistantHistoryActivity context) {
            this.mContext = context;
        }

        public void setOnHistoryItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }


        @Override
        public void onBindViewHolder(final AssistantHistoryAdapter.ViewHolder holder, final int position) {
            final ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean bean = data.get(position);
            // Labels and buttons are paired by index: view trip, feedback, comment, view order and
            // delete trip against process_confirm, look_order, travel_comment, suggest and
            // remove_process.
            List<String> strList = new ArrayList<>();
            List<Button>btnList=new ArrayList<>();
            strList.add("查看行程");
            strList.add("意见反馈");
            strList.add("体验点评");
            strList.add("查看\n订单");
            strList.add("删除\n行程");
            btnList.add(holder.btnProcessConfirm);
            // All five buttons are shown again on every bind, because a recycled holder keeps the
            // visibility of its previous row.
            holder.btnProcessConfirm.setVisibility(View.VISIBLE);
            holder.btnLookOrder.setVisibility(View.VISIBLE);
            btnList.add(holder.btnLookOrder);
            holder.btnTravelComment.setVisibility(View.VISIBLE);
            btnList.add(holder.btnTravelComment);
            holder.btnSugget.setVisibility(View.VISIBLE);
            btnList.add(holder.btnSugget);
            holder.btnRemoveProcess.setVisibility(View.VISIBLE);
            btnList.add(holder.btnRemoveProcess);
            // Both strings come from the departure date; the day character is stripped from the
            // date before it is displayed.
            String date = CommentUtil.getDate(bean.getDepartureDate());
            String week  = CommentUtil.getWeek(bean.getDepartureDate());

            holder.tvDate.setText(date.replace("日",""));
            holder.tvWeek.setText(week);
            holder.tvName.setText(bean.getFirstTitle()==null?"":bean.getFirstTitle().toString());
            // Maps the product type code to an icon; any other code leaves the icon the recycled
            // view already had.
            if (bean.getPdType().equals("SK")){
                holder.travelImageType.setImageResource(R.drawable.travel_follow);
            }else if (bean.getPdType().equals("YL")){
                holder.travelImageType.setImageResource(R.drawable.travel_ship);
            }else if (bean.getPdType().equals("JD")){
                holder.travelImageType.setImageResource(R.drawable.travel_hotel);
            }else if (bean.getPdType().equals("QZ")){
                holder.travelImageType.setImageResource(R.drawable.travel_visa);
            }else if (bean.getPdType().equals("PQ")){
                holder.travelImageType.setImageResource(R.drawable.travel_ticket);
            }else if (bean.getPdType().equals("ZY")){
                holder.travelImageType.setImageResource(R.drawable.travel_free);
            }else if (bean.getPdType().equals("DD")){
                holder.travelImageType.setImageResource(R.drawable.travel_native);
            }
            //DD、ZY、SK、YL 类型不显示订单确认号
            if (!(bean.getPdType().equals("DD")||bean.getPdType().equals("ZY")||bean.getPdType().equals("SK")||bean.getPdType().equals("YL"))){
                if (TextUtils.isEmpty(bean.getOrderConfirmNumber())){
                    //订单确认号
                    holder.llInfo.setVisibility(View.GONE);
                }else {
                    //订单确认号
                    holder.ivConfirmAction.setImageResource(R.drawable.confirm_info);
                    holder.tvConfirmInfo.setText(bean.getOrderConfirmNumber());
                    holder.llInfo.setVisibility(View.VISIBLE);
                }
            }else {
                holder.llInfo.setVisibility(View.GONE);
            }
            //最后一个item，底部框距离
            if (data.size()>0&&position==data.size()-1){
                holder.breakLine.setPadding(0,0,0,30);
            }else {
                holder.breakLine.setPadding(0,0,0,0);
            }
            //右侧布局宽度为屏幕宽度减去左侧布局宽度
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Logs the FILL_PARENT constant set just above, before the width is replaced.
            Log.d("Assistant History"," width:"+rightParams.width);
            int leftSize =holder.leftWhole.getLayoutParams().width;
            rightParams.width= AppContant.getScreenWidth(mContext) - leftSize;
            holder.rightWhole.setLayoutParams(rightParams);
            // Tapping the more icon opens the swipe menu; the icon is hidden again below when
            // there are three actions or fewer.
            holder.btnTravelMore.setOnClickListener(v ->holder.menuView.smoothExpand());
            // Each false flag removes one label by its text, and the remaining labels keep their
            // order. View order is never removed, so at least one action always remains.
            if (!bean.isHasComment()) {
                strList.remove("体验点评");
            }
            if (!bean.getIsOwn().equals("1")) {
                strList.remove("删除\n行程");
            }
            if (!bean.isHasSuggestion()) {
                strList.remove("意见反馈");
            }
            if (!bean.isHasJourneyOfSecondInfo()) {
                strList.remove("查看行程");
            }
            // The i-th remaining label goes on the i-th button, and the first three buttons show
            // it without the line break. Example: an entry with no comment and not owned keeps
            // view trip, feedback and view order, which go on process_confirm, look_order and
            // travel_comment, the last as one line.
            for(int i=0;i<strList.size();i++){
                String textName = strList.get(i);
                if (i<=2){
                    textName=textName.replace("\n","");
                }
                btnList.get(i).setText(textName);

            }
            // Three or fewer actions fit on the card, so the more icon is hidden and swiping is
            // turned off. Of the first three buttons, those past the action count are hidden.
            if (strList.size() <= 3){
                holder.btnTravelMore.setVisibility(View.GONE);
                holder.menuView.setSwipeEnable(false);
                if (strList.size()==3){
                    for(int k=0;k<3;k++){
                        btnList.get(k).setVisibility(View.VISIBLE);
                    }
                }
                if (strList.size()==2){
                    btnList.get(0).setVisibility(View.VISIBLE);
                    btnList.get(1).setVisibility(View.VISIBLE);
                    btnList.get(2).setVisibility(View.GONE);
                }
                if (strList.size()==1){
                    btnList.get(0).setVisibility(View.VISIBLE);
                    btnList.get(1).setVisibility(View.GONE);
                    btnList.get(2).setVisibility(View.GONE);
                }
                if (strList.size()==0){
                    btnList.get(0).setVisibility(View.GONE);
                    btnList.get(1).setVisibility(View.GONE);
                    btnList.get(2).setVisibility(View.GONE);
                }
            } else {
                // With four or five actions, swiping and the more icon are enabled, and the fourth
                // and fifth actions sit on suggest and remove_process.
                holder.menuView.setSwipeEnable(true);
                holder.btnTravelMore.setVisibility(View.VISIBLE);
                holder.btnTravelMore.setOnClickListener(v ->holder.menuView.smoothExpand());
                // With four actions, the last label is delete trip if the entry is owned and view
                // order if it is not. View order is never removed, and delete trip comes last in
                // the order. Only one of suggest and remove_process stays visible, and slot 3 of
                // btnList is pointed at it so the click loop reads the right text. Trace: an owned
                // entry without a comment gives view trip, feedback, view order and delete trip,
                // and delete trip shows on remove_process.
                if (strList.size() == 4){
                    if (bean.getIsOwn().equals("1")){
                        String s ="删除\n行程";
                        holder.btnRemoveProcess.setText(s);
                        holder.btnRemoveProcess.setVisibility(View.VISIBLE);
                        holder.btnSugget.setVisibility(View.GONE);
                        btnList.set(3,holder.btnRemoveProcess);
                    }else {
                        String s ="查看\n订单";
                        holder.btnSugget.setText(s);
                        holder.btnSugget.setVisibility(View.VISIBLE);
                        holder.btnRemoveProcess.setVisibility(View.GONE);
                        btnList.set(3,holder.btnSugget);
                    }

                }else {
                    // With all five actions, both swipe buttons are shown, carrying view order and
                    // delete trip in their fixed slots.
                    holder.btnSugget.setVisibility(View.VISIBLE);
                    holder.btnRemoveProcess.setVisibility(View.VISIBLE);
                    btnList.set(3,holder.btnSugget);
                    btnList.set(4,holder.btnRemoveProcess);
                    String s ="查看\n订单";
                    holder.btnSugget.setText(s);
                    s ="删除\n行程";
                    holder.btnRemoveProcess.setText(s);

                }

            }
            // Routes each shown button to a callback by its final text, so a listener follows the
            // label and not the button. The one-line forms are matched as well, because the first
            // three buttons lose the line break. The position is captured at bind time.
            for(int k=0;k<strList.size();k++) {
                final Button btn=btnList.get(k);
                String strText = btn.getText().toString();
                Log.d("AssistanthomeBodyItem",btn.getText().toString() );
                if (strText.equals("查看行程")) {
                    btn.setOnClickListener(v ->onItemClickListener.onClickConfirmProcess(position));
                }
                String s ="查看\n订单";
                s =s.replace("\n","");
                if (strText.equals("查看\n订单") ||strText.equals(s)) {
                    btn.setOnClickListener(v ->onItemClickListener.onClickLookOrder(position));
                }
                if (strText.equals("体验点评")) {
                    btn.setOnClickListener(v ->onItemClickListener.onClickComment(position));
                }
                s = "意见反馈";
                s =s.replace("\n","");
                if (strText.equals("意见反馈") || strText.equals(s)) {
                    btn.setOnClickListener(v ->onItemClickListener.onClickSuggestFeedback(position));
                }
               s = "删除\n行程";
                s =s.replace("\n","");
                if (strText.equals("删除\n行程")||strText.equals(s)) {
                    Log.d("ceshi ", "删除行程绑定");
                    btn.setOnClickListener(v ->onItemClickListener.onClickRemoveProcess(position));
                }
            }

           // Taps on the whole card and on its right side report the bound position; they are
           // wired only if a listener is already set.
           if (onItemClickListener != null) {
               holder.llClickWhole.setOnClickListener(v ->{
                       holder.getLayoutPosition();
                       onItemClickListener.onClickItem(position);
               });
               holder.rightWhole.setOnClickListener(v ->{
                       holder.getLayoutPosition();
                       onItemClickListener.onClickItem(position);
               });
           }
            //图片加载
            Glide.with(mContext).load(bean.getImgUrl()).
                    error(R.drawable.product_image_default).into(holder.ivImage);
            //团名信息
            holder.tvDetail.setText(bean.getGroupName()==null?"":bean.getGroupName());
        }

        /**
         * Empties the list without notifying the RecyclerView; the view only reflects this after a
         * later setData or notify call.
         */
        public void clearData(){
            data.clear();
        }
        /**
         * Replaces the contents with the entries of list and redraws every row; a null list is
         * ignored and the old rows stay.
         */
        public void setData(List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> list){
            if (list != null){
                this.data.clear();
                this.data.addAll(list);
                notifyDataSetChanged();
            }
        }

        /**
         * Appends entries and redraws every row; list must not be null, because addAll would
         * throw.
         */
        public void addData(List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> list){
            this.data.addAll(list);
            notifyDataSetChanged();
        }
        /**
         * Returns the adapter's own list, so changes made through it appear only after a notify
         * call.
         */
        public List<ProcessAssistantInfo.ContentBeanX.GroupInfoNativeVoBean.ContentBean> getData(){
            return this.data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        /**
         * Each callback gets the position the row had when it was last bound.
         */
        public interface OnItemClickListener {
            void onClickConfirmProcess(int position);//查看行程
            void onClickLookOrder(int position);//查看订单
            void onClickComment(int position);//体验点评
            void onClickSuggestFeedback(int position);//意见反馈
            void onClickRemoveProcess(int position);//删除行程
            void onClickItem(int position);//整个item
        }


    /**
     * Holds the views of one card. Nothing is reset here, because onBindViewHolder sets the text
     * and visibility on every bind. btnTravelMore is an ImageView, not a Button.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvDate,tvWeek,tvName,tvDetail,tvConfirmInfo;
            ImageView travelImageType,ivImage,ivConfirmAction,btnTravelMore;
            Button btnProcessConfirm,btnLookOrder,btnTravelComment,btnSugget,btnRemoveProcess;
            View breakLine;
            LinearLayout rightWhole,leftWhole,llClickWhole,llInfo;
            SwipeMenuView menuView;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDate    = (TextView) itemView.findViewById(R.id.date);
                tvWeek    = (TextView) itemView.findViewById(R.id.week);
                travelImageType= (ImageView) itemView.findViewById(R.id.iv_type);
                ivImage    =(ImageView)itemView.findViewById(R.id.iv_image);
                tvName    = (TextView) itemView.findViewById(R.id.name);
                tvDetail    = (TextView) itemView.findViewById(R.id.detail);
                ivConfirmAction    =(ImageView)itemView.findViewById(R.id.iv_confirm_action);
                tvConfirmInfo    = (TextView) itemView.findViewById(R.id.tv_confirm_info);
                btnProcessConfirm = (Button) itemView.findViewById(R.id.process_confirm);
                btnLookOrder = (Button) itemView.findViewById(R.id.look_order);
                btnTravelComment = (Button) itemView.findViewById(R.id.travel_comment);
                btnTravelMore=(ImageView)itemView.findViewById(R.id.travel_more);
                breakLine=itemView.findViewById(R.id.break_line);
                rightWhole = (LinearLayout)itemView.findViewById(R.id.ll_right_whole);
                leftWhole = (LinearLayout)itemView.findViewById(R.id.ll_left_whole);
                btnSugget = (Button)itemView.findViewById(R.id.suggest);
                btnRemoveProcess = (Button)itemView.findViewById(R.id.remove_process);
                menuView= (SwipeMenuView)itemView.findViewById(R.id.swipe_menu_view);
                llClickWhole = (LinearLayout)itemView.findViewById(R.id.click_whole);
                llInfo=(LinearLayout)itemView.findViewById(R.id.ll_info);
            }
        }

}
