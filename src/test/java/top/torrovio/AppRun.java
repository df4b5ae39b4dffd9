/*
 * Drives the app end to end from its launcher against the stub server: it taps through consent and
 * the guide into the main screen. Each stage is awaited by polling the main looper through await,
 * which gives up after 500 tries of 10ms. shot lets pending work settle, draws a view into a PNG,
 * and prints the visible texts that collect gathers in tree order.
 */
package top.torrovio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.TestRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.smarthomeplus.LauncherActivity;
import top.torrovio.smarthomeplus.MainActivity;
import top.torrovio.smarthomeplus.R;
import top.torrovio.smarthomeplus.SplashFragment;
import top.torrovio.stub.server.StubServer;

/**
 * The README's run: the app from its launcher under Robolectric, with the server stand-in as its back end:
 * consent, guide, main screen, home page. Each screen is saved as a PNG under target/run and described.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRun extends AppTestCase {

    @Override
    public void startApp() throws Exception {
        server = StubServer.start();
        signIn(1, "阳光花园");
        TestRoutes.register();
    }

    @Test
    public void run() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        shot("1-consent", consent.getWindow().getDecorView());
        // Tapping the agree button takes the dialog's right-click path: the flag is stored, the
        // SDKs start and the splash page loads.
        consent.findViewById(top.torrovio.foundation.R.id.foundation_dialog_right).performClick();
        // The network is pointed at the stub server only after consent, following the SDK start
        // that agreeing triggers.
        NetWorkManager.getInstance().setBaseURL(server.baseUrl());
        NetWorkManager.getInstance().init(RuntimeEnvironment.getApplication());
        // A condition that already holds makes await idle the main looper once, so the splash
        // fragment transaction is committed before the fragment is looked up.
        await(() -> true);

        SplashFragment splash = (SplashFragment) ((FragmentActivity) launcher).getSupportFragmentManager().getFragments().get(0);
        shot("2-guide", launcher.getWindow().getDecorView());
        // Jumps to the last guide page without smooth scrolling; the experience button is awaited
        // to become visible there.
        splash.viewPager.setCurrentItem(splash.viewPager.getAdapter().getCount() - 1, false);
        await(() -> splash.experience.getVisibility() == View.VISIBLE);
        shot("3-guide-last", launcher.getWindow().getDecorView());
        splash.experience.performClick();
        // The tap should start the next activity and finish the launcher; its started intent is
        // then replayed, so MainActivity gets the same extras.
        await(() -> launcher.isFinishing());

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The home screen counts as loaded once the server has seen a request whose path starts
        // with home/index.
        await(() -> server.requests().stream().anyMatch(request -> request.startsWith("home/index")));
        shot("4-home", activity.getWindow().getDecorView());
        System.out.println("server requests: " + server.requests());
        server.stop();
    }

    private static void shot(String name, View view) throws Exception {
        // Twenty rounds of looper idling and 100ms sleeps give background loads about two seconds
        // to arrive before drawing.
        for (int i = 0; i < 20; i++) {
            await(() -> true);
            Thread.sleep(100);
        }
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        System.out.println("screen " + name + " (target/run/" + name + ".png): " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden branches are skipped whole, so only on-screen text is printed; isShown also rules
        // out views with a hidden ancestor.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
