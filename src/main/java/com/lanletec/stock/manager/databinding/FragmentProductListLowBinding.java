/*
 * Gives typed access to the views of the fragment_product_list_low layout and to its
 * ProductListModel variable. It has the same shape as the product list binding, but without the
 * floating action menu and its buttons, and frameMain here is a FrameLayout. inflate and bind pass
 * R.layout.fragment_product_list_low to ViewDataBinding, and the overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). mModel is assigned only by the subclass's
 * setModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;

public abstract class FragmentProductListLowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until setModel stores a model; getModel returns it as held.
   */
  @Bindable
  protected ProductListModel mModel;

  /**
   * Stores the views in parameter order. _localFieldCount goes to the base class to size its table
   * of observed objects.
   */
  protected FragmentProductListLowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adLayout, FrameLayout bannerView, EditText etSearch,
      FrameLayout frameMain, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      ImageView imgClose, LinearLayout linData, LinearLayout linMain, LinearLayout linNoData,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bannerView = bannerView;
    this.etSearch = etSearch;
    this.frameMain = frameMain;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgClose = imgClose;
    this.linData = linData;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.recycler = recycler;
  }

  /**
   * Implemented by the subclass, which stores the model in mModel and schedules a rebind of the
   * views.
   */
  public abstract void setModel(@Nullable ProductListModel model);

  @Nullable
  public ProductListModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListLowBinding>inflateInternal(inflater, R.layout.fragment_product_list_low, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListLowBinding>inflateInternal(inflater, R.layout.fragment_product_list_low, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_product_list_low rather than inflating new ones.
   */
  public static FragmentProductListLowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProductListLowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductListLowBinding)bind(component, view, R.layout.fragment_product_list_low);
  }
}
