/*
 * Builds the main navigation drawer for MainActivity: a header inflated from drawer_header, then
 * six black-styled entries separated by dividers. Each entry carries a numeric identifier from 1
 * to 6 that MainActivity.onItemClick switches on, and the activity itself is registered as the
 * click listener. The constructor builds the header first because the drawer builder takes the
 * finished header.
 */
package com.norrinix.holynumbers.ui.main;

import android.graphics.Color;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.norrinix.holynumbers.R;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

class MainDrawer {

    /**
     * Supplies the context, the toolbar the toggle attaches to, and the click listener.
     */
    private MainActivity activity;

    /**
     * Set once the constructor finishes; getDrawer returns it to MainActivity.
     */
    private Drawer drawer = null;
    private com.mikepenz.materialdrawer.AccountHeader accountHeader;

    /**
     * The activity's mToolbar must already be bound when this runs, since buildDrawer hands it to
     * the builder.
     */
    MainDrawer(MainActivity activity) {

        this.activity = activity;

        buildHeader();
        buildDrawer();
    }

    /**
     * Method that builds the drawer.
     */
    private void buildDrawer() {

        // withActionBarDrawerToggle(true) adds the toolbar toggle that opens and closes the
        // drawer; the header passed here must already be built.
        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withActivity(activity);
        drawerBuilder.withToolbar(activity.mToolbar);
        drawerBuilder.withActionBarDrawerToggle(true);
        drawerBuilder.withAccountHeader(accountHeader);

        // Add the items to the drawer
        drawerBuilder.addDrawerItems(
                // Categories
                new PrimaryDrawerItem().withName(R.string.categories)
                        .withIcon(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_books))
                        .withIconColor(Color.BLACK)
                        .withTextColor(Color.BLACK)
                        .withIdentifier(1L),

                // Delimitador
                new DividerDrawerItem(),

                // Seach
                new PrimaryDrawerItem().withName(R.string.search)
                        .withIcon(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_search))
                        .withIconColor(Color.BLACK)
                        .withTextColor(Color.BLACK)
                        .withIdentifier(2L),

                // Delimitador
                new DividerDrawerItem(),

                // My codes
                new PrimaryDrawerItem().withIcon(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_edit))
                        .withIconColor(Color.BLACK)
                        .withName(R.string.my_code)
                        .withTextColor(Color.BLACK)
                        .withIdentifier(3L),

                // Delimitador
                new DividerDrawerItem(),

                // Favorites
                new PrimaryDrawerItem().withIcon(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_star))
                        .withIconColor(Color.BLACK)
                        .withName(R.string.favorites)
                        .withTextColor(Color.BLACK)
                        .withIdentifier(4L),

                // Delimitador
                new DividerDrawerItem(),

                // Settings
                new PrimaryDrawerItem().withIcon(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_settings))
                        .withIconColor(Color.BLACK)
                        .withName(R.string.settings)
                        .withTextColor(Color.BLACK)
                        .withIdentifier(5L),

                // Delimitador
                new DividerDrawerItem(),

                // Positivos
                new PrimaryDrawerItem().withIcon(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_happy))
                        .withIconColor(Color.BLACK)
                        .withName(R.string.positive)
                        .withTextColor(Color.BLACK)
                        .withIdentifier(6L)
        );

        // MainActivity implements Drawer.OnDrawerItemClickListener; its onItemClick method receives
        // the item events.
        drawerBuilder.withOnDrawerItemClickListener(activity);
        // Items keep the order given above: categories, search, my codes, favorites, settings,
        // then the positive entry, identified by 1 to 6 in turn. Changing an identifier here
        // requires the same change in MainActivity.onItemClick.
        drawer = drawerBuilder.build();
    }

    /**
     * Method that builds the header of the drawer.
     */
    private void buildHeader() {

        com.mikepenz.materialdrawer.AccountHeaderBuilder headerBuilder = new com.mikepenz.materialdrawer.AccountHeaderBuilder();
        headerBuilder.withActivity(activity);
        headerBuilder.withHeightPx(ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBuilder.withAccountHeader(R.layout.drawer_header);
        // Stored so buildDrawer can attach it; it is null until this line runs.
        accountHeader = headerBuilder.build();
    }

    /**
     * Used by MainActivity.initDrawer to reach the drawer layout.
     */
    Drawer getDrawer() {
        return drawer;
    }
}
