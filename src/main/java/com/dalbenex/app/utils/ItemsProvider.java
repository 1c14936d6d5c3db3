/*
 * Contract for any source that hands out its current list of items.
 */
package com.dalbenex.app.utils;

import java.util.List;

public interface ItemsProvider {

    public List getItems();
}
