/*
 * Declares the typed view holder for the transaction add/edit layout. Each public final field is a
 * view from that layout, assigned once by the constructor, and mRowModel holds the
 * TransactionRowModel that the layout reads. Every static inflate and bind method ends in the base
 * class's inflateInternal or bind with the activity_transaction_add_edit layout id. The overloads
 * without a component pass the default component from DataBindingUtil. setRowModel is abstract;
 * the concrete binding supplies the registration and rebind work.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.rems.cardview.CardView;

public abstract class ActivityTransactionAddEditBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardDate;

  @NonNull
  public final androidx.cardview.widget.CardView cardNative;

  @NonNull
  public final LinearLayout cardProduct;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView etName;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final View shimmerLayout;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtOut;

  @Bindable
  protected TransactionRowModel mRowModel;

  /**
   * _localFieldCount is the number of observable sources the subclass watches. The view arguments
   * arrive already cast to these types and must come in this order.
   */
  protected ActivityTransactionAddEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardDate, androidx.cardview.widget.CardView cardNative,
      LinearLayout cardProduct, EditText etDesc, TextView etName, EditText etQuantity,
      FrameLayout flPlaceHolder, ImageView imgIcon, ImageView imgScan, ToolbarBindingBinding includedToolbar,
      LinearLayout linMain, LinearLayout linRoot, NestedScrollView scrollRoot, View shimmerLayout,
      TextView txtIn, TextView txtOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDate = cardDate;
    this.cardNative = cardNative;
    this.cardProduct = cardProduct;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etQuantity = etQuantity;
    this.flPlaceHolder = flPlaceHolder;
    this.imgIcon = imgIcon;
    this.imgScan = imgScan;
    this.includedToolbar = includedToolbar;
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.scrollRoot = scrollRoot;
    this.shimmerLayout = shimmerLayout;
    this.txtIn = txtIn;
    this.txtOut = txtOut;
  }

  public abstract void setRowModel(@Nullable TransactionRowModel rowModel);

  @Nullable
  public TransactionRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached to it only when attachToRoot is true. The
    // binding created for this layout id is returned, and component is passed to it.
    return ViewDataBinding.<ActivityTransactionAddEditBinding>inflateInternal(inflater, com.lanletec.stock.manager.R.layout.activity_transaction_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<ActivityTransactionAddEditBinding>inflateInternal(inflater, com.lanletec.stock.manager.R.layout.activity_transaction_add_edit, null, false, component);
  }

  public static ActivityTransactionAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an activity_transaction_add_edit layout, since the
    // lookup is keyed by that layout id.
    return (ActivityTransactionAddEditBinding)bind(component, view, com.lanletec.stock.manager.R.layout.activity_transaction_add_edit);
  }
}
