/*
 * Gives typed access to the views of the activity_product_transaction_list layout and to the
 * TransactionListModel the layout displays. Every static inflate and bind method ends in the data
 * binding library, which either builds the view tree or attaches to an existing one. The library
 * hands back the concrete subclass, which fills these fields and applies the model. Callers create
 * the binding through one of these factories and call setModel. The chart, list and buttons get no
 * bound values, so callers set them up through the view fields directly.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public abstract class ActivityProductTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout bannerView;

  // Pie chart view; the binding never sets values on it, so its data must be supplied from
  // outside.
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
  public final FrameLayout frameMain;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  // Shown when the model reports list data and hidden otherwise; linNoData gets the opposite
  // state, so after each rebind exactly one of the two is visible.
  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linIn;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final LinearLayout linOut;

  // Hidden whenever the filter model reports an active filter, and shown otherwise.
  @NonNull
  public final LinearLayout lnInHand;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  // txtIn, txtInHand and txtOut receive the in, in-hand and out quantity strings of the filter
  // model's product row.
  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtInHand;

  @NonNull
  public final TextView txtOut;

  // Holds the model last passed to setModel; marking it bindable lets setModel notify listeners of
  // the model property.
  @Bindable
  protected TransactionListModel mModel;

  // Called only by the subclass, which passes views it has already looked up in the inflated
  // layout; _localFieldCount is the number of observable objects the subclass tracks.
  protected ActivityProductTransactionListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout adLayout, @NonNull FrameLayout bannerView,
      @NonNull PieChart chart, @NonNull FloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabExport, @NonNull FloatingActionMenu fam,
      @NonNull FrameLayout frameFam, @NonNull FrameLayout frameMain,
      @NonNull FrameLayout frmMainBannerView, @NonNull FrameLayout frmShimmer,
      @NonNull ImageView imgAdd, @NonNull ImageView imgBack, @NonNull LinearLayout linData,
      @NonNull LinearLayout linIn, @NonNull LinearLayout linMain, @NonNull LinearLayout linNoData,
      @NonNull LinearLayout linOut, @NonNull LinearLayout lnInHand, @NonNull RecyclerView recycler,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull TextView txtIn,
      @NonNull TextView txtInHand, @NonNull TextView txtOut) {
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
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.linData = linData;
    this.linIn = linIn;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.linOut = linOut;
    this.lnInHand = lnInHand;
    this.recycler = recycler;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.txtIn = txtIn;
    this.txtInHand = txtInHand;
    this.txtOut = txtOut;
  }

  // Implemented by the subclass, which also registers the model for change events and schedules a
  // rebind.
  public abstract void setModel(@Nullable TransactionListModel model);

  // Returns the stored reference, which is null until setModel is called or after it is called
  // with null.
  @Nullable
  public TransactionListModel getModel() {
    return mModel;
  }

  // Uses the default binding component; with attachToRoot true the inflated view is also added to
  // root.
  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id; the generic argument fixes the returned binding type.
    return ViewDataBinding.<ActivityProductTransactionListBinding>inflateInternal(inflater, R.layout.activity_product_transaction_list, root, attachToRoot, component);
  }

  // Inflates without a parent, so no parent layout parameters are applied to the root view.
  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductTransactionListBinding>inflateInternal(inflater, R.layout.activity_product_transaction_list, null, false, component);
  }

  // Binds a view that was already inflated from this layout instead of inflating a new one.
  public static ActivityProductTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductTransactionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from activity_product_transaction_list.
    return (ActivityProductTransactionListBinding)bind(component, view, R.layout.activity_product_transaction_list);
  }
}
