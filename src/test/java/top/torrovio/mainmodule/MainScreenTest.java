package top.torrovio.mainmodule;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static top.torrovio.foundation.datasource.preference.PreferencesManager.putObject;
import static top.torrovio.mainmodule.R.id.*;

import android.view.*;
import android.widget.TextView;

import com.alibaba.android.arouter.core.TestRoutes;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import me.yokeyword.fragmentation.SupportFragment;
import top.torrovio.AppTestCase;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.smarthomeplus.MainActivity;

public class MainScreenTest extends AppTestCase {
    static final int[] TABS = {mainmodule_home, mainmodule_actvity, mainmodule_neighbor, mainmodule_mine};
    static final int KEY = mainmodule_key;
    MainModuleFragment m;

    void open() {
        m = (MainModuleFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().getFragments().get(0);
        await(() -> ServiceFactory.getInstance().getCommunityService().getAccessMsg() != null);
    }

    View v(int id) {
        return m.getView().findViewById(id);
    }

    void tap(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v(id).performClick();
    }

    SupportFragment tab(int i) {
        return (SupportFragment) m.getChildFragmentManager().getFragments().get(i);
    }

    void shown(int i) {
        for (int j = 0; j < 4; j++) {
            boolean b = i == j;
            assertEquals("" + b + b + b, "" + !tab(j).isHidden() + tab(j).isSupportVisible() + v(TABS[j]).isSelected());
        }
    }

    @Test
    public void tabsPerFlavor() {
        Class<?> ih = top.torrovio.integral.subfragment.HomeFragment.class, nf = NeighborFragment.class;
        Object[][] e = {{"zhengzhi", "首页活动友邻我的", ActivityFragment.class, nf},
                {"bona", "首页友邻商城我的", nf, ih}, {"hengben", "首页商城友邻我的", ih, nf}};
        for (Object[] x : e) {
            NetWorkManager.getInstance().setFlavor((String) x[0]);
            open();
            String s = "";
            for (int id : TABS) {
                s += ((TextView) ((ViewGroup) v(id)).getChildAt(1)).getText();
            }
            assertEquals(x[1], s);
            assertEquals(x[2], tab(1).getClass());
            assertEquals(x[3], tab(2).getClass());
            assertEquals(x[0] == "hengben" ? View.GONE : View.VISIBLE, v(KEY).getVisibility());
            shown(0);
            m.changeNeighbor();
            shown(x[2] == nf ? 1 : 2);
            m.onFragmentResult(12137, 1, null);
        }
    }

    @Test
    public void tabsAndGate() {
        open();
        tap(mainmodule_mine);
        shown(3);
        tap(mainmodule_home);
        shown(0);
        putObject("is_bind", false);
        tap(mainmodule_actvity);
        assertEquals("请先绑定当前社区的房屋", getTextOfLatestToast());
        v(mainmodule_actvity).performClick();
        putObject("is_bind", true);
        v(mainmodule_actvity).performClick();
        shown(0);
        tap(mainmodule_actvity);
        shown(1);
        putObject("is_login", false);
        tap(mainmodule_neighbor);
        assertEquals("/login/LoginActivity", TestRoutes.last().getPath());
        shown(1);
        putObject("is_login", true);
        tap(mainmodule_neighbor);
        shown(2);
    }

    void door(String s) {
        var p = TestRoutes.last();
        var b = p.getExtras();
        assertEquals("/accesscontrol/AccessControlMainActivity " + s, p.getPath() + " " + b.getString("fragment") + " "
                + b.getString("doorKey") + " " + b.getBoolean("needHouseList") + b.getBoolean("directShowQrcode") + b.getBoolean("needDoorList"));
    }

    @Test
    public void doorKey() throws Exception {
        open();
        tap(KEY);
        ViewGroup list = getLatestDialog().findViewById(accesscontrol_door_type_list);
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).performClick();
        assertFalse(getLatestDialog().isShowing());
        door(" remoteDoor truefalsetrue");
        m.setDoorData(Arrays.asList(new Gson().fromJson("[{doorKey:qr,needHouseList:true,directShowQrcode:true}]", DoorOpenKindList[].class)));
        tap(KEY);
        door("QrDoorFragment qr truetruefalse");
        v(KEY).performLongClick();
        door("BleDoorFragment null falsefalsefalse");
        m.setDoorData(null);
        tap(KEY);
        assertEquals("获取开门参数失败!", getTextOfLatestToast());
        signIn(2, "b");
        open();
        TestRoutes.LOST.clear();
        tap(KEY);
        assertEquals("未开通门禁", getTextOfLatestToast());
        v(KEY).performLongClick();
        assertNull(TestRoutes.last());
    }
}
