/*
 * Binds a product row view, inflated from R.layout.row_product_selection, to a single
 * ProductRowModel. Callers get an instance from the static inflate or bind factories, each of
 * which resolves to ViewDataBinding with this layout id. They then hand the row a model through
 * setRowModel, which the concrete subclass implements to store it in mRowModel and schedule the
 * view update.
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

@SuppressWarnings("unchecked")
public abstract class RowProductSelectionBinding extends ViewDataBinding {
  /**
   * Set only by the subclass's setRowModel; getRowModel returns it as is, so it is null until a
   * model is supplied.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch for property
   * changes.
   */
  protected RowProductSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so only
    // the deprecated variants choose an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductSelectionBinding>inflateInternal(inflater, R.layout.row_product_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view comes back detached, and the caller
    // must add it.
    return ViewDataBinding.<RowProductSelectionBinding>inflateInternal(inflater, R.layout.row_product_selection, null, false, component);
  }

  public static RowProductSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProductSelectionBinding)bind(component, view, R.layout.row_product_selection);
  }
}
