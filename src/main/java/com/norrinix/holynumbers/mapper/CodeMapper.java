/*
 * Converts Code objects into CodeItem models for display, taking the Parse object id as the item
 * id and choosing name and description text by device language; toSelectedItems does the same but
 * marks every item selected.
 */
package com.norrinix.holynumbers.mapper;

import com.norrinix.holynumbers.data.parse.Code;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

public class CodeMapper {

    public static List<CodeItem> toItems(List<Code> codes) {
        List<CodeItem> items = new ArrayList<>();
        for (Code code : codes) {
            items.add(toItem(code));
        }
        return items;
    }

    /**
     * The object id becomes the item id, which ParseCodeWriter later writes back as the object id.
     */
    private static CodeItem toItem(Code code) {
        return CodeItem.create(code.getObjectId(), localizedName(code), localizedDescription(code), code.getCode());
    }

    /**
     * Same mapping as toItems, after which each item is flagged selected.
     */
    public static List<CodeItem> toSelectedItems(List<Code> codes) {
        List<CodeItem> items = new ArrayList<>();
        for (Code code : codes) {
            CodeItem item = toItem(code);
            item.setSelected(true);
            items.add(item);
        }
        return items;
    }

    /**
     * Spanish devices get "nombre" and all others "name"; if that field has no value the item name
     * is null, with no fallback to the other language.
     */
    private static String localizedName(Code code) {
        String localeName;
        if (LocaleUtil.getLanguageCode().equals("es")) {
            localeName = code.getSpanishName();
        } else {
            localeName = code.getName();
        }

        return localeName;
    }

    private static String localizedDescription(Code code) {
        String localeDescription;
        if (LocaleUtil.getLanguageCode().equals("es")) {
            localeDescription = code.getSpanishDescription();
        } else {
            localeDescription = code.getDescription();
        }

        return localeDescription;
    }
}
