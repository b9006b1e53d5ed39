/*
 * Stores one tour group and its order in Realm: schedule and product ids, departure and return
 * dates in two forms, group and order statuses with their codes, travel days and several flags.
 * The same public fields can be reached through ordinary get/set pairs or through
 * realmSet$/realmGet$ methods. There is a realmSet$ for every field, but only seven fields have a
 * realmGet$: imgUrl, hasComment, orderConfirmNumber, isOwn, touristId, hasSuggestion and
 * hasJourneyOfSecondInfo. No method validates or converts anything: each getter returns the stored
 * value and each setter overwrites it, null included.
 */
package cn.com.rensatix.db.realm;

import io.realm.RealmModel;
import io.realm.RealmObject;

public class ProcessGroupInfo extends RealmObject implements RealmModel
{
    /**
     * Kept as free text; nothing here checks its format or uniqueness.
     */
    public String groupNum;

    public String groupName;
    /**
     * departureDate and departureDateStr are stored separately, and no method derives one from the
     * other. A caller that updates one must update the other to keep them in step.
     */
    public String departureDateStr;
    public String departureDate;
    /**
     * The same applies to returnDateStr and returnDate: they are two independent strings.
     */
    public String returnDateStr;
    public String returnDate;
    /**
     * prdScheduleId and prdId are separate strings, and nothing checks that a schedule belongs to
     * the product.
     */
    public String prdScheduleId;
    public String prdId;
    public String prdName;
    public String groupStatus;
    /**
     * Nothing keeps this code in step with groupStatus. Setting one leaves the other unchanged.
     */
    public String groupStatusCode;
    public String groupType;
    /**
     * groupTypeCode is kept apart from groupType in the same way, with no mapping between them.
     */
    public String groupTypeCode;
    public String orderCode;
    /**
     * orderCode and orderId are two unrelated strings, each set on its own.
     */
    public String orderId;
    public String orderStatus;
    /**
     * orderStatusCode and orderStatus are not linked either. A stale pair can show one status as
     * text and another as a code.
     */
    public String orderStatusCode;
    /**
     * A new object holds 0 here, since int fields default to zero. Nothing checks the value
     * against the departure or return dates.
     */
    public int travelDays;
    public String imgUrl;
    /**
     * Defaults to false until a setter or the field is written.
     */
    public boolean hasComment;
    public String orderConfirmNumber;
    public String pdType;
    /**
     * Held as a String rather than a boolean, so which values mean yes is left to callers.
     */
    public String isOwn;
    public String newsContent;
    public String ftmUpdateDate;
    public String touristId;
    public String firstTitle;
    public String orderType;
    /**
     * hasSuggestion and hasJourneyOfSecondInfo default to false, just as hasComment does.
     */
    public boolean hasSuggestion;
    public boolean hasJourneyOfSecondInfo;


    public String getGroupNum()
    {
        // Returns whatever setGroupNum or realmSet$groupNum stored last, or null if neither has
        // run.
        return groupNum;
    }

