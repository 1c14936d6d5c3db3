/*
 * Plain value-and-unit pair; value starts at 0.0 and unit at null.
 */
package com.dalbenex.app.data.categories.details;

public class Measurement {
    public double value;
    public String unit;
}
