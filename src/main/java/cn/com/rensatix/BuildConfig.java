package cn.com.rensatix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.rensatix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200040;
  public static final String VERSION_NAME = "2.0.4";
  // Fields from build type: release
  public static final String TINKER_ID = "Tinker_Tianyejia_1001";
  public static final String MESSAGE = "I am the base apk";
  public static final String PLATFORM = "all";
}
