/*
 * Serves as the base for activities that host swappable fragments. It wraps the base context so
 * that ViewPump can act on view inflation, and creates a FragmentSwitcher for the
 * fragment_container view in onCreate. It also passes each activity result on to
 * ParseFacebookUtils after the normal dispatch.
 */
package com.norrinix.holynumbers.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.parse.ParseFacebookUtils;
import com.norrinix.holynumbers.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity whose fragments are swapped by a FragmentSwitcher into activity_main's container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is null until onCreate runs, so subclasses may use it only after calling
     * super.onCreate.
     */
    protected FragmentSwitcher fragmentSwitcher;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, lets ViewPump's interceptors see every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.fragment_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that fragments which started an activity for a result still receive
        // it.
        super.onActivityResult(requestCode, resultCode, data);
        // A Facebook log-in started from a fragment reports back here.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }
}
