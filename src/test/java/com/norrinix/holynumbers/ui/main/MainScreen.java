package com.norrinix.holynumbers.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norrinix.holynumbers.R;

import org.robolectric.Robolectric;

/** Drives MainActivity as a user does: starts it and picks its drawer items. */
public final class MainScreen {

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects the drawer item with this identifier (1-6) and returns the fragment shown. */
    public static Fragment show(MainActivity activity, long identifier) {
        activity.mainDrawer.getDrawer().setSelection(identifier);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
