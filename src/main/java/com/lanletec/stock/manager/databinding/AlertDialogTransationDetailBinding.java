/*
 * Declares the typed face of the transaction detail dialog: three public views for the delete,
 * edit and close controls, and a bindable TransactionRowModel. The concrete subclass observes that
 * model and writes it into the remaining text views. Callers inflate or bind through the static
 * methods, then pass a model to setRowModel. getRowModel hands back whatever was last set.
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
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;

/**
 * Binding for the alert_dialog_transation_detail layout, which shows one TransactionRowModel
 * with buttons to edit or delete it.
 */
public abstract class AlertDialogTransationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgClose;

  /**
   * Written by the subclass's setRowModel, which also registers it for change tracking. Read by
   * getRowModel, and by the subclass when it fills the views.
   */
  @Bindable
  protected TransactionRowModel mRowModel;

  protected AlertDialogTransationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, TextView btnEdit, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgClose = imgClose;
  }

  /**
   * The shown implementation stores the model, watches it for property changes and schedules a
   * rebind; null empties the detail texts.
   */
  public abstract void setRowModel(@Nullable TransactionRowModel rowModel);

  @Nullable
  public TransactionRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both full inflate overloads end here with the alert_dialog_transation_detail layout id,
    // which decides the concrete class returned.
    return ViewDataBinding.<AlertDialogTransationDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_transation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is given no parent and is not attached, so layout params from a parent are
    // not applied.
    return ViewDataBinding.<AlertDialogTransationDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_transation_detail, null, false, component);
  }

  public static AlertDialogTransationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogTransationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDialogTransationDetailBinding)bind(component, view, R.layout.alert_dialog_transation_detail);
  }
}
