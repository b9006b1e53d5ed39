/*
 * Binds the comment list as RecyclerView rows of three kinds: one empty-state row when no comments
 * are held, an optional header row at position 0 with the overall score and a grid of per-item
 * scores, and one row per comment. Comments accumulate through addAllData and addTotalData, and
 * clearData empties them without notifying. The header is on by default. getItemCount switches it
 * off for good once the first totals entry reports an all-score of "0", and getItemViewType and
 * onBindViewHolder read the same flag to work out the position offset.
 */
package cn.com.rensatix.activity.ticket.comment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.CommentTotalList;
import cn.com.rensatix.model.TicketCommentList;
import cn.com.rensatix.util.CommentUtil;
import cn.com.rensatix.widget.CircleImageView;
import cn.com.rensatix.widget.MultipleTextViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comments in display order; when the header is shown, each one moves down one adapter
     * position.
     */
    private List<TicketCommentList.ContentBeanX.ContentBean> dataList = new ArrayList<>();
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder matches them.
     */
    private int emptyType = 0;
    private int normalType = 1;
    private int headerType = 2;
    /**
     * Replaced as a whole by addTotalData. Entry 0 holds the overall score and the remaining
     * entries feed the header grid.
     */
    public  List<CommentTotalList.ContentBean> commentTotalList = new ArrayList<>();
    private Context mContext;
    private CommentHeaderAdapter headerAdapter;
    /**
     * Set by the constructor and possibly cleared later in getItemCount; nothing sets it back to
     * true.
     */
    private boolean hasHeader = true;
    private int type;

    public CommentAdapter(Context context) {
        this(context, true);
    }

    public CommentAdapter(Context context, boolean hasHeader) {
        mContext = context;
        this.hasHeader = hasHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Picks the layout for the view type; the three codes tested here are the only ones
        // getItemViewType returns.
        return viewType == emptyType ? new EmptyItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_comment_empty,
                parent, false)) : viewType == normalType ? new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_comment_item,
                parent, false)) : viewType == headerType ? new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_comment_item_header, parent, false)) : null;

    }

    public void addAllData(List<TicketCommentList.ContentBeanX.ContentBean> dataList) {
        this.dataList.addAll(dataList);
        // notifyDataSetChanged rebinds every row, including the header.
        notifyDataSetChanged();
    }

    public void clearData() {
        // No notify is sent, so the caller must follow with one of the adding methods.
        dataList.clear();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            TicketCommentList.ContentBeanX.ContentBean bean;
            if(hasHeader) {
                // With the header at position 0, comment i sits at adapter position i + 1; for
                // example, position 3 shows dataList.get(2).
                bean = dataList.get(position - 1);
            } else {
                bean = dataList.get(position);
            }
            itemViewHolder.userName.setText(bean.getCuUserExtendVo().getNickName());
            itemViewHolder.commentContent.setText(bean.getContent());
            Glide.with(mContext).load(bean.getCuUserExtendVo().getUserImageUrl()).error(R.drawable.userbase).placeholder(R.drawable.userbase).into(itemViewHolder.userImage);
            // CommentUtil turns the creation time in milliseconds into a date string.
            itemViewHolder.useDate.setText(CommentUtil.millisecondsToDate(bean.getCreateDateTime()));
            itemViewHolder.ratingBar.setRating(bean.getScore());
            // Each sub-score becomes a label such as name + ": " + score + "分". With no
            // sub-scores, the labels a recycled row still carries are removed.
            if (bean.getCiCommentItemVos() != null) {
                List<String> multList = new ArrayList<String>();
                for (TicketCommentList.ContentBeanX.ContentBean.CiCommentItemVosBean ciBean : bean.getCiCommentItemVos()) {
                    String sign = ciBean.getName() + ": " + ciBean.getScore() + "分";
                    multList.add(sign);
                }
                itemViewHolder.multipleTextViewGroup.setTextViews(multList);
            } else {
                itemViewHolder.multipleTextViewGroup.removeAllViews();
            }
        }
        else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.recyclerView.setHasFixedSize(true);
            // A two-column grid. A new CommentHeaderAdapter is built on every bind, so the grid
            // always shows the current totals list.
            headerViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            headerViewHolder.recyclerView.setAdapter(new CommentHeaderAdapter(mContext,commentTotalList));
            // Grade and visibility are set only when totals exist; with an empty list the header
            // keeps whatever its views already hold.
            if(commentTotalList.size() > 0) {
                headerViewHolder.commentGrade.setText(commentTotalList.get(0).getScore());
                // A string comparison, so allScore must be non-null here.
                if (commentTotalList.get(0).getAllScore().equals("0")) {
                    headerViewHolder.contentLayout.setVisibility(View.GONE);
                } else {
                    headerViewHolder.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no comments the type is empty. Otherwise position 0 is the header while hasHeader
        // holds, and every other position is normal. For example, 3 comments with the header give
        // header, normal, normal, normal.
        return dataList.size() == 0 ? emptyType : hasHeader ? dataList.size() > 0 && position == 0 ? headerType : normalType : normalType;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // One row for the empty-state view even though there is no data.
        if(dataList.size() == 0) {
            itemCount = 1;
        } else {
            // When the first totals entry's all-score is "0" the header is dropped, so 5 comments
            // give 5 rows instead of 6.
            if(commentTotalList.size() > 0 && commentTotalList.get(0).getAllScore().equals("0")) hasHeader = false;
            itemCount = hasHeader ? dataList.size() + 1 : dataList.size();
        }
        return itemCount;
    }

    public void addTotalData(List<TicketCommentList.ContentBeanX.ContentBean> ticketCommentList, List<CommentTotalList.ContentBean> commentTotalList) {
        // Appends rather than replaces; the activity clears the list first through setRefresh.
        dataList.addAll(ticketCommentList);
        // The given list is stored by reference, and header grids bound later read this same list.
        this.commentTotalList = commentTotalList;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public TextView commentContent;
        public CircleImageView userImage;
        public RatingBar ratingBar;
        public MultipleTextViewGroup multipleTextViewGroup;
        public TextView useDate;
        public ItemViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
            userImage = (CircleImageView) itemView.findViewById(R.id.user_image);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating);
            multipleTextViewGroup = (MultipleTextViewGroup) itemView.findViewById(R.id.multi_service);
            useDate = (TextView) itemView.findViewById(R.id.use_date);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        public TextView commentGrade;
        private LinearLayout contentLayout;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            commentGrade = (TextView) itemView.findViewById(R.id.comment_grade);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.comment_header_recycler_view);
        }
    }

    class EmptyItemViewHolder extends RecyclerView.ViewHolder {
        public EmptyItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
