package com.dalbenex.app.events;

/**
 * The whole current text of the search box.
 */
public class SearchQueryEvent {
    public final String query;

    public SearchQueryEvent(String query) {
        this.query = query;
    }
}
