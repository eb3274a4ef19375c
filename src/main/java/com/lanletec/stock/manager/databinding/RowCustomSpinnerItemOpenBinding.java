/*
 * Declares the typed view holder for the row_custom_spinner_item_open layout. It exposes an arrow
 * image, the outer LinearLayout and a bottom View, plus one bindable SpinnerRowModel. The inflate
 * and bind factories pass R.layout.row_custom_spinner_item_open to ViewDataBinding and cast the
 * result back, and the returned subclass implements setRowModel.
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

public abstract class RowCustomSpinnerItemOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final View viewBottom;

  /**
   * Written by the subclass in setRowModel and read back through getRowModel. It stays null until
   * a model is set.
   */
  @Bindable
  protected SpinnerRowModel mRowModel;

  /**
   * Keeps the views the subclass passes in. viewBottom is typed as a plain View.
   */
  protected RowCustomSpinnerItemOpenBinding(Object _bindingComponent, View _root,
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
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, and the new view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<RowCustomSpinnerItemOpenBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item_open, null, false, component);
  }

  @NonNull
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to root as part of inflation.
    return ViewDataBinding.<RowCustomSpinnerItemOpenBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item_open, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomSpinnerItemOpenBinding bind(@NonNull View view) {
    // Expects a view that was inflated from R.layout.row_custom_spinner_item_open.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for the view belongs to this layout.
    return (RowCustomSpinnerItemOpenBinding)bind(component, view, R.layout.row_custom_spinner_item_open);
  }
}
