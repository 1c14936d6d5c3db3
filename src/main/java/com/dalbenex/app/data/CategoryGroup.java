/*
 * Holds one labelled, typed group of list items, and maps a numeric category code to the string
 * resource that names it.
 */
package com.dalbenex.app.data;

import com.dalbenex.app.R;

import java.util.List;

public class CategoryGroup {
    final public int type;
    final public String label;
    /**
     * Unlike label and type, items is neither final nor typed, so the group's contents can be
     * swapped after construction.
     */
    public List items;

    public CategoryGroup(String label, int type, List items) {
        this.label = label;
        this.type = type;
        this.items = items;
    }

    /**
     * Codes 0 through 6 each map to one category string, in no numeric order in the switch; any
     * other code returns -1 rather than a resource id.
     */
    public static int getCategoryStringRes(int category) {
        switch (category) {
            case 1:
                return R.string.category_quick;
            case 0:
                return R.string.category_contacts;
            case 3:
                return R.string.category_tools;
            case 2:
                return R.string.category_social;
            case 4:
                return R.string.category_clipboard;
            case 5:
                return R.string.category_frequent;
            case 6:
                return R.string.category_notifications;
            default:
                return -1;
        }
    }
}
