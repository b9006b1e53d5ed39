/*
 * View contract in which each view is handed its presenter of type T.
 */
package cn.com.rensatix;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
