/*
 * Builds a Code object back from a CodeItem, reusing the item id as the object id and writing the
 * name and description only into the fields for the current device language.
 */
package com.norrinix.holynumbers.mapper;

import com.norrinix.holynumbers.data.parse.Code;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.util.LocaleUtil;

public class ParseCodeWriter {

    public static Code toParseCode(CodeItem codeItem) {
        Code code = new Code();
        // Setting the object id ties this instance to the existing server record instead of a new
        // one.
        code.setObjectId(codeItem.getId());
        // Only one language's fields are set; on an English device, for example, "nombre" and
        // "descripcion" stay unset on this object.
        if (LocaleUtil.getLanguageCode().equals("es")) {
            code.setSpanishName(codeItem.getName());
        } else {
            code.setName(codeItem.getName());
        }

        code.setCode(codeItem.getNumber());
        if (LocaleUtil.getLanguageCode().equals("es")) {
            code.setSpanishDescription(codeItem.getDescription());
        } else {
            code.setDescription(codeItem.getDescription());
        }

        return code;
    }
}
