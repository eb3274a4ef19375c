/*
 * Declares the typed view holder for the product add/edit form layout. It exposes each bound view
 * of R.layout.activity_product_add_edit as a final field and holds the ProductRowModel the form
 * edits. Every static inflate and bind overload ends in a ViewDataBinding call that carries that
 * layout id; the non-deprecated overloads only add DataBindingUtil's default component. The model
 * setter is abstract, so the subclass can mark its dirty state and schedule a rebind whenever the
 * model is swapped.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

public abstract class ActivityProductAddEditBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNative;

  @NonNull
  public final EditText etBuyRate;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etProductId;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final ImageView imgScan;

  /**
   * This is the included toolbar layout's own binding object, not a plain view, so the subclass
   * forwards invalidation, pending-state checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final NestedScrollView scrollRoot;

  /**
   * Typed only as View, so a caller that needs the concrete shimmer widget must cast it.
   */
  @NonNull
  public final View shimmerLayout;

  /**
   * The subclass writes this in setRowModel, and its two-way text listeners read it when the user
   * edits a field.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it passes 2. Every
   * view argument must already have been resolved from the inflated hierarchy.
   */
  protected ActivityProductAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardNative, EditText etBuyRate, EditText etDesc, EditText etName,
      EditText etProductId, FrameLayout flPlaceHolder, ImageView imgScan,
      ToolbarBindingBinding includedToolbar, LinearLayout linMain, LinearLayout linRoot,
      NestedScrollView scrollRoot, View shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNative = cardNative;
    this.etBuyRate = etBuyRate;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etProductId = etProductId;
    this.flPlaceHolder = flPlaceHolder;
    this.imgScan = imgScan;
    this.includedToolbar = includedToolbar;
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.scrollRoot = scrollRoot;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Implementations must re-register the observer and request a rebind, not just assign the field.
   */
  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root supplies layout params for the new root view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ActivityProductAddEditBinding>inflateInternal(inflater, R.layout.activity_product_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is passed, the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityProductAddEditBinding>inflateInternal(inflater, R.layout.activity_product_add_edit, null, false, component);
  }

  @NonNull
  public static ActivityProductAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityProductAddEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout. The cast holds because bind looks
    // up the binding class by the layout id.
    return (ActivityProductAddEditBinding)bind(component, view, R.layout.activity_product_add_edit);
  }
}
