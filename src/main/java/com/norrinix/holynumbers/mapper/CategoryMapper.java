/*
 * Converts fetched Category objects into CategoryItem models, picking the Spanish or English name
 * by the device language that LocaleUtil reports.
 */
package com.norrinix.holynumbers.mapper;

import com.norrinix.holynumbers.data.parse.Category;
import com.norrinix.holynumbers.model.CategoryItem;
import com.norrinix.holynumbers.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryMapper {

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    public static List<CategoryItem> toItems(List<Category> categories) {
        List<CategoryItem> items = new ArrayList<>();
        for (Category category : categories) {
            items.add(toItem(category));
        }
        return items;
    }

    private static CategoryItem toItem(Category category) {
        return CategoryItem.create(category.getCategoryId(), localizedName(category));
    }

    /**
     * Any language other than Spanish falls back to the English field, so a French device, for
     * example, gets getName().
     */
    private static String localizedName(Category category) {
        String localeName;
        if (LocaleUtil.getLanguageCode().equals("es")) {
            localeName = category.getSpanishName();
        } else {
            localeName = category.getName();
        }

        return localeName;
    }
}
