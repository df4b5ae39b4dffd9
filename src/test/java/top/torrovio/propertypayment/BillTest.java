/*
 * Checks property bill selection in two ways. On the live bill page, tapping rows and the
 * select-all box changes the total text. On BillSectionAdapter with hand-built sections, the test
 * itself acts as the SelectCallBack and records each callback as a string. Months in a section are
 * selected as a prefix, arrears and forced months stay selected on the page, and the ruchen flavor
 * works in half years.
 */
package top.torrovio.propertypayment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import top.torrovio.AppTestCase;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.propertypayment.activity.PropertyPaymentActivity;
import top.torrovio.propertypayment.adapter.BillSectionAdapter;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillSection;
import top.torrovio.propertypayment.subfragment.BillFragment;

public class BillTest extends AppTestCase implements BillSectionAdapter.SelectCallBack {
    /**
     * Callback strings are kept in arrival order. expectSelection compares and then clears them,
     * so each step checks only its own callbacks.
     */
    private final List<String> callbacks = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView totalText;
    private CheckBox selectAllBox;
    private BillSectionAdapter adapter;

    public void onSelectAll(boolean isAll) {
        callbacks.add("selectAll:" + isAll);
    }

    public void onMoneyChanged(String money) {
        callbacks.add("money:" + money);
    }

    private BillFragment openBillPage() {
        PropertyPaymentActivity activity = openRoute("/propertypayment/PropertyPaymentActivity", PropertyPaymentActivity.class);
        BillFragment fragment = (BillFragment) activity.getSupportFragmentManager().getFragments().get(0);
        recyclerView = fragment.getView().findViewById(R.id.propertypayment_recycler);
        totalText = fragment.getView().findViewById(R.id.propertypayment_total);
        selectAllBox = fragment.getView().findViewById(R.id.propertypayment_select_all);
        return fragment;
    }

    private View row(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int viewId) {
        return ((TextView) row(position).findViewById(viewId)).getText().toString();
    }

    private void expectTotal(String total, boolean selectAllTicked) {
        assertEquals("合计：￥" + total, totalText.getText().toString());
        assertEquals(selectAllTicked, selectAllBox.isChecked());
    }

    private void tapAndExpect(View view, String total, boolean selectAllTicked) {
        view.performClick();
        expectTotal(total, selectAllTicked);
    }

    @Test
    public void billPage() throws Exception {
        BillFragment fragment = openBillPage();
        // Waits until enough rows are laid out for the holders read below.
        await(() -> recyclerView.getChildCount() > 7);
        assertEquals(11, recyclerView.getAdapter().getItemCount());
        assertEquals("欠费账单", text(0, R.id.bill_title));
        assertEquals("2024年01月", text(1, R.id.bill_content_date));
        assertEquals("￥235.50", text(1, R.id.bill_content_cost));
        assertEquals("预缴账单", text(3, R.id.bill_title));
        assertEquals("2024年03月", text(4, R.id.bill_content_date));
        // arrears and forced month start selected
        expectTotal("665.50", false);
        // Tapping an arrears row or the forced first month leaves the total unchanged, because
        // both must stay selected.
        tapAndExpect(row(1), "665.50", false);
        tapAndExpect(row(4), "665.50", false);
        tapAndExpect(row(6), "1065.50", false);
        tapAndExpect(selectAllBox, "1907.50", true);
        // Unticking select-all falls back to the required rows, not to zero.
        tapAndExpect(selectAllBox, "665.50", false);
        tapAndExpect(selectAllBox, "1907.50", true);
        // Deselecting row 5 brings the total back to the required 665.50, so the later months go
        // with it.
        tapAndExpect(row(5), "665.50", false);
        RecyclerView.Adapter<?> firstAdapter = recyclerView.getAdapter();
        // Result code 111 makes the page reload: a new adapter, a second bills request, and the
        // same initial selection.
        fragment.onFragmentResult(111, 0, null);
        await(() -> recyclerView.getAdapter() != firstAdapter);
        assertEquals(2, server.requests().stream().filter(request -> request.startsWith("payment/bills")).count());
        expectTotal("665.50", false);
        // An unknown community fails to load and leaves a zero total. With nothing to select,
        // select-all cannot tick.
        signIn(99, "X");
        openBillPage();
        await(() -> "community 99 not found".equals(ShadowToast.getTextOfLatestToast()));
        expectTotal("0", false);
        tapAndExpect(selectAllBox, "0", false);
    }

    private static BillSection month(String month, int billType) {
        BillEntity bill = new BillEntity();
        bill.setMonth(month);
        // Each month costs 0.1, so the reported money is a tenth of the selected count; for
        // example, three months give 0.30.
        bill.setTotalFee("0.1");
        return new BillSection(bill, billType);
    }

    private void showList(boolean canCheck, BillSection... sections) {
        adapter = new BillSectionAdapter(new ArrayList<>(List.of(sections)), canCheck);
        adapter.setSelectCallBack(this);
    }

