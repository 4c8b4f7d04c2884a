/*
 * Drives the counting screen for the name Calm and the code 123. Each tap moves to the next digit,
 * or keeps the whole number when COMPLETE_NUMBER is set. Each time it wraps back to the start, one
 * is taken off a counter that begins at 45. The chosen text size and the count survive recreation.
 * At zero an AlertDialog appears, and its positive button finishes the activity.
 */
package com.norrinix.holynumbers.ui.exercise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ExerciseActivityTest extends AppTest {

    private static ActivityController<ExerciseActivity> start() {
        // Each test gets a new Application, so preferences start empty unless a test writes them
        // first.
        return Robolectric.buildActivity(ExerciseActivity.class, ExerciseActivity.newIntent(
                RuntimeEnvironment.getApplication(), "Calm", "123")).setup();
    }

    private static void tap(ExerciseActivity a, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(R.id.txt_switcher_number_exercise).performClick();
            // Idling after each tap runs what the switcher posted before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Robolectric's ViewAnimator shadow keeps its own index, so setText always fills child 1. */
    private static String shown(ExerciseActivity a) {
        // Digit and counter are joined with a space, so "3 45" means digit 3 with the counter at
        // 45.
        return ((TextView) a.txtSwitcher.getChildAt(1)).getText() + " " + a.txtTotalCounter.getText();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void digitsSizeRecreationAndHome() {
        ActivityController<ExerciseActivity> controller = start();
        ExerciseActivity a = controller.get();
        assertEquals("Calm , 123", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // Without COMPLETE_NUMBER, only the first digit of 123 shows.
        assertEquals("1 45", shown(a));
        tap(a, 2);
        assertEquals("3 45", shown(a));
        tap(a, 2);
        // Trace: taps one and two show 2 and 3. Tap three wraps to 1 and drops the counter to 44,
        // and tap four shows 2.
        assertEquals("2 44", shown(a));

        shadowOf(a).clickMenuItem(R.id.menu_action_text_big);
        // Sizes are in scaled pixels: 60 on this screen, of density 2, is 120 pixels.
        float big = 60 * a.getResources().getDisplayMetrics().scaledDensity;
        // Both children change size, so whichever one the switcher shows next already has it.
        assertEquals(big, ((TextView) a.txtSwitcher.getChildAt(0)).getTextSize(), 0.01);
        assertEquals(big, ((TextView) a.txtSwitcher.getChildAt(1)).getTextSize(), 0.01);

        // recreate destroys and rebuilds the activity, and digit, counter and size must all
        // survive it.
        a = controller.recreate().get();
        assertEquals("2 44", shown(a));
        assertEquals(big, ((TextView) a.txtSwitcher.getChildAt(1)).getTextSize(), 0.01);

        shadowOf(a).clickMenuItem(android.R.id.home);
        // Home finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void wholeNumberCountsToTheFinishDialog() {
        // The preferences are written before the activity is built, so it sees them from its first
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("CONFIGURATION", Context.MODE_PRIVATE).edit()
                .putBoolean("COMPLETE_NUMBER", true).putBoolean("VIBRATE_ACTIVATE", true).commit();
        ExerciseActivity a = start().get();
        assertEquals("123 45", shown(a));
        tap(a, 1);
        assertEquals("123 44", shown(a));
        // With VIBRATE_ACTIVATE set, each counted tap vibrates for 50 milliseconds.
        assertEquals(50, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // No dialog appears before the counter reaches zero.
        assertNull(ShadowDialog.getLatestDialog());

        tap(a, 44);
        // 45 taps in all take the counter from 45 to 0, and the tap that reaches zero shows the
        // dialog.
        assertEquals("123 0", shown(a));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.finish_exercise), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }
}
