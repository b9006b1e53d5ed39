/*
 * Data holder for a process confirmation result: a result code and message, an untyped token, and
 * a ContentBean with gathering details, contact phone, agreements, group identity, departure and
 * return dates, and three lists. The lists hold main travel rows, supplier travel rows and per-day
 * itinerary entries, each typed by its own static nested bean. All access goes through plain
 * getters and setters that store and return references as given, so a list passed to a setter is
 * the same list the getter returns, and later changes made by either side are shared. No field is
 * computed from another.
 */
package cn.com.rensatix.model;

import java.util.List;

public class ProcessConfirmModel {

    private String resultCode;
    private String resultMsg;
    private ContentBean content;
    /**
     * Declared as Object, so any value can be held here and readers must check its type before
     * casting.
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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Static nested class, so it can be created without an enclosing ProcessConfirmModel instance.
     */
    public static class ContentBean {

        private String gatheringTime;
        private String gatheringPlace;
        /**
         * Declared as Object, unlike the String fields around it, so readers must check its type
         * before use.
         */
        private Object specialPrompt;
        private String contactPhone;
        private String agreements;
        private String remark;
        /**
         * The three lists are null until set; their getters return null, not an empty list, so
         * callers iterating them must check first.
         */
        private List<FinalTravelListForMainBean> finalTravelListForMain;
        private List<FinalTravelListForSupplierBean> finalTravelListForSupplier;
        private List<FinalItineraryInfoListBean> finalItineraryInfoList;

        /**
         * groupNum and groupName are Strings here but Object in FinalItineraryInfoListBean; the
         * two levels are not linked and are never compared.
         */
        private String groupNum;
        private String groupName;

        /**
         * Each date has a String form and a long form, and both are stored independently: setting
         * one leaves the other unchanged.
         */
        private String departureDateStr;
        /**
         * Primitive long, so an unset date reads as 0, not null, and callers cannot tell an unset
         * date from 0.
         */
        private long departureDate;
        private String returnDateStr;
        /**
         * Same pairing as departureDate: 0 when never set, and unrelated to returnDateStr.
         */
        private long returnDate;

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

        public long getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(long departureDate) {
            this.departureDate = departureDate;
        }

        public String getReturnDateStr() {
            return returnDateStr;
        }

        public void setReturnDateStr(String returnDateStr) {
            this.returnDateStr = returnDateStr;
        }

        public long getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(long returnDate) {
            this.returnDate = returnDate;
        }

        public String getGatheringTime() {
            return gatheringTime;
        }

        public void setGatheringTime(String gatheringTime) {
            this.gatheringTime = gatheringTime;
        }

        public String getGatheringPlace() {
            return gatheringPlace;
        }

        public void setGatheringPlace(String gatheringPlace) {
            this.gatheringPlace = gatheringPlace;
        }

        public Object getSpecialPrompt() {
            return specialPrompt;
        }

