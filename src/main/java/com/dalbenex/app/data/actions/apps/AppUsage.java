/*
 * Plain mutable record with public fields and no logic; callers read and write the counters
 * directly.
 */
package com.dalbenex.app.data.actions.apps;

/**
 * Usage of one installed package, as ActionStore stores it in the frequent-apps file.
 */
public class AppUsage {
    public String packageName;
    public int usageCount;
    public long lastTimeUsed;
    public long timeInForeground;
    public long lastTimeInForeground;
}
