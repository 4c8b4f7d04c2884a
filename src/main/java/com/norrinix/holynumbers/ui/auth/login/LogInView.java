/*
 * Callbacks through which LogInPresenter reports login outcomes to its page.
 */
package com.norrinix.holynumbers.ui.auth.login;

import com.norrinix.holynumbers.ui.fragment.Page;

public interface LogInView extends Page {

    void onLoginSuccess();
    void showLoginError(int code);
}
