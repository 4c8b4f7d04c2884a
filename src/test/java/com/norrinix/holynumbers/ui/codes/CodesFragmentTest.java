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
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class CodesFragmentTest extends AppTest {

    /** Checks the category names shown, taps the one at this position and returns its codes list. */
    public static RecyclerView open(MainActivity a, int position, String... names) {
        RecyclerView list = a.findViewById(R.id.recycler_categories);
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        for (int i = 0; i < 3; i++) assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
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
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((MaterialDialog) ShadowDialog
                .getLatestDialog()).getTitleView().getText().toString().equals(a.getString(R.string.dialog_continue))));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean favorites(ParseUser user, int count) {
        try {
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
        assertTrue(text(codes.getChildAt(0), R.id.text_item_code_title).startsWith("Health code "));
        assertTrue(waitFor(() -> codes.getAdapter().getItemCount() >= 25));
        codes.scrollToPosition(codes.getAdapter().getItemCount() - 1);
        // The next page arrives and, being short, ends the list (no loading row left).
        assertTrue(waitFor(() -> codes.getAdapter().getItemCount() == 30));

        a.onBackPressed();
        View row = open(a, 0, "Calm", "Prosperity", "Health").getChildAt(0);
        String number = text(row, R.id.text_item_code_number);
        row.findViewById(R.id.cb_favorite).performClick();
        assertTrue(waitFor(() -> favorites(user, 1)));

        a.onBackPressed();
        RecyclerView calm = open(a, 0, "Calm", "Prosperity", "Health");
        assertTrue(waitFor(() -> calm.getChildCount() == 3));
        for (int i = 0; i < 3; i++) {
            row = calm.getChildAt(i);
            if (text(row, R.id.text_item_code_number).equals(number)) break;
        }
        CheckBox favorite = row.findViewById(R.id.cb_favorite);
        assertTrue(favorite.isChecked());
        favorite.performClick();
        assertTrue(waitFor(() -> favorites(user, 0)));

        row.performClick();
        Intent exercise = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(text(row, R.id.text_item_code_title), exercise.getStringExtra("BUNDLE_EXERCISE_NAME"));
        assertEquals(number, exercise.getStringExtra("BUNDLE_EXERCISE_CODE"));
    }

    @Test
    @Config(qualifiers = "es")
    public void loggedOutFavoriteAsksToLogInInSpanish() {
        MainActivity a = MainScreen.start();
        View row = open(a, 2, "Calma", "Prosperidad", "Salud").getChildAt(0);
        assertTrue(text(row, R.id.text_item_code_title).startsWith("Código de salud "));
        row.findViewById(R.id.cb_favorite).performClick();
        loginDialog(a).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
