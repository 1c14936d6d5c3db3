/*
 * Mutable pair of a name and a selected flag, which starts false.
 */
package com.dalbenex.app.data.categories;

public class CategoryItem {
    public boolean selected;
    public String name;
}
