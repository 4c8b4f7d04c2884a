/*
 * Fills the activity's text field from the view tree and wires the verify button to
 * onClickVerified through a debouncing listener. unbind reverses both steps and throws if the
 * bindings were already cleared.
 */
package com.norrinix.holynumbers.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class EmailVerifiedActivity_ViewBinding implements Unbinder {
  private EmailVerifiedActivity target;

  /**
   * The activity has no field for this button; the view is kept here only so unbind can remove its
   * click listener.
   */
  private View verifiedButton;

  public EmailVerifiedActivity_ViewBinding(final EmailVerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.mTextVerified = Utils.findRequiredViewAsType(source, R.id.text_verified, "field 'mTextVerified'", TextView.class);
    // The description string goes into the exception if the view is missing, naming the handler
    // that needed it.
    view = Utils.findRequiredView(source, R.id.button_verified, "method 'onClickVerified'");
    verifiedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerified();
      }
    });
  }

  @Override
  public void unbind() {
    EmailVerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The text view is nulled on the activity; the button's listener is removed just below.
    target.mTextVerified = null;

    verifiedButton.setOnClickListener(null);
    verifiedButton = null;
  }
}
