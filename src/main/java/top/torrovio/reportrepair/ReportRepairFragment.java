package top.torrovio.reportrepair;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

/**
 * 提交报修. The repair form itself lies outside this project: the page shows its title, the kind
 * id it was given and that kind's name from the "repair_type" entity. ClausePage and
 * MyReportRepairListPage are the same plain page with their own titles.
 */
public class ReportRepairFragment extends SupportFragment {

    public static ReportRepairFragment newInstance(Bundle bundle, int kindId) {
        return withKind(new ReportRepairFragment(), bundle, kindId);
    }

    protected static <T extends ReportRepairFragment> T withKind(T fragment, Bundle bundle, int kindId) {
        bundle.putInt("kindId", kindId);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected String getTitle() {
        return "提交报修";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder(getTitle());
        Bundle args = getArguments();
        if (args != null && args.containsKey("kindId")) {
            int kindId = args.getInt("kindId");
            text.append("\n类型ID：").append(kindId);
            RRSelectorEntity entity = (RRSelectorEntity) args.getSerializable("repair_type");
            if (entity != null) {
                for (RRSelectorEntity.RepairKindListBean kind : entity.getRepairKindList()) {
                    if (kind.getId() == kindId) {
                        text.append("\n").append(kind.getName());
                    }
                }
            }
        }
        TextView view = new TextView(inflater.getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }
}
