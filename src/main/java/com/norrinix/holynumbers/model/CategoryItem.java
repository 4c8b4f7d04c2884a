/*
 * Immutable display model pairing a category id with its already localized name, built only
 * through create.
 */
package com.norrinix.holynumbers.model;

public class CategoryItem {

    private int categoryId;
    private String name;

    private CategoryItem(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public static CategoryItem create(int categoryId, String name) {
        return new CategoryItem(categoryId, name);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
