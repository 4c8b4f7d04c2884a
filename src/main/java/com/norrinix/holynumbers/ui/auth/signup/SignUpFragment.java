/*
 * Collects a username, email and password for a new account, checks them locally, and passes them
 * to a SignUpPresenter, which reports back through the SignUpView methods. onCreateView binds the
 * views and attaches the presenter. onViewCreated keeps the register button disabled until the
 * terms checkbox reports a checked state. onDestroyView unbinds the views and clears the
 * presenter's page. The presenter switches the screen between progress, form, error and a
 * confirmation dialog, and confirming that dialog reopens AuthActivity.
 */
package com.norrinix.holynumbers.ui.auth.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseException;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.util.EmailValidator;

public class SignUpFragment extends Fragment implements SignUpView {

    @BindView(R.id.edit_username)
    EditText editUsername;

    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.terms_text)
    TextView textTerms;

    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.pb_sign_up)
    ProgressBar mPbSignUp;

    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;

    @BindView(R.id.text_see_terms)
    TextView textSeeTerms;

    private SignUpPresenter presenter;
    private Unbinder unbinder;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    /**
     * Checks every field instead of stopping at the first failure, so each invalid field shows its
     * own error at once. The trimmed username needs at least 2 characters and the trimmed password
     * at least 5; for example, "  abcd " trims to "abcd", length 4, and is rejected.
     * EmailValidator decides whether the email is accepted.
     */
    private boolean isFormValid() {
        boolean valid = true;
        String username = editUsername.getText().toString().trim();
        if (username.length() < 2) {
            editUsername.setError(getString(R.string.error_fullname));
            valid = false;
        }
        String email = editEmail.getText().toString().trim();
        if(!EmailValidator.isValid(email)) {
            editEmail.setError(getString(R.string.error_email));
            valid = false;
        }
        String password = editPassword.getText().toString().trim();
        if (password.length() < 5) {
            editPassword.setError(getString(R.string.error_password));
            valid = false;
        }
        return valid;
    }

    @Override
    public void showForm() {
        mPbSignUp.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSignUpError(int errorCode) {
        // Parse reports a taken email and a taken username with separate codes, and both get the
        // same dialog; any other code gets a short toast.
        if (errorCode == ParseException.EMAIL_TAKEN || errorCode == ParseException.USERNAME_TAKEN) {
            // The dialog builder needs a context, so no dialog appears once the fragment is
            // detached.
            if (getContext() != null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title("Error");
                builder.content(R.string.error_email_has_alredy_been_registered);
                builder.positiveText(R.string._continue);
                builder.show();
            }
        }else {
            Toast.makeText(getContext(), R.string.error_to_sign_up, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress() {
        mPbSignUp.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmEmailDialog() {
        if (getContext() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
            builder.title(R.string.almost_alredy);
            builder.content(R.string.confirm_email);
            builder.positiveText(R.string._continue);
            // Starts AuthActivity and finishes the host activity, which takes the sign-up screen
            // off the back stack.
            builder.onPositive((dialog, which) -> {
                startActivity(AuthActivity.createIntent(getContext()));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            builder.show();
        }
    }

    @OnCheckedChanged(R.id.terms_check)
    void onCheckTerms(boolean checked) {
        // Dims the button to 40% opacity while it is disabled, so its look follows the checkbox
        // state.
        btnRegister.setAlpha(checked ? 1f: 0.4f);
        btnRegister.setEnabled(checked);
    }

    @OnClick(R.id.btn_register)
    void onClickRegister(){
        if (isFormValid()) {
            // The values are read and trimmed the same way isFormValid did, so the presenter gets
            // exactly what passed validation.
            String email = editEmail.getText().toString().trim();
            String username = editUsername.getText().toString().trim();
            String password = editPassword.getText().toString().trim();
            presenter.signUp(username, email, password);
        }
    }

    @OnClick(R.id.text_see_terms)
    void onClickTerms(){
        // Hands the terms URL from resources to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        presenter = new SignUpPresenter();
        // The presenter gets this fragment as its page before any register click can reach signUp.
        presenter.setPage(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbinding, so the presenter's page is released together with the views.
        presenter.clearPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled, matching the state onCheckTerms sets for an unchecked box, until a
        // checked state arrives.
        btnRegister.setAlpha(0.4f);
        btnRegister.setEnabled(false);

        // The terms string is parsed as HTML, so markup in the resource is shown styled rather
        // than as raw tags.
        textSeeTerms.setText(Html.fromHtml(getString(R.string.terms)));
    }
}
