package com.norrinix.holynumbers.ui.categories;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.model.CategoryItem;

/**
 * Definición del patrón ViewHolder para cada una de las vistas de categorías en
 * el listado.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_item_categoria_title)
    TextView mTextTitle;

    /**
     * Set on every bind, so the click handler reports the item currently shown. Holders are
     * recycled across positions.
     */
    CategoryItem category;
    View rootView;

    /**
     * Generador de la clase
     * @param rootView vista principal
     */
    ViewHolder(View rootView) {
        // The title view is bound once per holder. rootView is kept as the click target.
        super(rootView);
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
    }
}
