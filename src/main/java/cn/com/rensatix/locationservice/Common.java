/*
 * Keys shared by the location service and the receivers of its broadcasts.
 */
package cn.com.rensatix.locationservice;

public class Common {

    /**
     * 定位action
     */
    public static final String LOCATION_ACTION = "locationAction";

    /**
     * 发送的定位信息
     */
    public static final String LOCATION = "location";

}
