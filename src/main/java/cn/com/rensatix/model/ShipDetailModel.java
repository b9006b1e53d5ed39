package cn.com.rensatix.model;

import java.util.List;

/**
 * Detail of a cruise (YL).
 */
public class ShipDetailModel {

    private String resultCode;
    private String resultMsg;
    private ContentBean content;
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
     * Same shape as the group tour's content; the lists feed the group package's adapters.
     */
    public static class ContentBean {

        private String imageUrl;
        private Object firstTitle;
        private String prdName;
        private String departureDate;
        private String returnDate;
        private int travelDays;
        private String touristId;
        private String guaranteeguideline;
        private String location;
        private boolean hasJourneyOfSecondInfo;
        private List<GroupDetailModel.ContentBean.TimeLineLogListBean> timeLineLogList;
        private List<GroupDetailModel.ContentBean.GuaranteeInfoBean> guaranteeInfo;
        private List<GroupDetailModel.ContentBean.AppUpdatedTeamVoListBean> appUpdatedTeamVoList;
        private List<AttentionListBean> attentionList;
        private GroupDetailModel.ContentBean.AppSetOutMeetingVoBean appSetOutMeetingVo;
        private GroupDetailModel.ContentBean.AppSetOutVoBean appSetOutVo;
        private GroupDetailModel.ContentBean.AppCanceliationVoBean appCanceliationVo;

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

        public List<GroupDetailModel.ContentBean.TimeLineLogListBean> getTimeLineLogList() {
            return timeLineLogList;
        }

        public void setTimeLineLogList(List<GroupDetailModel.ContentBean.TimeLineLogListBean> timeLineLogList) {
            this.timeLineLogList = timeLineLogList;
        }

        public List<GroupDetailModel.ContentBean.GuaranteeInfoBean> getGuaranteeInfo() {
            return guaranteeInfo;
        }

        public void setGuaranteeInfo(List<GroupDetailModel.ContentBean.GuaranteeInfoBean> guaranteeInfo) {
            this.guaranteeInfo = guaranteeInfo;
        }

        public List<GroupDetailModel.ContentBean.AppUpdatedTeamVoListBean> getAppUpdatedTeamVoList() {
            return appUpdatedTeamVoList;
        }

        public void setAppUpdatedTeamVoList(List<GroupDetailModel.ContentBean.AppUpdatedTeamVoListBean> appUpdatedTeamVoList) {
            this.appUpdatedTeamVoList = appUpdatedTeamVoList;
        }

        public List<AttentionListBean> getAttentionList() {
            return attentionList;
        }

        public void setAttentionList(List<AttentionListBean> attentionList) {
            this.attentionList = attentionList;
        }

        public GroupDetailModel.ContentBean.AppSetOutMeetingVoBean getAppSetOutMeetingVo() {
            return appSetOutMeetingVo;
        }

        public void setAppSetOutMeetingVo(GroupDetailModel.ContentBean.AppSetOutMeetingVoBean appSetOutMeetingVo) {
            this.appSetOutMeetingVo = appSetOutMeetingVo;
        }

        public GroupDetailModel.ContentBean.AppSetOutVoBean getAppSetOutVo() {
            return appSetOutVo;
        }

        public void setAppSetOutVo(GroupDetailModel.ContentBean.AppSetOutVoBean appSetOutVo) {
            this.appSetOutVo = appSetOutVo;
        }

        public GroupDetailModel.ContentBean.AppCanceliationVoBean getAppCanceliationVo() {
            return appCanceliationVo;
        }

        public void setAppCanceliationVo(GroupDetailModel.ContentBean.AppCanceliationVoBean appCanceliationVo) {
            this.appCanceliationVo = appCanceliationVo;
        }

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
    }
}
