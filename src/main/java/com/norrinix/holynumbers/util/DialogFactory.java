/*
 * Builds a confirm dialog that shows a message resource and one button that runs the given action.
 */
package com.norrinix.holynumbers.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogFactory {

    public static AlertDialog createConfirmDialog(Context context, int messageId, int confirmButtonId, Action action) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        // Back presses and outside taps do not cancel it; if cancel is still triggered from code,
        // the cancel listener runs the same action as the button.
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(messageId);
        alertBuilder.setPositiveButton(confirmButtonId, (dialog, which) -> {
            action.execute();
        });

        alertBuilder.setOnCancelListener(dialog -> {
            action.execute();
        });

        return alertBuilder.create();
    }
}
