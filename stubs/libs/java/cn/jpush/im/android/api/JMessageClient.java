// Stand-in for the JMessage IM client (cn.jpush.im.android.api): there is no IM server here; init/logout are
// recorded in these fields. Events come in through postEvent: a test or the run hands it an event (e.g. a
// LoginStateChangeEvent) and every registered receiver's public onEventMainThread(<event type>) gets it on the
// main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class JMessageClient {
    public static boolean debugMode;
    public static boolean initialized;
    public static boolean loggedOut;
    private static final List<Object> RECEIVERS = new ArrayList<>();

    // A receiver of the same class replaces the earlier one (one application per process; tests make many).
    public static void registerEventReceiver(Object receiver) {
        RECEIVERS.removeIf(r -> r.getClass() == receiver.getClass());
        RECEIVERS.add(receiver);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        loggedOut = false;
    }

    public static void logout() {
        loggedOut = true;
    }

    public static void postEvent(Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> postEvent(event));
            return;
        }
        for (Object receiver : new ArrayList<>(RECEIVERS)) {
            try {
                receiver.getClass().getMethod("onEventMainThread", event.getClass()).invoke(receiver, event);
            } catch (NoSuchMethodException e) {
                // this receiver takes other events
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
