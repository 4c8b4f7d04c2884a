/*
 * Converts a user's saved UserCode objects into CodeItem models, keeping the input order.
 */
package com.norrinix.holynumbers.mapper;

import com.norrinix.holynumbers.data.parse.UserCode;
import com.norrinix.holynumbers.model.CodeItem;

import java.util.ArrayList;
import java.util.List;

public class UserCodeMapper {

    public static List<CodeItem> toItems(List<UserCode> userCodes) {
        List<CodeItem> items = new ArrayList<>();
        for (UserCode code : userCodes) {
            items.add(toItem(code));
        }
        return items;
    }

    private static CodeItem toItem(UserCode code) {
        // UserCode has no description field, so each item gets an empty description rather than
        // null.
        return CodeItem.create(code.getObjectId(), code.getName(), "", code.getCode());
    }
}
