/*
 * Static build metadata: debug flag, version name and code, a message, a Tinker ID and a platform
 * tag.
 */
package cn.com.rensatix.tinker;

public class BuildInfo {
    public static boolean DEBUG         = false;
    public static String  VERSION_NAME  = "2.0.4";
    public static int     VERSION_CODE  = 200040;
    public static String  MESSAGE       = "I am the base apk";
    public static String  TINKER_ID     = "Tinker_Tianyejia_1001";
    public static String  PLATFORM      = "all";
}
