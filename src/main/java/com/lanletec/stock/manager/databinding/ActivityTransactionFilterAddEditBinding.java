/*
 * Holds typed references to every view of the transaction filter add/edit layout, plus a bindable
 * filter model, so callers reach widgets without looking them up by id. Instances come only from
 * the static inflate and bind methods. The non-deprecated overloads fetch the default binding
 * component and delegate to the deprecated ones, which hand the layout resource to the data
 * binding library. A concrete subclass implements setRowModel, while getRowModel reads the shared
 * protected field.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel;

/**
 * Abstract because the model setter and the expression evaluation live in the concrete
 * implementation that the data binding library creates for this layout.
 */
public abstract class ActivityTransactionFilterAddEditBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNative;

  @NonNull
  public final LinearLayout cardProduct;

  @NonNull
  public final TextView etName;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgScan;

  /**
   * A nested binding for the included toolbar layout, so its own views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linDates;

  @NonNull
  public final LinearLayout linFromDate;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout linToDate;

  @NonNull
  public final LinearLayout radioDateFilter;

  @NonNull
  public final RadioGroup radioGroupExpense;

  @NonNull
  public final LinearLayout radioSortAll;

  @NonNull
  public final LinearLayout radioSortLastMonth;

  @NonNull
  public final LinearLayout radioSortLastWeek;

  @NonNull
  public final LinearLayout radioSortThisMonth;

  @NonNull
  public final LinearLayout radioSortToday;

  @NonNull
  public final LinearLayout radioSortYesterday;

  @NonNull
  public final LinearLayout radioTypeAll;

  @NonNull
  public final LinearLayout radioTypeExpense;

  @NonNull
  public final LinearLayout radioTypeIncome;

  @NonNull
  public final NestedScrollView scrollRoot;

  /**
   * Typed as plain View, so using any shimmer-specific methods needs a cast by the caller.
   */
  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Protected so the subclass can store the model in setRowModel, and Bindable so expressions can
   * observe it. It stays null until a model is set.
   */
  @Bindable
  protected TransactionFilterModel mRowModel;

  protected ActivityTransactionFilterAddEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardNative, LinearLayout cardProduct, TextView etName,
      FrameLayout flPlaceHolder, ImageView imgIcon, ImageView imgScan,
      ToolbarBindingBinding includedToolbar, LinearLayout linDates, LinearLayout linFromDate,
      LinearLayout linMain, LinearLayout linRoot, LinearLayout linToDate,
      LinearLayout radioDateFilter, RadioGroup radioGroupExpense, LinearLayout radioSortAll,
      LinearLayout radioSortLastMonth, LinearLayout radioSortLastWeek,
      LinearLayout radioSortThisMonth, LinearLayout radioSortToday, LinearLayout radioSortYesterday,
      LinearLayout radioTypeAll, LinearLayout radioTypeExpense, LinearLayout radioTypeIncome,
      NestedScrollView scrollRoot, View shimmerLayout, TextView txtFromDate, TextView txtToDate) {
    // The base class receives the binding component and root view first. The field assignments
    // follow, so every view reference is set once the constructor returns and can never be
    // replaced, because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNative = cardNative;
    this.cardProduct = cardProduct;
    this.etName = etName;
    this.flPlaceHolder = flPlaceHolder;
    this.imgIcon = imgIcon;
    this.imgScan = imgScan;
    this.includedToolbar = includedToolbar;
    this.linDates = linDates;
    this.linFromDate = linFromDate;
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.linToDate = linToDate;
    this.radioDateFilter = radioDateFilter;
    this.radioGroupExpense = radioGroupExpense;
    this.radioSortAll = radioSortAll;
    this.radioSortLastMonth = radioSortLastMonth;
    this.radioSortLastWeek = radioSortLastWeek;
    this.radioSortThisMonth = radioSortThisMonth;
    this.radioSortToday = radioSortToday;
    this.radioSortYesterday = radioSortYesterday;
    this.radioTypeAll = radioTypeAll;
    this.radioTypeExpense = radioTypeExpense;
    this.radioTypeIncome = radioTypeIncome;
    this.scrollRoot = scrollRoot;
    this.shimmerLayout = shimmerLayout;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  /**
   * The Nullable annotation allows clearing the model with null, which getRowModel then returns.
   */
  public abstract void setRowModel(@Nullable TransactionFilterModel rowModel);

  @Nullable
  public TransactionFilterModel getRowModel() {
    // Returns whatever was last stored in the field, which is null if no model has been set yet.
    return mRowModel;
  }

  @NonNull
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, without a
    // cast.
    return ViewDataBinding.<ActivityTransactionFilterAddEditBinding>inflateInternal(inflater, R.layout.activity_transaction_filter_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the view detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityTransactionFilterAddEditBinding>inflateInternal(inflater, R.layout.activity_transaction_filter_add_edit, null, false, component);
  }

  public static ActivityTransactionFilterAddEditBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example by setContentView, where
    // only the binding still has to be created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTransactionFilterAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast. The layout id tells the
    // library which generated binding to build for the given view.
    return (ActivityTransactionFilterAddEditBinding)bind(component, view, R.layout.activity_transaction_filter_add_edit);
  }
}