    public void setGroupNum(String groupNum)
    {
        this.groupNum = groupNum;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getDepartureDateStr()
    {
        return departureDateStr;
    }

    public void setDepartureDateStr(String departureDateStr)
    {
        this.departureDateStr = departureDateStr;
    }

    public String getDepartureDate()
    {
        return departureDate;
    }

    public void setDepartureDate(String departureDate)
    {
        this.departureDate = departureDate;
    }

    public String getReturnDateStr()
    {
        return returnDateStr;
    }

    public void setReturnDateStr(String returnDateStr)
    {
        this.returnDateStr = returnDateStr;
    }

    public String getReturnDate()
    {
        return returnDate;
    }

    public void setReturnDate(String returnDate)
    {
        this.returnDate = returnDate;
    }

    public String getPrdScheduleId()
    {
        return prdScheduleId;
    }

    public void setPrdScheduleId(String prdScheduleId)
    {
        this.prdScheduleId = prdScheduleId;
    }

    public String getPrdId()
    {
        return prdId;
    }

    public void setPrdId(String prdId)
    {
        this.prdId = prdId;
    }

    public String getPrdName()
    {
        return prdName;
    }

    public void setPrdName(String prdName)
    {
        this.prdName = prdName;
    }

    public String getGroupStatus()
    {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus)
    {
        this.groupStatus = groupStatus;
    }

    public String getGroupStatusCode()
    {
        return groupStatusCode;
    }

    public void setGroupStatusCode(String groupStatusCode)
    {
        this.groupStatusCode = groupStatusCode;
    }

    public String getGroupType()
    {
        return groupType;
    }

    public void setGroupType(String groupType)
    {
        this.groupType = groupType;
    }

    public String getGroupTypeCode()
    {
        return groupTypeCode;
    }

    public void setGroupTypeCode(String groupTypeCode)
    {
        this.groupTypeCode = groupTypeCode;
    }

    public String getOrderCode()
    {
        return orderCode;
    }

    public void setOrderCode(String orderCode)
    {
        this.orderCode = orderCode;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusCode()
    {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode)
    {
        this.orderStatusCode = orderStatusCode;
    }

    public int getTravelDays()
    {
        // Returns 0 if no setter has run, because of the int default.
        return travelDays;
    }

    public void setTravelDays(int travelDays)
    {
        this.travelDays = travelDays;
    }

    public Object getImgUrl()
    {
        // The return type is Object although the field is a String, so a caller needs a cast to
        // use the value as text. realmGet$imgUrl returns the same value typed as String.
        return imgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public boolean isHasComment()
    {
        // The getter name adds an is prefix to the field name, which already starts with has,
        // giving isHasComment.
        return hasComment;
    }

    public void setHasComment(boolean hasComment)
    {
        this.hasComment = hasComment;
    }

    public String getOrderConfirmNumber()
    {
        return orderConfirmNumber;
    }

    public void setOrderConfirmNumber(String orderConfirmNumber)
    {
        this.orderConfirmNumber = orderConfirmNumber;
    }

    public String getPdType()
    {
        return pdType;
    }

    public void setPdType(String pdType)
    {
        this.pdType = pdType;
    }

    public String getIsOwn()
    {
        return isOwn;
    }

    public void setIsOwn(String isOwn)
    {
        this.isOwn = isOwn;
    }

    public Object getNewsContent()
    {
        // Also typed Object over a String field. With no realmGet$ for newsContent, reading it as
        // a String needs a cast or the public field.
        return newsContent;
    }

    public void setNewsContent(String newsContent)
    {
        this.newsContent = newsContent;
    }

    public Object getFtmUpdateDate()
    {
        // Typed Object like getNewsContent. ftmUpdateDate has no String-typed getter, so callers
        // cast or read the field.
        return ftmUpdateDate;
    }

    public void setFtmUpdateDate(String ftmUpdateDate)
    {
        this.ftmUpdateDate = ftmUpdateDate;
    }

    public String getTouristId()
    {
        return touristId;
    }

    public void setTouristId(String touristId)
    {
        this.touristId = touristId;
    }

    public Object getFirstTitle()
    {
        // Returns Object too, and no realmGet$ exists for firstTitle, so the field is the only
        // String-typed way to read it.
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle)
    {
        this.firstTitle = firstTitle;
    }

    public String getOrderType()
    {
        return orderType;
    }

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    public boolean isHasSuggestion()
    {
        return hasSuggestion;
    }

    public void setHasSuggestion(boolean hasSuggestion)
    {
        this.hasSuggestion = hasSuggestion;
    }

    public boolean isHasJourneyOfSecondInfo()
    {
        return hasJourneyOfSecondInfo;
    }

    public void setHasJourneyOfSecondInfo(boolean hasJourneyOfSecondInfo)
    {
        this.hasJourneyOfSecondInfo = hasJourneyOfSecondInfo;
    }

    /**
     * The Realm accessors the callers use; each reads or writes its own field.
     */
    public void realmSet$groupNum(String groupNum)
    {
        // Writes the same field as setGroupNum, so the two setters can be swapped freely and the
        // later call wins.
        this.groupNum = groupNum;
    }

    public void realmSet$groupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void realmSet$departureDateStr(String departureDateStr)
    {
        this.departureDateStr = departureDateStr;
    }

    public void realmSet$departureDate(String departureDate)
    {
        this.departureDate = departureDate;
    }

    public void realmSet$returnDateStr(String returnDateStr)
    {
        this.returnDateStr = returnDateStr;
    }

    public void realmSet$returnDate(String returnDate)
    {
        this.returnDate = returnDate;
    }

    public void realmSet$prdScheduleId(String prdScheduleId)
    {
        this.prdScheduleId = prdScheduleId;
    }

    public void realmSet$prdId(String prdId)
    {
        this.prdId = prdId;
    }

    public void realmSet$prdName(String prdName)
    {
        this.prdName = prdName;
    }

    public void realmSet$groupStatus(String groupStatus)
    {
        this.groupStatus = groupStatus;
    }

    public void realmSet$groupStatusCode(String groupStatusCode)
    {
        this.groupStatusCode = groupStatusCode;
    }

    public void realmSet$groupType(String groupType)
    {
        this.groupType = groupType;
    }

    public void realmSet$groupTypeCode(String groupTypeCode)
    {
        this.groupTypeCode = groupTypeCode;
    }

    public void realmSet$orderCode(String orderCode)
    {
        this.orderCode = orderCode;
    }

    public void realmSet$orderId(String orderId)
    {
        this.orderId = orderId;
    }

    public void realmSet$orderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public void realmSet$orderStatusCode(String orderStatusCode)
    {
        this.orderStatusCode = orderStatusCode;
    }

    public void realmSet$travelDays(int travelDays)
    {
        // Stores the int exactly as given. Negative or zero day counts are accepted.
        this.travelDays = travelDays;
    }

    public String realmGet$imgUrl()
    {
        // Returns the field typed as String, which spares the cast that getImgUrl's Object return
        // needs.
        return imgUrl;
    }

    public void realmSet$imgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public boolean realmGet$hasComment()
    {
        // Reads the same field as isHasComment, so the two always agree.
        return hasComment;
    }

    public void realmSet$hasComment(boolean hasComment)
    {
        this.hasComment = hasComment;
    }

    public String realmGet$orderConfirmNumber()
    {
        return orderConfirmNumber;
    }

    public void realmSet$orderConfirmNumber(String orderConfirmNumber)
    {
        this.orderConfirmNumber = orderConfirmNumber;
    }

    /**
     * No realmGet$ pairs with this setter. pdType is read back through getPdType or the public
     * field.
     */
    public void realmSet$pdType(String pdType)
    {
        this.pdType = pdType;
    }

    public String realmGet$isOwn()
    {
        // Returns the raw string, exactly as getIsOwn does, with no mapping to a boolean.
        return isOwn;
    }

    public void realmSet$isOwn(String isOwn)
    {
        this.isOwn = isOwn;
    }

    /**
     * Nothing reads this back as a String except the public field, because getNewsContent returns
     * Object.
     */
    public void realmSet$newsContent(String newsContent)
    {
        this.newsContent = newsContent;
    }

    /**
     * ftmUpdateDate is read back through the Object-typed getter or the public field.
     */
    public void realmSet$ftmUpdateDate(String ftmUpdateDate)
    {
        this.ftmUpdateDate = ftmUpdateDate;
    }

    public String realmGet$touristId()
    {
        return touristId;
    }

    public void realmSet$touristId(String touristId)
    {
        this.touristId = touristId;
    }

    /**
     * Like newsContent, firstTitle can be written here but read back only as Object or through the
     * field.
     */
    public void realmSet$firstTitle(String firstTitle)
    {
        this.firstTitle = firstTitle;
    }

    /**
     * orderType has no realmGet$ either, and getOrderType returns it as a String.
     */
    public void realmSet$orderType(String orderType)
    {
        this.orderType = orderType;
    }

    public boolean realmGet$hasSuggestion()
    {
        return hasSuggestion;
    }

    public void realmSet$hasSuggestion(boolean hasSuggestion)
    {
        this.hasSuggestion = hasSuggestion;
    }

    public boolean realmGet$hasJourneyOfSecondInfo()
    {
        // Returns the same field as isHasJourneyOfSecondInfo, which defaults to false on a new
        // object.
        return hasJourneyOfSecondInfo;
    }

    public void realmSet$hasJourneyOfSecondInfo(boolean hasJourneyOfSecondInfo)
    {
        this.hasJourneyOfSecondInfo = hasJourneyOfSecondInfo;
    }
}
