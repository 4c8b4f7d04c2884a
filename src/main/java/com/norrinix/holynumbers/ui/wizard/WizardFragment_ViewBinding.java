/*
 * Connects WizardFragment to its views: the constructor finds the image, the title, the
 * description and the wizard layout by id in the given root and writes them into the fragment's
 * fields, failing if any view is missing. unbind sets all four fields to null and drops the
 * fragment reference, so the binding can be used only once.
 */
package com.norrinix.holynumbers.ui.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class WizardFragment_ViewBinding implements Unbinder {
  private WizardFragment target;

  public WizardFragment_ViewBinding(WizardFragment target, View source) {
    this.target = target;

    target.mImageWizard = Utils.findRequiredViewAsType(source, R.id.image_wizard, "field 'mImageWizard'", ImageView.class);
    target.mTextWizardTitle = Utils.findRequiredViewAsType(source, R.id.text_wizard_title, "field 'mTextWizardTitle'", TextView.class);
    target.mTextWizardDesc = Utils.findRequiredViewAsType(source, R.id.text_wizard_desc, "field 'mTextWizardDesc'", TextView.class);
    // The layout is taken as a plain View, so no type check or cast is needed.
    target.mLayoutWizard = Utils.findRequiredView(source, R.id.layout_wizard, "field 'mLayoutWizard'");
  }

  @Override
  public void unbind() {
    WizardFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageWizard = null;
    target.mTextWizardTitle = null;
    target.mTextWizardDesc = null;
    target.mLayoutWizard = null;
  }
}
