package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;

import top.torrovio.reportrepair.ReportRepairFragment;

/**
 * 服务条款 for paid or in-warranty kinds; a plain page (see ReportRepairFragment).
 */
public class ClausePage extends ReportRepairFragment {

    public static ClausePage newInstance(Bundle bundle, int kindId) {
        return withKind(new ClausePage(), bundle, kindId);
    }

    @Override
    protected String getTitle() {
        return "服务条款";
    }
}
