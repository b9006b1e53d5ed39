/*
 * Models the travel assistant answer as a result envelope around a ContentBeanX, which carries one
 * page of trips, a hasList flag and a list of recommended items. The page object pairs its list of
 * trip entries with a lastPage flag. Each trip entry stores group, product, order, status and date
 * fields, mostly as strings. Several statuses are kept both as a code and as a display text. All
 * accessors only store and return their fields, with no checks or copies.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Trip list of the travel assistant (current trips or one page of the history).
 */
public class ProcessAssistantInfo {

    /**
     * The result code and message are kept as text and not interpreted here.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * The content type here is named ContentBeanX, while the trip entries inside are ContentBean;
     * the two are different nested types.
     */
    private ContentBeanX content;
    /**
     * Declared as Object, so callers must test its type before use.
     */
    private Object accessToken;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Body of the answer. Each of its three fields is read and written directly, and the flag is
     * not linked to the two collections.
     */
    public static class ContentBeanX {

        /**
         * Null until set. A reader should check both this and the list of recommended items below,
         * since nothing here ensures that one of them is filled.
         */
        private GroupInfoNativeVoBean groupInfoNativeVo;
        /**
         * A primitive boolean, false when unset. It is set separately from the page object, so it
         * is not derived from whether that page holds entries.
         */
        private boolean hasList;
        /**
         * Stored and returned as the same list reference, null until set.
         */
        private List<CmRotateAdsVoForNativeBean> cmRotateAdsVoForNative;

        public GroupInfoNativeVoBean getGroupInfoNativeVo() {
            return groupInfoNativeVo;
        }

        public void setGroupInfoNativeVo(GroupInfoNativeVoBean groupInfoNativeVo) {
            this.groupInfoNativeVo = groupInfoNativeVo;
        }

        public boolean isHasList() {
            return hasList;
        }

        public void setHasList(boolean hasList) {
            this.hasList = hasList;
        }

        /**
         * Returns the stored list itself, and a null here is distinct from an empty list.
         */
        public List<CmRotateAdsVoForNativeBean> getCmRotateAdsVoForNative() {
            return cmRotateAdsVoForNative;
        }

        public void setCmRotateAdsVoForNative(List<CmRotateAdsVoForNativeBean> cmRotateAdsVoForNative) {
            this.cmRotateAdsVoForNative = cmRotateAdsVoForNative;
        }

        /**
         * One page of trips: lastPage marks the final page.
         */
        public static class GroupInfoNativeVoBean {

            /**
             * The trip entries of this page. The list is null until set and shared with whoever
             * passed it in.
             */
            private List<ContentBean> content;
            /**
             * A primitive boolean, so a missing flag reads false, which cannot be told apart from
             * an explicit false.
             */
            private boolean lastPage;

            /**
             * Returns the stored list itself, so changes made through it show in this object.
             */
            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            public boolean isLastPage() {
                return lastPage;
            }

            public void setLastPage(boolean lastPage) {
                this.lastPage = lastPage;
            }

            /**
             * One trip entry. Almost every field is a string, including ids and order numbers, so
             * comparing ids means comparing text; travelDays is the only int.
             */
            public static class ContentBean {

                /**
                 * The group number is text, so leading zeros, if any, are preserved because it is
                 * not parsed as a number.
                 */
                private String groupNum;
                private String groupName;
                /**
                 * Each date is kept twice, in a Str field and a plain one, both as strings. The
                 * setters are independent, so a change to one does not update the other.
                 */
                private String departureDateStr;
                private String departureDate;
                private String returnDateStr;
                private String returnDate;
                /**
                 * The schedule and product ids are separate strings; neither is derived from the
                 * other.
                 */
                private String prdScheduleId;
                private String prdId;
                private String prdName;
                /**
                 * The group status comes as text and as a code. The two are set independently, and
                 * nothing here keeps them matching.
                 */
                private String groupStatus;
                private String groupStatusCode;
                /**
                 * The group type follows the same text-plus-code pairing.
                 */
                private String groupType;
                private String groupTypeCode;
                /**
                 * orderCode and orderId are two distinct strings, and neither is checked against
                 * the other.
                 */
                private String orderCode;
                private String orderId;
                /**
                 * The order status follows the same text-plus-code pairing, with orderStatusCode
                 * set on its own.
                 */
                private String orderStatus;
                private String orderStatusCode;
                /**
                 * The only int field. It reads 0 when unset and is not computed from the two date
                 * fields.
                 */
                private int travelDays;
                /**
                 * The image address is text and is not validated.
                 */
                private String imgUrl;
                /**
                 * This and the other two boolean fields read false when unset.
                 */
                private boolean hasComment;
                /**
                 * The confirmation number is a string beside orderCode and orderId, a third order
                 * field kept on its own.
                 */
                private String orderConfirmNumber;
                private String pdType;
                /**
                 * Held as a String rather than a boolean, so a test on it has to compare text.
                 */
                private String isOwn;
                /**
                 * These three Object fields, newsContent, ftmUpdateDate and firstTitle, keep
                 * whatever value is assigned, so readers must cast or test their type.
                 */
                private Object newsContent;
                private Object ftmUpdateDate;
                private String touristId;
                private Object firstTitle;
                /**
                 * orderType is text set separately from pdType and groupTypeCode, so none of them
                 * is derived from another.
                 */
                private String orderType;
                private boolean hasSuggestion;
                /**
                 * Same flag name as on the group detail content, but this copy is set on its own
                 * and not read from there.
                 */
                private boolean hasJourneyOfSecondInfo;

