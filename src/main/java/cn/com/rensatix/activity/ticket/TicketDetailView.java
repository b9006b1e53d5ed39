/*
 * Callbacks a ticket detail screen gives its presenter: start, combined data, completion and
 * error.
 */
package cn.com.rensatix.activity.ticket;

import cn.com.rensatix.BaseView;
import cn.com.rensatix.model.TicketDetailMerger;

public interface TicketDetailView extends BaseView<TicketDetailPresenter> {
    void loadingComplete();
    void error();
    void setupData(TicketDetailMerger data);
    void start();
}
