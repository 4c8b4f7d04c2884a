package com.norrinix.holynumbers.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Procesa la información de cada uno de los bloques dibujados en la pantalla
 * para navegar por las categorías.
 */
class CategoriesAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<CategoryItem> categories;
    private final CategoriesFragment.OnCategoriesListener listener;

    /**
     * Constructor de la clase
     * @param items contenedor de los items de las categorías en una lista
     * @param listener objeto para escuchar los eventos del fragment que controla
     *                 la vista de este adaptador
     */
    CategoriesAdapter(List<CategoryItem> items, CategoriesFragment.OnCategoriesListener listener) {
        // items may be null. The adapter then shows nothing until setCategories.
        this.categories = items;
        this.listener = listener;
    }


    /**
     * Actualiza la lista de categorías dibujadas en el listado
     * @param items lista actualizada de categorías
     */
    void setCategories(List<CategoryItem> items) {
        // Creates its own list on first use. A list passed to the constructor is kept and mutated
        // in place by later updates.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // items must not be null. If it is the same list as categories, clear() empties it first
        // and the result is empty.
        categories.clear();
        categories.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categoria, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder so the listener reads it at click time rather than capturing
        // position.
        holder.category = categories.get(position);

        // Establecemos el título del item
        holder.mTextTitle.setText(categories.get(position).getName());

        // Replaces the listener from any earlier bind of this recycled holder.
        holder.rootView.setOnClickListener(v -> {

            /*
            Mediante este listener escuchamos si el usuario presiona el item.
            Al presionar el item... tenemos el holder que contiene el objeto
            CategoryItem y le enviamos este modelo al listener.
            */

            if (null != listener) {
                listener.onCategorySelected(holder.category);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return null != categories ? categories.size() : 0;
    }
}
