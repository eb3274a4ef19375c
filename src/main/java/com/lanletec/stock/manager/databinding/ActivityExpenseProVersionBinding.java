/*
 * Exposes, as final fields, the fifteen views of the activity_expense_pro_version layout that
 * carry an id: six TextViews, five ImageViews, two CardViews, a LinearLayout and a FrameLayout.
 * The concrete subclass resolves each view and passes them all to the protected constructor in its
 * fixed parameter order. Callers get an instance from an inflate overload, which either attaches
 * the new view to a parent or leaves it detached. They can also call bind on a view that was
 * already inflated from this layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lanletec.stock.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

public abstract class ActivityExpenseProVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView AdsFreeVersion;

  @NonNull
  public final CardView animBtn;

  @NonNull
  public final TextView backupAndRestore;

  @NonNull
  public final CardView cardBuyPlan;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView oneTimePurchase;

  @NonNull
  public final ImageView shareBluetoothOther;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * The parameters come in alphabetical field order, not layout order. The subclass must pass each
   * view in its matching position, because a view of the same type in the wrong place still
   * compiles; the six TextViews are one example.
   */
  protected ActivityExpenseProVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AdsFreeVersion, CardView animBtn, TextView backupAndRestore,
      CardView cardBuyPlan, ImageView close, TextView label, TextView labelDescription,
      TextView labelPrice, LinearLayout llBottom, TextView oneTimePurchase,
      ImageView shareBluetoothOther, ImageView tick1, ImageView tick2, ImageView tick3,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AdsFreeVersion = AdsFreeVersion;
    this.animBtn = animBtn;
    this.backupAndRestore = backupAndRestore;
    this.cardBuyPlan = cardBuyPlan;
    this.close = close;
    this.label = label;
    this.labelDescription = labelDescription;
    this.labelPrice = labelPrice;
    this.llBottom = llBottom;
    this.oneTimePurchase = oneTimePurchase;
    this.shareBluetoothOther = shareBluetoothOther;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityExpenseProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so every inflation goes through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root. With false, it uses
    // root only for the layout parameters.
    return ViewDataBinding.<ActivityExpenseProVersionBinding>inflateInternal(inflater, R.layout.activity_expense_pro_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpenseProVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityExpenseProVersionBinding>inflateInternal(inflater, R.layout.activity_expense_pro_version, null, false, component);
  }

  public static ActivityExpenseProVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseProVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_expense_pro_version.
    return (ActivityExpenseProVersionBinding)bind(component, view, R.layout.activity_expense_pro_version);
  }
}
