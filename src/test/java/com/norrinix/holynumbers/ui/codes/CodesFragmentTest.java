/*
 * Tests the category and codes lists against the local server, whose third category holds 55 codes
 * that arrive in pages. The helpers are public and static so that FavoritesFragmentTest can reuse
 * the category tap and the login dialog. Favorites are checked on the server's copy of the user,
 * through its REST API. The logged-in test must run in order: it pages and marks a code, reopens
 * the list, unmarks it and opens an exercise. Last, it deletes the account to check that a failed
 * load hides the loader.
 */
package com.norrinix.holynumbers.ui.codes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.ui.exercise.ExerciseActivity;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;
import com.parse.ParseUser;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class CodesFragmentTest extends AppTest {

    /** Checks the category names shown, taps the one at this position and returns its codes list. */
    public static RecyclerView open(MainActivity a, int position, String... names) {
        RecyclerView list = a.findViewById(R.id.recycler_categories);
        // Exactly three categories are expected, so names must hold at least three values.
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        for (int i = 0; i < 3; i++) assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
        // Tapping swaps in the codes fragment. Idling lets that transaction run before the codes
        // list is looked up.
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView codes = a.findViewById(R.id.recycler_codes);
        assertTrue(waitFor(() -> codes.getChildCount() > 0));
        return codes;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the login-required dialog (the first-run ads notice is a MaterialDialog too). */
    public static MaterialDialog loginDialog(MainActivity a) {
        // The title must match because an earlier MaterialDialog, the ads notice, can stay the
        // latest until this one appears.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((MaterialDialog) ShadowDialog
                .getLatestDialog()).getTitleView().getText().toString().equals(a.getString(R.string.dialog_continue))));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean favorites(ParseUser user, int count) {
        try {
            // optJSONArray returns null when the user has no favorites field. That counts as a
            // mismatch even for count 0, so the check for 0 needs an empty array to be stored.
            JSONArray f = server("GET", "users/" + user.getObjectId(), null).optJSONArray("favorites");
            return f != null && f.length() == count;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void pagesCodesKeepsFavoritesAndOpensExercise() throws Exception {
        ParseUser user = logInNewUser();
        MainActivity a = MainScreen.start();
        RecyclerView codes = open(a, 2, "Calm", "Prosperity", "Health");
        View row = codes.getChildAt(0);
        assertEquals("Health code 1", text(row, R.id.text_item_code_title));
        String number = text(row, R.id.text_item_code_number);
        // The second page comes at once; the checked code is saved before the third is asked for.
        assertTrue(waitFor(() -> codes.getAdapter().getItemCount() >= 50));
        row.findViewById(R.id.cb_favorite).performClick();
        // The save is asynchronous, so the server's copy is polled until it holds one favorite.
        assertTrue(waitFor(() -> favorites(user, 1)));
        // This updatedAt, taken right after the save, is the reference for proving below that
        // later binds write nothing.
        String saved = server("GET", "users/" + user.getObjectId(), null).getString("updatedAt");
        // Scrolling to the last item, the loading row, asks for the next page.
        codes.scrollToPosition(codes.getAdapter().getItemCount() - 1);
        // The last page arrives and, being short, ends the list (no loading row left).
        assertTrue(waitFor(() -> codes.getAdapter().getItemCount() == 55));
        RecyclerView.Adapter adapter = codes.getAdapter();
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 55; i++) {
            // Only the visible rows exist as children, so each position is created and bound
            // through the adapter. 55 distinct titles show that no page was added twice.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(codes, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(text(holder.itemView, R.id.text_item_code_title));
        }
        assertEquals(55, titles.size());

        a.onBackPressed();
        row = open(a, 2, "Calm", "Prosperity", "Health").getChildAt(0);
        // After reopening, the first code keeps its number and its box starts checked from the
        // saved favorites.
        assertEquals(number, text(row, R.id.text_item_code_number));
        CheckBox favorite = row.findViewById(R.id.cb_favorite);
        assertTrue(favorite.isChecked());
        // Binding rows, new or recycled, saved nothing.
        long end = System.currentTimeMillis() + 1000;
        // The looper keeps running for a full second, so any save a bind might start has time to
        // reach the server before updatedAt is compared.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(saved, server("GET", "users/" + user.getObjectId(), null).getString("updatedAt"));
        // Unchecking must leave an empty favorites array on the server, because favorites(user, 0)
        // rejects a missing field.
        favorite.performClick();
        assertTrue(waitFor(() -> favorites(user, 0)));

        row.performClick();
        Intent exercise = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        // The exercise receives the row's title as its name and the row's number as its code.
        assertEquals(text(row, R.id.text_item_code_title), exercise.getStringExtra("BUNDLE_EXERCISE_NAME"));
        assertEquals(number, exercise.getStringExtra("BUNDLE_EXERCISE_CODE"));

        // With the account gone from the server no page comes, and the loader goes away.
        server("DELETE", "users/" + user.getObjectId(), null);
        a.onBackPressed();
        RecyclerView categories = a.findViewById(R.id.recycler_categories);
        assertTrue(waitFor(() -> categories.getChildCount() == 3));
        categories.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The codes fragment is found by its TAG. Its loading view must end up GONE even though
        // the request fails for the deleted user.
        View loader = a.getSupportFragmentManager().findFragmentByTag(CodesFragment.TAG).getView()
                .findViewById(R.id.progress_loading_categories);
        assertTrue(waitFor(() -> loader.getVisibility() == View.GONE));
    }

    @Test
    @Config(qualifiers = "es")
    public void loggedOutFavoriteAsksToLogInInSpanish() {
        MainActivity a = MainScreen.start();
        // The es qualifier selects Spanish resources, and the category names and code titles are
        // then expected in Spanish.
        View row = open(a, 2, "Calma", "Prosperidad", "Salud").getChildAt(0);
        assertTrue(text(row, R.id.text_item_code_title).startsWith("Código de salud "));
        // No user is logged in here, so marking a favorite brings up the login dialog instead of
        // saving.
        row.findViewById(R.id.cb_favorite).performClick();
        // The negative button of this dialog is the one that leads to AuthActivity.
        loginDialog(a).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
