/*
 * Declares the typed view holder for the fragment_transaction_list layout. Each public final field
 * holds one view from that layout, and the single bindable variable is a TransactionListModel. The
 * static inflate and bind factories all go through ViewDataBinding: they either inflate
 * R.layout.fragment_transaction_list or wrap a view already inflated from it, and return the
 * concrete subclass that the library creates. Callers then pass a model through setModel, which
 * the subclass implements to push model values into the views.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;

public abstract class FragmentTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabExport;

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
  public final LinearLayout linData;

  @NonNull
  public final FrameLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtInHand;

  @NonNull
  public final TextView txtOut;

  /**
   * Backing field for the bound model. The subclass's setModel writes it, which also registers the
   * model for change notifications, and getModel returns it as-is.
   */
  @Bindable
  protected TransactionListModel mModel;

  /**
   * Receives the views the subclass has already looked up and stores them. _localFieldCount tells
   * the base class how many observable objects the binding can track at once.
   */
  protected FragmentTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adLayout, FrameLayout bannerView, PieChart chart,
      FloatingActionButton fabAdd, FloatingActionButton fabExport, FloatingActionMenu fam,
      FrameLayout frameFam, RelativeLayout frameMain, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, LinearLayout linData, FrameLayout linMain, LinearLayout linNoData,
      RecyclerView recycler, TextView txtIn, TextView txtInHand, TextView txtOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bannerView = bannerView;
    this.chart = chart;
    this.fabAdd = fabAdd;
    this.fabExport = fabExport;
    this.fam = fam;
    this.frameFam = frameFam;
    this.frameMain = frameMain;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.linData = linData;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.recycler = recycler;
    this.txtIn = txtIn;
    this.txtInHand = txtInHand;
    this.txtOut = txtOut;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setModel(@Nullable TransactionListModel model);

  @Nullable
  public TransactionListModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that supplies the default binding component. The new view is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout params are not resolved against a parent, so
    // the caller adds the returned root itself.
    return ViewDataBinding.<FragmentTransactionListBinding>inflateInternal(inflater, R.layout.fragment_transaction_list, null, false, component);
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the new root is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionListBinding>inflateInternal(inflater, R.layout.fragment_transaction_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View view) {
    // Expects a view that was inflated from R.layout.fragment_transaction_list, and uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding returns belongs to this layout.
    return (FragmentTransactionListBinding)bind(component, view, R.layout.fragment_transaction_list);
  }
}