    private List<Integer> rowsWhere(Predicate<BillEntity> state) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            BillSection section = adapter.getData().get(i);
            // Only month rows are checked; header sections are skipped.
            if (!section.isHeader && state.test(section.t)) {
                rows.add(i);
            }
        }
        return rows;
    }

    private List<Integer> rowsThrough(int lastRow) {
        return IntStream.rangeClosed(1, lastRow).boxed().toList();
    }

    private void expectSelection(List<Integer> selectedRows, String... reportedCallbacks) {
        assertEquals(selectedRows, rowsWhere(BillEntity::isSelect));
        assertEquals(List.of(reportedCallbacks), callbacks);
        callbacks.clear();
    }

    private void tapRow(int position, List<Integer> selectedRows, String... reportedCallbacks) {
        adapter.setItemSelect(position);
        expectSelection(selectedRows, reportedCallbacks);
    }

    private void selectAll(boolean selected, List<Integer> selectedRows, String... reportedCallbacks) {
        adapter.setSelect(selected);
        expectSelection(selectedRows, reportedCallbacks);
    }

    @Test
    public void selectionRules() {
        BillSection choosableHeader = new BillSection(true, "", 1);
        showList(true, new BillSection(true, "", 0), month("", 0),
                choosableHeader, month("", 1), month("", 1), month("", 1), month("", 1));
        // Tapping the month under the type-0 header selects nothing and reports nothing.
        tapRow(1, List.of());
        // Selecting a month selects every earlier month of its section, so row 5 brings in rows 3
        // and 4.
        tapRow(5, List.of(3, 4, 5), "money:0.30");
        tapRow(6, List.of(3, 4, 5, 6), "selectAll:true", "money:0.40");
        // Deselecting row 4 drops it and every later month, leaving row 3 and 0.10.
        tapRow(4, List.of(3), "selectAll:false", "money:0.10");
        // After setForceMonth(2), tapping row 4 changes nothing and fires no callback. Unticking
        // all later leaves the first two months, rows 3 and 4.
        adapter.setForceMonth(2);
        tapRow(4, List.of(3));
        selectAll(true, List.of(3, 4, 5, 6), "selectAll:true", "money:0.40");
        selectAll(false, List.of(3, 4), "selectAll:false", "money:0.20");
        // With canCheck false, a tap toggles expansion instead of selection, and select-all does
        // nothing.
        showList(false, choosableHeader, month("", 1), choosableHeader);
        tapRow(1, List.of());
        assertEquals(List.of(1), rowsWhere(BillEntity::isExpand));
        selectAll(true, List.of());
        assertEquals(List.of(1), rowsWhere(BillEntity::isExpand));
        tapRow(1, List.of());
        assertEquals(List.of(), rowsWhere(BillEntity::isExpand));
        BillSection arrearsHeader = new BillSection(true, "", 0);
        showList(true, choosableHeader, month("", 1), month("", 1), arrearsHeader, month("", 0));
        // Select-all covers only the type-1 section and leaves the arrears month unselected.
        // Deselecting the first month then reports money as "0", not "0.00".
        selectAll(true, List.of(1, 2), "selectAll:true", "money:0.20");
        tapRow(1, List.of(), "selectAll:false", "money:0");
        showList(true, choosableHeader, month("", 1));
        adapter.setForceMonth(1);
        // With no row selected, unticking all under a forced month selects nothing and fires no
        // callback.
        selectAll(false, List.of());
    }

    @Test
    public void ruchenHalfYears() {
        NetWorkManager.getInstance().setFlavor("ruchen");
        List<BillSection> sections = new ArrayList<>(List.of(new BillSection(true, "", 1)));
        // Row r holds the month at index r + 3 counted from January 2024. That puts May 2024 in
        // row 1, December 2024 in row 8 and June 2025 in row 14.
        for (int i = 4; i < 20; i++) {
            sections.add(month(String.format("%d年%02d月", 2024 + i / 12, i % 12 + 1), 1));
        }
        showList(true, sections.toArray(new BillSection[0]));
        tapRow(2, rowsThrough(2), "selectAll:false", "money:0.20");
        // In this flavor, selecting runs to the end of the half year: July 2024 reaches row 8
        // (December) and February 2025 reaches row 14 (June). Deselecting drops back to the end of
        // the previous half year, so June 2025 leaves rows 1–8 and September 2024 leaves rows 1–2.
        tapRow(3, rowsThrough(8), "selectAll:false", "money:0.80");
        tapRow(10, rowsThrough(14), "selectAll:false", "money:1.40");
        tapRow(14, rowsThrough(8), "selectAll:false", "money:0.80");
        tapRow(5, rowsThrough(2), "selectAll:false", "money:0.20");
        // The last month, August 2025, selects all rows even though its half year is not complete
        // in the list.
        tapRow(16, rowsThrough(16), "selectAll:true", "money:1.60");
        showList(true, new BillSection(true, "", 1), month("2024年05月", 1), month("2024年08月", 1),
                new BillSection(true, "", 0), month("2023年12月", 0));
        // Selecting May 2024 here also selects the arrears month, but not August 2024, which is in
        // the next half year.
        tapRow(1, List.of(1, 4), "selectAll:false", "money:0.20");
    }

    @Test
    public void monthParsing() {
        BillEntity bill = new BillEntity();
        // A single-digit month, dashes or non-digits each parse to year and month 0.
        for (String month : new String[]{"2024年3月", "2024-03-01", "abcd年ef月"}) {
            bill.setMonth(month);
            assertEquals(month, 0, bill.getIntYear());
            assertEquals(month, 0, bill.getIntMonth());
        }
        bill.setMonth("2024年03月");
        assertEquals(2024, bill.getIntYear());
        assertEquals(3, bill.getIntMonth());
        // 15 equals (2024 − 2023) × 12 + 3, and -24 equals (2024 − 2026) × 12.
        assertEquals(15, bill.getCalculateMonth(2023));
        assertEquals(-24, bill.getCalculateYearMonth(2026));
    }
}
