/*
 * Checks the about page's four buttons through Robolectric. Each click is followed by idling the
 * main looper and reading the data of the next started intent. By default Robolectric records
 * started activities without resolving them, so the rate button first yields its market: address.
 * Only after checkActivities(true), with a browser registered for the web listing alone, does the
 * market: start fail and the fallback address appear.
 */
package com.norrinix.holynumbers.ui.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;

import org.junit.Test;

public class AboutFragmentTest extends AppTest {

    private MainActivity activity;
    private View about;

    @Test
    public void buttonsOpenPages() {
        activity = MainScreen.start();
        // The fragment's view is kept so that open can find each button in it.
        about = MainScreen.show(activity, 6).getView();
        assertEquals("https://www.example.com/facebook", open(R.id.button_fbk));
        assertEquals("https://www.example.com/twitter", open(R.id.button_twitter));
        assertEquals("https://www.example.com/", open(R.id.button_web));
        // The id in the address is the application's package name, so it must match the id the
        // build gives the app.
        assertEquals("market://details?id=com.norrinix.holynumbers", open(R.id.button_rate));

        // No app for market:, only a browser: the store's web page opens.
        String web = "https://play.google.com/store/apps/details?id=com.norrinix.holynumbers";
        // From here on, startActivity throws ActivityNotFoundException for any intent that no
        // registered activity resolves. This is what sends the rate button into its catch branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(web, open(R.id.button_rate));
    }

    private String open(int button) {
        // Idling runs whatever the click posted before the intent is read. getNextStartedActivity
        // removes the intent it returns, so each call sees only the result of its own click.
        about.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }
}
