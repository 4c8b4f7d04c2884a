/*
 * Parse object for a user's own code, with a name in "nombre", the number in "numero" and an owner
 * pointer to a user.
 */
package com.norrinix.holynumbers.data.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("UserCode")
public class UserCode extends ParseObject {

    /**
     * Parse subclasses need a public no-argument constructor so the SDK can create instances when
     * it loads query results.
     */
    public UserCode() {

    }

    public String getCode() {
        return getString("numero");
    }

    /**
     * Stores a pointer built from the user's object id alone, so the user must already have an
     * object id.
     */
    public void setOwner(ParseUser user) {
        put("owner", ParseUser.createWithoutData(ParseUser.class, user.getObjectId()));
    }

    public void setCode(String code) {
        put("numero", code);
    }

    public String getName() {
        return getString("nombre");
    }

    public void setName(String name) {
        put("nombre", name);
    }
}
