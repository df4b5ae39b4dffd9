/*
 * Installs a process-wide uncaught-exception handler. It logs each crash with the package name,
 * the thread name and the stack trace, then passes the crash on to the handler that was installed
 * before it.
 */
package top.torrovio.base.crash;

import android.app.Application;
import android.util.Log;

import top.torrovio.foundation.utils.LogUtil;

public class CustomActivityOnCrash {

    public static void install(Application application) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            LogUtil.e("Crash in " + application.getPackageName() + " (" + thread.getName() + "): "
                    + Log.getStackTraceString(throwable));
            // When no handler existed before, the crash is only logged.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
