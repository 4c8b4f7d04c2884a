/*
 * Callback for a tap on a code's favorite control; it receives that item.
 */
package com.norrinix.holynumbers.ui.favorites;

import com.norrinix.holynumbers.model.CodeItem;

public interface FavoriteClickListener {
    void onFavoriteClick(CodeItem codeItem);
}
