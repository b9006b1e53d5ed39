/*
 * Pairs a TicketCommentList with a CommentTotalList in two public fields assigned once by the
 * constructor.
 */
package cn.com.rensatix.model;

public class CommentMerger {
    public CommentTotalList commentTotalList;
    public TicketCommentList ticketCommentList;
    public CommentMerger(TicketCommentList ticketCommentList,CommentTotalList commentTotalList){
        this.commentTotalList=commentTotalList;
        this.ticketCommentList=ticketCommentList;
    }
}
