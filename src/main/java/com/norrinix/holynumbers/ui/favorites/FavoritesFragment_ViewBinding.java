/*
 * Connects FavoritesFragment's recycler, empty-state image and progress bar to views under the
 * given root, and fails at bind time if any id is missing or of the wrong type. unbind nulls those
 * fields when the view is destroyed. A second call throws IllegalStateException, so unbind must
 * run once per binding.
 */
package com.norrinix.holynumbers.ui.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_favorite_codes, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_favorites, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading_favorites, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageView = null;
    target.progressBar = null;
  }
}
