/*
 * Builds a Parse user from the sign-up fields, registers it in the background, and reports
 * progress and the outcome to the attached SignUpView.
 */
package com.norrinix.holynumbers.ui.auth.signup;

import com.parse.ParseUser;
import com.norrinix.holynumbers.ui.fragment.PageHolder;

import timber.log.Timber;

public class SignUpPresenter extends PageHolder<SignUpView> {

    void signUp(String username, String email, String password) {
        getPage().showProgress();

        ParseUser user = new ParseUser();
        user.setUsername(username);
        user.setEmail(email);
        user.setPassword(password);

        user.signUpInBackground(e -> {
            if (e == null) {
                // After a successful sign-up the new session is logged out at once, so the user
                // must confirm the email and sign in again.
                ParseUser.logOut();
                getPage().showConfirmEmailDialog();
            } else {
                getPage().showForm();

                Timber.e(e.getMessage());
                Timber.e("" + e.getCode());
                getPage().showSignUpError(e.getCode());
            }
        });
    }
}
