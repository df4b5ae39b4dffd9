package top.torrovio.reportrepair.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.subfragment.RRSelectorPage;

/**
 * Opens the repair kind selector; home modules reach it by its route.
 */
@Route(path = "/reportrepair/ReportRepairActivity")
public class ReportRepairActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.reportrepair_container);
        setContentView(container);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.reportrepair_container, RRSelectorPage.newInstance());
        }
    }
}
