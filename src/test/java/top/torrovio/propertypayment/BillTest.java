package top.torrovio.propertypayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.AppTestCase;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.propertypayment.activity.PropertyPaymentActivity;
import top.torrovio.propertypayment.adapter.BillSectionAdapter;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillSection;
import top.torrovio.propertypayment.subfragment.BillFragment;

public class BillTest extends AppTestCase implements BillSectionAdapter.SelectCallBack {
    private final StringBuilder log = new StringBuilder();
    private RecyclerView rv;
    private BillSectionAdapter a;

    public void onSelectAll(boolean all) {
        log.append(all ? "+" : "-");
    }

    public void onMoneyChanged(String m) {
        log.append(m);
    }

    private View row(int p) {
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    private String text(int p, int id) {
        return ((TextView) row(p).findViewById(id)).getText() + " ";
    }

    @Test
    public void billPage() {
        ARouterNavigator.navigationTo("/propertypayment/PropertyPaymentActivity");
        BillFragment f = (BillFragment) Robolectric.buildActivity(PropertyPaymentActivity.class, shadowOf(
                getApplication()).getNextStartedActivity()).setup().get().getSupportFragmentManager().getFragments().get(0);
        rv = f.getView().findViewById(R.id.propertypayment_recycler);
        TextView total = f.getView().findViewById(R.id.propertypayment_total);
        CheckBox all = f.getView().findViewById(R.id.propertypayment_select_all);
        await(() -> rv.getChildCount() > 7);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("欠费账单 2024年01月 ￥235.50 预缴账单 2024年03月 ", text(0, R.id.bill_title)
                + text(1, R.id.bill_content_date) + text(1, R.id.bill_content_cost)
                + text(3, R.id.bill_title) + text(4, R.id.bill_content_date));
        int[] taps = {1, 4, 6, -1, -1, -1, 5};
        String[] want = {"0-", "0-", "600.00-", "1442.00+", "200.00-", "1442.00+", "200.00-"};
        for (int i = 0; i < 7; i++) {
            (taps[i] < 0 ? all : row(taps[i])).performClick();
            assertEquals("合计：￥" + want[i], total.getText() + (all.isChecked() ? "+" : "-"));
        }
        f.onFragmentResult(111, 0, null);
        await(() -> total.getText().toString().equals("合计：￥0"));
        assertEquals(2, server.requests().stream().filter(r -> r.startsWith("payment/bills")).count());
    }

    private static BillSection m(String month, int type) {
        BillEntity e = new BillEntity();
        e.setMonth(month);
        e.setTotalFee("0.1");
        return new BillSection(e, type);
    }

    private void init(boolean check, BillSection... s) {
        a = new BillSectionAdapter(new ArrayList<>(List.of(s)), check);
        a.setSelectCallBack(this);
    }

    // p -1/-2: select all on/off
    private void tap(int p, String sel, String calls) {
        if (p < 0) {
            a.setSelect(p == -1);
        } else {
            a.setItemSelect(p);
        }
        String s = "";
        for (BillSection b : a.getData()) {
            s += b.isHeader ? "h" : b.t.isExpand() ? "e" : b.t.isSelect() ? "1" : "0";
        }
        assertEquals(sel + " " + calls, s + " " + log);
        log.setLength(0);
    }

    @Test
    public void selectionRules() {
        BillSection h = new BillSection(true, "", 1);
        init(true, new BillSection(true, "", 0), m("", 0), h, m("", 1), m("", 1), m("", 1), m("", 1));
        tap(1, "h0h0000", "");
        tap(5, "h0h1110", "0.30");
        tap(6, "h0h1111", "+0.40");
        tap(4, "h0h1000", "-0.10");
        a.setForceMonth(2);
        tap(4, "h0h1000", "");
        tap(-1, "h0h1111", "+0.40");
        tap(-2, "h0h1100", "-0.20");
        init(false, h, m("", 1), h);
        tap(1, "heh", "");
        tap(-1, "heh", "");
        tap(1, "h0h", "");
    }

    @Test
    public void ruchenHalfYears() {
        NetWorkManager.getInstance().setFlavor("ruchen");
        List<BillSection> l = new ArrayList<>(List.of(new BillSection(true, "", 1)));
        for (int i = 4; i < 20; i++) {
            l.add(m(String.format("%d年%02d月", 2024 + i / 12, i % 12 + 1), 1));
        }
        init(true, l.toArray(new BillSection[0]));
        tap(2, "h1100000000000000", "-0.20");
        tap(3, "h1111111100000000", "-0.80");
        tap(10, "h1111111111111100", "-1.40");
        tap(14, "h1111111100000000", "-0.80");
        tap(5, "h1100000000000000", "-0.20");
        tap(16, "h1111111111111111", "+1.60");
    }

    @Test
    public void monthParsing() {
        BillEntity e = new BillEntity();
        String s = "";
        for (String m : new String[]{"2024年3月", "2024-03-01", "abcd年ef月", "2024年03月"}) {
            e.setMonth(m);
            s += e.getIntYear() + "/" + e.getIntMonth() + " ";
        }
        assertEquals("0/0 0/0 0/0 2024/3 15 -24", s + e.getCalculateMonth(2023) + " " + e.getCalculateYearMonth(2026));
    }
}
