/*
 * Backs a RecyclerView of code rows with a mutable list and creates one CodeViewHolder per
 * inflated item_code row. Each constructor chooses a mode, either favorite rows with a checkbox or
 * rows with a delete button, and the listener for the other mode stays null. After every list
 * change, all rows are refreshed through notifyDataSetChanged.
 */
package com.norrinix.holynumbers.ui.codes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.ui.favorites.FavoriteClickListener;
import com.norrinix.holynumbers.ui.mycodes.CodeDeleteListener;
import com.norrinix.holynumbers.util.CodeListener;

import java.util.ArrayList;
import java.util.List;

public class CodesAdapter extends RecyclerView.Adapter<CodeViewHolder> {

    /**
     * May start as null, which counts as zero rows. A list passed to a constructor is kept as is
     * and changed in place by the methods below.
     */
    private List<CodeItem> codes;
    private CodeListener listener;
    private FavoriteClickListener favoritesListener;
    private CodeDeleteListener myCodesListener;

    public CodesAdapter(List<CodeItem> codes, CodeListener listener, FavoriteClickListener favoritesListener) {
        this.codes = codes;
        this.listener = listener;
        this.favoritesListener = favoritesListener;
    }

    public CodesAdapter(List<CodeItem> codes, CodeListener listener, CodeDeleteListener myCodesListener) {
        this.codes = codes;
        this.listener = listener;
        this.myCodesListener = myCodesListener;
    }

    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_code, parent, false);
        return new CodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CodeViewHolder holder, int position) {
        // The listeners are set before bind because bind reads them to choose the row's mode and
        // to mute the favorite callback.
        holder.setOnCodesListener(listener);
        holder.setMyCodesListener(myCodesListener);
        holder.setFavoritesListener(favoritesListener);
        holder.bind(codes.get(position));
    }

    @Override
    public int getItemCount() {
        return codes != null ? codes.size() : 0;
    }

    void addCodes(List<CodeItem> newCodes) {
        if (codes == null)
            codes = new ArrayList<>();
        codes.addAll(newCodes);
        notifyDataSetChanged();
    }

    public void setCodes(List<CodeItem> newCodes) {
        if (codes == null)
            codes = new ArrayList<>();
        codes.clear();
        codes.addAll(newCodes);
        notifyDataSetChanged();
    }

    /**
     * Unlike the other mutators, this one needs a non-null list. remove matches through CodeItem
     * equality, and a code that is not in the list leaves the list unchanged.
     */
    public void removeCode(CodeItem code) {
        codes.remove(code);
        notifyDataSetChanged();
    }
}
