/*
 * Serves the route path on the class: after the base activity's setup it loads a new
 * RRSelectorPage as the root page, so the flow opens on kind selection.
 */
package top.torrovio.reportrepair.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.reportrepair.subfragment.RRSelectorPage;

@Route(path = "/reportrepair/ReportRepairActivity")
public class ReportRepairActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootPage(RRSelectorPage.newInstance());
    }
}
