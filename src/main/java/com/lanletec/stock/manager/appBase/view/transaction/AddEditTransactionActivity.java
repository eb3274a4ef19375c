/*
 * Edits one stock transaction received in the launching intent and returns it to the caller.
 * setBinding reads the model and edit flag from the intent, binds the model to the layout and
 * starts loading a native ad. The user sets the date, the In or Out type, the product (through the
 * selection screen or the QR scanner) and the quantity, and each of these writes straight into the
 * shared model. Saving validates the input, inserts or updates the row through Room and returns
 * the model after an interstitial step. Deleting asks for confirmation first. Both paths finish
 * with a result intent that echoes the caller's position and edit flag.
 */
package com.lanletec.stock.manager.appBase.view.transaction;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.BetterActivityResult;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.utils.adBackScreenListener;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.AddEditProductActivity;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.databinding.ActivityTransactionAddEditBinding;

import java.util.Calendar;

public class AddEditTransactionActivity extends BaseActivityBinding {

    /**
     * Extra keys that are read from the incoming intent and written again to the result intent.
     */
    public static String EXTRA_MODEL = "model";
    public static String EXTRA_IS_EDIT = "isEdit";
    public static String EXTRA_POSITION = "position";
    public static String EXTRA_IS_DELETED = "isDeleted";
    public static String EXTRA_ID = "id";
    public ToolbarModel toolbarModel;
    private ActivityTransactionAddEditBinding binding;
    private Calendar calendar;
    private boolean isEdit = false;
    private AppDataBase db;
    private TransactionRowModel model;
    /**
     * Built when the activity object is created; the scanner and the product-selection launches
     * both go through it, each with its own callback.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    NativeAd nativeAd;
    /**
     * Type the transaction had when the screen opened, kept apart from later In/Out taps;
     * isLowStock uses it to work out how the stored row already changed stock.
     */
    private int transactiontype;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_add_edit);
        // The database and the model must be ready before the model is bound and before any click
        // handler uses them.
        db = AppDataBase.getAppDatabase(AddEditTransactionActivity.this);
        setModelDetail();
        binding.setRowModel(model);
        refreshAd();
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }


    public void refreshAd() {
        // Ad-free users never get an AdLoader; the ad card is simply hidden.
        if (AppPref.getIsAdfree()) {
            binding.cardNative.setVisibility(View.GONE);
        } else {
            try {
                AdLoader.Builder builder = new AdLoader.Builder(this, AdConstants.AD_Native);

                builder.forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {

                            @Override
                            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                // The ad may arrive after the screen has closed; it is destroyed
                                // then instead of being inflated into a dead layout.
                                if (isDestroyed()) {
                                    unifiedNativeAd.destroy();
                                    return;
                                }
                                // Only one native ad is held at a time; the earlier one is
                                // released before the field is replaced.
                                if (nativeAd != null) {
                                    nativeAd.destroy();
                                }
                                nativeAd = unifiedNativeAd;
                                if (nativeAd != null) {
                                    try {
                                        // The shimmer placeholder is hidden only after the ad view
                                        // has been populated, so a failure here leaves the
                                        // placeholder showing.
                                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, null);
                                        AdConstants.populateLarge(nativeAd, adView);
                                        binding.shimmerLayout.setVisibility(View.GONE);
                                        binding.flPlaceHolder.removeAllViews();
                                        binding.flPlaceHolder.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                VideoOptions videoOptions =
                        new VideoOptions.Builder().setStartMuted(true).build();

                NativeAdOptions adOptions =
                        new NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build();

                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load hides the whole card rather than leaving an empty
                        // placeholder.
                        binding.cardNative.setVisibility(View.GONE);
                    }

                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());

            } catch (Exception e) {
            }
        }

    }

    private void setModelDetail() {
        // isEdit is false when there is no intent or no flag, which makes the screen an add
        // screen.
        isEdit = getIntent() != null && getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        try {
            // The lines below dereference model, so the caller must supply EXTRA_MODEL even when
            // adding a new transaction.
            model = getIntent().getParcelableExtra(EXTRA_MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The calendar starts at today 00:00:00.000 local time; a model whose date is 0 or less
        // gets that value, so a new entry is dated at midnight of the current day.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (model.getDateInMillis() > 0) {
            // A stored date is taken over exactly, time of day included, so a later date pick
            // keeps that time.
            calendar.setTimeInMillis(model.getDateInMillis());
        } else {
            model.setDateInMillis(calendar.getTimeInMillis());
        }
        transactiontype = model.getType();
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(isEdit ? "Edit Transaction" : "Add Transaction");
        toolbarModel.setDelete(isEdit);
        toolbarModel.setOtherMenu(true);
        binding.includedToolbar.imgOther.setImageResource(R.drawable.save);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_edit, menu);
        MenuItem myItem = menu.findItem(R.id.delete);
        // The delete action is offered only when an existing transaction is being edited.
        myItem.setVisible(isEdit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.delete:
                deleteItem();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void deleteItem() {
        String message = getString(R.string.delete_msg) + "<br /> <b>" + "This";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), message, true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                try {
                    // Deletion happens only after the user confirms in the dialog.
                    db.transactionDao().delete(model);
                } catch (Exception e) {
                    // Not deleted: the screen stays open and the caller keeps the row.
                    e.printStackTrace();
                    return;
                }
                // true marks the result as a deletion so the caller can drop the row at
                // EXTRA_POSITION.
                openItemList(true);
            }

            @Override
            public void onCancel() {
            }

        });
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgDelete.setOnClickListener(this);
        binding.includedToolbar.imgOther.setOnClickListener(this);
        binding.cardDate.setOnClickListener(this);
        binding.cardProduct.setOnClickListener(this);
        binding.txtIn.setOnClickListener(this);
        binding.txtOut.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgDelete:
                deleteItem();
                break;
            case R.id.imgOther:
                addUpdate();
                break;
            case R.id.cardProduct:
                openProductSelection();
                break;
            case R.id.cardDate:
                showDatePickerDialog();
                break;
            case R.id.txtIn:
                // Tapping In or Out changes only the model; whether stock suffices is checked at
                // save time.
                model.setType(Constants.TRANSACTION_TYPE_IN);
                break;
            case R.id.txtOut:
                model.setType(Constants.TRANSACTION_TYPE_OUT);
                break;
            case R.id.imgScan:
                // Leaving the scanner without a code sets no result data, so data is null and the
                // product is left as it was.
                activityLauncher.launch(new Intent(context, QRScannerActivity.class), result -> {
                    if (result.getData() != null) {
                        setScannedProduct(result.getData());
                    }
                });
                break;
        }

    }

    @Override
    protected void initMethods() {
        // Only an edit pre-fills the quantity field; a new transaction starts with the field as
        // the layout defines it.
        setEditTextValue();
    }

    private void setEditTextValue() {
        if (isEdit) {
            try {
                binding.etQuantity.setText(AppConstants.getFormattedPriceEdit(model.getQuantity()));
            } catch (NumberFormatException e) {
                // If the stored quantity cannot be formatted, the field shows 0 instead.
                binding.etQuantity.setText("0");
                e.printStackTrace();
            }
        }
    }

    private void setEditTextChange() {
        binding.etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    model.setQuantity(Double.valueOf(charSequence.toString().trim()));
                } catch (NumberFormatException e) {
                    model.setQuantity(0.0);

                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void addUpdate() {
        if (isValid()) {
            // isValid has already checked that the text parses to a non-zero number, so this parse
            // is expected to succeed.
            model.setQuantity(Double.valueOf(binding.etQuantity.getText().toString()));
            try {
                MainActivity.showRateUs = true;
                if (isEdit) {
                    db.transactionDao().update(model);
                } else {
                    db.transactionDao().insert(model);
                }
            } catch (Exception e) {
                // Not stored: the screen stays open, so nothing unsaved is handed back.
                e.printStackTrace();
                return;
            }
            // The result goes back only when BackPressedAd calls BackScreen, which then finishes
            // with isDeleted false.
            MainActivity.BackPressedAd(AddEditTransactionActivity.this, new adBackScreenListener() {
                @Override
                public void BackScreen() {
                    openItemList(false);
                }
            });
        }
    }

    private boolean isValid() {
        trimAllValue();
        // The && chain runs each check only when the one before passed, so a missing product shows
        // its dialog and the quantity and stock checks are skipped.
        return isProductSelected() && AppConstants.isNotValid(context, isQuantityEmpty(), binding.etQuantity, getString(R.string.please_enter) + " " + getString(R.string.quantity)) && isLowStock();
    }

    private void trimAllValue() {
        // The description must be non-null here, or the trim throws.
        model.setDesc(model.getDesc().trim());
    }

    private boolean isProductSelected() {
        // A product counts as chosen only if its name is non-blank; anything else opens the dialog
        // offering product selection.
        if (model.getProductRowModel() != null && model.getProductRowModel().getName() != null && !model.getProductRowModel().getName().trim().isEmpty()) {
            return true;
        }
        productNotSelectedDialog();
        return false;
    }

    private boolean isQuantityEmpty() {
        try {
            // Blank text or a value equal to zero counts as empty; for example "0.0" gives true.
            // Text that does not parse, such as "1..2", shows a toast and also counts as empty.
            return binding.etQuantity.getText().toString().trim().isEmpty() || Double.parseDouble(binding.etQuantity.getText().toString()) == 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(context, "Enter valid quantity", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    private boolean isLowStock() {
        // The limit applies only when the stock-out restriction preference is on and the
        // transaction is an Out.
        if (AppPref.IsStockOutRestriction(context)) {
            if (model.getType() == Constants.TRANSACTION_TYPE_OUT) {
                Log.e("StockModel==>", model.getProductRowModel().getInHandQuantity() + "===>" + model.getQuantity());
                Double availableStock;
                // model.getQuantity() is still the quantity loaded with the model, so the stored
                // row's effect is undone first. Example: in hand 20, stored as In 5, gives 15
                // available; stored as Out 5, gives 25.
                if (transactiontype == Constants.TRANSACTION_TYPE_IN) {
                    availableStock = model.getProductRowModel().getInHandQuantity() - model.getQuantity();
                } else {
                    availableStock = model.getProductRowModel().getInHandQuantity() + model.getQuantity();
                }
                // Compares against the quantity typed now; with 25 available, typing 30 puts an
                // error on the field and stops the save.
                if (availableStock < Double.parseDouble(binding.etQuantity.getText().toString())) {
                    AppConstants.requestFocusAndError(context, binding.etQuantity, getString(R.string.quantity) + " " + getString(R.string.is_greater_then_current_stock));
                    return false;
                }
            }
        }
        return true;
    }

    private void productNotSelectedDialog() {
        String message = getString(R.string.no_product_selected);
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), message, true, true, getString(R.string.select), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                openProductSelection();
            }

            @Override
            public void onCancel() {
            }

        });
    }

    private void openProductSelection() {
        // Position -1 and the flag are passed along, but openItemDetail uses neither.
        openItemDetail(-1, model.getProductRowModel(), true);
    }

    private void openItemDetail(int position, ProductRowModel model, boolean isEdit) {
        Intent intent = new Intent(context, ProductSelectionActivity.class);
        // Passes the id of the product already set on the model, so the model needs a product
        // before selection opens.
        intent.putExtra(ProductSelectionActivity.EXTRA_ID, model.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            if (result.getData() != null) {
                updateList(result.getData());
            }
        });
    }

    private void openItemList(boolean isDeleted) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_DELETED, isDeleted);
        // The caller's edit flag and list position (default 0) are echoed back unchanged so the
        // caller can find the row it opened.
        intent.putExtra(EXTRA_IS_EDIT, getIntent().getBooleanExtra(EXTRA_IS_EDIT, false));
        intent.putExtra(EXTRA_POSITION, getIntent().getIntExtra(EXTRA_POSITION, 0));
        intent.putExtra(EXTRA_MODEL, model);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showDatePickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.AppThemeDialogActionBar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Only year, month and day change; the time of day already in the calendar is
                // kept.
                model.setDateInMillis(calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateList(final Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                // The selection screen returns the product under AddEditProductActivity's model
                // key; both the product object and productId are updated so they stay in step.
                ProductRowModel model = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                this.model.setProductRowModel(model);
                this.model.setProductId(model.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScannedProduct(Intent data) {
        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {
            String id = data.getStringExtra(QRScannerActivity.EXTRA_ID);
            // The scanned text is looked up as a product id; a count of 1 or more means a match,
            // and a missing extra or no match only shows a toast.
            if (db.productDao().getCount(id) >= 1) {
                model.setProductRowModel(db.productDao().getDetailByPId(id));
                // In and out totals are computed from the transaction table, not taken from the
                // stored product row.
                model.getProductRowModel().setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, model.getProductRowModel().getId()));
                model.getProductRowModel().setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, model.getProductRowModel().getId()));
                this.model.setProductId(model.getProductRowModel().getId());
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }


}
