package com.mikepenz.materialdrawer.model.l;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import e.c.a.g_2;
import e.c.a.l;
import e.c.a.p;

/**
 * Common contract of the items shown in the drawer.
 *
 * @param <T>  the implementing item type
 * @param <VH> the view holder used for this item
 */
public interface a<T, VH extends RecyclerView.d0>
    extends
        l<T, VH>,
        g_2<T, a>,
        p<a, a> {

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
    T a(boolean value);

    @Override
    boolean a();

    @Override
    boolean c();

    int d();

    @Override
    boolean isEnabled();
}
