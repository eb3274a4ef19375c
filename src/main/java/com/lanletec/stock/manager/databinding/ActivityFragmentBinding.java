/*
 * Keeps final references to the views of one inflated activity_fragment layout; the constructor
 * fills them once and they are never reassigned. Every inflate and bind overload ends in
 * inflateInternal or the base bind with the activity_fragment layout id. The overloads that take
 * no component supply DataBindingUtil's default one, so callers normally use those.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;

/**
 * Binding for the activity_fragment layout: the included app bar (toolbar and fragment
 * container) and an unused list area.
 */
public abstract class ActivityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddEdit;

  /**
   * A nested binding rather than a plain view, so the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final AppBarMainBinding includedMainView;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The views arrive already located and cast; _localFieldCount tells the base class how many
   * observable slots the concrete binding tracks.
   */
  protected ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddEdit, AppBarMainBinding includedMainView, LinearLayout linMain,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddEdit = btnAddEdit;
    this.includedMainView = includedMainView;
    this.linMain = linMain;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the root's layout parameters are resolved against it; attachToRoot true
    // also adds the new root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and its layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated activity_fragment layout.
   */
  public static ActivityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFragmentBinding)bind(component, view, R.layout.activity_fragment);
  }
}
