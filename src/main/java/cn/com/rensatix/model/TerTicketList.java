/*
 * Data holder for a ticket list: a top-level list of TermTicketListBean, each with product text, a
 * minimum price and a list of ScenicTicketVosBean. Each scenic entry carries schedule and date
 * values, purchase count limits and a PriceMapBean holding three double prices. Every member is a
 * plain field with a getter and setter, and nothing validates values or links one level to
 * another. pdId, titleNameCn, clause and the other fields repeated in parent and child are
 * therefore stored independently, and changing one never updates the other.
 */
package cn.com.rensatix.model;

import java.util.List;

public class TerTicketList {


    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<TermTicketListBean> termTicketList;

    public List<TermTicketListBean> getTermTicketList() {
        return termTicketList;
    }

    public void setTermTicketList(List<TermTicketListBean> termTicketList) {
        this.termTicketList = termTicketList;
    }

    public static class TermTicketListBean {

        private String pdId;
        private String titleNameCn;
        /**
         * ticketMmedium appears with this spelling at both levels, so its getter and setter keep
         * the same spelling.
         */
        private String ticketMmedium;
        /**
         * Declared as Object, so readers must check its type before use; the same holds for the
         * child's costDesc.
         */
        private Object costDesc;
        private String exchangeType;
        private String clause;
        private String saleNotice;
        /**
         * Primitive int here but Object in ScenicTicketVosBean, so reading the child's value needs
         * a type check; here an unset price reads as 0.
         */
        private int ticketMinPrice;

        /**
         * Null until set, and its getter returns the stored list itself.
         */
        private List<ScenicTicketVosBean> scenicTicketVos;

        public String getPdId() {
            return pdId;
        }

        public void setPdId(String pdId) {
            this.pdId = pdId;
        }

        public String getTitleNameCn() {
            return titleNameCn;
        }

        public void setTitleNameCn(String titleNameCn) {
            this.titleNameCn = titleNameCn;
        }

        public String getTicketMmedium() {
            return ticketMmedium;
        }

        public void setTicketMmedium(String ticketMmedium) {
            this.ticketMmedium = ticketMmedium;
        }

        public Object getCostDesc() {
            return costDesc;
        }

        public void setCostDesc(Object costDesc) {
            this.costDesc = costDesc;
        }

        public String getExchangeType() {
            return exchangeType;
        }

        public void setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
        }

        public String getClause() {
            return clause;
        }

        public void setClause(String clause) {
            this.clause = clause;
        }

        public String getSaleNotice() {
            return saleNotice;
        }

        public void setSaleNotice(String saleNotice) {
            this.saleNotice = saleNotice;
        }

        public int getTicketMinPrice() {
            return ticketMinPrice;
        }

        public void setTicketMinPrice(int ticketMinPrice) {
            this.ticketMinPrice = ticketMinPrice;
        }

        public List<ScenicTicketVosBean> getScenicTicketVos() {
            return scenicTicketVos;
        }

        public void setScenicTicketVos(List<ScenicTicketVosBean> scenicTicketVos) {
            this.scenicTicketVos = scenicTicketVos;
        }

        public static class ScenicTicketVosBean {
            private String scheduleId;
            private String pdId;
            private String titleNameCn;
            private String exchangeType;
            /**
             * Object, unlike the parent's int ticketMinPrice, so it may hold any type or be null.
             */
            private Object ticketMinPrice;
            private String clause;
            private Object costDesc;
            /**
             * Declared as Object; readers must check its type before casting.
             */
            private Object companyId;
            private String ticketMmedium;
            /**
             * Primitive long, so an unset departureDate or departureBeginDate reads as 0, not
             * null.
             */
            private long departureDate;
            private String saleNotice;
            /**
             * Declared as Object with no element type, so readers must check its type before use.
             */
            private Object maXiActTimeList;
            private String property;
            private long departureBeginDate;
            /**
             * Both limits are ints that default to 0, and nothing checks that buyMinCount is at
             * most buyMaxCount.
             */
            private int buyMinCount;
            private int buyMaxCount;

            /**
             * Null until set, so getPriceMap().getAdult() throws NullPointerException on an entry
             * whose price map was never assigned.
             */
            private PriceMapBean priceMap;

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getPdId() {
                return pdId;
            }

            public void setPdId(String pdId) {
                this.pdId = pdId;
            }

            public String getTitleNameCn() {
                return titleNameCn;
            }

            public void setTitleNameCn(String titleNameCn) {
                this.titleNameCn = titleNameCn;
            }

            public String getExchangeType() {
                return exchangeType;
            }

            public void setExchangeType(String exchangeType) {
                this.exchangeType = exchangeType;
            }

            public Object getTicketMinPrice() {
                return ticketMinPrice;
            }

            public void setTicketMinPrice(Object ticketMinPrice) {
                this.ticketMinPrice = ticketMinPrice;
            }

            public String getClause() {
                return clause;
            }

            public void setClause(String clause) {
                this.clause = clause;
            }

            public Object getCostDesc() {
                return costDesc;
            }

            public void setCostDesc(Object costDesc) {
                this.costDesc = costDesc;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public String getTicketMmedium() {
                return ticketMmedium;
            }

            public void setTicketMmedium(String ticketMmedium) {
                this.ticketMmedium = ticketMmedium;
            }

            public long getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(long departureDate) {
                this.departureDate = departureDate;
            }

            public String getSaleNotice() {
                return saleNotice;
            }

            public void setSaleNotice(String saleNotice) {
                this.saleNotice = saleNotice;
            }

            public Object getMaXiActTimeList() {
                return maXiActTimeList;
            }

            public void setMaXiActTimeList(Object maXiActTimeList) {
                this.maXiActTimeList = maXiActTimeList;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public long getDepartureBeginDate() {
                return departureBeginDate;
            }

            public void setDepartureBeginDate(long departureBeginDate) {
                this.departureBeginDate = departureBeginDate;
            }

            public int getBuyMinCount() {
                return buyMinCount;
            }

            public void setBuyMinCount(int buyMinCount) {
                this.buyMinCount = buyMinCount;
            }

            public int getBuyMaxCount() {
                return buyMaxCount;
            }

            public void setBuyMaxCount(int buyMaxCount) {
                this.buyMaxCount = buyMaxCount;
            }

            public PriceMapBean getPriceMap() {
                return priceMap;
            }

            public void setPriceMap(PriceMapBean priceMap) {
                this.priceMap = priceMap;
            }

            /**
             * Holds three prices named Old, Adult and Child, read through getOld, getAdult and
             * getChild; each is a double defaulting to 0.0, so an unset price cannot be told apart
             * from a price of 0.
             */
            public static class PriceMapBean {
                private double Old;
                private double Adult;

                public double getAdult() {
                    return Adult;
                }

                public void setAdult(double Adult) {
                    this.Adult = Adult;
                }

                public double getChild() {
                    return Child;
                }

                public void setChild(double Child) {
                    this.Child = Child;
                }

                /**
                 * Declared after the methods but still an ordinary instance field, so getChild and
                 * setChild work regardless of where it sits.
                 */
                private double Child;

                public double getOld() {
                    return Old;
                }

                public void setOld(double Old) {
                    this.Old = Old;
                }

            }
        }
    }
}
