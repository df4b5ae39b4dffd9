package top.torrovio.smarthomeplus;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.mainmodule.MainModuleFragment;

/**
 * Hosts the main screen; its extras (community name, notification extras) go to MainModuleFragment.
 */
@Route(path = ARouterNavigator.MAIN)
public class MainActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootPage(MainModuleFragment.newInstance(getIntent().getExtras()));
    }
}
