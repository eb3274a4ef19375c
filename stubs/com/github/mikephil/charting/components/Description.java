/*
 * Stand-in for MPAndroidChart's chart Description (library not served by any Maven registry). The
 * plain PieChart stand-in draws no description, so these setters are accepted and ignored.
 */
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {
    }

    public void setEnabled(boolean enabled) {
    }
}
