package com.dalbenex.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsHandlerTest {

    @Test
    public void firstLaunchFlagIsTrueOnceAndKept() {
        assertTrue(new SettingsHandler(RuntimeEnvironment.getApplication()).isFullScreen());
        assertFalse(new SettingsHandler(RuntimeEnvironment.getApplication()).isFullScreen());
    }
}
