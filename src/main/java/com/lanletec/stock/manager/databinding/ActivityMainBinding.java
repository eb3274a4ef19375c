/*
 * Gives typed access to the views of an activity_main layout and to one bound variable, the main
 * screen model. The view fields are final and set once by the constructor. The model lives in
 * mModel, which only the concrete subclass's setModel writes, so getModel returns null until a
 * model has been stored. Inflation and binding follow one chain: the overloads without a component
 * add DataBindingUtil's default component, and the rest pass the activity_main layout id to
 * inflateInternal or the base bind.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.main.MainActivityModel;

/**
 * Binding for the activity_main layout: the toolbar, the row of menu cards, the fragment
 * container and the banner area. The model's menuType picks the highlighted card.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final com.rems.cardview.CardView cardMenuAllTransaction;

  @NonNull
  public final com.rems.cardview.CardView cardMenuDashboard;

  @NonNull
  public final com.rems.cardview.CardView cardMenuLowStock;

  @NonNull
  public final com.rems.cardview.CardView cardMenuProducts;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so the subclass's setModel can assign it; getModel reads it back.
   */
  @Bindable
  protected MainActivityModel mModel;

  /**
   * The eleven views arrive already located and cast; _localFieldCount is the number of observable
   * slots the subclass will register.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, com.rems.cardview.CardView cardMenuAllTransaction,
      com.rems.cardview.CardView cardMenuDashboard, com.rems.cardview.CardView cardMenuLowStock,
      com.rems.cardview.CardView cardMenuProducts, FrameLayout frameContainer,
      HorizontalScrollView horizontalScrollView, ImageView imgAdd, TextView textTitle,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cardMenuAllTransaction = cardMenuAllTransaction;
    this.cardMenuDashboard = cardMenuDashboard;
    this.cardMenuLowStock = cardMenuLowStock;
    this.cardMenuProducts = cardMenuProducts;
    this.frameContainer = frameContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.imgAdd = imgAdd;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete subclass; the parameter is nullable, so a model can be cleared as
   * well as set.
   */
  public abstract void setModel(@Nullable MainActivityModel model);

  @Nullable
  public MainActivityModel getModel() {
    // Returns whatever the subclass stored in mModel, or null before anything is stored.
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component; attachToRoot true also adds
    // the new root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and its layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
