package top.torrovio.foundation.service;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * The login state is kept in preferences by the sign-in screens.
 */
public class AccountService {
    private static final String IS_LOGIN = "is_login";

    public boolean isLogin() {
        return PreferencesManager.getBoolean(IS_LOGIN, false);
    }

    public void logout() {
        PreferencesManager.putObject(IS_LOGIN, false);
    }
}
