/*
 * Gives typed access to the app_bar_main layout: a FrameLayout container and the binding of the
 * included toolbar layout, typed ToolbarBindingBinding. The static inflate and bind overloads all
 * route to ViewDataBinding with the app_bar_main id. When the caller gives no component,
 * DataBindingUtil's default component is added.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

/**
 * Binding for the app_bar_main layout: the included toolbar above the fragment container.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds the binding of the included layout rather than a view. The subclass links it as a child,
   * so its pending bindings run with this one.
   */
  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ToolbarBindingBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.includedToolbar = includedToolbar;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller must add the returned root.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from app_bar_main fit this call, since the layout id decides the binding
    // type.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
