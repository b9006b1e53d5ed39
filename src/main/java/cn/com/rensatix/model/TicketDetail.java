/*
 * Holds one ticket detail record as a tree of mutable beans: the top level carries a result code,
 * message and access token around a single ContentBean, which owns image data, a list of single
 * tickets and a list of term tickets, each built from nested bean classes. Fields are private and
 * reached through public getter and setter pairs that store and return the value exactly as given,
 * with no validation, copying or derived state. Object-typed fields keep whatever value is
 * assigned, so callers must check the runtime type before use. Primitive fields read as zero until
 * set, so an unset count, price or date cannot be told apart from an explicit zero.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Root of the tree. Content is the only field that leads to further beans, so a null content
 * leaves no scenic data, images or ticket lists reachable.
 */
public class TicketDetail {

    private String resultCode;
    private String resultMsg;
    /**
     * Nothing here is initialised, so a walk such as getContent().getSingleTicketList().get(0)
     * needs a null check at each level.
     */
    private ContentBean content;
    /**
     * Typed Object, so it may hold any value, or null when never set, and must be cast after an
     * instanceof check.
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
     * One scenic record: names, address, description, coordinate text, prices and score as text,
     * region names with their ids, images and two ticket lists. Region names are String while
     * their ids are Object, so an id and its name need not share a type.
     */
    public static class ContentBean {

        private String id;
        private String scenicId;
        private String nameCn;
        private Object nameEn;
        private Object scenicLevel;
        private String address;
        private Object openingHours;
        private String description;
        private String trafficGuide;
        /**
         * Kept as text, as is score, so numeric use needs parsing: Double.parseDouble("12.5")
         * gives 12.5, while non-numeric text throws NumberFormatException and null throws
         * NullPointerException.
         */
        private String startPrice;
        private Object priceDes;
        private Object keywords;
        private Object metaDescr;
        private Object metaTitle;
        private Object defaultIamgeVo;
        private String coordinate;
        private Object ticketVoList;
        private String score;
        /**
         * Primitive int, so it reads 0 until set. It is stored on its own and never recomputed
         * from any comment list, so keeping it consistent with other data is up to the caller.
         */
        private int commentTotalCount;
        private Object salePromotion;
        private String needIDCard;
        private Object countryId;
        private String country;
        private Object provinceId;
        private String province;
        private Object cityId;
        private String city;
        private Object areaId;
        private String area;
        /**
         * Stored apart from the images list and never synchronised with it, so the same image may
         * appear in both or the two may disagree.
         */
        private PrimaryImageBean primaryImage;
        private List<ImagesBean> images;
        /**
         * Declared with a wildcard, so elements can be read only as Object, and nothing but null
         * can be added through this reference. The setter accepts a list of any element type.
         */
        private List<?> recommendSceniceList;
        /**
         * Holds boxed Long values, so an element may be null, and unboxing a null element into a
         * long throws NullPointerException.
         */
        private List<Long> ticketSchedueList;
        private List<SingleTicketListBean> singleTicketList;
        private List<TermTicketListBean> termTicketList;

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

        /**
         * This getter and the other list getters return the stored list itself, so adding or
         * removing elements through the result changes this bean.
         */
        public List<Long> getTicketSchedueList() {
            return ticketSchedueList;
        }

        public void setTicketSchedueList(List<Long> ticketSchedueList) {
            this.ticketSchedueList = ticketSchedueList;
        }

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

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Has the same five fields as ImagesBean, but the two are separate types and their imageVo
         * types also differ, so moving data between them means copying field by field.
         */
        public static class PrimaryImageBean {

            private String pdId;
            private ImageVoBean imageVo;
            private String isPrimary;
            /**
             * Reads 0 when unset. Nothing in these classes orders the images list by this value,
             * so a caller that needs that order must sort the list itself.
             */
            private int position;
            private String imageStr;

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
             * Declares no members, so an instance stored in imageVo carries no data of its own.
             */
            public static class ImageVoBean {
            }
        }

        public static class ImagesBean {

            private String pdId;
            private ImageVoBeanX imageVo;
            private String isPrimary;
            private int position;
            private String imageStr;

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
             * Declares no members, like ImageVoBean, and is a distinct type, so an instance of one
             * cannot be assigned where the other is expected.
             */
            public static class ImageVoBeanX {
            }
        }

