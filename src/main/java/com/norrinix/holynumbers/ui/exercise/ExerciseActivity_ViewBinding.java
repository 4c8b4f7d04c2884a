/*
 * Connects ExerciseActivity's bound fields to views under the given root, and routes taps on the
 * number switcher to onClickSwitcherNumber. Every lookup is required, so a missing or mistyped
 * view fails at bind time, with the field name in the error message. unbind clears the target
 * fields and the click listener, and a second call throws IllegalStateException, so it must run
 * once per binding.
 */
package com.norrinix.holynumbers.ui.exercise;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class ExerciseActivity_ViewBinding implements Unbinder {

    private ExerciseActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View switcherView;

    public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_switcher_number_exercise, "field 'txtSwitcher' and method 'onClickSwitcherNumber'");
        target.txtSwitcher = Utils.castView(view, R.id.txt_switcher_number_exercise, "field 'txtSwitcher'", TextSwitcher.class);

        switcherView = view;
        // Rapid repeat clicks are filtered by the debouncing listener before onClickSwitcherNumber
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSwitcherNumber();
            }
        });
        target.txtTotalCounter = Utils.findRequiredViewAsType(source, R.id.txt_total_counter, "field 'txtTotalCounter'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTextTitleToolbar'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSwitcher = null;
        target.txtTotalCounter = null;
        target.mToolbar = null;
        target.mTextTitleToolbar = null;

        switcherView.setOnClickListener(null);
        switcherView = null;
    }
}
