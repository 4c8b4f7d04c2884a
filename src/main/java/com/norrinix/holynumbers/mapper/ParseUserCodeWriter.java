/*
 * Builds a UserCode from a CodeItem and an owner user, ready to save.
 */
package com.norrinix.holynumbers.mapper;

import android.text.TextUtils;

import com.parse.ParseUser;
import com.norrinix.holynumbers.data.parse.UserCode;
import com.norrinix.holynumbers.model.CodeItem;

public class ParseUserCodeWriter {

    public static UserCode toParseUserCode(CodeItem codeItem, ParseUser owner) {
        UserCode code = new UserCode();
        // A null or empty id leaves the object id unset, so the object refers to no server record
        // yet; a non-empty id points it at an existing one.
        if (!TextUtils.isEmpty(codeItem.getId())) {
            code.setObjectId(codeItem.getId());
        }
        code.setName(codeItem.getName());
        code.setCode(codeItem.getNumber());
        code.setOwner(owner);
        return code;
    }
}
