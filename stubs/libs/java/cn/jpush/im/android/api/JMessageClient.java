// Stand-in for the JMessage IM client (cn.jpush.im.android.api): no IM server here; loggedOut records logout (init
// clears it). postEvent hands an event to each receiver's public onEventMainThread(<event type>) on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class JMessageClient {
    public static boolean loggedOut;
    private static final List<Object> RECEIVERS = new ArrayList<>();

    // A receiver of the same class replaces the earlier one (tests make many applications).
    public static void registerEventReceiver(Object receiver) {
        RECEIVERS.removeIf(r -> r.getClass() == receiver.getClass());
        RECEIVERS.add(receiver);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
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
                // takes other events
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
