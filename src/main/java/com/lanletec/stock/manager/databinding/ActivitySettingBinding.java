/*
 * Exposes typed, non-null references to each id-bearing view of the activity_setting layout, plus
 * the included toolbar binding, so settings code can reach them without lookups. It declares no
 * bindable variables, so its role is view access only, and callers wire data and click handling on
 * these fields. The inflate and bind overloads without a binding component forward to ones that
 * use DataBindingUtil's default component. Those pass R.layout.activity_setting to
 * ViewDataBinding.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * cardNative uses the androidx CardView, while the other card fields use
   * com.rems.cardview.CardView. Code that handles them together has to respect the two different
   * types.
   */
  @NonNull
  public final CardView cardNative;

  @NonNull
  public final com.rems.cardview.CardView cardViewBackupTransferGuid;

  @NonNull
  public final com.rems.cardview.CardView cardViewClearAll;

  @NonNull
  public final com.rems.cardview.CardView cardViewDriveBackups;

  @NonNull
  public final com.rems.cardview.CardView cardViewExportedReports;

  @NonNull
  public final com.rems.cardview.CardView cardViewLocalBackups;

  @NonNull
  public final com.rems.cardview.CardView cardViewProVersion;

  @NonNull
  public final com.rems.cardview.CardView cardViewTakeBackup;

  /**
   * The field is an EditText, so its value arrives as text and must be parsed by whoever reads it.
   * Nothing in this class limits what is typed.
   */
  @NonNull
  public final EditText etLowStockWarning;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final NestedScrollView scrollRoot;

  /**
   * shimmerLayout is typed only as View, so methods of the type used in the layout need a cast.
   */
  @NonNull
  public final View shimmerLayout;

  /**
   * No adapter is set here, so the spinner's entries come from the layout or from code that sets
   * one.
   */
  @NonNull
  public final Spinner spinnerDateFormat;

  @NonNull
  public final TextView txtBackup;

  @NonNull
  public final TextView txtOFF;

  @NonNull
  public final TextView txtON;

  /**
   * Parameter order must match field order exactly. Several neighbouring parameters share a type,
   * such as the com.rems cards and the three TextViews, so a swap would compile but store the
   * wrong view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardNative, com.rems.cardview.CardView cardViewBackupTransferGuid,
      com.rems.cardview.CardView cardViewClearAll,
      com.rems.cardview.CardView cardViewDriveBackups,
      com.rems.cardview.CardView cardViewExportedReports,
      com.rems.cardview.CardView cardViewLocalBackups,
      com.rems.cardview.CardView cardViewProVersion,
      com.rems.cardview.CardView cardViewTakeBackup, EditText etLowStockWarning,
      FrameLayout flPlaceHolder, ToolbarBindingBinding includedToolbar, LinearLayout linMain,
      LinearLayout linRoot, NestedScrollView scrollRoot, View shimmerLayout,
      Spinner spinnerDateFormat, TextView txtBackup, TextView txtOFF, TextView txtON) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNative = cardNative;
    this.cardViewBackupTransferGuid = cardViewBackupTransferGuid;
    this.cardViewClearAll = cardViewClearAll;
    this.cardViewDriveBackups = cardViewDriveBackups;
    this.cardViewExportedReports = cardViewExportedReports;
    this.cardViewLocalBackups = cardViewLocalBackups;
    this.cardViewProVersion = cardViewProVersion;
    this.cardViewTakeBackup = cardViewTakeBackup;
    this.etLowStockWarning = etLowStockWarning;
    this.flPlaceHolder = flPlaceHolder;
    this.includedToolbar = includedToolbar;
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.scrollRoot = scrollRoot;
    this.shimmerLayout = shimmerLayout;
    this.spinnerDateFormat = spinnerDateFormat;
    this.txtBackup = txtBackup;
    this.txtOFF = txtOFF;
    this.txtON = txtON;
  }

  /**
   * root may be null. If attachToRoot is true, the inflated tree is added to root, and the binding
   * still refers to the layout's own root view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }

  /**
   * Use this for a view already inflated from activity_setting. The layout id passed below lets
   * the library find or create the matching binding.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }
}
