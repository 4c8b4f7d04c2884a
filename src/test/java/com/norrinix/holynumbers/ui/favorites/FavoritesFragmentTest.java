/*
 * Checks the favorites page, first logged out and then logged in. Logged out, position 4 brings up
 * the same login dialog that the codes page shows. For the logged-in part, the user's favorites
 * are set straight on the server as pointers to two Code objects. The page must list both checked,
 * and unmarking one removes it from the list and from the server. Tapping the remaining row opens
 * the exercise with that code's name and numero. A quick switch to another page while the load is
 * running checks that late results are dropped without errors.
 */
package com.norrinix.holynumbers.ui.favorites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.codes.CodesFragmentTest;
import com.norrinix.holynumbers.ui.exercise.ExerciseActivity;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;
import com.parse.ParseUser;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class FavoritesFragmentTest extends AppTest {

    @Test
    public void asksToLogInThenListsUnmarksAndOpensTheUsersFavorites() throws Exception {
        MainActivity loggedOut = MainScreen.start();
        MainScreen.show(loggedOut, 4);
        CodesFragmentTest.loginDialog(loggedOut);

        ParseUser user = logInNewUser();
        // The rows are expected in the same order as these two codes, so both lists are compared
        // by index.
        JSONArray codes = server("GET", "classes/Code?limit=2", null).getJSONArray("results");
        // A pointer in Parse's REST form, with %s filled in by each code's objectId.
        String pointer = "{\"__type\":\"Pointer\",\"className\":\"Code\",\"objectId\":\"%s\"}";
        server("PUT", "users/" + user.getObjectId(), "{\"favorites\":["
                + String.format(pointer, codes.getJSONObject(0).getString("objectId")) + ","
                + String.format(pointer, codes.getJSONObject(1).getString("objectId")) + "]}");
        // The user logs in again, now with two favorites.
        ParseUser.logIn(user.getUsername(), "secret1");
        MainActivity activity = MainScreen.start();
        // Leaving before the favorites arrive drops them: no callback fails on the views left.
        List<Throwable> failures = new ArrayList<>();
        // RxJava reports errors that no subscriber can receive to this handler. Collecting them
        // lets the test assert that there were none.
        RxJavaPlugins.setErrorHandler(failures::add);
        MainScreen.show(activity, 4);
        // Position 6 replaces the favorites page at once, before its request returns.
        MainScreen.show(activity, 6);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // reset restores the default handler so that later code runs without the collector.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), failures);
        // The adapter is set only once the data arrives, and that is what waitFor polls.
        RecyclerView list = ((FavoritesFragment) MainScreen.show(activity, 4)).recyclerView;
        assertTrue(waitFor(() -> list.getAdapter() != null));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list is measured and laid out in a fixed box so that its rows exist as children.
        layOut(list);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(codes.getJSONObject(i).getString("name"),
                    ((TextView) row.findViewById(R.id.text_item_code_title)).getText().toString());
            assertTrue(((CheckBox) row.findViewById(R.id.cb_favorite)).isChecked());
        }

        list.getChildAt(0).findViewById(R.id.cb_favorite).performClick();
        JSONObject kept = codes.getJSONObject(1);
        String keptId = kept.getString("objectId"), removedId = codes.getJSONObject(0).getString("objectId");
        // The adapter and the server must agree: one row left, and the stored array holds the kept
        // id but not the removed one.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1
                && favorites(user).contains(keptId) && !favorites(user).contains(removedId)));

        // Removing a row changed the adapter, so the list is laid out again before child 0 is
        // read.
        layOut(list);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(kept.getString("name"), intent.getStringExtra("BUNDLE_EXERCISE_NAME"));
        // The code passed to the exercise is the server's numero field.
        assertEquals(kept.getString("numero"), intent.getStringExtra("BUNDLE_EXERCISE_CODE"));
    }

    private static String favorites(ParseUser user) {
        try {
            // The whole array is returned as JSON text, so an id found anywhere in it counts as
            // present.
            return server("GET", "users/" + user.getObjectId(), null).getJSONArray("favorites").toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        // A box of 1000 by 2000 pixels leaves room for both rows.
        list.layout(0, 0, 1000, 2000);
    }
}
