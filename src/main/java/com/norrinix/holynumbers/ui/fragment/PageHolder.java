/*
 * Holds at most one Page reference; after clearPage, getPage returns null until setPage is called
 * again.
 */
package com.norrinix.holynumbers.ui.fragment;

public class PageHolder<T extends Page> {

    private T page;

    public void clearPage() {
        page = null;
    }

    public void setPage(T page) {
        this.page = page;
    }

    public T getPage() {
        return page;
    }
}
