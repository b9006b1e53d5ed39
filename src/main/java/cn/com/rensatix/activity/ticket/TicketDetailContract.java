/*
 * Declares an empty public class with no members in the ticket package.
 */
package cn.com.rensatix.activity.ticket;

public class TicketDetailContract {

}
