/*
 * Declares the typed handle for the row_product layout: the add and arrow image views, the bound
 * ProductRowModel, and static inflate and bind entry points. Each overload without a component
 * passes DataBindingUtil's default component to its sibling, which gives R.layout.row_product to
 * the library. RowProductBindingImpl implements setRowModel and writes the row's texts.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

/**
 * Binding for the row_product layout, which shows one ProductRowModel with an arrow or an add
 * icon at its end.
 */
public abstract class RowProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Set by the subclass's setRowModel and returned as is by getRowModel; null until a model is
   * set.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * imgAdd and imgArrow come from slots 5 and 4 of the subclass's array. _localFieldCount is its
   * number of observed slots.
   */
  protected RowProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, ImageView imgArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgArrow = imgArrow;
  }

  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the row is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, null, false, component);
  }

  public static RowProductBinding bind(@NonNull View view) {
    // For a view already inflated from row_product, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the row_product layout id and casts it to this type.
    return (RowProductBinding)bind(component, view, R.layout.row_product);
  }
}
