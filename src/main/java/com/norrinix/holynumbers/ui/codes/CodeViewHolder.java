/*
 * Displays one code row: title, number, an optional description block, a favorite checkbox and a
 * delete button. The adapter sets the three listeners before it calls bind. Which listeners are
 * present decides the row's mode: a delete listener hides the checkbox, and without one the delete
 * button is hidden. Row taps, checkbox changes and delete taps go to those listeners, carrying the
 * item last bound.
 */
package com.norrinix.holynumbers.ui.codes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.ui.favorites.FavoriteClickListener;
import com.norrinix.holynumbers.ui.mycodes.CodeDeleteListener;
import com.norrinix.holynumbers.util.CodeListener;

class CodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_item_code_title)
    TextView mTextTitle;
    @BindView(R.id.text_item_code_description)
    TextView mTextDescription;
    @BindView(R.id.text_item_code_number)
    TextView mTextNumber;
    @BindView(R.id.layout_description)
    View mLayoutDescription;
    @BindView(R.id.btn_delete_code)
    View btnDeleteCode;
    @BindView(R.id.cb_favorite)
    CheckBox cbFavorites;

    /**
     * The item last passed to bind. Every callback acts on it, so it must be set before any
     * callback can fire.
     */
    private CodeItem code;
    private View rootView;
    private CodeDeleteListener myCodesListener;
    private CodeListener listener;
    private FavoriteClickListener favoritesListener;

    CodeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        rootView = view;
    }

    void bind(final CodeItem code) {
        this.code = code;
        // Only GONE is set here, so the listeners the adapter passes fix the row's mode. For
        // example, when a delete listener is present the favorite checkbox is hidden.
        if (myCodesListener == null){
            btnDeleteCode.setVisibility(View.GONE);
        }else{
            cbFavorites.setVisibility(View.GONE);
        }

        // code is assigned first because setChecked fires onCheckedChange whenever the checked
        // state differs from the recycled row's. That callback must see the new item. The
        // favorites listener is held back meanwhile, so binding sends no save.
        FavoriteClickListener favorites = favoritesListener;
        favoritesListener = null;
        cbFavorites.setChecked(this.code.isSelected());
        favoritesListener = favorites;
        mTextTitle.setText(code.getName());
        mTextNumber.setText(code.getNumber());
        // The lambda reads this.code when the click happens, so a tap reports the current item
        // even after the holder is rebound.
        rootView.setOnClickListener(view -> {
            if (listener != null)
                listener.onCodeLoaded(this.code);
        });

        // An empty description hides the whole description block. getDescription must return a
        // non-null string, or isEmpty throws.
        if (!code.getDescription().isEmpty()) {
            mLayoutDescription.setVisibility(View.VISIBLE);
            mTextDescription.setText(code.getDescription());
        } else
            mLayoutDescription.setVisibility(View.GONE);
    }

    void setOnCodesListener(CodeListener listener) {
        this.listener = listener;
    }

    void setFavoritesListener(FavoriteClickListener favoritesListener) {
        this.favoritesListener = favoritesListener;
    }

    void setMyCodesListener(CodeDeleteListener myCodesListener) {
        this.myCodesListener = myCodesListener;
    }

    /**
     * The new state is stored on the item first, so the listener sees code.isSelected() exactly as
     * the box now shows it.
     */
    @OnCheckedChanged(R.id.cb_favorite)
    public void onCheckedChange(boolean isChecked) {
        code.setSelected(isChecked);
        if (favoritesListener != null)
            favoritesListener.onFavoriteClick(code);
    }

    @OnClick(R.id.btn_delete_code)
    public void onClickBtnDelete() {
        // Taps do nothing when no delete listener is set.
        if (myCodesListener != null) {
            myCodesListener.deleteCode(code);
        }
    }
}
