/*
 * Models one group tour answer as a result envelope of code, message and untyped token, wrapped
 * around a single content object rather than a list. The content holds the tour's headline fields
 * and lists of timeline entries, guarantees, team updates, per-tourist visa progress and attention
 * links. It also holds three single objects for the departure meeting, the departure arrangements
 * and a cancellation. Every accessor only stores or returns its field, so nothing is validated,
 * defaulted or copied. Primitive fields read 0 or false until set, and object fields read null.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Detail of a group tour (SK, QZ, DD). Dates are yyyy-MM-dd text, times millis.
 */
public class GroupDetailModel {

    /**
     * The result code and message are plain strings that this class does not interpret, so
     * deciding whether the call succeeded is left to the reader.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * This is a single object, unlike the list in the comment totals. It is null until set, so
     * callers reading nested fields should check it first.
     */
    private ContentBean content;
    /**
     * Declared as Object, so any value can be stored and callers must test its type before use.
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
     * Text dates sit beside numeric fields such as travelDays, and no setter recomputes one from
     * another, so changing a date leaves travelDays as it was.
     */
    public static class ContentBean {

        private String imageUrl;
        /**
         * Typed Object rather than String, so whatever value is assigned is kept untyped and must
         * be cast by the reader.
         */
        private Object firstTitle;
        private String prdName;
        /**
         * Kept as text and never parsed here, so comparing or subtracting dates needs parsing by
         * the caller.
         */
        private String departureDate;
        private String returnDate;
        /**
         * A primitive int, so an unset value reads 0 rather than null.
         */
        private int travelDays;
        private String touristId;
        private String guaranteeguideline;
        /**
         * Free text; no coordinates or other structure are derived from it here.
         */
        private String location;
        /**
         * A primitive boolean, so it reads false both when sent as false and when never set.
         */
        private boolean hasJourneyOfSecondInfo;
        /**
         * The list fields here are stored as given, so the caller and this object share one list.
         * Each reads null, not empty, until set.
         */
        private List<TimeLineLogListBean> timeLineLogList;
        private List<GuaranteeInfoBean> guaranteeInfo;
        private List<AppUpdatedTeamVoListBean> appUpdatedTeamVoList;
        private List<VisaProcessInfoListBean> visaProcessInfoList;
        private List<AttentionListBean> attentionList;
        /**
         * Each of these three single objects stays null until its setter is called.
         */
        private AppSetOutMeetingVoBean appSetOutMeetingVo;
        private AppSetOutVoBean appSetOutVo;
        private AppCanceliationVoBean appCanceliationVo;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getFirstTitle() {
            return firstTitle;
        }

        public void setFirstTitle(Object firstTitle) {
            this.firstTitle = firstTitle;
        }

        public String getPrdName() {
            return prdName;
        }

