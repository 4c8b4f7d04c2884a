/*
 * Typed Parse object for the Code class, holding a number under "numero" plus a name and a
 * description in both English and Spanish, each language in its own field.
 */
package com.norrinix.holynumbers.data.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Code")
public class Code extends ParseObject {

    public String getDescription() {
        return getString("description");
    }

    public void setDescription(String description) {
        put("description", description);
    }

    public String getSpanishDescription() {
        return getString("descripcion");
    }

    public void setSpanishDescription(String descripcion) {
        put("descripcion", descripcion);
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setSpanishName(String name) {
        put("nombre", name);
    }

    public String getSpanishName() {
        return getString("nombre");
    }

    /**
     * The number is stored as a string, so leading zeros or non-digit characters are kept as
     * given.
     */
    public void setCode(String code) {
        put("numero", code);
    }

    public String getCode() {
        return getString("numero");
    }
}
