/*
 * Maps Android layout resource ids and view tag strings to data-binding objects for the app's 33
 * layouts, and maps binding-variable ids to their names. A static table turns each R.layout id
 * into a local number from 1 to 33, which getDataBinder switches on. The root view's tag must then
 * equal the "layout/<name>_0" string for that layout before the matching binding object is built
 * around the view. getLayoutId runs the other way, from such a tag string back to the R.layout id,
 * through a second table keyed by the same strings; convertBrIdToString reads a third table of 42
 * variable names. All tables are static and filled once by static initializers, so a layout added
 * in one place must be added to all of them for both directions to agree.
 */
package com.lanletec.stock.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.databinding.ActivityBackupTransferGuidBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityExpenseProVersionBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityFragmentBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityMainBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityProductAddEditBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityProductSelectionBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityProductTransactionListBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityQrScannerBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityReportsListBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityRestoreListBindingImpl;
import com.lanletec.stock.manager.databinding.ActivitySettingBindingImpl;
import com.lanletec.stock.manager.databinding.ActivitySplashBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityTransactionAddEditBindingImpl;
import com.lanletec.stock.manager.databinding.ActivityTransactionFilterAddEditBindingImpl;
import com.lanletec.stock.manager.databinding.AlertDialogBackupBindingImpl;
import com.lanletec.stock.manager.databinding.AlertDialogExportBindingImpl;
import com.lanletec.stock.manager.databinding.AlertDialogProductDetailBindingImpl;
import com.lanletec.stock.manager.databinding.AlertDialogRestoreBindingImpl;
import com.lanletec.stock.manager.databinding.AlertDialogTransationDetailBindingImpl;
import com.lanletec.stock.manager.databinding.AlertDialogTwoButtonBindingImpl;
import com.lanletec.stock.manager.databinding.AppBarMainBindingImpl;
import com.lanletec.stock.manager.databinding.FragmentDashboardBindingImpl;
import com.lanletec.stock.manager.databinding.FragmentProductListBindingImpl;
import com.lanletec.stock.manager.databinding.FragmentProductListLowBindingImpl;
import com.lanletec.stock.manager.databinding.FragmentTransactionListBindingImpl;
import com.lanletec.stock.manager.databinding.RowCustomSpinnerItemBindingImpl;
import com.lanletec.stock.manager.databinding.RowCustomSpinnerItemOpenBindingImpl;
import com.lanletec.stock.manager.databinding.RowCustomSpinnerItemOpenValueBindingImpl;
import com.lanletec.stock.manager.databinding.RowProductBindingImpl;
import com.lanletec.stock.manager.databinding.RowProductLowBindingImpl;
import com.lanletec.stock.manager.databinding.RowProductSelectionBindingImpl;
import com.lanletec.stock.manager.databinding.RowTransactionBindingImpl;
import com.lanletec.stock.manager.databinding.ToolbarBindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every instance answers from the same static tables, so creating several
 * instances changes nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 without gaps, in alphabetical order of layout name. None may be 0,
   * because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a layout id it does not hold, and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBACKUPTRANSFERGUID = 1;

  private static final int LAYOUT_ACTIVITYEXPENSEPROVERSION = 2;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPRODUCTADDEDIT = 5;

  private static final int LAYOUT_ACTIVITYPRODUCTSELECTION = 6;

  private static final int LAYOUT_ACTIVITYPRODUCTTRANSACTIONLIST = 7;

  private static final int LAYOUT_ACTIVITYQRSCANNER = 8;

  private static final int LAYOUT_ACTIVITYREPORTSLIST = 9;

  private static final int LAYOUT_ACTIVITYRESTORELIST = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYTRANSACTIONADDEDIT = 13;

  private static final int LAYOUT_ACTIVITYTRANSACTIONFILTERADDEDIT = 14;

  private static final int LAYOUT_ALERTDIALOGBACKUP = 15;

  private static final int LAYOUT_ALERTDIALOGEXPORT = 16;

  private static final int LAYOUT_ALERTDIALOGPRODUCTDETAIL = 17;

  private static final int LAYOUT_ALERTDIALOGRESTORE = 18;

  private static final int LAYOUT_ALERTDIALOGTRANSATIONDETAIL = 19;

  private static final int LAYOUT_ALERTDIALOGTWOBUTTON = 20;

  private static final int LAYOUT_APPBARMAIN = 21;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 22;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 23;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTLOW = 24;

  private static final int LAYOUT_FRAGMENTTRANSACTIONLIST = 25;

  private static final int LAYOUT_ROWCUSTOMSPINNERITEM = 26;

  private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPEN = 27;

  private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE = 28;

  private static final int LAYOUT_ROWPRODUCT = 29;

  private static final int LAYOUT_ROWPRODUCTLOW = 30;

  private static final int LAYOUT_ROWPRODUCTSELECTION = 31;

  private static final int LAYOUT_ROWTRANSACTION = 32;

  /**
   * Highest local id, equal to the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A new layout needs a constant 34, a put in the static block, a switch
   * case and a tag entry, or the two lookup directions stop agreeing.
   */
  private static final int LAYOUT_TOOLBARBINDING = 33;

  /**
   * Keyed by R.layout resource id with the local constant as value; SparseIntArray.get returns 0
   * for a missing key, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once during class initialization, before getDataBinder can read the table. Each put
    // pairs one layout resource with its constant, for example R.layout.activity_main with 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_transfer_guid, LAYOUT_ACTIVITYBACKUPTRANSFERGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_pro_version, LAYOUT_ACTIVITYEXPENSEPROVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_add_edit, LAYOUT_ACTIVITYPRODUCTADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_selection, LAYOUT_ACTIVITYPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_transaction_list, LAYOUT_ACTIVITYPRODUCTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scanner, LAYOUT_ACTIVITYQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reports_list, LAYOUT_ACTIVITYREPORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_list, LAYOUT_ACTIVITYRESTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_add_edit, LAYOUT_ACTIVITYTRANSACTIONADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_filter_add_edit, LAYOUT_ACTIVITYTRANSACTIONFILTERADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_backup, LAYOUT_ALERTDIALOGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_export, LAYOUT_ALERTDIALOGEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_product_detail, LAYOUT_ALERTDIALOGPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_restore, LAYOUT_ALERTDIALOGRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_transation_detail, LAYOUT_ALERTDIALOGTRANSATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_two_button, LAYOUT_ALERTDIALOGTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_low, LAYOUT_FRAGMENTPRODUCTLISTLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_list, LAYOUT_FRAGMENTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item, LAYOUT_ROWCUSTOMSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open, LAYOUT_ROWCUSTOMSPINNERITEMOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open_value, LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product, LAYOUT_ROWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_low, LAYOUT_ROWPRODUCTLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_selection, LAYOUT_ROWPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction, LAYOUT_ROWTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_binding, LAYOUT_TOOLBARBINDING);
  }

  /**
   * Finds the binding for one root view in three steps: translate the layout id to a local id,
   * require a tag on the view, then check the tag string for that layout and construct its binding
   * class. Example: R.layout.row_product maps to 29, case LAYOUT_ROWPRODUCT expects tag
   * "layout/row_product_0", and a matching view yields a new RowProductBindingImpl. A layout id
   * not in the table yields null. A view with no tag, or with the wrong tag for a known layout,
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layout id that has no entry in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read entirely and reach the final return null without touching
    // the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 33.
      final Object tag = view.getTag();
      // A missing tag is treated as an error rather than as a null result, so the caller gets a
      // RuntimeException, not a silent failure.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to the expected string, build the binding
      // on a match, otherwise throw with the received tag. There is no default branch, so a local
      // id without a case would fall through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUPTRANSFERGUID: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and leads to the IllegalArgumentException below, with no
          // ClassCastException.
          if ("layout/activity_backup_transfer_guid_0".equals(tag)) {
            // The new binding receives both the component passed in and the tagged root view.
            return new ActivityBackupTransferGuidBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a mismatch shows which
          // layout string the view carried.
          throw new IllegalArgumentException("The tag for activity_backup_transfer_guid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPENSEPROVERSION: {
          if ("layout/activity_expense_pro_version_0".equals(tag)) {
            return new ActivityExpenseProVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expense_pro_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        // Same pattern as the other cases: only the exact string "layout/activity_main_0" builds
        // ActivityMainBindingImpl; any other tag on a view inflated from this layout throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTADDEDIT: {
          if ("layout/activity_product_add_edit_0".equals(tag)) {
            return new ActivityProductAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSELECTION: {
          if ("layout/activity_product_selection_0".equals(tag)) {
            return new ActivityProductSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTTRANSACTIONLIST: {
          if ("layout/activity_product_transaction_list_0".equals(tag)) {
            return new ActivityProductTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCANNER: {
          if ("layout/activity_qr_scanner_0".equals(tag)) {
            return new ActivityQrScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTSLIST: {
          if ("layout/activity_reports_list_0".equals(tag)) {
            return new ActivityReportsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reports_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORELIST: {
          if ("layout/activity_restore_list_0".equals(tag)) {
            return new ActivityRestoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONADDEDIT: {
          if ("layout/activity_transaction_add_edit_0".equals(tag)) {
            return new ActivityTransactionAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONFILTERADDEDIT: {
          if ("layout/activity_transaction_filter_add_edit_0".equals(tag)) {
            return new ActivityTransactionFilterAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_filter_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGBACKUP: {
          if ("layout/alert_dialog_backup_0".equals(tag)) {
            return new AlertDialogBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGEXPORT: {
          if ("layout/alert_dialog_export_0".equals(tag)) {
            return new AlertDialogExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPRODUCTDETAIL: {
          if ("layout/alert_dialog_product_detail_0".equals(tag)) {
            return new AlertDialogProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGRESTORE: {
          if ("layout/alert_dialog_restore_0".equals(tag)) {
            return new AlertDialogRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTRANSATIONDETAIL: {
          if ("layout/alert_dialog_transation_detail_0".equals(tag)) {
            return new AlertDialogTransationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_transation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGTWOBUTTON: {
          if ("layout/alert_dialog_two_button_0".equals(tag)) {
            return new AlertDialogTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        // Comparison is exact, so the tag of fragment_product_list_low does not satisfy this case
        // even though it shares the prefix; each of the two layouts has its own local id and its
        // own case.
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLISTLOW: {
          if ("layout/fragment_product_list_low_0".equals(tag)) {
            return new FragmentProductListLowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_low is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONLIST: {
          if ("layout/fragment_transaction_list_0".equals(tag)) {
            return new FragmentTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
        }
        // The three spinner row layouts share a name prefix but have separate ids 26, 27 and 28.
        // "layout/row_custom_spinner_item_open_0" fails the equals check here, so a mix-up between
        // them throws instead of building the wrong binding.
        case  LAYOUT_ROWCUSTOMSPINNERITEM: {
          if ("layout/row_custom_spinner_item_0".equals(tag)) {
            return new RowCustomSpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEMOPEN: {
          if ("layout/row_custom_spinner_item_open_0".equals(tag)) {
            return new RowCustomSpinnerItemOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE: {
          if ("layout/row_custom_spinner_item_open_value_0".equals(tag)) {
            return new RowCustomSpinnerItemOpenValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_spinner_item_open_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCT: {
          if ("layout/row_product_0".equals(tag)) {
            return new RowProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTLOW: {
          if ("layout/row_product_low_0".equals(tag)) {
            return new RowProductLowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_low is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTSELECTION: {
          if ("layout/row_product_selection_0".equals(tag)) {
            return new RowProductSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRANSACTION: {
          if ("layout/row_transaction_0".equals(tag)) {
            return new RowTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction is invalid. Received: " + tag);
        }
        // The binding class name is the layout name in camel case plus "BindingImpl", which for
        // toolbar_binding gives ToolbarBindingBindingImpl.
        case  LAYOUT_TOOLBARBINDING: {
          if ("layout/toolbar_binding_0".equals(tag)) {
            return new ToolbarBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_binding is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layout id outside the table; every known layout has returned or thrown
    // inside the switch by now.
    return null;
  }

  /**
   * Multi-view overload. A null or empty array returns null. For a known layout the first view
   * must carry a tag or a RuntimeException is thrown, and in every other case the result is null,
   * since no layout here has a branch that builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, which would otherwise throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string such as "layout/row_product_0"
   * into R.layout.row_product. A null or unrecognised tag gives 0, the same "no layout" value the
   * SparseIntArray lookup produces for missing keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the table is touched, so a null tag never triggers loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first reference to the nested class runs its static initializer, so the tag table is
    // built on the first call here, not when DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing that would throw NullPointerException; the
    // ternary turns it into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, for example 16 gives "model" and 0 gives
   * "_all". Any id outside 0 to 41 gives null, because SparseArray.get returns null for absent
   * keys. The first call also triggers initialization of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is passed through as is, so callers must handle the null case for unknown ids.
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one newly created mapper from the data-binding base
   * adapters library and nothing from this app.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 42 matches the ids 0 to 41 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Id 0 is "_all"; ids 1 to 41 follow the alphabetical order of the names, with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "add");
      sKeys.put(2, "arrayList");
      sKeys.put(3, "back");
      sKeys.put(4, "buyRate");
      sKeys.put(5, "dateFilter");
      sKeys.put(6, "dateInMillis");
      sKeys.put(7, "delete");
      // Ids are fixed integers in this table; renaming a variable changes the string returned for
      // its id but not the id itself.
      sKeys.put(8, "desc");
      sKeys.put(9, "filterModel");
      sKeys.put(10, "filterType");
      sKeys.put(11, "fromDateInMillis");
      sKeys.put(12, "home");
      sKeys.put(13, "inQuantity");
      sKeys.put(14, "mainFilter");
      sKeys.put(15, "menuType");
      sKeys.put(16, "model");
      sKeys.put(17, "name");
      sKeys.put(18, "noProductFilter");
      sKeys.put(19, "otherEt");
      sKeys.put(20, "otherEtHint");
      sKeys.put(21, "otherEtText");
      sKeys.put(22, "otherMenu");
      sKeys.put(23, "outQuantity");
      sKeys.put(24, "productId");
      sKeys.put(25, "productRowModel");
      sKeys.put(26, "progressMenu");
      sKeys.put(27, "quantity");
      sKeys.put(28, "rowModel");
      sKeys.put(29, "searchMenu");
      sKeys.put(30, "searchText");
      sKeys.put(31, "selected");
      sKeys.put(32, "share");
      sKeys.put(33, "sortType");
      sKeys.put(34, "spinnerMenu");
      sKeys.put(35, "statisticsByType");
      sKeys.put(36, "title");
      sKeys.put(37, "toDateInMillis");
      sKeys.put(38, "totalProducts");
      sKeys.put(39, "totalStockInHand");
      sKeys.put(40, "totalStockPrice");
      // Last entry; any id of 42 or above has no name and yields null from convertBrIdToString.
      sKeys.put(41, "type");
    }
  }

  /**
   * HashMap from tag string to R.layout id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP combined with
   * the tag strings in the switch. Its keys must match those strings character for character, or
   * getLayoutId and getDataBinder disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One slot in the initial capacity argument for each of the 33 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" followed by the resource name and "_0", the exact string
      // getDataBinder compares the root view's tag against for that layout.
      sKeys.put("layout/activity_backup_transfer_guid_0", R.layout.activity_backup_transfer_guid);
      sKeys.put("layout/activity_expense_pro_version_0", R.layout.activity_expense_pro_version);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_product_add_edit_0", R.layout.activity_product_add_edit);
      sKeys.put("layout/activity_product_selection_0", R.layout.activity_product_selection);
      sKeys.put("layout/activity_product_transaction_list_0", R.layout.activity_product_transaction_list);
      sKeys.put("layout/activity_qr_scanner_0", R.layout.activity_qr_scanner);
      sKeys.put("layout/activity_reports_list_0", R.layout.activity_reports_list);
      sKeys.put("layout/activity_restore_list_0", R.layout.activity_restore_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transaction_add_edit_0", R.layout.activity_transaction_add_edit);
      sKeys.put("layout/activity_transaction_filter_add_edit_0", R.layout.activity_transaction_filter_add_edit);
      sKeys.put("layout/alert_dialog_backup_0", R.layout.alert_dialog_backup);
      sKeys.put("layout/alert_dialog_export_0", R.layout.alert_dialog_export);
      sKeys.put("layout/alert_dialog_product_detail_0", R.layout.alert_dialog_product_detail);
      sKeys.put("layout/alert_dialog_restore_0", R.layout.alert_dialog_restore);
      sKeys.put("layout/alert_dialog_transation_detail_0", R.layout.alert_dialog_transation_detail);
      sKeys.put("layout/alert_dialog_two_button_0", R.layout.alert_dialog_two_button);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout/fragment_product_list_low_0", R.layout.fragment_product_list_low);
      sKeys.put("layout/fragment_transaction_list_0", R.layout.fragment_transaction_list);
      sKeys.put("layout/row_custom_spinner_item_0", R.layout.row_custom_spinner_item);
      sKeys.put("layout/row_custom_spinner_item_open_0", R.layout.row_custom_spinner_item_open);
      sKeys.put("layout/row_custom_spinner_item_open_value_0", R.layout.row_custom_spinner_item_open_value);
      sKeys.put("layout/row_product_0", R.layout.row_product);
      sKeys.put("layout/row_product_low_0", R.layout.row_product_low);
      sKeys.put("layout/row_product_selection_0", R.layout.row_product_selection);
      sKeys.put("layout/row_transaction_0", R.layout.row_transaction);
      // Last of 33 entries, the same set of layouts as INTERNAL_LAYOUT_ID_LOOKUP. This allows a
      // round trip: getLayoutId("layout/toolbar_binding_0") returns R.layout.toolbar_binding, and
      // getDataBinder with that id and a view carrying the same tag returns a
      // ToolbarBindingBindingImpl.
      sKeys.put("layout/toolbar_binding_0", R.layout.toolbar_binding);
    }
  }
}
