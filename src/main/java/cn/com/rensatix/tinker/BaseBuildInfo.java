/*
 * Keeps the base build's Tinker ID, copied from BuildInfo when the class initializes.
 */
package cn.com.rensatix.tinker;

public class BaseBuildInfo {

    public static String TEST_MESSAGE = "I won't change with tinker patch!";

    public static String BASE_TINKER_ID = BuildInfo.TINKER_ID;


}
