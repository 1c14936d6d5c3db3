package com.dalbenex.app.events;

/**
 * The search action was run; the widget opens the search panel.
 */
public class SearchEvent {
}
