package com.mikepenz.materialdrawer.model.l;

import com.mikepenz.fastadapter.IIdentifyable;
import com.mikepenz.materialdrawer.holder.StringHolder;

/**
 * Drawer item contract that adds an icon and two e_2 values to j.
 */
public interface b<T> extends IIdentifyable<T> {

    boolean a();

    StringHolder getEmail();

    com.mikepenz.materialdrawer.holder.ImageHolder getIcon();

    StringHolder getName();

}
