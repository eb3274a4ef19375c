/*
 * Gives typed access to the QR scanner screen's layout: a root LinearLayout, a content frame and
 * the binding of an included toolbar layout. It declares no model variable, so besides the view
 * fields the static inflate and bind methods are its whole interface. Each goes through the data
 * binding library, which returns the concrete subclass with these fields filled.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public abstract class ActivityQrScannerBinding extends ViewDataBinding {
  // The binding never writes to this frame; its contents must be added from outside.
  @NonNull
  public final FrameLayout contentFrame;

  // Nested binding for the included toolbar layout; the toolbar's own views are reached through
  // it.
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linMain;

  protected ActivityQrScannerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout contentFrame,
      @NonNull ToolbarBindingBinding includedToolbar, @NonNull LinearLayout linMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.includedToolbar = includedToolbar;
    this.linMain = linMain;
  }

  // Inflates with the default component; with attachToRoot true the view is also added to root.
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrScannerBinding>inflateInternal(inflater, R.layout.activity_qr_scanner, root, attachToRoot, component);
  }

  // Inflates without a parent, so no parent layout parameters are applied.
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrScannerBinding>inflateInternal(inflater, R.layout.activity_qr_scanner, null, false, component);
  }

  // Casts the binding found for view, so view must have been inflated from activity_qr_scanner.
  public static ActivityQrScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrScannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrScannerBinding)bind(component, view, R.layout.activity_qr_scanner);
  }
}
