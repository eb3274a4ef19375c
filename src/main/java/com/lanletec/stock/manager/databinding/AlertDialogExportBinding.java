/*
 * Gives typed access to the seven views of an inflated alert_dialog_export layout. The constructor
 * fills the final references from views the subclass has already located. The binding holds no
 * variables, so it carries no data of its own. The overloads without a component add
 * DataBindingUtil's default one, and each overload passes the alert_dialog_export layout id to
 * inflateInternal or the base bind.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

/**
 * Holds the views of alert_dialog_export: the title, the description, the PDF and Excel radio
 * buttons in one group, and the OK and Cancel buttons.
 */
public abstract class AlertDialogExportBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button, so any click handling comes from listeners set on this view.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RadioButton radioExcel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPdf;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameters follow the fields in alphabetical order. The subclass must pass its located
   * views in exactly this order, or fields receive the wrong view.
   */
  protected AlertDialogExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, RadioButton radioExcel, RadioGroup radioGroup,
      RadioButton radioPdf, TextView txtDec, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.radioExcel = radioExcel;
    this.radioGroup = radioGroup;
    this.radioPdf = radioPdf;
    this.txtDec = txtDec;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static AlertDialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component; with a parent given, the
    // root's layout parameters are resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogExportBinding>inflateInternal(inflater, R.layout.alert_dialog_export, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached, and the caller must place it in a window or
    // container.
    return ViewDataBinding.<AlertDialogExportBinding>inflateInternal(inflater, R.layout.alert_dialog_export, null, false, component);
  }

  public static AlertDialogExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an alert_dialog_export layout.
    return (AlertDialogExportBinding)bind(component, view, R.layout.alert_dialog_export);
  }
}
