/*
 * Declares the typed handle for the row_custom_spinner_item_open_value layout: fields for the
 * arrow, the root row and the bottom view, the bound SpinnerRowModel, and static inflate and bind
 * entry points. Each overload without a component passes DataBindingUtil's default component to
 * its sibling, which gives the layout id to the library. RowCustomSpinnerItemOpenValueBindingImpl
 * implements setRowModel and keeps the views current.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.spinner.SpinnerRowModel;

/**
 * Binding for the row_custom_spinner_item_open_value layout: an open spinner row that shows the
 * value first, with the arrow image, the root row and a bottom view.
 */
public abstract class RowCustomSpinnerItemOpenValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final View viewBottom;

  /**
   * Written by the subclass's setRowModel; getRowModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected SpinnerRowModel mRowModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The three views come
   * from the subclass's slot array.
   */
  protected RowCustomSpinnerItemOpenValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, LinearLayout linMain, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.linMain = linMain;
    this.viewBottom = viewBottom;
  }

  public abstract void setRowModel(@Nullable SpinnerRowModel rowModel);

  @Nullable
  public SpinnerRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCustomSpinnerItemOpenValueBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item_open_value, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the sibling inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCustomSpinnerItemOpenValueBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item_open_value, null, false, component);
  }

  public static RowCustomSpinnerItemOpenValueBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCustomSpinnerItemOpenValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by this layout's id and casts it to this type.
    return (RowCustomSpinnerItemOpenValueBinding)bind(component, view, R.layout.row_custom_spinner_item_open_value);
  }
}