                public String getGroupNum() {
                    return groupNum;
                }

                public void setGroupNum(String groupNum) {
                    this.groupNum = groupNum;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public String getDepartureDateStr() {
                    return departureDateStr;
                }

                public void setDepartureDateStr(String departureDateStr) {
                    this.departureDateStr = departureDateStr;
                }

                public String getDepartureDate() {
                    return departureDate;
                }

                public void setDepartureDate(String departureDate) {
                    this.departureDate = departureDate;
                }

                public String getReturnDateStr() {
                    return returnDateStr;
                }

                public void setReturnDateStr(String returnDateStr) {
                    this.returnDateStr = returnDateStr;
                }

                public String getReturnDate() {
                    return returnDate;
                }

                public void setReturnDate(String returnDate) {
                    this.returnDate = returnDate;
                }

                public String getPrdScheduleId() {
                    return prdScheduleId;
                }

                public void setPrdScheduleId(String prdScheduleId) {
                    this.prdScheduleId = prdScheduleId;
                }

                public String getPrdId() {
                    return prdId;
                }

                public void setPrdId(String prdId) {
                    this.prdId = prdId;
                }

                public String getPrdName() {
                    return prdName;
                }

                public void setPrdName(String prdName) {
                    this.prdName = prdName;
                }

                public String getGroupStatus() {
                    return groupStatus;
                }

                public void setGroupStatus(String groupStatus) {
                    this.groupStatus = groupStatus;
                }

                public String getGroupStatusCode() {
                    return groupStatusCode;
                }

                public void setGroupStatusCode(String groupStatusCode) {
                    this.groupStatusCode = groupStatusCode;
                }

                public String getGroupType() {
                    return groupType;
                }

                public void setGroupType(String groupType) {
                    this.groupType = groupType;
                }

                public String getGroupTypeCode() {
                    return groupTypeCode;
                }

                public void setGroupTypeCode(String groupTypeCode) {
                    this.groupTypeCode = groupTypeCode;
                }

                public String getOrderCode() {
                    return orderCode;
                }

                public void setOrderCode(String orderCode) {
                    this.orderCode = orderCode;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public String getOrderStatusCode() {
                    return orderStatusCode;
                }

                public void setOrderStatusCode(String orderStatusCode) {
                    this.orderStatusCode = orderStatusCode;
                }

                public int getTravelDays() {
                    return travelDays;
                }

                public void setTravelDays(int travelDays) {
                    this.travelDays = travelDays;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public boolean isHasComment() {
                    return hasComment;
                }

                public void setHasComment(boolean hasComment) {
                    this.hasComment = hasComment;
                }

                public String getOrderConfirmNumber() {
                    return orderConfirmNumber;
                }

                public void setOrderConfirmNumber(String orderConfirmNumber) {
                    this.orderConfirmNumber = orderConfirmNumber;
                }

                public String getPdType() {
                    return pdType;
                }

                public void setPdType(String pdType) {
                    this.pdType = pdType;
                }

                public String getIsOwn() {
                    return isOwn;
                }

                public void setIsOwn(String isOwn) {
                    this.isOwn = isOwn;
                }

                public Object getNewsContent() {
                    return newsContent;
                }

                public void setNewsContent(Object newsContent) {
                    this.newsContent = newsContent;
                }

                public Object getFtmUpdateDate() {
                    return ftmUpdateDate;
                }

                public void setFtmUpdateDate(Object ftmUpdateDate) {
                    this.ftmUpdateDate = ftmUpdateDate;
                }

                public String getTouristId() {
                    return touristId;
                }

                public void setTouristId(String touristId) {
                    this.touristId = touristId;
                }

                public Object getFirstTitle() {
                    return firstTitle;
                }

                public void setFirstTitle(Object firstTitle) {
                    this.firstTitle = firstTitle;
                }

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public boolean isHasSuggestion() {
                    return hasSuggestion;
                }

                public void setHasSuggestion(boolean hasSuggestion) {
                    this.hasSuggestion = hasSuggestion;
                }

                public boolean isHasJourneyOfSecondInfo() {
                    return hasJourneyOfSecondInfo;
                }

                public void setHasJourneyOfSecondInfo(boolean hasJourneyOfSecondInfo) {
                    this.hasJourneyOfSecondInfo = hasJourneyOfSecondInfo;
                }
            }
        }

        /**
         * A recommended trip, sent instead of the trip list when the customer has no current trip.
         */
        public static class CmRotateAdsVoForNativeBean {

            /**
             * A primitive int, 0 when unset. Nothing here sorts entries by it, so the list keeps
             * the order it was given in.
             */
            private int position;
            /**
             * The title and tip are display text stored unchanged.
             */
            private String title;
            /**
             * The link and picture address are plain strings, not parsed or checked.
             */
            private String href;
            private String picUrl;
            private String tip;
            /**
             * moduleId and site are text tags stored as given.
             */
            private String moduleId;
            private String site;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getModuleId() {
                return moduleId;
            }

            public void setModuleId(String moduleId) {
                this.moduleId = moduleId;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }
        }
    }
}
