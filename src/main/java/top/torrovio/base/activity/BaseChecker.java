/*
 * Checks that run before a feature starts. checkStatus requires a logged-in account and, for ALL,
 * a bound house. isSupportAccessControl requires access control to be enabled for the community.
 * Each returns false after sending the user to login or showing a toast, so callers simply stop on
 * false.
 */
package top.torrovio.base.activity;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.R;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.CommunityService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class BaseChecker {

    public enum CheckStatus {
        LOGIN, ALL
    }

    public static boolean checkStatus() {
        return checkStatus(CheckStatus.ALL);
    }

    public static boolean checkStatus(CheckStatus status) {
        // Both levels fail when the user is not logged in, and the login route opens with
        // login_type set to login.
        if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
            return false;
        }
        // LOGIN skips this check. ALL also needs the is_bind preference to be true, and a missing
        // preference counts as false.
        if (status == CheckStatus.ALL && !PreferencesManager.getBoolean("is_bind", false)) {
            ToastUtil.show(ResourceUtil.getString(R.string.base_please_bind_house));
            return false;
        }
        return true;
    }

    public static boolean isSupportAccessControl(Context context) {
        CommunityService communityService = ServiceFactory.getInstance().getCommunityService();
        if (communityService.isAccessControl()) {
            return true;
        }
        String msg = communityService.getAccessMsg();
        // The community service's own message is shown when it has one. A null or empty message
        // falls back to the default string.
        ToastUtil.show(TextUtils.isEmpty(msg) ? context.getString(R.string.base_no_access_control) : msg);
        return false;
    }
}
