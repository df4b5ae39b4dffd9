/*
 * Sets up the app process. The static block installs the default refresh header and footer.
 * onCreate sets the privacy page address and preferences, and runs iniSDK only once the
 * SHOW_PRIVACY preference is true. iniSDK configures routing, NetWorkManager addresses and flavor,
 * crash reporting, JPush and JMessage, the Baidu map SDK and image preview, then builds and starts
 * each module class listed in AppConfig.moduleApps. This object is registered with JMessageClient,
 * which delivers login state changes to onEventMainThread; that method clears the local login and
 * may ask the user to sign in again.
 */
package top.torrovio.smarthomeplus;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import top.torrovio.base.AppConfig;
import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.crash.CustomActivityOnCrash;
import top.torrovio.base.glide.IZoomImageLoader;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.weblib.WebApp;

public class SmartHomeApplication extends Application {

  /**
   * Set in onCreate and read by getInstance; iniSDK hands it to ARouter, NetWorkManager and the
   * crash handler, so iniSDK must run after onCreate has set it.
   */
  private static SmartHomeApplication instance;
  /**
   * Preference key whose true value lets onCreate run iniSDK; it is read with a default of false,
   * so on a fresh install no SDK is set up at launch.
   */
  public static String SHOW_PRIVACY = "has_show_privacy_new";
  private static final String PROCESS_NAME = BuildConfig.APPLICATION_ID;

  static {
    //设置全局默认配置（优先级最低，会被其他设置覆盖）
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
      //全局设置主题颜色
      layout.setPrimaryColorsId(R.color.mainColor, android.R.color.white);
      //指定为 MaterialHeader
      return new MaterialHeader(context);
    });
    //设置全局默认配置（优先级最低，会被其他设置覆盖）
    SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
      //指定为经典Footer
      return new ClassicsFooter(context).setDrawableSize(20);
    });
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs before the privacy check, so the privacy page address is set in every process at every
    // start.
    NetWorkManager.getInstance().setPrivacyURL("https://saas-h5.example/agreement/" + BuildConfig.PRIVACY_URL);
    instance = this;
    // Must come before the getBoolean call below, which reads from the preferences initialized
    // here.
    PreferencesManager.init(this);
    if (PreferencesManager.getBoolean(SHOW_PRIVACY, false)) {
      // When the flag is false, none of the SDK setup happens here; iniSDK is public and is not
      // called again in this method.
      iniSDK();
    }
  }

  public static SmartHomeApplication getInstance() {
    return instance;
  }

  public void iniSDK() {
    String processName = AppUtil.getProcessName(this);
    if (null != processName) {
      // A process whose name ends in :pushcore returns here and gets none of the setup below.
      if (processName.endsWith(":pushcore")) {
        return;
      }
    }
    if (isDebug()) {
      ARouter.openLog();     // 打印日志
      ARouter.openDebug();   // 开启调试模式
    }

    ARouter.init(instance);

    Log.e("TAG", "SmartHomeApplication onCreate");
    //初始化微信的APP_ID
    WXShareManager.APP_ID = BuildConfig.WX_APPID;
    //初始化网络请求BuildConfig
    NetWorkManager.getInstance().setBaseURL(BuildConfig.DEBUG_HTTP_BASE);
    NetWorkManager.getInstance().setHttpVerify(BuildConfig.RELEASE_HTTP_VERIFY);
    NetWorkManager.getInstance().setMineVote(BuildConfig.DEBUG_MINE_VOTE);
    NetWorkManager.getInstance().setFlavor(BuildConfig.FLAVOR);
    // init is called only after the base URL, verify page, vote page and flavor have been set on
    // the manager.
    NetWorkManager.getInstance().init(instance);
    //RxJava 异常拦截
    RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

    // From Android P, WebView data directories cannot be shared between processes, so any process
    // other than the main package process gets a suffix derived from its process name.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !getApplicationContext().getPackageName().equals(processName)) {
      WebView.setDataDirectorySuffix(ObjectUtils.getString(processName));
    }

    //获取状态栏高度
    int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");

    // getIdentifier returns 0 when the system dimen is not found, and then no status bar height is
    // passed to NetWorkManager.
    if (statusBarHeightId > 0) {
      int statusHeight = getResources().getDimensionPixelSize(statusBarHeightId);
      NetWorkManager.getInstance().setStatusBarHeight(statusHeight);
    }

    CustomActivityOnCrash.install(instance);
    CrashReport.initCrashReport(getApplicationContext());
    //初始化jpush及jim
    JMessageClient.registerEventReceiver(this);
    WebApp.init(this);
    JPushInterface.setDebugMode(isDebug());
    JPushInterface.init(this);
    JMessageClient.setDebugMode(isDebug());
    JMessageClient.init(this);
    SDKInitializer.initialize(this);
    SDKInitializer.setCoordType(CoordType.BD09LL);
    ZoomMediaLoader.getInstance().init(new IZoomImageLoader());

    // Each name must be a BaseApp subclass with a public no-argument constructor; initModuleApp is
    // called before initModuleData. A failure in one module is printed and the loop goes on to the
    // next.
    for (String appName : AppConfig.moduleApps) {
      try {
        BaseApp app = (BaseApp) Class.forName(appName).newInstance();
        app.initModuleApp(this);
        app.initModuleData(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  private boolean isDebug() {
    return BuildConfig.DEBUG;
  }

  
  /**
   * JMessage 登录状态变化时的回调
   */
  public void onEventMainThread(LoginStateChangeEvent event) {
    // The reason picks the follow-up action in the switch below; the user info decides whether
    // JMessage and push are shut down.
    LoginStateChangeEvent.Reason reason = event.getReason();

    UserInfo myInfo = event.getMyInfo();

    if (myInfo != null) {
      // Saves the JMessage user name before logging out of JMessage and stopping push.
      PreferencesManager.putObject("jmessage_name", myInfo.getUserName());

      JMessageClient.logout();
      JPushInterface.stopPush(this);

      LogUtil.d(myInfo.getUserName() + ", " + myInfo.getUserID());
    }

    // Runs for every event, whether or not user info came with it.
    ServiceFactory.getInstance().getAccountService().logout();

    // Only user_logout does anything more; the other listed reasons just break.
    switch (reason) {
      case user_kicked:
        break;
      case user_logout:
        // With no activity on top there is nothing to show the dialog on, so it goes straight to
        // the login screen with login_type set to login.
        if (BaseSupportActivity.getTopActivity() == null) {
          ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
          return;
        }
        new MyDialog(BaseSupportActivity.getTopActivity())
            .setContent(ResourceUtil.getString(R.string.foundation_jpush_logout))
            .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
            .setRightText(ResourceUtil.getString(R.string.foundation_relogin))
            .setBottomListener(new MyDialog.OnClickBottomListener() {
              @Override
              public void onLeftClick() {
              }

              // The right button opens the same login route; the left button's handler does
              // nothing.
              @Override
              public void onRightClick() {
                ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
              }
            }).show();
        break;
      case user_password_change:
        break;
      case user_location_changed:
        break;
    }
  }
}
