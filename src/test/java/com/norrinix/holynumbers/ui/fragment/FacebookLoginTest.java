/*
 * Checks that backing out of the Facebook login hides the loading spinner again and leaves the
 * codes list visible. The login is reached by favoriting a code while nobody is logged in. The
 * test opens the first category's codes, clicks the first row's favorite box and accepts the login
 * dialog. It then answers the pending login activity with RESULT_CANCELED.
 */
package com.norrinix.holynumbers.ui.fragment;

import static com.norrinix.holynumbers.ui.codes.CodesFragmentTest.loginDialog;
import static com.norrinix.holynumbers.ui.codes.CodesFragmentTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.facebook.FacebookActivity;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class FacebookLoginTest extends AppTest {

    @Test
    public void cancelledFacebookLogInEndsLoading() {
        MainActivity a = MainScreen.start();
        RecyclerView codes = open(a, 0, "Calm", "Prosperity", "Health");
        codes.getChildAt(0).findViewById(R.id.cb_favorite).performClick();
        loginDialog(a).getActionButton(DialogAction.POSITIVE).performClick();

        View progress = a.findViewById(R.id.progress_loading_categories);
        // The spinner must already show before the result arrives, otherwise the later GONE check
        // would pass without proving the cancel ended it.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The next activity started for a result must be FacebookActivity; its own intent is
        // handed back with RESULT_CANCELED and no data, as when the user backs out.
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> progress.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, codes.getVisibility());
    }
}
