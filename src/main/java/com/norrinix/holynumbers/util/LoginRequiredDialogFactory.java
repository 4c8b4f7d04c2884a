package com.norrinix.holynumbers.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.norrinix.holynumbers.R;

public class LoginRequiredDialogFactory {

    /**
     * Builds a login-required dialog that offers a Facebook route and a normal route, each with
     * its own listener. Buttons are always stacked.
     */
    public static MaterialDialog createLoginRequiredDialog(Context context, MaterialDialog.k fbLoginListener, MaterialDialog.k normalLoginListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.e(R.string.dialog_continue);
        builder.a(context.getString(R.string.dialog_login_required_description));
        builder.a(StackingBehavior.ALWAYS);
        builder.d(context.getString(R.string.dialog_continue_fbk));
        builder.b(fbLoginListener);
        builder.a(normalLoginListener);
        builder.c(context.getString(R.string.dialog_continue_normal));
        return builder.b();
    }
}
