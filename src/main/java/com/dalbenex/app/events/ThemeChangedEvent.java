package com.dalbenex.app.events;

/**
 * The light or dark theme was chosen in the settings.
 */
public class ThemeChangedEvent {
    public final boolean lightTheme;

    public ThemeChangedEvent(boolean lightTheme) {
        this.lightTheme = lightTheme;
    }
}
