/*
 * Connects MyCodesFragment's progress bar, add-code layout, codes list and placeholder image from
 * the inflated view, and routes taps on the add button to onClickAddCode. unbind undoes both and
 * may run only once.
 */
package com.norrinix.holynumbers.ui.mycodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class MyCodesFragment_ViewBinding implements Unbinder {
    private MyCodesFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View fabAddCode;

    public MyCodesFragment_ViewBinding(final MyCodesFragment target, View view) {
        this.target = target;

        target.mProgressLoading = Utils.findRequiredViewAsType(view, R.id.progress_loading_log_in,
                "field 'mProgressLoading'", ProgressBar.class);
        target.mViewAddCode = Utils.findRequiredView(view, R.id.layout_add_code, "field 'mViewAddCode'");
        target.recyclerViewUserCodes = Utils.findRequiredViewAsType(view, R.id.recycler_user_codes,
                "field 'recyclerViewUserCodes'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.image_my_codes, "field 'imageView'",
                ImageView.class);

        fabAddCode = Utils.findRequiredView(view, R.id.fab_add_code, "method 'onClickAddCode'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // processed, so a double tap does not run onClickAddCode twice.
        fabAddCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddCode();
            }
        });
    }

    @Override
    public void unbind() {
        MyCodesFragment target = this.target;
        // A second call throws because the target was dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressLoading = null;
        target.mViewAddCode = null;
        target.recyclerViewUserCodes = null;
        target.imageView = null;

        // The listener is detached so the button no longer references the fragment.
        fabAddCode.setOnClickListener(null);
        fabAddCode = null;
    }
}
