/*
 * Fills a CodeViewHolder's view fields from its row layout and routes the delete button and the
 * favorite checkbox to the holder's handlers. Each required view is looked up by id; if one is
 * missing, the lookup fails with the quoted field description. unbind undoes all of this once,
 * nulling the fields and detaching both listeners.
 */
package com.norrinix.holynumbers.ui.codes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class CodeViewHolder_ViewBinding implements Unbinder {
    private CodeViewHolder target;

    /**
     * These references are kept apart from the holder's fields, so unbind can still detach the
     * listeners after those fields are nulled.
     */
    private View viewBtnDeleteCode;
    private View viewCbFavorite;

    public CodeViewHolder_ViewBinding(final CodeViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_item_code_title, "field 'mTextTitle'", TextView.class);
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_item_code_description, "field 'mTextDescription'", TextView.class);
        target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_item_code_number, "field 'mTextNumber'", TextView.class);
        target.mLayoutDescription = Utils.findRequiredView(source, R.id.layout_description, "field 'mLayoutDescription'");
        view = Utils.findRequiredView(source, R.id.btn_delete_code, "field 'btnDeleteCode' and method 'onClickBtnDelete'");
        target.btnDeleteCode = view;
        viewBtnDeleteCode = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onClickBtnDelete only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtnDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_favorite, "field 'cbFavorites' and method 'onCheckedChange'");
        // castView checks that the view is a CheckBox, so the CompoundButton cast below cannot
        // fail.
        target.cbFavorites = Utils.castView(view, R.id.cb_favorite, "field 'cbFavorites'", CheckBox.class);
        viewCbFavorite = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChange(isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the view fields can
        // still be nulled through it.
        CodeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextDescription = null;
        target.mTextNumber = null;
        target.mLayoutDescription = null;
        target.btnDeleteCode = null;
        target.cbFavorites = null;

        viewBtnDeleteCode.setOnClickListener(null);
        viewBtnDeleteCode = null;
        ((CompoundButton) viewCbFavorite).setOnCheckedChangeListener(null);
        viewCbFavorite = null;
    }
}
