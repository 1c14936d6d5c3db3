/*
 * Plain mutable record of an app's details: a raw screenshot list, score statistics as doubles,
 * title, package name and pricing fields.
 */
package com.dalbenex.app.data.categories.details;

import java.util.List;

public class AppDetails {
    public List screenshots;
    public double scoreAverage;
    public double scoreCount;
    public double scoreMax;
    public double scoreMin;
    public double scoreValue;
    public String packageName;
    public String title;
    public String currency;
    public double costPerDistance;
    public String distanceUnit;
}
