/*
 * Presenter contract: a start hook plus paired subscribe and unsubscribe hooks.
 */
package cn.com.rensatix;

public interface BasePresenter {

    void start();

    void subscribe();

    void unsubscribe();

}
