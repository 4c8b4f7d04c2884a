/*
 * Binds CategoriesFragment's progress bar and RecyclerView fields to views in the given layout,
 * and clears both in unbind, which works only once.
 */
package com.norrinix.holynumbers.ui.categories;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type.
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading_categories, "field 'mProgressLoading'", ProgressBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLoading = null;
    target.mRecycler = null;
  }
}
