/*
 * Tests the my-codes section, drawer item 3, against the backend reached through AppTest's server
 * helper. One test logs in a fresh user and then adds, rejects, deletes and opens codes. Along the
 * way it checks the placeholder image, the snackbar and the user's UserCode rows on the server.
 * Another test covers the logged-out path to AuthActivity, and a third breaks the session and
 * expects the try-again error on load and on save. The private helpers drive the add and delete
 * dialogs and force a layout so that rows exist to click.
 */
package com.norrinix.holynumbers.ui.mycodes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.ui.exercise.ExerciseActivity;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;
import com.parse.ParseUser;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyCodesFragmentTest extends AppTest {

    @Test
    public void addsRejectsDeletesAndOpensTheUsersCodes() throws Exception {
        ParseUser user = logInNewUser();
        MainActivity activity = MainScreen.start();
        MyCodesFragment fragment = (MyCodesFragment) MainScreen.show(activity, 3);
        // The adapter is only set once the user's codes have loaded; until then its item count
        // can't be read.
        assertTrue(waitFor(() -> fragment.adapter != null));
        // With no codes yet, the placeholder image shows.
        assertEquals(View.VISIBLE, fragment.imageView.getVisibility());

        add(fragment, "First code", "1234");
        assertTrue(waitFor(() -> fragment.adapter.getItemCount() == 1));
        add(fragment, "Second code", "5678");
        assertTrue(waitFor(() -> fragment.adapter.getItemCount() == 2));
        assertEquals(View.GONE, fragment.imageView.getVisibility());
        // This name and number pair is refused, and the snackbar shows the rule that a name and a
        // code must be written.
        add(fragment, "ab", "9");
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_must_write_name_and_code), snackbar.getText().toString());

        delete(fragment);
        assertTrue(waitFor(() -> fragment.adapter.getItemCount() == 1));
        // The where query matches UserCode rows whose owner pointer is this user, URL-encoded for
        // the query string. One row left on the server proves the delete reached the backend, not
        // just the list.
        String where = URLEncoder.encode("{\"owner\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\""
                + user.getObjectId() + "\"}}", "UTF-8");
        assertEquals(1, server("GET", "classes/UserCode?where=" + where, null).getJSONArray("results").length());

        // row lays out the list first, so its first child is a real row; clicking it must start
        // ExerciseActivity with that row's title and number as extras.
        View row = row(fragment);
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(((TextView) row.findViewById(R.id.text_item_code_title)).getText(), intent.getStringExtra("BUNDLE_EXERCISE_NAME"));
        assertEquals(((TextView) row.findViewById(R.id.text_item_code_number)).getText(), intent.getStringExtra("BUNDLE_EXERCISE_CODE"));

        delete(fragment);
        assertTrue(waitFor(() -> fragment.adapter.getItemCount() == 0));
        // Deleting the last code brings the placeholder back, and no rows remain for this owner on
        // the server.
        assertEquals(View.VISIBLE, fragment.imageView.getVisibility());
        assertEquals(0, server("GET", "classes/UserCode?where=" + where, null).getJSONArray("results").length());
    }

    @Test
    public void withNobodyLoggedInShowsThePlaceholderAndAsksToLogIn() {
        MainActivity activity = MainScreen.start();
        MyCodesFragment fragment = (MyCodesFragment) MainScreen.show(activity, 3);
        assertEquals(View.VISIBLE, fragment.imageView.getVisibility());
        assertEquals(View.GONE, fragment.recyclerViewUserCodes.getVisibility());
        // Without a logged-in user, the add button opens the continue dialog, whose negative
        // button leads to AuthActivity.
        fragment.getView().findViewById(R.id.fab_add_code).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_continue), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadAndSaveSaySo() throws Exception {
        ParseUser user = logInNewUser();
        // The account is removed on the server, so its session no longer works.
        server("DELETE", "users/" + user.getObjectId(), null);
        MainActivity activity = MainScreen.start();
        MyCodesFragment fragment = (MyCodesFragment) MainScreen.show(activity, 3);
        // Loading with the dead session fails: the try-again snackbar appears and the spinner is
        // hidden.
        assertTrue(waitFor(() -> error(activity)));
        assertEquals(View.GONE, fragment.mProgressLoading.getVisibility());
        // Advancing the main looper ten seconds lets the first snackbar time out, so the next
        // error check can only pass on a new snackbar from the failed save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(error(activity));
        add(fragment, "Third code", "4321");
        assertTrue(waitFor(() -> error(activity)));
    }

    /**
     * Returns false when no snackbar view exists as well as when one shows other text.
     */
    private static boolean error(MainActivity activity) {
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return snackbar != null && snackbar.getText().toString().equals(activity.getString(R.string.error_try_again));
    }

    private static void add(MyCodesFragment fragment, String name, String number) {
        // Idling first runs pending main-looper work before the click; idling after OK runs what
        // that click posted.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(R.id.fab_add_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_dialog_code_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.input_dialog_code_number)).setText(number);
        dialog.findViewById(R.id.text_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void delete(MyCodesFragment fragment) {
        // The first row's delete button opens a confirm dialog whose text must be the delete-code
        // prompt. Callers wait on the item count because the removal finishes later.
        row(fragment).findViewById(R.id.btn_delete_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.dialog_delete_code),
                ((TextView) dialog.findViewById(R.id.text_card_dialog)).getText().toString());
        dialog.findViewById(R.id.text_dialog_ok).performClick();
    }

    private static View row(MyCodesFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out by hand in a 1000 by 2000 box makes the RecyclerView create its
        // children; without it getChildAt(0) could return null.
        fragment.recyclerViewUserCodes.measure(0, 0);
        fragment.recyclerViewUserCodes.layout(0, 0, 1000, 2000);
        return fragment.recyclerViewUserCodes.getChildAt(0);
    }
}
