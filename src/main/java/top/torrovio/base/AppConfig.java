package top.torrovio.base;

public class AppConfig {
    // Class names of the BaseApp modules started in iniSDK; no module of this project needs start-up work.
    public static final String[] moduleApps = {};
}
