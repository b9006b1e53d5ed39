package cn.com.rensatix.model;

import java.util.List;

/**
 * Hotel or ticket order of the travel assistant, looked up by order code.
 */
public class AssistantHotelModel {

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

    public static class ContentBean {

        private String imagesUrl;
        private String resourceName;
        private String mainProductName;
        private String startTime;
        private String endTime;
        private String coordinateUrl;
        private String address;
        private String coordinate;
        private String telPhone;
        private String orderConfirmNumber;
        private List<OrderConsumeBasicListBean> orderConsumeBasicList;
        private List<TicketMessageInfosBean> ticketMessageInfos;

        public String getImagesUrl() {
            return imagesUrl;
        }

        public void setImagesUrl(String imagesUrl) {
            this.imagesUrl = imagesUrl;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getMainProductName() {
            return mainProductName;
        }

        public void setMainProductName(String mainProductName) {
            this.mainProductName = mainProductName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCoordinateUrl() {
            return coordinateUrl;
        }

        public void setCoordinateUrl(String coordinateUrl) {
            this.coordinateUrl = coordinateUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getOrderConfirmNumber() {
            return orderConfirmNumber;
        }

        public void setOrderConfirmNumber(String orderConfirmNumber) {
            this.orderConfirmNumber = orderConfirmNumber;
        }

        public List<OrderConsumeBasicListBean> getOrderConsumeBasicList() {
            return orderConsumeBasicList;
        }

        public void setOrderConsumeBasicList(List<OrderConsumeBasicListBean> orderConsumeBasicList) {
            this.orderConsumeBasicList = orderConsumeBasicList;
        }

        public List<TicketMessageInfosBean> getTicketMessageInfos() {
            return ticketMessageInfos;
        }

        public void setTicketMessageInfos(List<TicketMessageInfosBean> ticketMessageInfos) {
            this.ticketMessageInfos = ticketMessageInfos;
        }

        /**
         * Booked amount per price type (Adult, Child, Old; rooms for a hotel).
         */
        public static class OrderConsumeBasicListBean {

            private String priceType;
            private int amount;

            public String getPriceType() {
                return priceType;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }

        /**
         * One ticket code and the URL of its QR image.
         */
        public static class TicketMessageInfosBean {

            private String ticketNum;
            private String messageUrl;

            public String getTicketNum() {
                return ticketNum;
            }

            public void setTicketNum(String ticketNum) {
                this.ticketNum = ticketNum;
            }

            public String getMessageUrl() {
                return messageUrl;
            }

            public void setMessageUrl(String messageUrl) {
                this.messageUrl = messageUrl;
            }
        }
    }
}
