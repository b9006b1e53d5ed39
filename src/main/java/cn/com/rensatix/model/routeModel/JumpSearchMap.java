/*
 * Carries the parameters for the map page: a type, a city, a hotel's name and address, and a
 * coordinate pair. All values are strings as sent by the web layer.
 */
package cn.com.rensatix.model.routeModel;

/**
 * 跳转到地图页参数(路由 showMap)
 */

public class JumpSearchMap extends Model {

    private String type;
    private String city;
    private String hotelName;
    private String hotelAddr;
    /**
     * Latitude and longitude stay strings here, so whoever draws the map must parse them and
     * handle an empty or malformed value.
     */
    private String lat;
    private String lon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelAddr() {
        return hotelAddr;
    }

    public void setHotelAddr(String hotelAddr) {
        this.hotelAddr = hotelAddr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
