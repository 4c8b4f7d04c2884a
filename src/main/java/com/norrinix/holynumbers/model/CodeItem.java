/*
 * Display model for a code: id, localized name, description and number, plus a selected flag, the
 * only field that can change after creation.
 */
package com.norrinix.holynumbers.model;

public class CodeItem {

    private String id;
    private String name;
    private String description;
    private String number;
    /**
     * Starts false; only setSelected changes it, as CodeMapper.toSelectedItems does.
     */
    private boolean selected;

    /**
     * Leaves the id null and the description empty; ParseUserCodeWriter then sets no object id for
     * such an item.
     */
    private CodeItem(String name, String number) {
        this(null, name, "", number);
    }

    private CodeItem(String id, String name, String description, String number) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.number = number;
    }

    public static CodeItem create(String name, String number) {
        return new CodeItem(name, number);
    }

    public static CodeItem create(String id, String name, String description, String number) {
        return new CodeItem(id, name, description, number);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
