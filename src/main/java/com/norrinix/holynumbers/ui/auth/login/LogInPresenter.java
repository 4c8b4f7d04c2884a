/*
 * Runs Parse login and password-reset calls in the background and forwards login results to the
 * LogInView that PageHolder currently holds.
 */
package com.norrinix.holynumbers.ui.auth.login;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.norrinix.holynumbers.ui.fragment.PageHolder;

public class LogInPresenter extends PageHolder<LogInView> {

    void requestPasswordReset(String email) {
        // No callback is passed, so the page is never told whether the reset succeeded.
        ParseUser.requestPasswordResetInBackground(email);
    }

    void logIn(String email, String password) {
        ParseUser.logInInBackground(email, password, new LogInCallback() {
            @Override
            public void done(ParseUser parseUser, ParseException e) {
                // Success needs both no exception and a returned user; otherwise the Parse error
                // code decides which dialog the page shows.
                if (e == null && parseUser != null) {
                    getPage().onLoginSuccess();
                } else {
                    getPage().showLoginError(e.getCode());
                }
            }
        });
    }
    
}
