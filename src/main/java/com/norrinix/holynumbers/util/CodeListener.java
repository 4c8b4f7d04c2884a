/*
 * Callback that receives one CodeItem once it has been loaded.
 */
package com.norrinix.holynumbers.util;

import com.norrinix.holynumbers.model.CodeItem;

public interface CodeListener {

    void onCodeLoaded(CodeItem code);
}
