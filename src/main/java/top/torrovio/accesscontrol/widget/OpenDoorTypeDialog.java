/*
 * Shows a dialog with no title that lists door opening kinds as tappable text rows and passes the
 * tapped kind to the OnClick callback. Build it, call init with the kinds and setClick with the
 * handler, then show it.
 */
package top.torrovio.accesscontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;

/**
 * Lets the user pick one of several door opening kinds.
 */
public class OpenDoorTypeDialog extends Dialog {
    private final LinearLayout mList;
    private OnClick mClick;

    public OpenDoorTypeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.accesscontrol_dialog_open_door_type);
        mList = findViewById(R.id.accesscontrol_door_type_list);
    }

    public void init(List<DoorOpenKindList> list) {
        // Clearing first means a second call to init replaces the rows instead of adding to them.
        mList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (DoorOpenKindList item : list) {
            TextView row = (TextView) inflater.inflate(R.layout.accesscontrol_item_open_door_type, mList, false);
            row.setText(item.getName());
            // mClick is read only when a row is tapped, so setClick may come after init but must
            // come before any tap.
            row.setOnClickListener(v -> mClick.onClick(item));
            mList.addView(row);
        }
    }

    public void setClick(OnClick click) {
        mClick = click;
    }

    public interface OnClick {
        void onClick(DoorOpenKindList item);
    }
}
