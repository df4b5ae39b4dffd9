package top.torrovio.reportrepair;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import top.torrovio.AppTestCase;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.reportrepair.activity.ReportRepairActivity;

public class RRSelectorPageTest extends AppTestCase {
    private FragmentActivity a;
    private RecyclerView rv;

    private void open() {
        ARouterNavigator.navigationTo("/reportrepair/ReportRepairActivity");
        a = Robolectric.buildActivity(ReportRepairActivity.class,
                shadowOf(getApplication()).getNextStartedActivity()).setup().get();
        rv = a.findViewById(R.id.card_recycle_view);
    }

    private String tap(int i) {
        rv.getChildAt(i).performClick();
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        Fragment f = fs.get(fs.size() - 1);
        assertTrue(f.isVisible() && fs.get(0).isHidden());
        String t = f.getClass().getSimpleName() + ":" + ((TextView) f.getView()).getText();
        a.onBackPressed();
        assertTrue(fs.get(0).isVisible());
        return ((TextView) rv.getChildAt(i).findViewById(R.id.reportrepair_card_name)).getText() + ">" + t;
    }

    @Test
    public void kindsAndRouting() {
        open();
        await(() -> rv.getChildCount() == 4);
        assertEquals("公共报修>ReportRepairFragment:提交报修\n类型ID：11\n公共报修", tap(0));
        assertEquals("有偿维修>ClausePage:服务条款\n类型ID：12\n有偿维修", tap(1));
        assertEquals("保修期内>ClausePage:服务条款\n类型ID：13\n保修期内", tap(2));
        assertEquals(a.getString(R.string.reportrepair_repair_history) + ">MyReportRepairListPage:报修记录", tap(3));
    }

    @Test
    public void failedLoadToasts() throws Exception {
        signIn(99, "x");
        open();
        await(() -> "community 99 not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
