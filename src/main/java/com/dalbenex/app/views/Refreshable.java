/*
 * Interface with a single no-argument refresh() method for implementers to provide.
 */
package com.dalbenex.app.views;

public interface Refreshable
{
    void refresh();
}
