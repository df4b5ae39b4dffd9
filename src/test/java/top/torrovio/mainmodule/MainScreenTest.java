/*
 * Boots MainActivity under Robolectric and works on the main module fragment it hosts. Tab buttons
 * switch among four child pages, some taps are gated on house binding and login stored in
 * preferences, and the door key routes to access control according to door data. Taps advance the
 * clock a second first, because clicks that arrive sooner are dropped, as the untimed clicks in
 * tabsAndGate show. Routes are read back from TestRoutes.
 */
package top.torrovio.mainmodule;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.putObject;
import static top.torrovio.mainmodule.R.id.*;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.integral.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.smarthomeplus.MainActivity;

public class MainScreenTest extends AppTestCase {
    /**
     * The order matches the child page indices used by tabPage and assertTabShown.
     */
    static final int[] TAB_BUTTONS = {mainmodule_home, mainmodule_actvity, mainmodule_neighbor, mainmodule_mine};
    MainModuleFragment mainModule;

    ActivityController<MainActivity> open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        findMainModule(controller);
        // The access message arrives asynchronously after setup; waiting here lets the door-key
        // tests see loaded data.
        await(() -> ServiceFactory.getInstance().getCommunityService().getAccessMsg() != null);
        return controller;
    }

    void findMainModule(ActivityController<MainActivity> controller) {
        // The main module is the activity's first fragment. It must be looked up again after a
        // recreate, because the old instance is gone.
        mainModule = (MainModuleFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    View view(int id) {
        return mainModule.getView().findViewById(id);
    }

    void tap(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view(id).performClick();
    }

    SupportFragment tabPage(int index) {
        return (SupportFragment) mainModule.getChildFragmentManager().getFragments().get(index);
    }

    void assertTabShown(int shownTab) {
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            boolean expected = i == shownTab;
            // A shown page must be unhidden, support-visible and have its button selected, and
            // every other tab the opposite, so a half-switched state fails.
            assertEquals("tab " + i + " page not hidden", expected, !tabPage(i).isHidden());
            assertEquals("tab " + i + " page support-visible", expected, tabPage(i).isSupportVisible());
            assertEquals("tab " + i + " button selected", expected, view(TAB_BUTTONS[i]).isSelected());
        }
    }

    void checkFlavorTabs(String flavor, List<String> labels, Class<?> secondTab, Class<?> thirdTab, int keyVisibility) {
        NetWorkManager.getInstance().setFlavor(flavor);
        open();
        List<String> shownLabels = new ArrayList<>();
        for (int id : TAB_BUTTONS) {
            ViewGroup tabButton = (ViewGroup) view(id);
            // The label is the button's second child.
            shownLabels.add(((TextView) tabButton.getChildAt(1)).getText().toString());
        }
        assertEquals(labels, shownLabels);
        assertEquals(secondTab, tabPage(1).getClass());
        assertEquals(thirdTab, tabPage(2).getClass());
        assertEquals(keyVisibility, view(mainmodule_key).getVisibility());
        assertTabShown(0);
        // changeNeighbor selects whichever tab hosts NeighborFragment, and that tab differs by
        // flavor.
        mainModule.changeNeighbor();
        if (secondTab == NeighborFragment.class) {
            assertTabShown(1);
        } else {
            assertTabShown(2);
        }
        // forwarded to the neighbor page, which must be found
        mainModule.onFragmentResult(12137, 1, null);
    }

    @Test
    public void tabsPerFlavor() {
        // Each call sets the flavor first and then opens a fresh activity. The flavor decides the
        // tab order and labels, and whether the key button is shown; hengben hides it.
        checkFlavorTabs("zhengzhi", List.of("首页", "活动", "友邻", "我的"), ActivityFragment.class, NeighborFragment.class, View.VISIBLE);
        checkFlavorTabs("bona", List.of("首页", "友邻", "商城", "我的"), NeighborFragment.class, HomeFragment.class, View.VISIBLE);
        checkFlavorTabs("hengben", List.of("首页", "商城", "友邻", "我的"), HomeFragment.class, NeighborFragment.class, View.GONE);
    }

    @Test
    public void tabsAndGate() {
        open();
        tap(mainmodule_mine);
        assertTabShown(3);
        tap(mainmodule_home);
        assertTabShown(0);
        putObject("is_bind", false);
        tap(mainmodule_actvity);
        assertEquals("请先绑定当前社区的房屋", getTextOfLatestToast());
        // These clicks come at once, without advancing the clock, so they fall inside the
        // one-second window and are ignored. The tab stays 0 even after binding.
        view(mainmodule_actvity).performClick();
        putObject("is_bind", true);
        view(mainmodule_actvity).performClick();
        assertTabShown(0);
        tap(mainmodule_actvity);
        assertTabShown(1);
        putObject("is_login", false);
        tap(mainmodule_neighbor);
        // Without login, the tap routes to the login screen and the selection stays on tab 1.
        assertEquals("/login/LoginActivity", TestRoutes.last().getPath());
        assertTabShown(1);
        putObject("is_login", true);
        tap(mainmodule_neighbor);
        assertTabShown(2);
    }

    @Test
    public void recreatedScreenKeepsItsFourTabPages() {
        ActivityController<MainActivity> controller = open();
        tap(mainmodule_mine);
        // The recreated activity must restore its tab pages rather than add them again, so exactly
        // four remain. It comes back on tab 0 even though tab 3 was chosen.
        controller.recreate();
        findMainModule(controller);
        int tabPageCount = mainModule.getChildFragmentManager().getFragments().size();
        assertEquals(4, tabPageCount);
        assertTabShown(0);
        tap(mainmodule_mine);
        assertTabShown(3);
    }

    void assertDoorRoute(String fragment, String doorKey, boolean needHouseList, boolean directShowQrcode, boolean needDoorList) {
        Postcard route = TestRoutes.last();
        Bundle extras = route.getExtras();
        assertEquals("/accesscontrol/AccessControlMainActivity", route.getPath());
        assertEquals(fragment, extras.getString("fragment"));
        assertEquals(doorKey, extras.getString("doorKey"));
        assertEquals(needHouseList, extras.getBoolean("needHouseList"));
        assertEquals(directShowQrcode, extras.getBoolean("directShowQrcode"));
        assertEquals(needDoorList, extras.getBoolean("needDoorList"));
    }

    @Test
    public void doorKey() throws Exception {
        open();
        tap(mainmodule_key);
        ViewGroup doorTypeList = getLatestDialog().findViewById(accesscontrol_door_type_list);
        // The key opens a dialog of three kinds; picking the third closes it and routes to remote
        // door opening with house and door lists.
        assertEquals(3, doorTypeList.getChildCount());
        doorTypeList.getChildAt(2).performClick();
        assertFalse(getLatestDialog().isShowing());
        assertDoorRoute("", "remoteDoor", true, false, true);
        String doorJson = "[{doorKey:qr,needHouseList:true,directShowQrcode:true}]";
        DoorOpenKindList[] doorData = new Gson().fromJson(doorJson, DoorOpenKindList[].class);
        // A single door kind with directShowQrcode makes a tap skip the dialog and route to
        // QrDoorFragment. A long press routes to BleDoorFragment with no doorKey.
        mainModule.setDoorData(Arrays.asList(doorData));
        tap(mainmodule_key);
        assertDoorRoute("QrDoorFragment", "qr", true, true, false);
        view(mainmodule_key).performLongClick();
        assertDoorRoute("BleDoorFragment", null, false, false, false);
        // Null door data makes the tap show a failure toast instead of routing.
        mainModule.setDoorData(null);
        tap(mainmodule_key);
        assertEquals("获取开门参数失败!", getTextOfLatestToast());
        // Community 2 has no access control, so a tap only toasts. With the recorded routes
        // cleared, last() staying null proves the long press routes nowhere.
        signIn(2, "b");
        open();
        TestRoutes.LOST.clear();
        tap(mainmodule_key);
        assertEquals("未开通门禁", getTextOfLatestToast());
        view(mainmodule_key).performLongClick();
        assertNull(TestRoutes.last());
    }
}
