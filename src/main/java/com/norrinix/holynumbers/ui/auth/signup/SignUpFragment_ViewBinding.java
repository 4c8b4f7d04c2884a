/*
 * Connects SignUpFragment's annotated fields and handler methods to views in the inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It attaches listeners that forward clicks to onClickRegister and onClickTerms, and
 * checkbox changes to onCheckTerms. The three views that carry listeners are kept in fields so
 * unbind can detach them. unbind works once; a second call throws.
 */
package com.norrinix.holynumbers.ui.auth.signup;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners.
   */
  private View registerButtonView;
  private View seeTermsView;
  private View termsCheckView;

  public SignUpFragment_ViewBinding(final SignUpFragment fragment, View source) {
    target = fragment;

    // A required lookup fails at bind time if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    fragment.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    fragment.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    fragment.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    fragment.textTerms = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'textTerms'", TextView.class);
    View view;
    // The register button is looked up once and then serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
    fragment.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerButtonView = view;
    // The debouncing listener filters rapid repeated clicks, so one burst of taps does not start
    // several sign-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickRegister();
      }
    });
    fragment.mPbSignUp = Utils.findRequiredViewAsType(source, R.id.pb_sign_up, "field 'mPbSignUp'", ProgressBar.class);
    fragment.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_see_terms, "field 'textSeeTerms' and method 'onClickTerms'");
    fragment.textSeeTerms = Utils.castView(view, R.id.text_see_terms, "field 'textSeeTerms'", TextView.class);
    seeTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickTerms();
      }
    });
    // The terms checkbox has no field, only a handler, so it is cast to CompoundButton just to
    // attach the change listener.
    view = Utils.findRequiredView(source, R.id.terms_check, "method 'onCheckTerms'");
    termsCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.onCheckTerms(checked);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUsername = null;
    target.editEmail = null;
    target.editPassword = null;
    target.textTerms = null;
    target.btnRegister = null;
    target.mPbSignUp = null;
    target.mMainLayout = null;
    target.textSeeTerms = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    seeTermsView.setOnClickListener(null);
    seeTermsView = null;
    ((CompoundButton) termsCheckView).setOnCheckedChangeListener(null);
    termsCheckView = null;
  }
}
