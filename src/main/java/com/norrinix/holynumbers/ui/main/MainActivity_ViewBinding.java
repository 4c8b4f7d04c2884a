/*
 * Wires MainActivity's toolbar, toolbar title and ad view from the given root view on
 * construction, and unbind clears them again.
 */
package com.norrinix.holynumbers.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.norrinix.holynumbers.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mTextTitleToolbar =
                Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mTextTitleToolbar'",
                        TextView.class);
        target.mAdView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mAdView'",
                AdView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, since the target reference is dropped on the first one; the
        // fields are nulled so the activity keeps no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextTitleToolbar = null;
        target.mAdView = null;
    }
}
