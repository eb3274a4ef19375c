/*
 * Gives typed access to the detail dialog's close icon and three action views, and holds its one
 * bound variable, the product row on show. The action views are final and set once by the
 * constructor. The row is kept in mRowModel, which only the subclass's setRowModel writes, so
 * getRowModel returns null until a row is set. The overloads build the binding from the
 * alert_dialog_product_detail layout, and those without a component add DataBindingUtil's default
 * one.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

/**
 * Binding for the alert_dialog_product_detail layout, which shows one ProductRowModel with
 * buttons to edit it, delete it or open its transactions.
 */
public abstract class AlertDialogProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnTransactions;

  @NonNull
  public final ImageView imgClose;

  /**
   * Protected so the subclass can store the row inside setRowModel; getRowModel reads it back.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  protected AlertDialogProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, TextView btnEdit, TextView btnTransactions,
      ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnTransactions = btnTransactions;
    this.imgClose = imgClose;
  }

  /**
   * The parameter is nullable; in AlertDialogProductDetailBindingImpl, a null row clears every
   * value text on the next pass.
   */
  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    // Returns the row the subclass stored, or null before any row is set.
    return mRowModel;
  }

  @NonNull
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the parent-less variant below, with the same
    // layout id.
    return ViewDataBinding.<AlertDialogProductDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogProductDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_product_detail, null, false, component);
  }

  public static AlertDialogProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an alert_dialog_product_detail layout.
    return (AlertDialogProductDetailBinding)bind(component, view, R.layout.alert_dialog_product_detail);
  }
}
