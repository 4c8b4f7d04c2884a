/*
 * Binds the login fragment's two text fields and routes both of its buttons to the same
 * onViewClicked handler, passing the clicked view so the fragment can branch on its id. Clicks
 * pass through a debouncing listener. unbind nulls the fragment's fields, detaches both listeners,
 * and throws if run twice.
 */
package com.norrinix.holynumbers.ui.auth.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class LogInFragment_ViewBinding implements Unbinder {
  private LogInFragment target;

  /**
   * The button views are kept here rather than on the fragment so unbind can remove their
   * listeners.
   */
  private View logInButton;

  private View restartPasswordButton;

  public LogInFragment_ViewBinding(final LogInFragment target, View source) {
    this.target = target;

    View view;
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_log_in, "method 'onViewClicked'");
    logInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button itself, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restart_pw, "method 'onViewClicked'");
    restartPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the fragment's fields are cleared.
    LogInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.editPassword = null;

    logInButton.setOnClickListener(null);
    logInButton = null;
    restartPasswordButton.setOnClickListener(null);
    restartPasswordButton = null;
  }
}
