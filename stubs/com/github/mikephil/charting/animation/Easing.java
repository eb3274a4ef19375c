/*
 * Stand-in for MPAndroidChart's Easing (library not served by any Maven registry): only the
 * ease-in-out curve the app passes to PieChart.animateY.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    /** Quadratic ease in and out: slow at both ends, fastest in the middle. */
    public static final TimeInterpolator EaseInOutQuad = t ->
            t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);

    private Easing() {
    }
}
