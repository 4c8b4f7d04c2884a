/*
 * Tests MainActivity's navigation drawer and its ads setup. The first test picks each drawer item
 * through MainScreen.show and checks the fragment put in the container. It then checks that an
 * open codes list is dropped when another section is picked, and that recreating the activity
 * keeps the section and the back stack. The second test plants a Timber tree to capture log
 * messages, starts the activity twice and checks the consent notice and the ad request extras. It
 * resets the static ConsentManager.consentStatus to 0 in finally.
 */
package com.norrinix.holynumbers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.about.AboutFragment;
import com.norrinix.holynumbers.ui.categories.CategoriesFragment;
import com.norrinix.holynumbers.ui.codes.CodesFragment;
import com.norrinix.holynumbers.ui.configuration.ConfigurationFragment;
import com.norrinix.holynumbers.ui.favorites.FavoritesFragment;
import com.norrinix.holynumbers.ui.mycodes.MyCodesFragment;
import com.norrinix.holynumbers.ui.search.SearchFragment;
import com.norrinix.holynumbers.util.ConsentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

public class MainActivityTest extends AppTest {

    @Test
    public void drawerShowsEachSection() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof CategoriesFragment);
        Class<?>[] sections = {CategoriesFragment.class, SearchFragment.class, MyCodesFragment.class,
                FavoritesFragment.class, ConfigurationFragment.class, AboutFragment.class};
        // Drawer identifiers start at 1, so identifier i + 1 must show sections[i]: 1 gives the
        // categories and 6 the about section.
        for (int i = 0; i < sections.length; i++) {
            assertEquals(sections[i], MainScreen.show(activity, i + 1).getClass());
        }

        // A codes list opened from the categories is dropped before another section shows.
        MainScreen.show(activity, 1);
        RecyclerView list = activity.findViewById(R.id.recycler_categories);
        // The categories fill in after the fragment shows; clicking before a row exists would find
        // no child at index 0.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        assertTrue(waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof CodesFragment));
        assertTrue(MainScreen.show(activity, 2) instanceof SearchFragment);
        // The codes fragment must be gone by its tag, not just hidden under the search section.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CodesFragment.TAG));
        // Exactly one back stack entry remains after the switch, and the same count is expected
        // again after recreation.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Recreated, the activity shows the same section over the same stack.
        MainActivity again = controller.recreate().get();
        waitFor(() -> true);
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SearchFragment);
        assertEquals(1, again.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void adsNoticeOnFirstStartOnlyAndBannerAsksForNonPersonalizedAds() {
        List<String> logs = new ArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(message);
            }
        };
        Timber.plant(tree);
        try {
            MainActivity first = MainScreen.start();
            // On first start the banner's request must carry an AdMob extras bundle, or isEmpty
            // would throw; the bundle is empty, so no npa flag is asked for.
            assertTrue(first.mAdView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).isEmpty());
            MaterialDialog notice = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            notice.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(waitFor(() -> !notice.isShowing()));
            // The logged message shows that the consent form was opened once the notice was
            // accepted.
            assertTrue(logs.contains("onConsentFormOpened"));

            // With the status set to 1, the next start must ask the banner for non-personalized
            // ads through the npa extra "1".
            ConsentManager.consentStatus = 1;
            MainActivity second = MainScreen.start();
            Bundle extras = second.mAdView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class);
            assertEquals("1", extras.getString("npa"));
            // The latest dialog is still the first notice, so the second start showed no new one.
            assertSame(notice, ShadowDialog.getLatestDialog());
        } finally {
            ConsentManager.consentStatus = 0;
            Timber.uproot(tree);
        }
    }
}
