/*
 * Connects the update button of a CloseActivity layout to its click handler, and disconnects it
 * later. The constructor finds the button in the source view and installs a debounced listener.
 * unbind clears both the target and that listener, and it may run only once.
 */
package com.norrinix.holynumbers.ui.close;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class CloseActivity_ViewBinding implements Unbinder {
    private CloseActivity target;

    private View viewBtnUpdateApp;

    public CloseActivity_ViewBinding(final CloseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_update_app, "method 'onClickBtnUpdate'");
        viewBtnUpdateApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtnUpdate();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws here instead of touching the view reference that was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnUpdateApp.setOnClickListener(null);
        viewBtnUpdateApp = null;
    }
}
