/*
 * Declares the typed views of fragment_dashboard: a PieChart, the floating action menu with its
 * two buttons, two LinearLayouts, a RecyclerView and three TextViews. It also holds a bindable
 * TransactionListModel. Callers inflate or bind through the static methods, which route to
 * ViewDataBinding with the fragment_dashboard id, then hand a model to setModel. The concrete
 * subclass decides which views the model drives.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Binding for the fragment_dashboard layout: the stock chart with its totals, the recent
 * transactions list or its empty state, and the floating menu for stock in and out.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final FloatingActionButton fabIn;

  @NonNull
  public final FloatingActionButton fabOut;

  @NonNull
  public final FloatingActionMenu fam;

  @NonNull
  public final LinearLayout linData;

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
   * Stored by the subclass's setModel and returned as is by getModel.
   */
  @Bindable
  protected TransactionListModel mModel;

  /**
   * Ten views arrive already looked up from the subclass. They are kept in final fields after the
   * base constructor runs.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chart, FloatingActionButton fabIn, FloatingActionButton fabOut,
      FloatingActionMenu fam, LinearLayout linData, LinearLayout linNoData, RecyclerView recycler,
      TextView txtIn, TextView txtInHand, TextView txtOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.fabIn = fabIn;
    this.fabOut = fabOut;
    this.fam = fam;
    this.linData = linData;
    this.linNoData = linNoData;
    this.recycler = recycler;
    this.txtIn = txtIn;
    this.txtInHand = txtInHand;
    this.txtOut = txtOut;
  }

  /**
   * Abstract here; the subclass decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable TransactionListModel model);

  @Nullable
  public TransactionListModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so this path meets the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules for root and attachToRoot: with attachToRoot false, the root
    // only supplies layout params.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: there is no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_dashboard, since that layout id selects the binding class
    // created.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
