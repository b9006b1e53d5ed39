/*
 * Holds the target URL, order number and native-page flag for the order comment route as plain
 * mutable strings. Unlike JumpOrderDetail, which has the same three fields, it does not extend
 * Model, so it cannot be stored in a Model-typed variable.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 订单评价跳转相关参数实体
 */

public class JumpOrderComment {
    private String nextPage;//URL
    private String orderCode;//订单号
    private String nativePage; //使用原生界面

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getNativePage() {
        return nativePage;
    }

    public void setNativePage(String nativePage) {
        this.nativePage = nativePage;
    }
}
