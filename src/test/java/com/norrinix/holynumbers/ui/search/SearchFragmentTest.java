/*
 * Tests the search section, drawer item 2, by typing into its toolbar field and waiting for what
 * it shows. search expects exactly one row with the given title, and searchNothing expects the
 * empty-search image with the list hidden. Each test sets root before calling either helper. The
 * tests cover matching by number and by name along with the user's favorites, no searching while
 * the activity is stopped, and Spanish names under the es qualifier.
 */
package com.norrinix.holynumbers.ui.search;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norrinix.holynumbers.AppTest;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.main.MainActivity;
import com.norrinix.holynumbers.ui.main.MainScreen;
import com.parse.ParseUser;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class SearchFragmentTest extends AppTest {

    private View root;

    /** Types the text and waits until a search for it has shown what it found. */
    private RecyclerView search(String text, String firstTitle) {
        ((EditText) root.findViewById(R.id.edit_toolbar_search)).setText(text);
        RecyclerView list = root.findViewById(R.id.recycler_codes);
        // One row, a shown list and a matching title must all hold at once, so a row left from an
        // earlier search can't pass.
        assertTrue(waitFor(() -> list.getChildCount() == 1 && list.isShown() && ((TextView) list.getChildAt(0)
                .findViewById(R.id.text_item_code_title)).getText().toString().equals(firstTitle)));
        return list;
    }

    private void searchNothing(String text) {
        ((EditText) root.findViewById(R.id.edit_toolbar_search)).setText(text);
        View image = root.findViewById(R.id.image_search);
        assertTrue(waitFor(() -> image.isShown()));
        assertFalse(root.findViewById(R.id.recycler_codes).isShown());
    }

    @Test
    public void searchesByNumberAndName() throws Exception {
        ParseUser user = logInNewUser();
        String code = server("GET", "classes/Code?where=%7B%22numero%22%3A%22101037%22%7D", null)
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        // The user's favorites are set on the server to the code found by number, so its row must
        // show a checked box and the other search's row an unchecked one.
        server("PUT", "users/" + user.getObjectId(), "{\"favorites\":[{\"__type\":\"Pointer\","
                + "\"className\":\"Code\",\"objectId\":\"" + code + "\"}]}");
        root = MainScreen.show(MainScreen.start(), 2).getView();

        // The surrounding spaces here and the odd case in the later name search must still find
        // their code.
        RecyclerView list = search(" 101037 ", "Health code 1");
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_favorite)).isChecked());
        searchNothing("no such code");
        View snackbar = root.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(root.getContext().getString(R.string.not_found_results), ((TextView) snackbar).getText());

        list = search("PROSPERITY Code 3", "Prosperity code 3");
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_favorite)).isChecked());
        // Input of only spaces counts as finding nothing.
        searchNothing("   ");
    }

    @Test
    public void searchesOnlyWhileStarted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        root = MainScreen.show(controller.get(), 2).getView();
        // While the activity is stopped, typing starts no search, so the progress bar stays gone;
        // after restart and resume the same text is searched and found.
        controller.pause().stop();
        ((EditText) root.findViewById(R.id.edit_toolbar_search)).setText("101037");
        assertEquals(View.GONE, root.findViewById(R.id.progress_search).getVisibility());
        controller.restart().resume();
        search("101037", "Health code 1");
    }

    @Test
    @Config(qualifiers = "es")
    public void searchesSpanishNames() {
        root = MainScreen.show(MainScreen.start(), 2).getView();
        // Upper-case Spanish input with an accent must still match the mixed-case title.
        search("CÓDIGO DE CALMA 2", "Código de calma 2");
    }
}
