package com.dalbenex.app.views;

import android.content.res.Configuration;

/**
 * Listens for configuration changes.
 */
public interface ConfigurationListener {
	/**
	 * Receives the whole new configuration, not only the fields that changed.
	 */
	void onConfigurationChanged(Configuration newConfig);
}
