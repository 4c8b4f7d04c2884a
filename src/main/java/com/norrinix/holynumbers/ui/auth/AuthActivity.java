/*
 * Hosts the login and sign-up screens as two swipeable tabs. onCreate inflates the layout, binds
 * the pager and tab views, attaches the pager adapter, and links the tab strip to the pager so the
 * tab titles come from the adapter.
 */
package com.norrinix.holynumbers.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.norrinix.holynumbers.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AuthActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context,AuthActivity.class);
    }

    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.tabs)
    TabLayout mTab;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        // Binding must come first, or mPager and mTab are still null here.
        mPager.setAdapter(new AuthPagerAdapter(this, getSupportFragmentManager()));
        mTab.setupWithViewPager(mPager);
    }
}
