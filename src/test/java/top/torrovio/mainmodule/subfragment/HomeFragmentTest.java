package top.torrovio.mainmodule.subfragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.getBoolean;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.putObject;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.facade.Postcard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.widget.OpenDoorTypeDialog;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.propertypayment.activity.PropertyPaymentActivity;
import top.torrovio.reportrepair.activity.ReportRepairActivity;
import top.torrovio.smarthomeplus.MainActivity;

public class HomeFragmentTest extends AppTestCase {
    static final String WEB = "/feature/WebContainerActivity", MSG = "/message/MainActivity", CC = "{\"existUnreadUserMsg\":true}";
    MainActivity a;
    MainModuleFragment m;
    HomeFragment h;
    MainmoduleFragmentHomeBinding b;

    void open(Intent i, boolean wait) {
        a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        m = (MainModuleFragment) a.getSupportFragmentManager().getFragments().get(0);
        h = (HomeFragment) m.getChildFragmentManager().getFragments().get(0);
        b = DataBindingUtil.getBinding(((ViewGroup) h.getView()).getChildAt(0));
        if (wait) await(() -> b.title.getVisibility() == VISIBLE);
    }

    void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(RecyclerView r, int p) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(r.findViewHolderForAdapterPosition(p).itemView);
    }

    static String s(TextView v) {
        return v.getText().toString();
    }

    static String x(String path, String key) {
        Postcard p = TestRoutes.last();
        assertEquals(path, p.getPath());
        return p.getExtras().get(key) + "";
    }

    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName() + i.getStringExtra("drillValue");
    }

    static void vis(int v, View... vs) {
        for (View x : vs) assertEquals(v, x.getVisibility());
    }

    static long n() {
        return server.requests().stream().filter("home/bbs?communityId=1"::equals).count();
    }

    TextView bar(int i) {
        return (TextView) ((ViewGroup) b.barView2).getChildAt(i);
    }

    @Test
    public void rendersHome() {
        putObject("is_bind", false);
        putObject("user_speak", false);
        open(null, true);
        assertEquals("45 26 35 优 智慧生活 社区服务", s(b.db) + " " + s(b.temp) + " " + s(b.pm) + " " + s(b.pmHolder) + " " + s(b.title) + " " + s(b.subTitle));
        for (TextView v : new TextView[]{b.db, b.pm, b.pmHolder}) assertEquals(0xFF4CAF50, v.getCurrentTextColor());
        vis(VISIBLE, b.dbCardview, b.categoryLayout, b.sliderMenuBanner, b.recyclerView, b.quickNotice, b.middleAdImageCardView,
                b.centerAdsRecyclerview, b.centerFourAdsRecyclerview, b.neighborSay, b.communityDynamics, b.scoreHall, b.indicator);
        RecyclerView.Adapter g = b.recyclerView.getAdapter();
        assertEquals("6 1 1 0 6 2 4 4 4 4 2", g.getItemCount() + " " + g.getItemViewType(0) + " " + g.getItemViewType(1) + " "
                + g.getItemViewType(2) + " " + b.cateRecyclerview.getAdapter().getItemCount() + " " + b.centerAdsRecyclerview.getAdapter().getItemCount()
                + " " + b.centerFourAdsRecyclerview.getAdapter().getItemCount() + " " + b.neighborRecyclerView.getAdapter().getItemCount()
                + " " + b.communityDynamicsRecyclerView.getAdapter().getItemCount() + " " + b.scoreRecyclerView.getAdapter().getItemCount()
                + " " + b.indicator.getChildCount());
        ViewGroup f = b.quickNotice.findViewById(R.id.notice_flipper);
        assertEquals(3, f.getChildCount());
        assertEquals("1/3", s(f.getChildAt(0).findViewById(R.id.quick_count_indicator)));
        assertTrue(getBoolean("is_bind", false) && getBoolean("user_speak", false));
        await(() -> "qr".equals(ServiceFactory.getInstance().getCommunityService().getDoorType()));
        await(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        tap(a.findViewById(R.id.mainmodule_key));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenDoorTypeDialog);
    }

    @Test
    public void emptySectionsHideOnRefresh() throws Exception {
        open(null, true);
        signIn(2, "B");
        h.onRefresh(b.smartLayout);
        await(() -> b.categoryLayout.getVisibility() == GONE);
        vis(GONE, b.dbCardview, b.tempCardview, b.pmCardview, b.sliderMenuBanner, b.recyclerView, b.quickNotice, b.middleAdImageCardView,
                b.centerAdsRecyclerview, b.centerFourAdsRecyclerview, b.neighborSay, b.communityDynamics, b.scoreHall, b.indicator, b.title, b.subTitle);
    }

    @Test
    public void errorLayoutRetry() throws Exception {
        signIn(99, "X");
        open(null, false);
        await(() -> a.getString(R.string.foundation_load_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(b.smartLayout.getParent());
        signIn(1, "阳光花园");
        tap(a.findViewById(R.id.foundation_status_retry));
        await(() -> b.title.getVisibility() == VISIBLE);
        assertNotNull(b.smartLayout.getParent());
    }

    @Test
    public void taps() {
        open(null, true);
        ViewGroup vp = (ViewGroup) b.sliderMenuBanner.getChildAt(0);
        tap(vp.getChildAt(0));
        assertEquals("https://h5.example/101", x(WEB, "url"));
        await(() -> server.statistics(101) == 2);
        RecyclerView g = b.recyclerView, c = b.cateRecyclerview;
        tap(g, 0);
        assertEquals(PropertyPaymentActivity.class.getName() + null, started());
        tap(g, 1);
        assertEquals(ReportRepairActivity.class.getName() + null, started());
        tap(g, 2);
        assertEquals("https://h5.example/3", x(WEB, "url"));
        tap(g, 3);
        assertEquals("/vote/VoteModule", x("/feature/CollapsingWebContainerActivity", "type"));
        int n = TestRoutes.LOST.size();
        tap(g, 4);
        tap(c, 4);
        assertEquals(n, TestRoutes.LOST.size());
        assertNull(started());
        await(() -> server.statistics(205) == 2);
        tap(c, 2);
        assertEquals(ReportRepairActivity.class.getName() + 1, started());
        tap(c, 3);
        assertEquals("https://h5.example/204/Points/TurntableModule", x(WEB, "url") + x(WEB, "type"));
        tap(b.middleAdImageCardView);
        assertEquals("https://h5.example/301", x(WEB, "url"));
        tap(b.communityDynamicsRecyclerView, 0);
        assertEquals("https://h5.example/601", x(WEB, "url"));
        await(() -> server.views().contains(601));
        tap(b.neighborRecyclerView, 0);
        assertEquals("501", x("/neighbor/NeighborMainActivity", "postId"));
        tap(b.scoreHeader);
        assertEquals("null", x("/integral/IntegralMainActivity", "id"));
        tap(b.scoreRecyclerView, 0);
        assertEquals("701", x("/integral/IntegralMainActivity", "id"));
        tap(b.communityDynamicsHeader);
        x("/activity/WonderfulReviewFragment", "");
        tap(bar(1));
        assertEquals("阳光花园", x("/feature/SearchActivity", "community_name"));
        putObject("is_login", false);
        tap(((ViewGroup) b.barView2).getChildAt(5));
        x("/login/LoginActivity", "");
        putObject("is_login", true);
        tap(((ViewGroup) b.barView2).getChildAt(5));
        x(MSG, "");
        tap(b.neighborHeader);
        assertFalse(m.findChildFragment(NeighborFragment.class).isHidden());
        tap(g, 5);
        assertTrue(m.isHidden() && a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AllServicePage));
    }

    @Test
    public void badgeFollowsUnreadCheck() {
        server.set("checkCount", null);
        try {
            open(null, true);
            BadgeImageView v = (BadgeImageView) ((ViewGroup) ((ViewGroup) b.barView2).getChildAt(5)).getChildAt(0);
            await(() -> !v.isShowBadge());
            server.set("checkCount", CC);
            m.changeTab(3);
            m.changeTab(0);
            await(v::isShowBadge);
        } finally {
            server.set("checkCount", CC);
        }
    }

    @Test
    public void liveData() {
        open(null, true);
        MutableLiveData<Boolean> st = ServiceFactory.getInstance().getConstantService().getStatus4Neighbor();
        long k = n();
        b.neighborSay.setVisibility(GONE);
        st.setValue(false);
        st.setValue(true);
        await(() -> b.neighborSay.getVisibility() == VISIBLE);
        assertEquals(k + 1, n());
        MutableLiveData<String> n = (MutableLiveData<String>) ServiceFactory.getInstance().getCommunityService().communityName();
        n.setValue("新城");
        assertEquals("新城", s(bar(1)));
        n.setValue("");
        assertEquals("请选择社区", s(bar(1)));
    }

    @Test
    public void notificationJumpsOnce() {
        open(new Intent().putExtra("notificationExtras", "{\"id\":9}"), true);
        assertEquals("{\"id\":9}", x(MSG, "notificationExtras"));
        int n = TestRoutes.LOST.size();
        b.title.setText("");
        h.onRefresh(b.smartLayout);
        await(() -> b.title.length() > 0);
        assertEquals(n, TestRoutes.LOST.size());
    }
}
