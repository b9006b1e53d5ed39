/*
 * Holds the parameters for the scenic ticket booking route as mutable strings, extending Model so
 * it can be passed wherever route parameters are expected. Flags such as needIDCard and
 * isSalePromotion, and the price, are kept as raw strings. No parsing or validation happens here,
 * and every field accepts null.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 景区购票跳转路由参数
 */

public class JumpTicketingBooking extends Model {

    /**
     * A constant shared by all instances rather than a per-booking field, so no setter changes it.
     */
    public static final String PAGE_NAME = "ticketBookingPage";
    private String pdid;
    private String nextPage;
    private String needIDCard;
    private String isSalePromotion;// 是否是促销商品
    private String salePromotionId;// 促销ID
    /**
     * Holds the new use date when a ticket's date is changed a second time, per its note. It is
     * stored as text in whatever format the caller supplies.
     */
    private String revisonTicketUseTime;// 二次修改门票使用日期
    private String scenicNm;
    private String ticketBookingType;
    private String ticketBookingPrice;

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getNeedIDCard() {
        return needIDCard;
    }

    public void setNeedIDCard(String needIDCard) {
        this.needIDCard = needIDCard;
    }

    public String getIsSalePromotion() {
        return isSalePromotion;
    }

    public void setIsSalePromotion(String isSalePromotion) {
        this.isSalePromotion = isSalePromotion;
    }

    public String getSalePromotionId() {
        return salePromotionId;
    }

    public void setSalePromotionId(String salePromotionId) {
        this.salePromotionId = salePromotionId;
    }

    public String getRevisonTicketUseTime() {
        return revisonTicketUseTime;
    }

    public void setRevisonTicketUseTime(String revisonTicketUseTime) {
        this.revisonTicketUseTime = revisonTicketUseTime;
    }

    public String getScenicNm() {
        return scenicNm;
    }

    public void setScenicNm(String scenicNm) {
        this.scenicNm = scenicNm;
    }

    public String getTicketBookingType() {
        return ticketBookingType;
    }

    public void setTicketBookingType(String ticketBookingType) {
        this.ticketBookingType = ticketBookingType;
    }

    public String getTicketBookingPrice() {
        return ticketBookingPrice;
    }

    public void setTicketBookingPrice(String ticketBookingPrice) {
        this.ticketBookingPrice = ticketBookingPrice;
    }
}
