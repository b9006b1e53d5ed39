/*
 * Holds a ticket-detail result as plain getter/setter beans: a status code and message wrap a
 * ContentBean that describes one scenic site, its images and two groups of tickets. No method here
 * computes or validates anything, and each getter returns the stored field as it is. Fields that
 * were never set read as null, 0, 0L or 0.0 depending on their type. Single tickets carry their
 * price map directly, while each term ticket holds a list of sub-ticket entries, each with its own
 * schedule, limits and price map.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * resultCode and resultMsg are both held as text, so any check on the code has to compare strings
 * with equals rather than test numbers.
 */
public class TicketDetailNew {

    private String resultCode;
    private String resultMsg;
    /**
     * content stays null until it is set, so a reader must null-check it before reaching any site,
     * image or ticket field.
     */
    private ContentBean content;
    /**
     * accessToken is typed Object, so it accepts any value, and a reader needs an instanceof check
     * or a cast before using it as anything specific.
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
     * Holds one site: descriptive text, location names with their ids, images, and the two ticket
     * lists. Fields typed Object, such as nameEn, scenicLevel, openingHours, priceDes and the meta
     * fields, accept any value and must be cast on read. Prices and the score are kept as strings,
     * so any arithmetic on them needs parsing first.
     */
    public static class ContentBean {

