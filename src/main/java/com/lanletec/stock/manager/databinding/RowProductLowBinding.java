/*
 * Declares the typed handle for the row_product_low layout: the bound ProductRowModel plus static
 * inflate and bind entry points that give R.layout.row_product_low to the library. It declares no
 * view fields of its own. Overloads without a component pass DataBindingUtil's default component
 * to their sibling, and setRowModel is left to a concrete subclass.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

/**
 * Binding for the row_product_low layout, which shows one ProductRowModel in the low stock
 * list.
 */
public abstract class RowProductLowBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setRowModel and returned as is by getRowModel; null until a model is
   * set.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * No views are passed in, only the root and the number of observed slots.
   */
  protected RowProductLowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductLowBinding>inflateInternal(inflater, R.layout.row_product_low, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the row is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductLowBinding>inflateInternal(inflater, R.layout.row_product_low, null, false, component);
  }

  public static RowProductLowBinding bind(@NonNull View view) {
    // For a view already inflated from row_product_low, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductLowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the row_product_low layout id and casts it to this type.
    return (RowProductLowBinding)bind(component, view, R.layout.row_product_low);
  }
}
