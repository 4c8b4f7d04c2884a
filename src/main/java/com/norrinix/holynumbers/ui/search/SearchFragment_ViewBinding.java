/*
 * Connects SearchFragment to its layout: the constructor finds the four views by id in the given
 * root and writes them into the fragment's fields, failing if any view is missing or has the wrong
 * type. unbind clears those fields and the reference to the fragment.
 */
package com.norrinix.holynumbers.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_toolbar_search, "field 'mEditSearch'", EditText.class);
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_search, "field 'mProgressLoading'", ProgressBar.class);
    target.mImageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'mImageSearch'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_codes, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mProgressLoading = null;
    target.mImageSearch = null;
    target.mRecycler = null;
  }
}
