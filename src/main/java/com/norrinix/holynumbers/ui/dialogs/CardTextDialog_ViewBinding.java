/*
 * Looks up the four views of the card text dialog by id, casts each to its declared type and
 * stores it in the dialog's fields. unbind nulls those fields again. A lookup fails with an error
 * naming the quoted field when an id is missing or the type does not match.
 */
package com.norrinix.holynumbers.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class CardTextDialog_ViewBinding implements Unbinder {
  private CardTextDialog target;

  public CardTextDialog_ViewBinding(CardTextDialog target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text_card_dialog, "field 'mText'", TextView.class);
    target.mTextOk = Utils.findRequiredViewAsType(source, R.id.text_dialog_ok, "field 'mTextOk'", AppCompatTextView.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.text_dialog_cancel, "field 'mTextCancel'", AppCompatTextView.class);
    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.image_dialog_header, "field 'mImageHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardTextDialog target = this.target;
    // A second unbind throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mTextOk = null;
    target.mTextCancel = null;
    target.mImageHeader = null;
  }
}
