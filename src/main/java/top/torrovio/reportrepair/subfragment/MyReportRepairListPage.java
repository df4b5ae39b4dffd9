/*
 * Titled page for the user's repair history; it supplies only a factory and a title from a string
 * resource, and everything else comes from TitlePage.
 */
package top.torrovio.reportrepair.subfragment;

import top.torrovio.base.fragment.TitlePage;
import top.torrovio.reportrepair.R;

/**
 * The user's repair history.
 */
public class MyReportRepairListPage extends TitlePage {

    public static MyReportRepairListPage newInstance() {
        return new MyReportRepairListPage();
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.reportrepair_repair_history);
    }
}
