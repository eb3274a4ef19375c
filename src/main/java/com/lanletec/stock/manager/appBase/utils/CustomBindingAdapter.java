package com.lanletec.stock.manager.appBase.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters the layouts use beyond the library's own.
 */
public class CustomBindingAdapter {

    /**
     * Shows the drawable with the given resource id; 0 (no icon, e.g. before a model is bound)
     * clears the image.
     */
    @BindingAdapter("setImage")
    public static void setImage(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
