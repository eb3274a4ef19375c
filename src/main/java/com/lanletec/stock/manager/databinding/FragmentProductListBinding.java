/*
 * Gives typed access to the views of the fragment_product_list layout and to its ProductListModel
 * variable. The static inflate and bind methods hand the layout id to ViewDataBinding's
 * inflateInternal or bind, then return the result as this type. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The constructor stores each view it
 * receives in a public final field. mModel is written only through setModel, which a subclass
 * implements, and getModel returns it.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabExport;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final FloatingActionMenu fam;

  @NonNull
  public final FrameLayout frameFam;

  @NonNull
  public final RelativeLayout frameMain;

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
   * Current variable for the layout's expressions. It is null until setModel is called, and null
   * again after setModel(null), so getModel can return null.
   */
  @Bindable
  protected ProductListModel mModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The view arguments map one
   * to one, in order, onto the fields above, so adding a view means changing both the parameter
   * list and the assignments.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, FrameLayout bannerView, EditText etSearch,
      FloatingActionButton fabAdd, FloatingActionButton fabExport, FloatingActionButton fabScan,
      FloatingActionMenu fam, FrameLayout frameFam, RelativeLayout frameMain,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, ImageView imgClose,
      LinearLayout linData, LinearLayout linMain, LinearLayout linNoData,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bannerView = bannerView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.fabExport = fabExport;
    this.fabScan = fabScan;
    this.fam = fam;
    this.frameFam = frameFam;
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
   * A subclass must store the value in mModel and schedule a rebind; this class keeps no other
   * reference to the model.
   */
  public abstract void setModel(@Nullable ProductListModel model);

  @Nullable
  public ProductListModel getModel() {
    return mModel;
  }

  /**
   * root supplies the parent for layout parameters and, when attachToRoot is true, receives the
   * inflated views. With a null root nothing is attached.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_product_list: the layout id goes to the base bind,
   * so the binding wraps the existing views instead of inflating new ones.
   */
  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
