/*
 * Builds a dialog that tells the user a login is required and offers two choices: the positive
 * button runs the Facebook login callback and the negative button runs the normal login callback.
 */
package com.norrinix.holynumbers.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.norrinix.holynumbers.R;

public class LoginRequiredDialogFactory {

    public static MaterialDialog createLoginRequiredDialog(Context context, MaterialDialog.SingleButtonCallback fbLoginListener, MaterialDialog.SingleButtonCallback normalLoginListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.dialog_continue);
        builder.content(context.getString(R.string.dialog_login_required_description));
        // Buttons are always stacked vertically, whatever the length of their labels.
        builder.stackingBehavior(StackingBehavior.ALWAYS);
        builder.positiveText(context.getString(R.string.dialog_continue_fbk));
        builder.onPositive(fbLoginListener);
        builder.onNegative(normalLoginListener);
        builder.negativeText(context.getString(R.string.dialog_continue_normal));
        return builder.build();
    }
}
