package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric: ARouter finds its route tables by scanning the APK's dex files, which
 * Robolectric has not, so the tables that arouter-compiler generated are registered here before ARouter.init.
 * Requests for routes that lie outside this project reach {@link Lost} and are kept for the tests to read.
 */
public class TestRoutes {
    public static final List<Postcard> LOST = new ArrayList<>();

    public static void register() throws Exception {
        LOST.clear();
        for (String module : new String[]{"app", "arouterapi"}) {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance()).loadInto(Warehouse.groupsIndex);
            ((IProviderGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Providers$$" + module).newInstance()).loadInto(Warehouse.providersIndex);
        }
        RouteMeta lost = RouteMeta.build(RouteType.PROVIDER, Lost.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
        Warehouse.providersIndex.put(DegradeService.class.getName(), lost);
        Warehouse.routes.put("/test/lost", lost);
        Warehouse.providers.clear();
        // Each test has a new Application: ARouter starts again with it.
        for (Class<?> router : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
    }

    /** The last request for a route outside this project. */
    public static Postcard last() {
        return LOST.isEmpty() ? null : LOST.get(LOST.size() - 1);
    }

    public static class Lost implements DegradeService {
        @Override
        public void onLost(Context context, Postcard postcard) {
            LOST.add(postcard);
        }

        @Override
        public void init(Context context) {
        }
    }
}