        public void setSpecialPrompt(Object specialPrompt) {
            this.specialPrompt = specialPrompt;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getAgreements() {
            return agreements;
        }

        public void setAgreements(String agreements) {
            this.agreements = agreements;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the stored list itself, not a copy, so changes through it are seen by every
         * holder of this bean.
         */
        public List<FinalTravelListForMainBean> getFinalTravelListForMain() {
            return finalTravelListForMain;
        }

        /**
         * Keeps the caller's list reference; passing null clears the list.
         */
        public void setFinalTravelListForMain(List<FinalTravelListForMainBean> finalTravelListForMain) {
            this.finalTravelListForMain = finalTravelListForMain;
        }

        public List<FinalTravelListForSupplierBean> getFinalTravelListForSupplier() {
            return finalTravelListForSupplier;
        }

        public void setFinalTravelListForSupplier(List<FinalTravelListForSupplierBean> finalTravelListForSupplier) {
            this.finalTravelListForSupplier = finalTravelListForSupplier;
        }

        public List<FinalItineraryInfoListBean> getFinalItineraryInfoList() {
            return finalItineraryInfoList;
        }

        public void setFinalItineraryInfoList(List<FinalItineraryInfoListBean> finalItineraryInfoList) {
            this.finalItineraryInfoList = finalItineraryInfoList;
        }

        /**
         * Row type for finalTravelListForMain; it has the same field names as
         * FinalTravelListForSupplierBean but shares no base type with it, so code that handles
         * both kinds of row must treat each separately.
         */
        public static class FinalTravelListForMainBean {

            private String id;
            /**
             * travelName and travelPhase are Object here but String in the supplier row, so code
             * moving values between the two row types must check and convert them.
             */
            private Object travelName;
            private Object travelPhase;
            private String guideName;
            private String guidePhone;
            private String guideType;
            /**
             * groupFlag and isMainData are plain Strings on all three row types; no code here
             * reads or checks their text.
             */
            private String groupFlag;
            private String isMainData;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getTravelName() {
                return travelName;
            }

            public void setTravelName(Object travelName) {
                this.travelName = travelName;
            }

            public Object getTravelPhase() {
                return travelPhase;
            }

            public void setTravelPhase(Object travelPhase) {
                this.travelPhase = travelPhase;
            }

            public String getGuideName() {
                return guideName;
            }

            public void setGuideName(String guideName) {
                this.guideName = guideName;
            }

            public String getGuidePhone() {
                return guidePhone;
            }

            public void setGuidePhone(String guidePhone) {
                this.guidePhone = guidePhone;
            }

            public String getGuideType() {
                return guideType;
            }

            public void setGuideType(String guideType) {
                this.guideType = guideType;
            }

            public String getGroupFlag() {
                return groupFlag;
            }

            public void setGroupFlag(String groupFlag) {
                this.groupFlag = groupFlag;
            }

            public String getIsMainData() {
                return isMainData;
            }

            public void setIsMainData(String isMainData) {
                this.isMainData = isMainData;
            }
        }

        /**
         * Supplier-side row with the same eight fields as the main row, all of them typed as
         * String.
         */
        public static class FinalTravelListForSupplierBean {
            private String id;
            private String travelName;
            private String travelPhase;
            private String guideName;
            private String guidePhone;
            private String guideType;
            /**
             * Stored as String, like groupFlag in the other two row types.
             */
            private String  groupFlag;
            private String  isMainData;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTravelName() {
                return travelName;
            }

            public void setTravelName(String travelName) {
                this.travelName = travelName;
            }

            public String getTravelPhase() {
                return travelPhase;
            }

            public void setTravelPhase(String travelPhase) {
                this.travelPhase = travelPhase;
            }

            public String getGuideName() {
                return guideName;
            }

            public void setGuideName(String guideName) {
                this.guideName = guideName;
            }

            public String getGuidePhone() {
                return guidePhone;
            }

            public void setGuidePhone(String guidePhone) {
                this.guidePhone = guidePhone;
            }

            public String getGuideType() {
                return guideType;
            }

            public void setGuideType(String guideType) {
                this.guideType = guideType;
            }

            public String getGroupFlag() {
                return groupFlag;
            }

            public void setGroupFlag(String  groupFlag) {
                this.groupFlag = groupFlag;
            }

            public String getIsMainData() {
                return isMainData;
            }

            public void setIsMainData(String isMainData) {
                this.isMainData = isMainData;
            }
        }

        /**
         * Per-day itinerary entry; groupNum, groupName and status are Object here, and nothing
         * ties them to the outer ContentBean's groupNum and groupName.
         */
        public static class FinalItineraryInfoListBean {

            private Object groupNum;
            private Object groupName;
            private Object status;
            private String weekDay;
            /**
             * travelDateStr and travelDate are both Strings and stored independently, unlike
             * ContentBean, whose dates pair a String with a long.
             */
            private String travelDateStr;
            private String travelDate;
            /**
             * Primitive int, so an entry whose dayNum was never set reads as 0.
             */
            private int dayNum;
            private String title;
            /**
             * Text field of one itinerary day; it has the same name as the outer content field,
             * which holds a ContentBean, but the two are unrelated.
             */
            private String content;
            private String diningDesc;
            private String hotelDesc;
            /**
             * The last two fields are plain Strings, matching the travel row types.
             */
            private String groupFlag;
            private String isMainData;

            public Object getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(Object groupNum) {
                this.groupNum = groupNum;
            }

            public Object getGroupName() {
                return groupName;
            }

            public void setGroupName(Object groupName) {
                this.groupName = groupName;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public String getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(String weekDay) {
                this.weekDay = weekDay;
            }

            public String getTravelDateStr() {
                return travelDateStr;
            }

            public void setTravelDateStr(String travelDateStr) {
                this.travelDateStr = travelDateStr;
            }

            public String getTravelDate() {
                return travelDate;
            }

            public void setTravelDate(String travelDate) {
                this.travelDate = travelDate;
            }

            public int getDayNum() {
                return dayNum;
            }

            public void setDayNum(int dayNum) {
                this.dayNum = dayNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDiningDesc() {
                return diningDesc;
            }

            public void setDiningDesc(String diningDesc) {
                this.diningDesc = diningDesc;
            }

            public String getHotelDesc() {
                return hotelDesc;
            }

            public void setHotelDesc(String hotelDesc) {
                this.hotelDesc = hotelDesc;
            }

            public String getGroupFlag() {
                return groupFlag;
            }

            public void setGroupFlag(String groupFlag) {
                this.groupFlag = groupFlag;
            }

            public String getIsMainData() {
                return isMainData;
            }

            public void setIsMainData(String isMainData) {
                this.isMainData = isMainData;
            }
        }
    }
}
