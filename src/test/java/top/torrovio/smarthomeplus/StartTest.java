/*
 * Tests app start-up: the privacy consent dialog that holds back SDK start-up and the first page,
 * the app's reaction to IM login-state events, and the splash guide pages of three flavors. The
 * helpers read the values start-up sets (flavor, status bar height, JPush and JMessage flags) and
 * then reset them, so each new start must set them again to pass. Dialog checks go through the
 * latest dialog shown, and route checks through the last route the test router recorded.
 */
package top.torrovio.smarthomeplus;

import static cn.jpush.im.android.api.event.LoginStateChangeEvent.Reason.user_logout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
    static final String SHOW_PRIVACY = SmartHomeApplication.SHOW_PRIVACY;

    static NetWorkManager network() {
        return NetWorkManager.getInstance();
    }

    /** Checks that iniSDK ran, then clears what it set so that the next start can be checked again. */
    static void assertSdkStartedAndReset() {
        assertEquals("zhengzhi", network().getFlavor());
        assertTrue(network().getStatusBarHeight() > 0);
        assertFalse(JPushInterface.stopped);
        assertFalse(JMessageClient.loggedOut);
        // Resetting to null, 0 and the stopped flags makes the next check fail unless start-up
        // really runs again.
        network().setFlavor(null);
        network().setStatusBarHeight(0);
        JPushInterface.stopped = true;
        JMessageClient.loggedOut = true;
    }

    static ActivityController<LauncherActivity> launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    static Fragment rootPage(ActivityController<LauncherActivity> launcher) {
        return launcher.get().getSupportFragmentManager().findFragmentById(R.id.app_container);
    }

    /** Clicks a button of the latest dialog and returns the dialog's message. */
    static String clickDialogButton(int buttonId) {
        Dialog dialog = getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        return ((TextView) dialog.findViewById(R.id.foundation_dialog_content)).getText().toString();
    }

    @Test
    public void consent() {
        assertSdkStartedAndReset();
        // With consent cleared, a fresh onCreate must skip SDK start-up, which the null flavor
        // shows.
        putObject(SHOW_PRIVACY, false);
        SmartHomeApplication.getInstance().onCreate();
        assertNull(network().getFlavor());
        ActivityController<LauncherActivity> launcher = launch();
        // No root page exists until consent is given, and back on the dialog must neither close it
        // nor finish the launcher.
        assertNull(rootPage(launcher));
        getLatestDialog().onBackPressed();
        assertTrue(getLatestDialog().isShowing());
        assertFalse(launcher.get().isFinishing());
        // The right button accepts: the message must contain the privacy URL, consent is stored as
        // true, the SDK starts and the splash page is loaded.
        String consentMessage = clickDialogButton(R.id.foundation_dialog_right);
        assertTrue(consentMessage.contains(network().getPrivacyURL()));
        assertTrue(getBoolean(SHOW_PRIVACY, false));
        assertSdkStartedAndReset();
        assertTrue(rootPage(launcher) instanceof SplashFragment);
        // With consent stored, both a new application start and a new launcher run start-up and
        // show the splash page.
        SmartHomeApplication.getInstance().onCreate();
        assertSdkStartedAndReset();
        assertTrue(rootPage(launch()) instanceof SplashFragment);
        // With consent cleared again, the left button declines and finishes the launcher.
        putObject(SHOW_PRIVACY, false);
        launcher = launch();
        clickDialogButton(R.id.foundation_dialog_left);
        assertTrue(launcher.get().isFinishing());
    }

    static void postLoginState(LoginStateChangeEvent.Reason reason) {
        JMessageClient.postEvent(new LoginStateChangeEvent(reason, new UserInfo("u9", 9)));
    }

    static void assertLoginRouteRequested() {
        assertEquals("/login/LoginActivity", TestRoutes.last().getPath());
        assertEquals("login", TestRoutes.last().getExtras().getString("login_type"));
    }

    @Test
    public void imLoginState() {
        ActivityController<LauncherActivity> launcher = launch();
        // Every reason but user_logout is posted; these must clear is_login, stop push, log out of
        // IM and store the user name, with no dialog and no route.
        for (LoginStateChangeEvent.Reason reason : LoginStateChangeEvent.Reason.values()) {
            if (reason != user_logout) {
                postLoginState(reason);
            }
        }
        assertFalse(getBoolean("is_login", true));
        assertTrue(JPushInterface.stopped);
        assertTrue(JMessageClient.loggedOut);
        assertEquals("u9", getString("jmessage_name", null));
        assertNull(getLatestDialog());
        assertNull(TestRoutes.last());
        postLoginState(user_logout);
        // user_logout shows a dialog about a sign-in on another device, and its right button must
        // request the login route.
        assertEquals("您的账号已在其他设备登录，请重新登录", clickDialogButton(R.id.foundation_dialog_right));
        assertLoginRouteRequested();
        TestRoutes.LOST.clear();
        // While the launcher is paused, user_logout must request the login route at once, with no
        // button pressed.
        launcher.pause();
        postLoginState(user_logout);
        assertLoginRouteRequested();
    }

    @Test
    public void guide() {
        checkGuide("zhengzhi", 3, false);
        checkGuide("jinhua", 4, true);
        checkGuide("hengben", 2, false);
    }

    /** Pages through the guide, then leaves it by the skip text or the "experience" button. */
    static void checkGuide(String flavor, int pageCount, boolean leaveBySkip) {
        network().setFlavor(flavor);
        ActivityController<LauncherActivity> launcher = launch();
        SplashFragment splash = (SplashFragment) rootPage(launcher);
        assertEquals(pageCount, splash.viewPager.getAdapter().getCount());
        int lastPage = pageCount - 1;
        // Visiting last, second-to-last, then last again checks both switches: the skip text is
        // visible off the last page, and the experience button only on it.
        for (int page : new int[]{lastPage, lastPage - 1, lastPage}) {
            splash.viewPager.setCurrentItem(page, false);
            boolean onLastPage = page == lastPage;
            assertEquals(onLastPage ? View.GONE : View.VISIBLE, splash.jump.getVisibility());
            assertEquals(onLastPage ? View.VISIBLE : View.GONE, splash.experience.getVisibility());
        }
        if (leaveBySkip) {
            splash.jump.performClick();
        } else {
            splash.experience.performClick();
        }
        // Either way out must start MainActivity and finish the launcher.
        String startedActivity = shadowOf(launcher.get().getApplication()).getNextStartedActivity().getComponent().getClassName();
        assertEquals(MainActivity.class.getName(), startedActivity);
        assertTrue(launcher.get().isFinishing());
    }
}
