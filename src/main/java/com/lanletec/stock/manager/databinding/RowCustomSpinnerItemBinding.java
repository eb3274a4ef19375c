/*
 * Declares the typed view holder for the row_custom_spinner_item layout. It exposes two images and
 * the outer LinearLayout, plus one bindable SpinnerRowModel. The inflate and bind factories pass
 * R.layout.row_custom_spinner_item to ViewDataBinding and cast the result back. The concrete
 * subclass implements setRowModel and copies the row's value and label into two text views that
 * this class does not expose.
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

public abstract class RowCustomSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout linMain;

  /**
   * Set by the subclass's setRowModel and returned as-is by getRowModel. It stays null until a row
   * model is supplied.
   */
  @Bindable
  protected SpinnerRowModel mRowModel;

  /**
   * Stores the views found by the subclass. _localFieldCount is the number of observables the
   * binding tracks, and the subclass passes 1.
   */
  protected RowCustomSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView imgDown, LinearLayout linMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgDown = imgDown;
    this.linMain = linMain;
  }

  public abstract void setRowModel(@Nullable SpinnerRowModel rowModel);

  @Nullable
  public SpinnerRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<RowCustomSpinnerItemBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item, null, false, component);
  }

  @NonNull
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the root is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCustomSpinnerItemBinding>inflateInternal(inflater, R.layout.row_custom_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomSpinnerItemBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.row_custom_spinner_item, and uses the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCustomSpinnerItemBinding)bind(component, view, R.layout.row_custom_spinner_item);
  }
}
