/*
 * Connects the progress bar and the recycler of a CodesFragment layout to the fragment's fields,
 * and clears them in unbind. If a view is missing or has the wrong type, the constructor fails
 * with the quoted field description. A second unbind throws IllegalStateException.
 */
package com.norrinix.holynumbers.ui.codes;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class CodesFragment_ViewBinding implements Unbinder {
    private CodesFragment target;

    public CodesFragment_ViewBinding(CodesFragment target, View source) {
        this.target = target;

        target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading_categories, "field 'mProgressLoading'", ProgressBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_codes, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local keeps the fragment reachable after the binding drops its own reference.
        CodesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressLoading = null;
        target.mRecycler = null;
    }
}
