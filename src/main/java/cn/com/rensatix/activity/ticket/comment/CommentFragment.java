package cn.com.rensatix.activity.ticket.comment;

import cn.com.rensatix.activity.BaseAssembleFragment;

/**
 * 门票详情的点评分页；详情页只声明了这个字段，评论区由详情页自己的列表显示。
 */
public class CommentFragment extends BaseAssembleFragment {

}
