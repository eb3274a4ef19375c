/*
 * Stand-in for the com.rems.cardview CardView library (not served by any Maven registry): a plain
 * card layout, a FrameLayout with a white background unless the layout gives one, whose colour
 * setCardBackgroundColor changes.
 */
package com.rems.cardview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
