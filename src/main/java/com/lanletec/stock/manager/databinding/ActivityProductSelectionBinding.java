/*
 * Declares the typed view holder for the product selection screen. It exposes the included toolbar
 * binding, the RecyclerView, the panel holding the list and the empty-state panel, plus the
 * ProductListModel that decides which panel is visible. Every inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_product_selection, and the non-deprecated overloads
 * add DataBindingUtil's default component.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;

public abstract class ActivityProductSelectionBinding extends ViewDataBinding {
  /**
   * This is the toolbar layout's binding object, and the subclass forwards invalidation and the
   * lifecycle owner to it.
   */
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  /**
   * Panel holding the list; the subclass shows it only when the model's listData flag is true.
   */
  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linMain;

  /**
   * Empty-state panel; its visibility is always the opposite of linData's.
   */
  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass writes this in setModel and reads it on each binding pass.
   */
  @Bindable
  protected ProductListModel mModel;

  /**
   * The subclass passes 2 local fields, one for the model and one for the toolbar.
   */
  protected ActivityProductSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBindingBinding includedToolbar, LinearLayout linData,
      LinearLayout linMain, LinearLayout linNoData, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.linData = linData;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.recycler = recycler;
  }

  /**
   * Implementations must re-register the observer and request a rebind, not just assign the field.
   */
  public abstract void setModel(@Nullable ProductListModel model);

  @Nullable
  public ProductListModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new root view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ActivityProductSelectionBinding>inflateInternal(inflater, R.layout.activity_product_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityProductSelectionBinding>inflateInternal(inflater, R.layout.activity_product_selection, null, false, component);
  }

  @NonNull
  public static ActivityProductSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityProductSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind looks up the binding class by this layout id.
    return (ActivityProductSelectionBinding)bind(component, view, R.layout.activity_product_selection);
  }
}
