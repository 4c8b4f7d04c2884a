/*
 * Tests what the splash screen opens when the app is started from its launcher intent. launch
 * builds SplashActivity with that intent, waits for the next activity it starts and checks that
 * the splash finishes. One test expects MainActivity. The other sets the server config flag
 * IsNewServerAvailable, expects CloseActivity, and checks that its update button opens the store
 * by a market: link or, when only a browser can handle it, by web page.
 */
package com.norrinix.holynumbers.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.close.CloseActivity;
import com.norrinix.holynumbers.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app from its launcher intent and returns the screen the splash opens. */
    private Intent launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda can't
        // assign a local variable.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void opensMainScreen() {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void newServerOpensCloseScreenWhoseButtonOpensStore() throws Exception {
        Intent close;
        server("PUT", "config", "{\"params\":{\"IsNewServerAvailable\":true}}");
        try {
            close = launch();
        } finally {
            server("PUT", "config", "{\"params\":{\"IsNewServerAvailable\":false}}");
        }
        assertEquals(CloseActivity.class.getName(), close.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CloseActivity.class, close).setup().get();

        View update = activity.findViewById(R.id.btn_update_app);
        update.performClick();
        // Runs the button's re-enabling, which ButterKnife posts.
        shadowOf(Looper.getMainLooper()).idle();
        // Before checkActivities is turned on, any intent counts as started, so the first click
        // must try the market: link.
        assertEquals("market://details?id=com.norrinix.holynumbers",
                shadowOf(app).getNextStartedActivity().getDataString());

        // No app for market:, only a browser: the store's web page opens.
        String web = "https://play.google.com/store/apps/details?id=com.norrinix.holynumbers";
        // With checkActivities on, starting an intent that nothing resolves fails, so the market:
        // link has no handler; the ResolveInfo registers a browser for exactly the web intent,
        // leaving it the only choice.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        update.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
