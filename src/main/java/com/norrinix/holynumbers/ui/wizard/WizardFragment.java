/*
 * Declares the four views of a wizard page: the layout, the image, the title and the description.
 * WizardFragment_ViewBinding fills and clears these fields; the class defines no behavior of its
 * own.
 */
package com.norrinix.holynumbers.ui.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norrinix.holynumbers.R;

public class WizardFragment extends Fragment {
  @BindView(R.id.layout_wizard) View mLayoutWizard;
  @BindView(R.id.image_wizard) ImageView mImageWizard;
  @BindView(R.id.text_wizard_title) TextView mTextWizardTitle;
  @BindView(R.id.text_wizard_desc) TextView mTextWizardDesc;

}
