/*
 * Groups a ticket detail, its comment list and the comment totals into one object. The constructor
 * assigns all three public fields as given, and they stay writable afterward.
 */
package cn.com.rensatix.model;

public class TicketDetailMerger {
    public TicketDetail detail;
    public TicketCommentList ticketCommentList;
    public CommentTotalList commentTotalList;

    public TicketDetailMerger(TicketDetail detail, TicketCommentList ticketCommentList, CommentTotalList commentTotalList) {
        this.detail = detail;
        this.ticketCommentList = ticketCommentList;
        this.commentTotalList = commentTotalList;
    }
}
