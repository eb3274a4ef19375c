/*
 * Gives typed access to the views of the activity_backup_transfer_guid layout: an included toolbar
 * binding, a WebView and a ProgressBar. Callers get an instance either by inflating the layout
 * with one of the inflate overloads or by binding a view that was already inflated, using bind.
 * The overloads without a component argument pass DataBindingUtil's default component and end in
 * the same ViewDataBinding entry points. The fields are final, so they are fixed once the
 * constructor runs.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

public abstract class ActivityBackupTransferGuidBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the views that the concrete subclass resolved. _localFieldCount tells the base class
   * how many observable fields it will track.
   */
  protected ActivityBackupTransferGuidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBindingBinding includedToolbar, WebView privacyWebView,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.privacyWebView = privacyWebView;
    this.progress = progress;
  }

  @NonNull
  public static ActivityBackupTransferGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupTransferGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding. root and attachToRoot are passed
    // through unchanged, so the caller decides whether the new view is added to root.
    return ViewDataBinding.<ActivityBackupTransferGuidBinding>inflateInternal(inflater, R.layout.activity_backup_transfer_guid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupTransferGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupTransferGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<ActivityBackupTransferGuidBinding>inflateInternal(inflater, R.layout.activity_backup_transfer_guid, null, false, component);
  }

  public static ActivityBackupTransferGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupTransferGuidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding of a view that is already inflated. The cast holds only for views
    // inflated from activity_backup_transfer_guid.
    return (ActivityBackupTransferGuidBinding)bind(component, view, R.layout.activity_backup_transfer_guid);
  }
}
