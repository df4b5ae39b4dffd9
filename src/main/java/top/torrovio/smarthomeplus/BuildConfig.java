package top.torrovio.smarthomeplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.antai.propertyzz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zhengzhi";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final String DEBUG_HTTP_BASE = "https://app-api.example/api/";
  public static final String DEBUG_HTTP_VERIFY = "https://h5.example/sliding.html";
  public static final String DEBUG_MINE_VOTE = "https://h5.example/vote";
  public static final String PRIVACY_URL = "REGISTER_AGREEMENT_ZHENGZHI";
  public static final String RELEASE_HTTP_BASE = "https://app-api.example/api/";
  public static final String RELEASE_HTTP_VERIFY = "https://h5.example/sliding-prod.html";
  public static final String RELEASE_MINE_VOTE = "https://h5.example/vote";
  public static final String WX_APPID = "YOUR_WX_APP_ID";
}
