/*
 * Login tab of the auth screen. It collects an email and password, checks them locally, and hands
 * them to a LogInPresenter, which calls Parse in the background and answers through the LogInView
 * methods. A second button opens a dialog that gathers an email for a password reset. The
 * presenter and the view bindings are created in onCreateView and released in onDestroyView, so
 * they live only as long as the fragment's view.
 */
package com.norrinix.holynumbers.ui.auth.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseException;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.util.EmailValidator;

public class LogInFragment extends Fragment implements LogInView {

    /**
     * Use this factory method to create a new instance of
     * this fragment.

     * @return A new instance of fragment LogInFragment.
     */
    public static LogInFragment newInstance() {
        return new LogInFragment();
    }

    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_password)
    EditText editPassword;

    /**
     * Recreated each time the view is inflated and attached to this fragment as its page.
     */
    private LogInPresenter presenter;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound fields and drop the
     * click listeners.
     */
    private Unbinder unbinder;
    /**
     * Holds the latest text typed in the reset dialog. It is emptied whenever the dialog opens, so
     * confirming without typing sends nothing.
     */
    String pendingEmail = "";

    @OnClick({  R.id.btn_log_in,R.id.btn_restart_pw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_restart_pw:
                // getContext is null once the fragment is detached; the dialog is then silently
                // skipped.
                if(getContext() != null) {
                    pendingEmail = "";
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title(getString(R.string.restore_password));
                    // Makes the input callback run on every change to the text, which keeps the
                    // positive button's state and pendingEmail in step with the field.
                    builder.alwaysCallInputCallback();
                    builder.content(getString(R.string.restore_password_content));
                    builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    builder.input("Email...", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // The button is enabled only while EmailValidator accepts the trimmed
                            // text; pendingEmail is stored on every change either way.
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(EmailValidator.isValid(input.toString().trim()));
                            pendingEmail = input.toString().trim();
                        }
                    });
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // With a non-empty address, a notice that cannot be dismissed by
                            // tapping outside is shown and the reset is requested at once, without
                            // waiting for any server reply.
                            if(!pendingEmail.isEmpty()) {
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                                builder.cancelable(false);
                                builder.title(getString(R.string.check_email));
                                builder.content(getString(R.string.check_email_content));
                                builder.positiveText(R.string.ok);
                                builder.show();
                                presenter.requestPasswordReset(pendingEmail);
                            }
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.btn_log_in:
                // Login is attempted only when both field checks pass; otherwise the fields show
                // their errors and nothing is sent.
                if(validateInput()) {
                    presenter.logIn(editEmail.getText().toString().trim(), editPassword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Finishing the host activity ends the auth flow; nothing happens if the fragment is
        // already detached.
        if(getActivity() != null) getActivity().finish();
    }

    @Override
    public void showLoginError(int errorCode) {
        if(getContext() != null) {
            MaterialDialog.Builder builder;
            // Only EMAIL_NOT_FOUND gets a titled dialog with its own text; every other code shows
            // the same untitled message.
            if (errorCode == ParseException.EMAIL_NOT_FOUND) {
                builder = new MaterialDialog.Builder(getContext());
                builder.title(getString(R.string.invalid_login_205_title));
                builder.content(R.string.invalid_login_205_desc);
            } else {
                builder = new MaterialDialog.Builder(getContext());
                builder.content(R.string.invalid_login_101);
            }
            builder.positiveText(R.string.ok);
            builder.show();
        }
    }

    private boolean validateInput() {
        // Both checks always run, so every invalid field shows its error at once instead of
        // stopping at the first.
        boolean valid = true;
        if (!EmailValidator.isValid(editEmail.getText().toString().trim())) {
            valid = false;
            editEmail.setError(getString(R.string.error_email));
        }

        // Only emptiness is checked here; any non-empty password passes.
        if (TextUtils.isEmpty(editPassword.getText().toString())) {
            valid = false;
            editPassword.setError(getString(R.string.field_must_be_covered));
        }
        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_log_in, container, false);
        // Binding must come before any use of editEmail or editPassword.
        unbinder = ButterKnife.bind(this,view);
        presenter = new LogInPresenter();
        // The presenter reports login results through this fragment as its LogInView.
        presenter.setPage(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls editEmail and editPassword, and clearPage detaches this fragment from
        // the presenter.
        unbinder.unbind();
        presenter.clearPage();
    }

}
