/*
 * Passed to CodesAdapter; MyCodesFragment implements it to confirm deletions.
 */
package com.norrinix.holynumbers.ui.mycodes;

import com.norrinix.holynumbers.model.CodeItem;

public interface CodeDeleteListener {
    void deleteCode(CodeItem codeItem);
}
