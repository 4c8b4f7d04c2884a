package com.norrinix.holynumbers.ui.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.model.f_2;
import com.mikepenz.materialdrawer.model.i;
import com.norrinix.holynumbers.R;

import e.c.c.c_2;
import e.c.c.d_2;

/**
 * Builds the navigation drawer for MainActivity. The activity's toolbar must be bound before
 * construction.
 */
class MainDrawer {

    private MainActivity activity;

    private c_2 drawer = null;
    private e.c.c.a accountHeader;

    MainDrawer(MainActivity activity) {

        this.activity = activity;

        // The header must exist first, because buildDrawer passes accountHeader to the builder.
        buildHeader();
        buildDrawer();
    }

    /**
     * Method that builds the drawer.
     */
    private void buildDrawer() {

        d_2 drawerBuilder = new d_2();
        drawerBuilder.a((Activity) activity);
        // Reads the toolbar bound in MainActivity.onCreate; this call comes before the toolbar can
        // be null.
        drawerBuilder.a(activity.mToolbar);
        drawerBuilder.a(true);
        drawerBuilder.a(accountHeader);

        // Add the items to the drawer
        drawerBuilder.a(
                // Categories
                new i().b(R.string.categories)
                        .a(d.g.d.a.c(activity, R.drawable.ic_books))
                        .a(Color.BLACK)
                        .c(Color.BLACK)
                        .a(1L),

                // Delimitador
                new f_2(),

                // Seach
                new i().b(R.string.search)
                        .a(d.g.d.a.c(activity, R.drawable.ic_search))
                        .a(Color.BLACK)
                        .c(Color.BLACK)
                        .a(2L),

                // Delimitador
                new f_2(),

                // My codes
                new i().a(d.g.d.a.c(activity, R.drawable.ic_edit))
                        .a(Color.BLACK)
                        .b(R.string.my_code)
                        .c(Color.BLACK)
                        .a(3L),

                // Delimitador
                new f_2(),

                // Favorites
                new i().a(d.g.d.a.c(activity, R.drawable.ic_star))
                        .a(Color.BLACK)
                        .b(R.string.favorites)
                        .c(Color.BLACK)
                        .a(4L),

                // Delimitador
                new f_2(),

                // Settings
                new i().a(d.g.d.a.c(activity, R.drawable.ic_settings))
                        .a(Color.BLACK)
                        .b(R.string.settings)
                        .c(Color.BLACK)
                        .a(5L),

                // Delimitador
                new f_2(),

                // Positivos
                new i().a(d.g.d.a.c(activity, R.drawable.ic_happy))
                        .a(Color.BLACK)
                        .b(R.string.positive)
                        .c(Color.BLACK)
                        .a(6L)
        );

        // The cast always succeeds, since MainActivity implements c_2.a. The activity's a(View,
        // int, ...) method receives the item events.
        drawerBuilder.a((c_2.a) activity);
        // drawer is set here in the constructor, so getDrawer never returns the initial null after
        // construction.
        drawer = drawerBuilder.a();
    }

    /**
     * Method that builds the header of the drawer.
     */
    private void buildHeader() {

        e.c.c.b headerBuilder = new e.c.c.b();
        headerBuilder.a(activity);
        headerBuilder.b(ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBuilder.a(R.layout.drawer_header);
        accountHeader = headerBuilder.a();
    }

    c_2 getDrawer() {
        return drawer;
    }
}
