/*
 * Holds references to sixteen views of the toolbar layout R.layout.toolbar_binding, plus one
 * bindable ToolbarModel. A subclass constructs it with the views already found, and the
 * constructor stores each one in a public final field. Screens can then reach the title,
 * navigation, action, search, spinner and progress views without lookups. Instances come from the
 * static inflate and bind factories, which defer to ViewDataBinding with this layout id, and the
 * model is supplied later through the abstract setModel.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;

@SuppressWarnings("unchecked")
public abstract class ToolbarBindingBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it points at the same view for the binding's whole life.
   */
  @NonNull
  public final EditText etOther;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linBack;

  /**
   * Typed as a FrameLayout, unlike linBack and linMenu, which are LinearLayouts.
   */
  @NonNull
  public final FrameLayout linMainTool;

  @NonNull
  public final LinearLayout linMenu;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through the subclass's setModel; getModel returns it, and it is null before the
   * first call.
   */
  @Bindable
  protected ToolbarModel mModel;

  /**
   * Seven parameters share the ImageView type, so the compiler cannot catch two of them passed in
   * swapped order; the assignments below map each argument to the field of the same name.
   */
  protected ToolbarBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etOther, ImageView imageHome, ImageView imgAdd, ImageView imgBack,
      ImageView imgDelete, ImageView imgDrawer, ImageView imgOther, ImageView imgShare,
      LinearLayout linBack, FrameLayout linMainTool, LinearLayout linMenu, ProgressBar progressbar,
      SearchView search, Spinner spinner, TextView textTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOther = etOther;
    this.imageHome = imageHome;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgDrawer = imgDrawer;
    this.imgOther = imgOther;
    this.imgShare = imgShare;
    this.linBack = linBack;
    this.linMainTool = linMainTool;
    this.linMenu = linMenu;
    this.progressbar = progressbar;
    this.search = search;
    this.spinner = spinner;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable ToolbarModel model);

  @Nullable
  public ToolbarModel getModel() {
    return mModel;
  }

  @NonNull
  public static ToolbarBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the three-argument inflate reaches it with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ToolbarBindingBinding>inflateInternal(inflater, R.layout.toolbar_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the toolbar root comes back detached and the
    // caller must add it.
    return ViewDataBinding.<ToolbarBindingBinding>inflateInternal(inflater, R.layout.toolbar_binding, null, false, component);
  }

  public static ToolbarBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this class, so view must come from toolbar_binding.
    return (ToolbarBindingBinding)bind(component, view, R.layout.toolbar_binding);
  }
}
