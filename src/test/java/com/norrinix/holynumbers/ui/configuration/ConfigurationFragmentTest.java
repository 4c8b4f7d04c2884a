/*
 * Checks the settings page with a logged-in user. It toggles two switches, confirms log-out
 * through a MaterialDialog and sees the log-out row hide itself. It then shows another page and
 * comes back to settings, expecting the switch states to match what was stored in the
 * CONFIGURATION preferences.
 */
package com.norrinix.holynumbers.ui.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;
import com.parse.ParseUser;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConfigurationFragmentTest extends AppTest {

    @Test
    public void switchesPersistAndLogOutHidesItsRow() throws Exception {
        logInNewUser();
        MainActivity activity = MainScreen.start();
        // The cast fails unless position 5 is the settings page.
        ConfigurationFragment settings = (ConfigurationFragment) MainScreen.show(activity, 5);
        assertEquals(View.VISIBLE, settings.viewLogout.getVisibility());
        settings.switchActivateSound.performClick();
        settings.switchCompleteNumber.performClick();

        settings.getView().findViewById(R.id.button_log_out).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNull(ParseUser.getCurrentUser());
        assertEquals(View.GONE, settings.viewLogout.getVisibility());

        // Going to another page and back means the states checked below must survive leaving the
        // page.
        MainScreen.show(activity, 6);
        settings = (ConfigurationFragment) MainScreen.show(activity, 5);
        assertTrue(settings.switchActivateSound.isChecked());
        // Vibrate was never toggled, so it reads false and, as the map below shows, has no stored
        // key.
        assertFalse(settings.switchActivateVibrate.isChecked());
        assertTrue(settings.switchCompleteNumber.isChecked());
        assertEquals(View.GONE, settings.viewLogout.getVisibility());
        // The keys the exercise screen reads.
        assertEquals(Map.of("SOUND_ACTIVATE", true, "COMPLETE_NUMBER", true),
                activity.getSharedPreferences("CONFIGURATION", Context.MODE_PRIVATE).getAll());
    }
}
