package top.torrovio.reportrepair;

import android.os.Bundle;

import top.torrovio.base.fragment.TitlePage;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

/**
 * 提交报修. The repair form lies outside this project: the page shows its title, the kind id it was
 * given and that kind's name from the "repair_type" entity.
 */
public class ReportRepairFragment extends TitlePage {

    public static ReportRepairFragment newInstance(Bundle bundle, int kindId) {
        return withKind(new ReportRepairFragment(), bundle, kindId);
    }

    protected static <T extends ReportRepairFragment> T withKind(T fragment, Bundle bundle, int kindId) {
        bundle.putInt("kindId", kindId);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected String getName() {
        return "提交报修";
    }

    @Override
    protected CharSequence getTitle() {
        int kindId = requireArguments().getInt("kindId");
        StringBuilder text = new StringBuilder(getName()).append("\n类型ID：").append(kindId);
        RRSelectorEntity entity = (RRSelectorEntity) requireArguments().getSerializable("repair_type");
        if (entity != null) {
            for (RRSelectorEntity.RepairKindListBean kind : entity.getRepairKindList()) {
                if (kind.getId() == kindId) {
                    text.append("\n").append(kind.getName());
                }
            }
        }
        return text;
    }
}
