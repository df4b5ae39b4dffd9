package top.torrovio.smarthomeplus;

import static cn.jpush.im.android.api.event.LoginStateChangeEvent.Reason.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.*;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.core.TestRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import top.torrovio.AppTestCase;
import top.torrovio.foundation.datasource.network.NetWorkManager;

public class StartTest extends AppTestCase {
    static final String P = SmartHomeApplication.SHOW_PRIVACY;

    static NetWorkManager n() {
        return NetWorkManager.getInstance();
    }

    static void inited() {
        assertEquals("zhengzhi", n().getFlavor());
        assertTrue(n().getStatusBarHeight() > 0);
        assertFalse(JPushInterface.stopped || JMessageClient.loggedOut);
        n().setFlavor(null);
        n().setStatusBarHeight(0);
        JPushInterface.stopped = JMessageClient.loggedOut = true;
    }

    static ActivityController<LauncherActivity> launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    static Object root(ActivityController<LauncherActivity> a) {
        return a.get().getSupportFragmentManager().findFragmentById(R.id.app_container);
    }

    static String click(int id) {
        Dialog d = getLatestDialog();
        d.findViewById(id).performClick();
        return ((TextView) d.findViewById(R.id.foundation_dialog_content)).getText().toString();
    }

    @Test
    public void consent() {
        inited();
        putObject(P, false);
        SmartHomeApplication.getInstance().onCreate();
        assertNull(n().getFlavor());
        var a = launch();
        assertNull(root(a));
        assertTrue(click(R.id.foundation_dialog_right).contains(n().getPrivacyURL()));
        assertTrue(getBoolean(P, false));
        inited();
        assertTrue(root(a) instanceof SplashFragment);
        SmartHomeApplication.getInstance().onCreate();
        inited();
        assertTrue(root(launch()) instanceof SplashFragment);
        putObject(P, false);
        a = launch();
        click(R.id.foundation_dialog_left);
        assertTrue(a.get().isFinishing());
    }

    static void post(LoginStateChangeEvent.Reason r) {
        JMessageClient.postEvent(new LoginStateChangeEvent(r, new UserInfo("u9", 9)));
    }

    static void login() {
        assertEquals("/login/LoginActivity", TestRoutes.last().getPath());
        assertEquals("login", TestRoutes.last().getExtras().getString("login_type"));
    }

    @Test
    public void imLoginState() {
        var a = launch();
        for (var r : LoginStateChangeEvent.Reason.values()) {
            if (r != user_logout) {
                post(r);
            }
        }
        assertFalse(getBoolean("is_login", true));
        assertTrue(JPushInterface.stopped && JMessageClient.loggedOut);
        assertEquals("u9", getString("jmessage_name", null));
        assertNull(getLatestDialog());
        assertNull(TestRoutes.last());
        post(user_logout);
        assertEquals("您的账号已在其他设备登录，请重新登录", click(R.id.foundation_dialog_right));
        login();
        TestRoutes.LOST.clear();
        a.pause();
        post(user_logout);
        login();
    }

    @Test
    public void guide() {
        String[] f = {"zhengzhi", "jinhua", "hengben"};
        for (int i = 0; i < 3; i++) {
            n().setFlavor(f[i]);
            var a = launch();
            SplashFragment s = (SplashFragment) root(a);
            int last = s.viewPager.getAdapter().getCount() - 1;
            assertEquals(new int[]{2, 3, 1}[i], last);
            for (int p : new int[]{last, last - 1, last}) {
                s.viewPager.setCurrentItem(p, false);
                assertEquals(p == last ? "80" : "08", "" + s.jump.getVisibility() + s.experience.getVisibility());
            }
            (i == 1 ? s.jump : s.experience).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(a.get().getApplication()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.get().isFinishing());
        }
    }
}
