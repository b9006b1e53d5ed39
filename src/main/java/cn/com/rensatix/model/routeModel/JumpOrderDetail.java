package cn.com.rensatix.model.routeModel;

/**
 * 订单详情跳转相关参数实体
 */

public class JumpOrderDetail extends Model {
    /**
     * Holds the route target, the order code and the Y/N native flag. No field is checked here, so
     * any of them may be null when read.
     */
    private String nextPage;//URL
    private String orderCode;//订单号
    private String nativePage; //使用原生界面

    /**
     * 跳转URL
     *
     * @return URL
     */
    public String getNextPage() {
        return nextPage;
    }

    /**
     * 跳转URL
     *
     * @param nextPage URL
     */
    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * 订单号
     *
     * @return 订单号
     * @see JumpOrderDetail
     */
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * 订单号
     *
     * @param orderCode 订单号
     * @see JumpOrderDetail
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * nativePage 值为Y时表示需要跳转到原生页面，值为N时则跳转到H5页面
     *
     * @return nativePage
     */
    public String getNativePage() {
        return nativePage;
    }

    /**
     * 设置nativePage值
     *
     * @param nativePage nativePage 值为Y时表示需要跳转到原生页面，值为N时则跳转到H5页面
     */
    public void setNativePage(String nativePage) {
        this.nativePage = nativePage;
    }

}