        public void setPrdName(String prdName) {
            this.prdName = prdName;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public int getTravelDays() {
            return travelDays;
        }

        public void setTravelDays(int travelDays) {
            this.travelDays = travelDays;
        }

        public String getTouristId() {
            return touristId;
        }

        public void setTouristId(String touristId) {
            this.touristId = touristId;
        }

        public String getGuaranteeguideline() {
            return guaranteeguideline;
        }

        public void setGuaranteeguideline(String guaranteeguideline) {
            this.guaranteeguideline = guaranteeguideline;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public boolean isHasJourneyOfSecondInfo() {
            return hasJourneyOfSecondInfo;
        }

        public void setHasJourneyOfSecondInfo(boolean hasJourneyOfSecondInfo) {
            this.hasJourneyOfSecondInfo = hasJourneyOfSecondInfo;
        }

        public List<TimeLineLogListBean> getTimeLineLogList() {
            return timeLineLogList;
        }

        public void setTimeLineLogList(List<TimeLineLogListBean> timeLineLogList) {
            this.timeLineLogList = timeLineLogList;
        }

        public List<GuaranteeInfoBean> getGuaranteeInfo() {
            return guaranteeInfo;
        }

        public void setGuaranteeInfo(List<GuaranteeInfoBean> guaranteeInfo) {
            this.guaranteeInfo = guaranteeInfo;
        }

        public List<AppUpdatedTeamVoListBean> getAppUpdatedTeamVoList() {
            return appUpdatedTeamVoList;
        }

        public void setAppUpdatedTeamVoList(List<AppUpdatedTeamVoListBean> appUpdatedTeamVoList) {
            this.appUpdatedTeamVoList = appUpdatedTeamVoList;
        }

        public List<VisaProcessInfoListBean> getVisaProcessInfoList() {
            return visaProcessInfoList;
        }

        public void setVisaProcessInfoList(List<VisaProcessInfoListBean> visaProcessInfoList) {
            this.visaProcessInfoList = visaProcessInfoList;
        }

        public List<AttentionListBean> getAttentionList() {
            return attentionList;
        }

        public void setAttentionList(List<AttentionListBean> attentionList) {
            this.attentionList = attentionList;
        }

        public AppSetOutMeetingVoBean getAppSetOutMeetingVo() {
            return appSetOutMeetingVo;
        }

        public void setAppSetOutMeetingVo(AppSetOutMeetingVoBean appSetOutMeetingVo) {
            this.appSetOutMeetingVo = appSetOutMeetingVo;
        }

        public AppSetOutVoBean getAppSetOutVo() {
            return appSetOutVo;
        }

        public void setAppSetOutVo(AppSetOutVoBean appSetOutVo) {
            this.appSetOutVo = appSetOutVo;
        }

        public AppCanceliationVoBean getAppCanceliationVo() {
            return appCanceliationVo;
        }

        public void setAppCanceliationVo(AppCanceliationVoBean appCanceliationVo) {
            this.appCanceliationVo = appCanceliationVo;
        }

        /**
         * One timeline line holds text plus a numeric createDate that reads 0 when unset.
         */
        public static class TimeLineLogListBean {

            private String content;
            /**
             * A long, so millisecond values beyond the int range fit; it is 0 if the field was
             * never set.
             */
            private long createDate;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }

        /**
         * A named guarantee with its text; both strings are held as given.
         */
        public static class GuaranteeInfoBean {

            private String guaranteeName;
            private String guaranteeContent;

            public String getGuaranteeName() {
                return guaranteeName;
            }

            public void setGuaranteeName(String guaranteeName) {
                this.guaranteeName = guaranteeName;
            }

            public String getGuaranteeContent() {
                return guaranteeContent;
            }

            public void setGuaranteeContent(String guaranteeContent) {
                this.guaranteeContent = guaranteeContent;
            }
        }

        /**
         * A team change notice with message and reason text plus a numeric createDate. The
         * cancellation type has the same message and reason pair but no time.
         */
        public static class AppUpdatedTeamVoListBean {

            private String message;
            private String reason;
            /**
             * Uses the same long form as the timeline createDate, so entries of both kinds can be
             * ordered by comparing these numbers.
             */
            private long createDate;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }

        /**
         * Visa progress for one tourist. The status is kept both as a code and as a name, and the
         * two are set independently, so nothing keeps them consistent.
         */
        public static class VisaProcessInfoListBean {

            /**
             * The tourist name is text. Entries are not keyed by name, so two entries in the list
             * may share one.
             */
            private String touristName;
            private String visaCountry;
            private String processStatusCode;
            private String processStatusName;

            public String getTouristName() {
                return touristName;
            }

            public void setTouristName(String touristName) {
                this.touristName = touristName;
            }

            public String getVisaCountry() {
                return visaCountry;
            }

            public void setVisaCountry(String visaCountry) {
                this.visaCountry = visaCountry;
            }

            public String getProcessStatusCode() {
                return processStatusCode;
            }

            public void setProcessStatusCode(String processStatusCode) {
                this.processStatusCode = processStatusCode;
            }

            public String getProcessStatusName() {
                return processStatusName;
            }

            public void setProcessStatusName(String processStatusName) {
                this.processStatusName = processStatusName;
            }
        }

        /**
         * A named attention item with a link string; the link is not checked or parsed.
         */
        public static class AttentionListBean {

            private String attentionName;
            private String attentionUrl;

            public String getAttentionName() {
                return attentionName;
            }

            public void setAttentionName(String attentionName) {
                this.attentionName = attentionName;
            }

            public String getAttentionUrl() {
                return attentionUrl;
            }

            public void setAttentionUrl(String attentionUrl) {
                this.attentionUrl = attentionUrl;
            }
        }

        /**
         * Departure meeting: id is the conferenceId of saveMeeting, joinIn "1" once the tourist joined.
         */
        public static class AppSetOutMeetingVoBean {

            /**
             * Stored as text; no numeric form of it is kept.
             */
            private String id;
            /**
             * This is text, not a boolean, so a check on it must compare strings. A null value
             * means it was never set.
             */
            private String joinIn;
            /**
             * A numeric time value that reads 0 when unset; the site beside it is free text.
             */
            private long planedConferenceTime;
            private String plancedConfereceSite;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJoinIn() {
                return joinIn;
            }

            public void setJoinIn(String joinIn) {
                this.joinIn = joinIn;
            }

            public long getPlanedConferenceTime() {
                return planedConferenceTime;
            }

            public void setPlanedConferenceTime(long planedConferenceTime) {
                this.planedConferenceTime = planedConferenceTime;
            }

            public String getPlancedConfereceSite() {
                return plancedConfereceSite;
            }

            public void setPlancedConfereceSite(String plancedConfereceSite) {
                this.plancedConfereceSite = plancedConfereceSite;
            }
        }

        /**
         * Departure arrangements: outward and return traffic as text, a gathering time and place,
         * and a createDate. Both time fields are long and read 0 when unset.
         */
        public static class AppSetOutVoBean {

            /**
             * Creation time in the same long form as the other createDate fields.
             */
            private long createDate;
            private String outwardTraffic;
            private String returnTrafficString;
            /**
             * A numeric gathering time paired with the free-text gatheringPlace below; the two are
             * set separately.
             */
            private long garheringdDate;
            private String gatheringPlace;

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getOutwardTraffic() {
                return outwardTraffic;
            }

            public void setOutwardTraffic(String outwardTraffic) {
                this.outwardTraffic = outwardTraffic;
            }

            public String getReturnTrafficString() {
                return returnTrafficString;
            }

            public void setReturnTrafficString(String returnTrafficString) {
                this.returnTrafficString = returnTrafficString;
            }

            public long getGarheringdDate() {
                return garheringdDate;
            }

            public void setGarheringdDate(long garheringdDate) {
                this.garheringdDate = garheringdDate;
            }

            public String getGatheringPlace() {
                return gatheringPlace;
            }

            public void setGatheringPlace(String gatheringPlace) {
                this.gatheringPlace = gatheringPlace;
            }
        }

        /**
         * Cancellation text holds only a message and a reason, with no time field, unlike the team
         * update entries.
         */
        public static class AppCanceliationVoBean {

            private String message;
            private String reason;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
