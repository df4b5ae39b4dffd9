package top.torrovio.reportrepair.subfragment;

import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.ReportRepairFragment;

/**
 * The user's repair history; a plain page (see ReportRepairFragment).
 */
public class MyReportRepairListPage extends ReportRepairFragment {

    public static MyReportRepairListPage newInstance() {
        return new MyReportRepairListPage();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.reportrepair_repair_history);
    }
}
