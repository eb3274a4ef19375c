/*
 * Stand-in for MPAndroidChart's ValueFormatter (library not served by any Maven registry): turns a
 * slice value into the text written on it.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
