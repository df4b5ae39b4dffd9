/*
 * Page for a single repair kind: newInstance hands a new page, the given bundle and the kind id to
 * the base class's withKind, and the page name is a fixed string.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;

import top.torrovio.reportrepair.ReportRepairFragment;

/**
 * 服务条款 for paid or in-warranty kinds.
 */
public class ClausePage extends ReportRepairFragment {

    public static ClausePage newInstance(Bundle bundle, int kindId) {
        return withKind(new ClausePage(), bundle, kindId);
    }

    @Override
    protected String getName() {
        return "服务条款";
    }
}
