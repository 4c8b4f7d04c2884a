package com.norrinix.holynumbers.ui.fragment;

/**
 * Holds at most one Page. getPage returns null before setPage and after clearPage.
 */
public class PageHolder {

    private Page page;

    public void clearPage() {
        page = null;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
