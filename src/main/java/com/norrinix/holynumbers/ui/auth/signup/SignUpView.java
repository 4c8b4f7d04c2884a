/*
 * Screen states the sign-up presenter drives: form, progress, error by Parse code, and email
 * confirmation.
 */
package com.norrinix.holynumbers.ui.auth.signup;

import com.norrinix.holynumbers.ui.fragment.Page;

public interface SignUpView extends Page {
    void showForm();
    void showSignUpError(int errorCode);
    void showProgress();
    void showConfirmEmailDialog();
}
