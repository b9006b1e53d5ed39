/*
 * Carries ticket detail route parameters, all strings, and implements Parcelable so they can be
 * written into and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must
 * handle the fields in the same order: scenicId, nextPage, isSalePromotion, salePromotionId,
 * rcode. Reordering one side without the other would shift every later value into the wrong field.
 */
package cn.com.rensatix.model.routeModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票详情或者门票详情页参数
 */

public class JumpTicketDetail extends Model implements Parcelable {

    private String scenicId;// 商品ID
    private String nextPage;// 下一页路由地址
    private String isSalePromotion;// 是否是促销商品
    private String salePromotionId;// 促销ID
    private String rcode; // 推荐二维码

    /**
     * This is protected and is the only constructor, so outside code obtains instances through
     * CREATOR; readString gives back null for any field that was written as null.
     */
    protected JumpTicketDetail(Parcel in) {
        scenicId = in.readString();
        nextPage = in.readString();
        isSalePromotion = in.readString();
        salePromotionId = in.readString();
        rcode = in.readString();
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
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

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    /**
     * Returns 0 because every field is a plain string and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scenicId);
        dest.writeString(nextPage);
        dest.writeString(isSalePromotion);
        dest.writeString(salePromotionId);
        dest.writeString(rcode);
    }

    /**
     * Parcelable needs this so the framework can rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<JumpTicketDetail> CREATOR = new Creator<JumpTicketDetail>() {
        @Override
        public JumpTicketDetail createFromParcel(Parcel in) {
            return new JumpTicketDetail(in);
        }

        @Override
        public JumpTicketDetail[] newArray(int size) {
            return new JumpTicketDetail[size];
        }
    };
}
