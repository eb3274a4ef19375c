/*
 * Stand-in for MPAndroidChart's Legend (library not served by any Maven registry). The plain
 * PieChart stand-in draws no legend, so these setters are accepted and ignored.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }

    public void setWordWrapEnabled(boolean wordWrapEnabled) {
    }
}
