/*
 * Stand-in for MPAndroidChart's PieDataSet (library not served by any Maven registry). It keeps the
 * caller's list itself, so entries the caller adds to or clears from that list later are what the
 * chart shows after notifyDataSetChanged and invalidate.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    /** The colour for an entry, cycling through the colours when there are fewer than entries. */
    public int getColor(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    /** Icons are not drawn by the plain chart; styling only. */
    public void setDrawIcons(boolean drawIcons) {
    }

    /** Icons are not drawn by the plain chart; styling only. */
    public void setIconsOffset(MPPointF offset) {
    }

    /** Selected slices are not shifted out by the plain chart; styling only. */
    public void setSelectionShift(float shift) {
    }
}
