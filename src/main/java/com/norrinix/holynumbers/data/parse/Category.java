/*
 * Typed Parse object for the Category class, reading an English name, a Spanish name and a numeric
 * category id from its fields.
 */
package com.norrinix.holynumbers.data.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Category")
public class Category extends ParseObject {

    public String getName() {
        return getString("name");
    }

    public String getSpanishName() {
        return getString("nombre");
    }

    public int getCategoryId() {
        return getNumber("id_categoria").intValue();
    }
}
