package com.mikepenz.materialdrawer.model.l;

import e.c.a.j;
import e.c.c.p.e_2;

/**
 * Drawer item contract that adds an icon and two e_2 values to j.
 */
public interface b<T> extends j<T> {

    boolean a();

    e_2 g();

    e.c.c.p.d_2 getIcon();

    e_2 h();

}
