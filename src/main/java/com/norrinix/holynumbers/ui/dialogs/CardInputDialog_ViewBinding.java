/*
 * Looks up the five views of the card input dialog by id, casts each to its declared type and
 * stores it in the dialog's fields. unbind clears those fields again. A lookup fails with an error
 * naming the quoted field when an id is absent or the view's type differs.
 */
package com.norrinix.holynumbers.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class CardInputDialog_ViewBinding implements Unbinder {
  private CardInputDialog target;

  public CardInputDialog_ViewBinding(CardInputDialog target, View source) {
    this.target = target;

    target.mInputNumber = Utils.findRequiredViewAsType(source, R.id.input_dialog_code_number, "field 'mInputNumber'", AppCompatEditText.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.input_dialog_code_name, "field 'mInputName'", AppCompatEditText.class);
    target.mTextOk = Utils.findRequiredViewAsType(source, R.id.text_dialog_ok, "field 'mTextOk'", AppCompatTextView.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.text_dialog_cancel, "field 'mTextCancel'", AppCompatTextView.class);
    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.image_dialog_header, "field 'mImageHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardInputDialog target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputNumber = null;
    target.mInputName = null;
    target.mTextOk = null;
    target.mTextCancel = null;
    target.mImageHeader = null;
  }
}
