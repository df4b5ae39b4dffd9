/*
 * First screen of the app. When the stored consent flag is set, it goes straight to the splash
 * page. Otherwise it shows a privacy dialog, holding the privacy URL, that back presses and
 * outside taps cannot dismiss. Declining closes the activity; agreeing stores the flag, starts the
 * SDKs and then loads the splash page.
 */
package top.torrovio.smarthomeplus;

import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.widget.MyDialog;

/**
 * Launcher: asks for privacy consent once, starts the SDKs on consent, then shows the guide.
 */
public class LauncherActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferencesManager.getBoolean(SmartHomeApplication.SHOW_PRIVACY, false)) {
            loadRootPage(SplashFragment.newInstance());
            // Returning here keeps the dialog from being built for users who have already agreed.
            return;
        }
        MyDialog consent = new MyDialog(this);
        consent.setCancelable(false);
        consent.setContent(getString(R.string.app_privacy_content, NetWorkManager.getInstance().getPrivacyURL()))
                .setLeftText(getString(R.string.app_privacy_disagree))
                .setRightText(getString(R.string.app_privacy_agree))
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onLeftClick() {
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        // Storing the flag first means the next launch takes the early path at the
                        // top of onCreate.
                        PreferencesManager.putObject(SmartHomeApplication.SHOW_PRIVACY, true);
                        SmartHomeApplication.getInstance().iniSDK();
                        loadRootPage(SplashFragment.newInstance());
                    }
                }).show();
    }
}
