/*
 * Creates each TextView that a ViewSwitcher swaps between. Each view fills its parent, is centred
 * and uses the primary colour, at a size fixed when the factory is built.
 */
package com.norrinix.holynumbers.ui.exercise;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.norrinix.holynumbers.R;

class NumberViewFactory implements ViewSwitcher.ViewFactory {

    private Context context;
    /**
     * Applied to every view the factory makes, so later size changes must be set on the views
     * themselves.
     */
    private int textSize;

    NumberViewFactory(final Context context, final int textSize) {
        this.context = context;
        this.textSize = textSize;
    }

    @Override
    public View makeView() {
        TextView mTextView = new TextView(context);
        mTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTextView.setGravity(Gravity.CENTER);
        // The size is in scaled pixels, which already follow the screen density.
        mTextView.setTextSize(textSize);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return mTextView;
    }
}