        /**
         * One bookable ticket: text details, an int minimum price, purchase count limits, a
         * schedule and pd id, and per-category prices in priceMap.
         */
        public static class SingleTicketListBean {

            private String titleNameCn;
            private String exchangeType;
            /**
             * Set independently of priceMap, so nothing forces this int to equal the lowest of the
             * double prices there. For example, it may stay 0 while priceMap holds 35.0 for Adult.
             */
            private int ticketMinPrice;
            private String clause;
            private Object costDesc;
            private Object companyId;
            private String ticketMmedium;
            /**
             * Primitive long reads 0 when unset, while departureBeginDate below is Object and
             * reads null. The same emptiness test therefore does not work for both.
             */
            private long departureDate;
            private String saleNotice;
            private Object maXiActTimeList;
            private Object property;
            private Object departureBeginDate;
            /**
             * The setters for both limits accept any int without cross-checking, so a minimum of 5
             * and a maximum of 2 are stored as given, and both read 0 if never set.
             */
            private int buyMinCount;
            private int buyMaxCount;
            private PriceMapBean priceMap;
            private String scheduleId;
            private String pdId;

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

            public PriceMapBean getPriceMap() {
                return priceMap;
            }

            public void setPriceMap(PriceMapBean priceMap) {
                this.priceMap = priceMap;
            }

            /**
             * Three independent per-category prices stored as double, each 0.0 until set. Sums
             * carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
             */
            public static class PriceMapBean {

                /**
                 * Field names start with a capital letter, while the accessors use
                 * getAdult/setAdult and so on. Any code that matches on field names must use this
                 * spelling.
                 */
                private double Adult;
                private double Child;
                private double Old;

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

                public double getChild() {
                    return Child;
                }

                public void setChild(double Child) {
                    this.Child = Child;
                }
            }
        }

        /**
         * A ticket that carries its own title, terms, sale notice and int minimum price, plus a
         * list of ticket entries in scenicTicketVos.
         */
        public static class TermTicketListBean {
            private String pdId;
            private String titleNameCn;
            private String ticketMmedium;
            private Object costDesc;
            private String exchangeType;
            private String clause;
            private String saleNotice;
            /**
             * Declared int here but Object in ScenicTicketVosBean below, so code that reads both
             * must handle the two types separately.
             */
            private int ticketMinPrice;
            /**
             * The element type is TerTicketList.TermTicketListBean.ScenicTicketVosBean, which is
             * declared in another class and is not the ScenicTicketVosBean nested below. A list of
             * the nested type cannot be passed to setScenicTicketVos.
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
             * Has almost the same field names as SingleTicketListBean, but several types differ:
             * ticketMinPrice is Object, property is String and departureBeginDate is long. Values
             * copied between the two need conversion.
             */
            public static class ScenicTicketVosBean {
                private String pdId;
                private String titleNameCn;
                private String ticketMmedium;
                private String scheduleId;
                private Object costDesc;
                private String exchangeType;
                private String clause;
                private String saleNotice;
                /**
                 * May hold any object, for example an Integer or a String, so arithmetic needs an
                 * instanceof check and a cast or parse first.
                 */
                private Object ticketMinPrice;
                private String property;
                /**
                 * Primitive long here, so it reads 0 rather than null when unset, unlike the
                 * Object field of the same name in SingleTicketListBean.
                 */
                private long departureBeginDate;
                private int buyMinCount;
                private int buyMaxCount;
                private long departureDate;
                private Object maXiActTimeList;
                private Object companyId;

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

                /**
                 * Typed as the PriceMapBean declared inside TerTicketList, not the PriceMapBean
                 * nested just below. The getter and setter use that outer type as well.
                 */
                private TerTicketList.TermTicketListBean.ScenicTicketVosBean.PriceMapBean priceMap;

                public TerTicketList.TermTicketListBean.ScenicTicketVosBean.PriceMapBean getPriceMap() {
                    return priceMap;
                }

                public void setPriceMap(TerTicketList.TermTicketListBean.ScenicTicketVosBean.PriceMapBean priceMap) {
                    this.priceMap = priceMap;
                }


                /**
                 * Same three double fields as the single-ticket PriceMapBean, but a separate type,
                 * so prices move between them only by copying each field.
                 */
                public static class PriceMapBean {
                    private double Adult;
                    private double Child;
                    private double Old;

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

                    public double getChild() {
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
