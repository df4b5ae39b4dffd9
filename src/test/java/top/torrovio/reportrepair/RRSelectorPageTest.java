/*
 * Tests the report-repair selector screen opened through the router: its list shows four cards,
 * and each card opens its own page over the selector and returns to it on back press. A second
 * test signs in with community 99 and waits for the failed load to show as a toast.
 */
package top.torrovio.reportrepair;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import top.torrovio.AppTestCase;
import top.torrovio.reportrepair.activity.ReportRepairActivity;
import top.torrovio.reportrepair.subfragment.ClausePage;
import top.torrovio.reportrepair.subfragment.MyReportRepairListPage;

public class RRSelectorPageTest extends AppTestCase {
    private FragmentActivity activity;
    private RecyclerView recyclerView;

    private void open() {
        activity = openRoute("/reportrepair/ReportRepairActivity", ReportRepairActivity.class);
        recyclerView = activity.findViewById(R.id.card_recycle_view);
    }

    /**
     * Clicks a card, then requires the last fragment to be a visible pageClass page whose root
     * TextView shows pageText, with the first fragment, the selector, hidden. After back, the
     * selector must be visible and the card still titled cardName.
     */
    private void tapCard(int position, String cardName, Class<?> pageClass, String pageText) {
        recyclerView.getChildAt(position).performClick();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Fragment selectorPage = fragments.get(0);
        Fragment openedPage = fragments.get(fragments.size() - 1);
        assertTrue(openedPage.isVisible());
        assertTrue(selectorPage.isHidden());
        assertEquals(pageClass, openedPage.getClass());
        assertEquals(pageText, ((TextView) openedPage.getView()).getText().toString());
        activity.onBackPressed();
        assertTrue(selectorPage.isVisible());
        TextView cardNameView = recyclerView.getChildAt(position).findViewById(R.id.reportrepair_card_name);
        assertEquals(cardName, cardNameView.getText().toString());
    }

    @Test
    public void kindsAndRouting() {
        open();
        // Waits until the list holds its four card views, since tapCard reads them by child
        // position.
        await(() -> recyclerView.getChildCount() == 4);
        tapCard(0, "公共报修", ReportRepairFragment.class, "提交报修\n类型ID：11\n公共报修");
        tapCard(1, "有偿维修", ClausePage.class, "服务条款\n类型ID：12\n有偿维修");
        tapCard(2, "保修期内", ClausePage.class, "服务条款\n类型ID：13\n保修期内");
        tapCard(3, activity.getString(R.string.reportrepair_repair_history), MyReportRepairListPage.class, "报修记录");
    }

    @Test
    public void failedLoadToasts() throws Exception {
        signIn(99, "x");
        open();
        await(() -> "community 99 not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
