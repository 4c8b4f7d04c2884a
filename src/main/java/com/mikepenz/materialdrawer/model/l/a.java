package com.mikepenz.materialdrawer.model.l;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;

/**
 * Common contract of the items shown in the drawer.
 *
 * @param <T>  the implementing item type
 * @param <VH> the view holder used for this item
 */
public interface a<T, VH extends RecyclerView.ViewHolder>
    extends
        IItem<T, VH>,
        IExpandable<T, a>,
        ISubItem<a, a> {

    /**
     * creates a plain view for this item
     *
     * @param context the context which is required to create a view
     * @param parent  the parent viewgroup for the new view
     * @return the generated view
     */
    View a(Context context, ViewGroup parent);

    /**
     * Returns T, the implementing item type, so calls made on a concrete item keep that item's own
     * type.
     */
    @Override
    T withSetSelected(boolean value);

    @Override
    boolean isSelectable();

    @Override
    boolean isSelected();

    int d();

    @Override
    boolean isEnabled();
}
