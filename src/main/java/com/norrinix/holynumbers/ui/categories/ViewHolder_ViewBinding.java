/*
 * Binds a category row's title TextView to ViewHolder.mTextTitle, and clears it in unbind; a
 * second unbind throws because the target is already null.
 */
package com.norrinix.holynumbers.ui.categories;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Fails when the row is bound if its layout lacks this id or it is not a TextView.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_item_categoria_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
  }
}
