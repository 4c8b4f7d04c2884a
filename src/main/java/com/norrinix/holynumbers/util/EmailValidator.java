package com.norrinix.holynumbers.util;

import java.util.regex.Pattern;

/**
 * Checks that a text has the shape name@domain.tld.
 */
public class EmailValidator {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
