package top.torrovio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.TestRoutes;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.smarthomeplus.SmartHomeApplication;
import top.torrovio.stub.server.StubServer;

/**
 * Starts the app as a signed-in user of community 1 who gave consent, with the network pointed at the server
 * stand-in. Login and house binding come from sign-in screens outside this project, so they are set here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        signIn(1, "阳光花园");
        PreferencesManager.putObject(SmartHomeApplication.SHOW_PRIVACY, true);
        TestRoutes.register();
        // Each test is a new start of the app: the fast-click guard holds no click of an earlier test.
        Field lastClickTime = NoDoubleClickListener.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.set(null, -500L);
        SmartHomeApplication.getInstance().iniSDK();
        NetWorkManager.getInstance().setBaseURL(server.baseUrl());
        NetWorkManager.getInstance().init(SmartHomeApplication.getInstance());
    }

    /** The state a sign-in screen leaves; the services are made anew so that they read it. */
    protected static void signIn(int communityId, String communityName) throws Exception {
        PreferencesManager.putObject("is_login", true);
        PreferencesManager.putObject("is_bind", true);
        PreferencesManager.putObject("community_id", communityId);
        PreferencesManager.putObject("community_name", communityName);
        for (Field service : ServiceFactory.class.getDeclaredFields()) {
            if (!Modifier.isStatic(service.getModifiers())) {
                service.setAccessible(true);
                service.set(ServiceFactory.getInstance(), null);
            }
        }
    }

    /** Requests the route as the app does and starts the activity that the request starts. */
    protected static <T extends Activity> T openRoute(String path, Class<T> activityClass) {
        ARouterNavigator.navigationTo(path);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass, started).setup().get();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException interrupted) {
                throw new RuntimeException(interrupted);
            }
        }
        fail("condition not met in time");
    }
}
