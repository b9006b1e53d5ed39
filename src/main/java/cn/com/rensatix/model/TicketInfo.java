/*
 * Carries a chosen ticket's display texts, price, product id and date as public strings, and
 * implements Parcelable so it can be packed into and rebuilt from an Android Parcel. writeToParcel
 * writes all eleven fields in a fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR is what the platform calls to rebuild instances and arrays.
 */
package cn.com.rensatix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketInfo implements Parcelable
{
    public String ticketName; //门票名称
    public String useDate; //使用日期
    public String exchangeType; //兑换方式
    public String ticketExplan;
    public String subscribeExplan; //预订说明
    public String backRule; //退订规则
    public String ticketType;
    public String ticketStyle;
    public String ticketPrice;

    public String pdId;
    public String choiceDate;

    public TicketInfo()
    {
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the read order in the Parcel constructor exactly; adding a
        // field means adding it at the same position in both, or every later string lands in the
        // wrong field.
        dest.writeString(this.ticketName);
        dest.writeString(this.useDate);
        dest.writeString(this.exchangeType);
        dest.writeString(this.ticketExplan);
        dest.writeString(this.subscribeExplan);
        dest.writeString(this.backRule);
        dest.writeString(this.ticketType);
        dest.writeString(this.ticketStyle);
        dest.writeString(this.ticketPrice);
        dest.writeString(this.pdId);
        dest.writeString(this.choiceDate);
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR; a field written as null comes
     * back as null.
     */
    protected TicketInfo(Parcel in)
    {
        this.ticketName = in.readString();
        this.useDate = in.readString();
        this.exchangeType = in.readString();
        this.ticketExplan = in.readString();
        this.subscribeExplan = in.readString();
        this.backRule = in.readString();
        this.ticketType = in.readString();
        this.ticketStyle = in.readString();
        this.ticketPrice = in.readString();
        this.pdId = in.readString();
        this.choiceDate =in.readString();
    }

    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>()
    {
        @Override
        public TicketInfo createFromParcel(Parcel source)
        {
            return new TicketInfo(source);
        }

        @Override
        public TicketInfo[] newArray(int size)
        {
            // Only allocates the array, and every slot starts null.
            return new TicketInfo[size];
        }
    };

}
