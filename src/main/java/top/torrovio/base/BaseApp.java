package top.torrovio.base;

import android.app.Application;

/**
 * Start-up hook of a module, listed in AppConfig.moduleApps and created through its public no-arg constructor.
 */
public abstract class BaseApp {

    public abstract void initModuleApp(Application application);

    public abstract void initModuleData(Application application);
}