        private String id;
        private String scenicId;
        private String nameCn;
        /**
         * nameEn is Object while nameCn is String, so the two names cannot be handled the same way
         * without a cast or a toString call.
         */
        private Object nameEn;
        private Object scenicLevel;
        private String address;
        private Object openingHours;
        private String description;
        private String trafficGuide;
        /**
         * startPrice is text; turning it into a number with Double.parseDouble or similar throws
         * NumberFormatException on null, empty or non-numeric content.
         */
        private String startPrice;
        private Object priceDes;
        private Object keywords;
        private Object metaDescr;
        private Object metaTitle;
        private Object defaultIamgeVo;
        /**
         * coordinate is a single string, and splitting it into parts is left to whoever reads it.
         */
        private String coordinate;
        private Object ticketVoList;
        /**
         * score is text while commentTotalCount is an int, which reads 0 both when it was never
         * set and when the count really is zero.
         */
        private String score;
        private int commentTotalCount;
        private Object salePromotion;
        /**
         * needIDCard is a string flag rather than a boolean, so a check compares its content, and
         * a null value has to be handled separately.
         */
        private String needIDCard;
        /**
         * Each location id is Object and its matching name is String, so ids need a cast before
         * numeric or string use, while the names can be read directly.
         */
        private Object countryId;
        private String country;
        private Object provinceId;
        private String province;
        private Object cityId;
        private String city;
        private Object areaId;
        private String area;
        private PrimaryImageBean primaryImage;
        private List<ImagesBean> images;
        /**
         * Stored as List<Long>, but the getter hands it out as List<?>, so elements read through
         * the getter come back as Object and need a cast to Long.
         */
        private List<Long> ticketSchedueList;
        private List<SingleTicketListBean> singleTicketList;
        private List<TermTicketListBean> termTicketList;
        /**
         * Accepts a list of any element type; through the List<?> getter, nothing but null can be
         * added to it.
         */
        private List<?> recommendSceniceList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScenicId() {
            return scenicId;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public Object getNameEn() {
            return nameEn;
        }

        public void setNameEn(Object nameEn) {
            this.nameEn = nameEn;
        }

        public Object getScenicLevel() {
            return scenicLevel;
        }

        public void setScenicLevel(Object scenicLevel) {
            this.scenicLevel = scenicLevel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getOpeningHours() {
            return openingHours;
        }

        public void setOpeningHours(Object openingHours) {
            this.openingHours = openingHours;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTrafficGuide() {
            return trafficGuide;
        }

        public void setTrafficGuide(String trafficGuide) {
            this.trafficGuide = trafficGuide;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public Object getPriceDes() {
            return priceDes;
        }

        public void setPriceDes(Object priceDes) {
            this.priceDes = priceDes;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public Object getMetaDescr() {
            return metaDescr;
        }

        public void setMetaDescr(Object metaDescr) {
            this.metaDescr = metaDescr;
        }

        public Object getMetaTitle() {
            return metaTitle;
        }

        public void setMetaTitle(Object metaTitle) {
            this.metaTitle = metaTitle;
        }

        public Object getDefaultIamgeVo() {
            return defaultIamgeVo;
        }

        public void setDefaultIamgeVo(Object defaultIamgeVo) {
            this.defaultIamgeVo = defaultIamgeVo;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public Object getTicketVoList() {
            return ticketVoList;
        }

        public void setTicketVoList(Object ticketVoList) {
            this.ticketVoList = ticketVoList;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getCommentTotalCount() {
            return commentTotalCount;
        }

        public void setCommentTotalCount(int commentTotalCount) {
            this.commentTotalCount = commentTotalCount;
        }

        public Object getSalePromotion() {
            return salePromotion;
        }

        public void setSalePromotion(Object salePromotion) {
            this.salePromotion = salePromotion;
        }

        public String getNeedIDCard() {
            return needIDCard;
        }

        public void setNeedIDCard(String needIDCard) {
            this.needIDCard = needIDCard;
        }

        public Object getCountryId() {
            return countryId;
        }

        public void setCountryId(Object countryId) {
            this.countryId = countryId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public Object getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public PrimaryImageBean getPrimaryImage() {
            return primaryImage;
        }

        public void setPrimaryImage(PrimaryImageBean primaryImage) {
            this.primaryImage = primaryImage;
        }

        public List<?> getTicketSchedueList() {
            return ticketSchedueList;
        }

        /**
         * The setter still requires List<Long>, so what goes in is Long-typed even though reads
         * through the getter are untyped.
         */
        public void setTicketSchedueList(List<Long> ticketSchedueList) {
            this.ticketSchedueList = ticketSchedueList;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; the result is null if the list was never set.
         */
        public List<SingleTicketListBean> getSingleTicketList() {
            return singleTicketList;
        }

        public void setSingleTicketList(List<SingleTicketListBean> singleTicketList) {
            this.singleTicketList = singleTicketList;
        }

        public List<TermTicketListBean> getTermTicketList() {
            return termTicketList;
        }

        public void setTermTicketList(List<TermTicketListBean> termTicketList) {
            this.termTicketList = termTicketList;
        }

        public List<?> getRecommendSceniceList() {
            return recommendSceniceList;
        }

        public void setRecommendSceniceList(List<?> recommendSceniceList) {
            this.recommendSceniceList = recommendSceniceList;
        }

        /**
         * images is a separate list from primaryImage, and nothing here keeps the two consistent
         * or checks which entries are flagged as primary.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Describes the primary image. It has the same fields as ImagesBean, but its imageVo uses
         * ImageVoBean rather than ImageVoBeanX, so the two image classes cannot be assigned to
         * each other. isPrimary is a string, and position reads 0 when unset, which cannot be told
         * apart from an explicit 0.
         */
        public static class PrimaryImageBean {

            private ImageVoBean imageVo;
            private String imageStr;
            private String isPrimary;
            private String pdId;
            private int position;

            public String getPdId() {
                return pdId;
            }

            public void setPdId(String pdId) {
                this.pdId = pdId;
            }

            public ImageVoBean getImageVo() {
                return imageVo;
            }

            public void setImageVo(ImageVoBean imageVo) {
                this.imageVo = imageVo;
            }

            public String getIsPrimary() {
                return isPrimary;
            }

            public void setIsPrimary(String isPrimary) {
                this.isPrimary = isPrimary;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getImageStr() {
                return imageStr;
            }

            public void setImageStr(String imageStr) {
                this.imageStr = imageStr;
            }

            /**
             * Declares no members, so an instance carries no data, and imageVo can only show
             * whether an object was set at all.
             */
            public static class ImageVoBean {
            }
        }

        /**
         * One single ticket: schedule id, product id, notices, purchase limits and a price map.
         * Its numeric fields are primitives, so unset values read 0, and nothing here checks that
         * buyMinCount is at most buyMaxCount or that ticketMinPrice agrees with the price map.
         */
        public static class SingleTicketListBean {

            private String clause;
            private String ticketMmedium;
            /**
             * departureDate is a long that defaults to 0, while departureBeginDate is Object, so
             * the two need different handling when read.
             */
            private long departureDate;
            private String saleNotice;
            private Object maXiActTimeList;
            private Object companyId;
            private Object property;
            /**
             * priceMap uses the PriceMapBean nested in TicketDetail's single-ticket class, so
             * getPriceMap exposes whatever that type defines, and only instances of that class can
             * be assigned here.
             */
            private TicketDetail.ContentBean.SingleTicketListBean.PriceMapBean priceMap;
            private Object departureBeginDate;
            private String exchangeType;
            private Object costDesc;
            /**
             * ticketMinPrice is an int, so it cannot hold a fractional amount, while the price map
             * stores doubles.
             */
            private int ticketMinPrice;
            private String pdId;
            /**
             * buyMaxCount and buyMinCount are ints that default to 0, so a missing limit reads the
             * same as a limit of zero.
             */
            private int buyMaxCount;
            private String scheduleId;
            private int buyMinCount;
            private String titleNameCn;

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

            public int getTicketMinPrice() {
                return ticketMinPrice;
            }

            public void setTicketMinPrice(int ticketMinPrice) {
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

            public Object getProperty() {
                return property;
            }

            public void setProperty(Object property) {
                this.property = property;
            }

            public Object getDepartureBeginDate() {
                return departureBeginDate;
            }

            public void setDepartureBeginDate(Object departureBeginDate) {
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

            public TicketDetail.ContentBean.SingleTicketListBean.PriceMapBean getPriceMap() {
                return priceMap;
            }

            public void setPriceMap(TicketDetail.ContentBean.SingleTicketListBean.PriceMapBean priceMap) {
                this.priceMap = priceMap;
            }

            /**
             * Holds one double price for each of the categories Adult, Old and Child, and any
             * category left unset reads 0.0. The fields start with capitals, while the accessors
             * give the properties adult, old and child, so binding by field name and binding by
             * accessor see different names.
             */
            public static class PriceMapBean {

                private double Adult;

                private double Old;
                private double Child;

                public double getAdult() {
                    return Adult;
                }

                public void setAdult(double Adult) {
                    this.Adult = Adult;
                }
                public double getOld() {
                    return Old;
                }

                public void setOld(double Old) {
                    this.Old = Old;
                }

                public double getChild()
                {
                    return Child;
                }

                public void setChild(double Child) {
                    this.Child = Child;
                }
            }
        }

        /**
         * Element type of the images list. It has the same shape as PrimaryImageBean but uses
         * ImageVoBeanX for imageVo, so an ImagesBean cannot stand in for a PrimaryImageBean.
         */
        public static class ImagesBean {

            private ImageVoBeanX imageVo;
            private String imageStr;
            private String isPrimary;
            private String pdId;
            private int position;

            public String getPdId() {
                return pdId;
            }

            public void setPdId(String pdId) {
                this.pdId = pdId;
            }

            public ImageVoBeanX getImageVo() {
                return imageVo;
            }

            public void setImageVo(ImageVoBeanX imageVo) {
                this.imageVo = imageVo;
            }

            public String getIsPrimary() {
                return isPrimary;
            }

            public void setIsPrimary(String isPrimary) {
                this.isPrimary = isPrimary;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getImageStr() {
                return imageStr;
            }

            public void setImageStr(String imageStr) {
                this.imageStr = imageStr;
            }

            /**
             * Has no members, like ImageVoBean, so imageVo only shows whether an object was set.
             */
            public static class ImageVoBeanX {
            }
        }

        /**
         * A grouped ticket. It carries its own clause, notices, exchange type and minimum price,
         * while the schedule id, departure dates, purchase limits and price map sit on each entry
         * of scenicTicketVos.
         */
        public static class TermTicketListBean {

            private String clause;
            private String ticketMmedium;
            private Object costDesc;
            private String exchangeType;
            private String pdId;
            private String saleNotice;
            /**
             * ticketMinPrice is an int here, while the sub-ticket entries hold theirs as Object,
             * so the group price and the entry prices are read differently.
             */
            private int ticketMinPrice;
            private String titleNameCn;
            /**
             * Elements are typed with the ScenicTicketVosBean nested in TerTicketList, so that
             * class decides what getScenicTicketVos hands back; the list itself is shared, not
             * copied, by its accessors.
             */
            private List<TerTicketList.TermTicketListBean.ScenicTicketVosBean> scenicTicketVos;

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

            public List<TerTicketList.TermTicketListBean.ScenicTicketVosBean> getScenicTicketVos() {
                return scenicTicketVos;
            }

            public void setScenicTicketVos(List<TerTicketList.TermTicketListBean.ScenicTicketVosBean> scenicTicketVos) {
                this.scenicTicketVos = scenicTicketVos;
            }

            /**
             * One sub-ticket entry, with a schedule, product id, dates, purchase limits and price
             * map. Its fields are declared in several places between the accessors; Java allows
             * this, and each one is still an ordinary per-instance field. ticketMinPrice is Object
             * here, unlike the int used on the other ticket classes, so reading it as a number
             * needs a type check.
             */
            public static class ScenicTicketVosBean {

                private String clause;
                private String ticketMmedium;
                private String scheduleId;
                private String saleNotice;
                private Object ticketMinPrice;
                private Object companyId;
                /**
                 * property is a String here but Object in SingleTicketListBean, so the same name
                 * is handled differently in the two places.
                 */
                private String property;
                /**
                 * priceMap uses the PriceMapBean nested in TerTicketList's sub-ticket class, so
                 * only that class's instances can be assigned, and its fields are what getPriceMap
                 * exposes.
                 */
                private TerTicketList.TermTicketListBean.ScenicTicketVosBean.PriceMapBean priceMap;
                private long departureDate;

                /**
                 * Here both departureDate and departureBeginDate are long and read 0 when unset,
                 * unlike the Object begin date on single tickets.
                 */
                private long departureBeginDate;

                private String exchangeType;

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
                /**
                 * pdId and titleNameCn are declared after the accessors that use them; where a
                 * field sits in the class body does not change access from methods.
                 */
                private String pdId;
                private String titleNameCn;

                private Object maXiActTimeList;

                private int buyMinCount;

                private int buyMaxCount;

                /**
                 * Returns whatever was stored, which may be an Integer, Double, String or null, so
                 * a caller must check the type before doing arithmetic.
                 */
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
                /**
                 * costDesc is declared after its accessors and, being Object, accepts any value.
                 */
                private Object costDesc;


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
                /**
                 * Returns the stored price map reference, which is null until setPriceMap is
                 * called, so callers must check it before reading any price.
                 */
                public TerTicketList.TermTicketListBean.ScenicTicketVosBean.PriceMapBean getPriceMap() {
                    return priceMap;
                }

                public void setPriceMap(TerTicketList.TermTicketListBean.ScenicTicketVosBean.PriceMapBean priceMap) {
                    this.priceMap = priceMap;
                }

                /**
                 * Same three double prices as the single-ticket PriceMapBean, but it is a separate
                 * class, so instances of the two cannot be swapped, and unset categories read 0.0.
                 */
                public static class PriceMapBean {

                    private double Adult;
                    private double Old;

                    private double Child;

                    public double getAdult() {
                        return Adult;
                    }

                    public void setAdult(double Adult) {
                        this.Adult = Adult;
                    }
                    public double getOld() {
                        return Old;
                    }

                    public void setOld(double Old) {
                        this.Old = Old;
                    }

                    public double getChild()
                    {
                        return Child;
                    }

                    public void setChild(double Child) {
                        this.Child = Child;
                    }
                }
            }
        }
    }
}
