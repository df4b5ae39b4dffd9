/*
 * Opens MainActivity against the fake server from AppTestCase and checks the home page it shows
 * first. It covers sections filled from server data, sections hidden for a community with no
 * content, and the error layout with retry. It also checks where each tappable item routes or
 * which activity it starts, statistics posted for clicks, the unread badge, reactions to service
 * LiveData, and a notification that must route only once. open fills the fields that give each
 * test the activity, main module, home fragment and binding.
 */
package top.torrovio.mainmodule.subfragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.getBoolean;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.putObject;

import android.content.Intent;
import android.os.Bundle;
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
    static final String WEB_CONTAINER_ROUTE = "/feature/WebContainerActivity";
    static final String MESSAGE_ROUTE = "/message/MainActivity";
    static final String INTEGRAL_ROUTE = "/integral/IntegralMainActivity";
    /**
     * This is the body the fake server returns for checkCount when unread messages exist.
     * badgeFollowsUnreadCheck restores it in finally because the server is static and shared with
     * later tests.
     */
    static final String UNREAD_MESSAGES_JSON = "{\"existUnreadUserMsg\":true}";
    MainActivity activity;
    MainModuleFragment mainModule;
    HomeFragment homeFragment;
    MainmoduleFragmentHomeBinding homeBinding;

    void open(Intent intent, boolean waitForContent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        mainModule = (MainModuleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        homeFragment = (HomeFragment) mainModule.getChildFragmentManager().getFragments().get(0);
        // The fragment's view wraps the binding root as its first child, so the binding is looked
        // up from that child.
        homeBinding = DataBindingUtil.getBinding(((ViewGroup) homeFragment.getView()).getChildAt(0));
        // The title becomes visible only after content loads. The error test skips the wait
        // because it would not come before the retry.
        if (waitForContent) {
            await(() -> homeBinding.title.getVisibility() == VISIBLE);
        }
    }

    void tap(View view) {
        // Advancing a second gets past the click throttle. Idling afterwards runs the work the
        // click posted, so its result can be asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(RecyclerView recyclerView, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idling first lets the list lay out. findViewHolderForAdapterPosition returns null for a
        // position with no holder, which would throw on itemView.
        tap(recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    View barChild(int index) {
        // Children of barView2 are taken by index: 1 is the community title, and 5 is the message
        // button whose first child is the badge.
        return ((ViewGroup) homeBinding.barView2).getChildAt(index);
    }

    static String text(TextView textView) {
        return textView.getText().toString();
    }

    static int itemCount(RecyclerView recyclerView) {
        return recyclerView.getAdapter().getItemCount();
    }

    static Bundle assertRoutedTo(String path) {
        Postcard postcard = TestRoutes.last();
        assertEquals(path, postcard.getPath());
        return postcard.getExtras();
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarted(Class<?> activityClass, String drillValue) {
        Intent intent = nextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        assertEquals(drillValue, intent.getStringExtra("drillValue"));
    }

    static void assertVisibility(int visibility, View... views) {
        for (View view : views) {
            assertEquals(visibility, view.getVisibility());
        }
    }

    static long neighborPostRequestCount() {
        // Only exact matches of this path are counted, so other community ids or query strings are
        // left out.
        return server.requests().stream().filter("home/bbs?communityId=1"::equals).count();
    }

    @Test
    public void rendersHome() {
        // Both flags start false, so the later asserts show that loading the home page stored true
        // for them.
        putObject("is_bind", false);
        putObject("user_speak", false);
        open(null, true);
        assertEquals("45", text(homeBinding.db));
        assertEquals("26", text(homeBinding.temp));
        assertEquals("35", text(homeBinding.pm));
        assertEquals("优", text(homeBinding.pmHolder));
        assertEquals("智慧生活", text(homeBinding.title));
        assertEquals("社区服务", text(homeBinding.subTitle));
        // Noise, PM value and its grade share one colour for these readings; temperature is left
        // out of this check.
        for (TextView environmentValue : new TextView[]{homeBinding.db, homeBinding.pm, homeBinding.pmHolder}) {
            assertEquals(0xFF4CAF50, environmentValue.getCurrentTextColor());
        }
        assertVisibility(VISIBLE, homeBinding.dbCardview, homeBinding.categoryLayout, homeBinding.sliderMenuBanner,
                homeBinding.recyclerView, homeBinding.quickNotice, homeBinding.middleAdImageCardView, homeBinding.centerAdsRecyclerview,
                homeBinding.centerFourAdsRecyclerview, homeBinding.neighborSay, homeBinding.communityDynamics, homeBinding.scoreHall,
                homeBinding.indicator);
        RecyclerView.Adapter<?> moduleAdapter = homeBinding.recyclerView.getAdapter();
        assertEquals("module grid item count", 6, moduleAdapter.getItemCount());
        assertEquals("first module view type", 1, moduleAdapter.getItemViewType(0));
        assertEquals("second module view type", 1, moduleAdapter.getItemViewType(1));
        assertEquals("third module view type", 0, moduleAdapter.getItemViewType(2));
        assertEquals("category count", 6, itemCount(homeBinding.cateRecyclerview));
        assertEquals("centre ads", 2, itemCount(homeBinding.centerAdsRecyclerview));
        assertEquals("four ads", 4, itemCount(homeBinding.centerFourAdsRecyclerview));
        assertEquals("neighbour posts", 4, itemCount(homeBinding.neighborRecyclerView));
        assertEquals("dynamics", 4, itemCount(homeBinding.communityDynamicsRecyclerView));
        assertEquals("points store", 4, itemCount(homeBinding.scoreRecyclerView));
        assertEquals("indicator dots", 2, homeBinding.indicator.getChildCount());
        ViewGroup noticeFlipper = homeBinding.quickNotice.findViewById(R.id.notice_flipper);
        assertEquals(3, noticeFlipper.getChildCount());
        // The flipper holds one child per notice, each labelled with its position out of the
        // total, so the first reads 1/3.
        assertEquals("1/3", text(noticeFlipper.getChildAt(0).findViewById(R.id.quick_count_indicator)));
        assertTrue(getBoolean("is_bind", false));
        assertTrue(getBoolean("user_speak", false));
        // The door type arrives later and a MyDialog is shown on load. Only after both does the
        // key tap open the door-type dialog.
        await(() -> "qr".equals(ServiceFactory.getInstance().getCommunityService().getDoorType()));
        await(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        tap(activity.findViewById(R.id.mainmodule_key));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenDoorTypeDialog);
    }

    @Test
    public void emptySectionsHideOnRefresh() throws Exception {
        open(null, true);
        // Community 2's data is empty, so after a refresh every section turns GONE, including the
        // title pair and the environment cards. categoryLayout going GONE marks the refresh as
        // done.
        signIn(2, "B");
        homeFragment.onRefresh(homeBinding.smartLayout);
        await(() -> homeBinding.categoryLayout.getVisibility() == GONE);
        assertVisibility(GONE, homeBinding.dbCardview, homeBinding.tempCardview, homeBinding.pmCardview, homeBinding.sliderMenuBanner,
                homeBinding.recyclerView, homeBinding.quickNotice, homeBinding.middleAdImageCardView, homeBinding.centerAdsRecyclerview,
                homeBinding.centerFourAdsRecyclerview, homeBinding.neighborSay, homeBinding.communityDynamics, homeBinding.scoreHall,
                homeBinding.indicator, homeBinding.title, homeBinding.subTitle);
    }

    @Test
    public void errorLayoutRetry() throws Exception {
        // Community 99 is unknown to the server, so loading fails with the load-error toast and
        // the content layout is detached.
        signIn(99, "X");
        open(null, false);
        await(() -> activity.getString(R.string.foundation_load_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(homeBinding.smartLayout.getParent());
        signIn(1, "阳光花园");
        // Switching to a known community before retrying lets the reload succeed, and the content
        // layout is attached again.
        tap(activity.findViewById(R.id.foundation_status_retry));
        await(() -> homeBinding.title.getVisibility() == VISIBLE);
        assertNotNull(homeBinding.smartLayout.getParent());
    }

    @Test
    public void taps() {
        open(null, true);
        ViewGroup bannerPager = (ViewGroup) homeBinding.sliderMenuBanner.getChildAt(0);
        tap(bannerPager.getChildAt(0));
        assertEquals("https://h5.example/101", assertRoutedTo(WEB_CONTAINER_ROUTE).getString("url"));
        // A banner click also posts a statistics hit for id 101 asynchronously, hence the wait.
        await(() -> server.statistics(101) == 1);
        RecyclerView moduleGrid = homeBinding.recyclerView;
        RecyclerView categories = homeBinding.cateRecyclerview;
        // Modules 0 and 1 start native activities. Modules 2 and 3 route to web containers, the
        // second carrying a module type.
        tap(moduleGrid, 0);
        assertStarted(PropertyPaymentActivity.class, null);
        tap(moduleGrid, 1);
        assertStarted(ReportRepairActivity.class, null);
        tap(moduleGrid, 2);
        assertEquals("https://h5.example/3", assertRoutedTo(WEB_CONTAINER_ROUTE).getString("url"));
        tap(moduleGrid, 3);
        assertEquals("/vote/VoteModule", assertRoutedTo("/feature/CollapsingWebContainerActivity").getString("type"));
        int lostRouteCount = TestRoutes.LOST.size();
        // Module 4 and category 4 neither add a route nor start an activity; the route count is
        // taken from before both taps. A statistics hit for 205 still reaches the server.
        tap(moduleGrid, 4);
        tap(categories, 4);
        assertEquals(lostRouteCount, TestRoutes.LOST.size());
        assertNull(nextStartedActivity());
        await(() -> server.statistics(205) == 1);
        tap(categories, 2);
        // This category starts the repair activity with drillValue "1", whereas the module grid
        // passes none.
        assertStarted(ReportRepairActivity.class, "1");
        tap(categories, 3);
        Bundle turntableExtras = assertRoutedTo(WEB_CONTAINER_ROUTE);
        assertEquals("https://h5.example/204", turntableExtras.getString("url"));
        assertEquals("/Points/TurntableModule", turntableExtras.getString("type"));
        tap(homeBinding.middleAdImageCardView);
        assertEquals("https://h5.example/301", assertRoutedTo(WEB_CONTAINER_ROUTE).getString("url"));
        tap(homeBinding.communityDynamicsRecyclerView, 0);
        assertEquals("https://h5.example/601", assertRoutedTo(WEB_CONTAINER_ROUTE).getString("url"));
        // Opening a dynamic records a view for 601. The click counts for 101 and 205 staying at 1
        // show that no tap was counted twice.
        await(() -> server.views().contains(601));
        assertEquals(1, server.statistics(101));
        assertEquals(1, server.statistics(205));
        tap(homeBinding.neighborRecyclerView, 0);
        assertEquals(501, assertRoutedTo("/neighbor/NeighborMainActivity").getInt("postId"));
        tap(homeBinding.scoreHeader);
        // The score header opens the points store without an id, while an item passes its own id.
        assertFalse(assertRoutedTo(INTEGRAL_ROUTE).containsKey("id"));
        tap(homeBinding.scoreRecyclerView, 0);
        assertEquals(701, assertRoutedTo(INTEGRAL_ROUTE).getInt("id"));
        tap(homeBinding.communityDynamicsHeader);
        assertRoutedTo("/activity/WonderfulReviewFragment");
        tap(barChild(1));
        // The bar title opens search with the current community name.
        assertEquals("阳光花园", assertRoutedTo("/feature/SearchActivity").getString("community_name"));
        putObject("is_login", false);
        // The message button is gated on login and routes to login when signed out.
        tap(barChild(5));
        assertRoutedTo("/login/LoginActivity");
        putObject("is_login", true);
        tap(barChild(5));
        assertRoutedTo(MESSAGE_ROUTE);
        tap(homeBinding.neighborHeader);
        // The neighbor header switches the main module to its neighbor tab instead of routing.
        assertFalse(mainModule.findChildFragment(NeighborFragment.class).isHidden());
        // The last module opens the all-services page as an activity-level fragment, hiding the
        // main module behind it.
        tap(moduleGrid, 5);
        assertTrue(mainModule.isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(fragment -> fragment instanceof AllServicePage));
    }

    @Test
    public void badgeFollowsUnreadCheck() {
        // The test starts with no checkCount body, so the badge must be hidden first.
        server.set("checkCount", null);
        try {
            open(null, true);
            BadgeImageView messageBadge = (BadgeImageView) ((ViewGroup) barChild(5)).getChildAt(0);
            await(() -> !messageBadge.isShowBadge());
            server.set("checkCount", UNREAD_MESSAGES_JSON);
            // Leaving the home tab and coming back re-runs the unread check, which now finds
            // unread messages.
            mainModule.changeTab(3);
            mainModule.changeTab(0);
            await(messageBadge::isShowBadge);
        } finally {
            server.set("checkCount", UNREAD_MESSAGES_JSON);
        }
    }

    @Test
    public void liveData() {
        open(null, true);
        MutableLiveData<Boolean> neighborStatus = ServiceFactory.getInstance().getConstantService().getStatus4Neighbor();
        long requestsBefore = neighborPostRequestCount();
        // The section is hidden by hand and the status is flipped false then true. It must show
        // again, with exactly one new request for neighbor posts.
        homeBinding.neighborSay.setVisibility(GONE);
        neighborStatus.setValue(false);
        neighborStatus.setValue(true);
        await(() -> homeBinding.neighborSay.getVisibility() == VISIBLE);
        assertEquals(requestsBefore + 1, neighborPostRequestCount());
        MutableLiveData<String> communityName = (MutableLiveData<String>) ServiceFactory.getInstance().getCommunityService().communityName();
        TextView barTitle = (TextView) barChild(1);
        communityName.setValue("新城");
        assertEquals("新城", text(barTitle));
        // An empty community name shows the placeholder instead of a blank title.
        communityName.setValue("");
        assertEquals("请选择社区", text(barTitle));
    }

    @Test
    public void notificationJumpsOnce() {
        String notificationExtras = "{\"id\":9}";
        open(new Intent().putExtra("notificationExtras", notificationExtras), true);
        // The extras from the launching intent pass unchanged to the message screen.
        assertEquals(notificationExtras, assertRoutedTo(MESSAGE_ROUTE).getString("notificationExtras"));
        int lostRouteCount = TestRoutes.LOST.size();
        // Clearing the title lets the wait detect the end of the refresh. The route count staying
        // the same shows the notification is not routed again.
        homeBinding.title.setText("");
        homeFragment.onRefresh(homeBinding.smartLayout);
        await(() -> homeBinding.title.length() > 0);
        assertEquals(lostRouteCount, TestRoutes.LOST.size());
    }
}
