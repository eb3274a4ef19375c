/*
 * Stand-in for MPAndroidChart's PercentFormatter (library not served by any Maven registry): writes
 * a value with one decimal and a percent sign when the chart shows percentages.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        String text = String.format(Locale.US, "%.1f", value);
        return chart == null || chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
