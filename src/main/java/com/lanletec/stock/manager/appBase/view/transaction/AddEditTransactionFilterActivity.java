/*
 * Lets the user edit a transaction filter passed in as a parcelable extra and hands it back as the
 * activity result. setBinding reads the model from the intent, binds it to the layout and starts
 * loading a native ad. onClick then changes the shared model in place: date presets, a custom date
 * range, transaction type and product. The product comes either from a selection screen or from a
 * scanned code looked up in the Room database. Saving, and also confirming a reset, puts the model
 * in the result intent and finishes, so the caller only ever gets the model back with RESULT_OK.
 */
package com.lanletec.stock.manager.appBase.view.transaction;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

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
import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.view.product.AddEditProductActivity;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.databinding.ActivityTransactionFilterAddEditBinding;

import java.util.Calendar;

public class AddEditTransactionFilterActivity extends BaseActivityBinding {

    /**
     * Intent extra key under which the caller must pass the TransactionFilterModel to edit.
     */
    public static String EXTRA_MODEL = "model";
    public ToolbarModel toolbarModel;
    /**
     * Reused by every date picker. It holds midnight from setBinding until the first pick
     * overwrites it.
     */
    private Calendar calendar;
    /**
     * Created as a field so the launcher already exists before any click handler launches the
     * product selection or scanner screens.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private AppDataBase db;
    private TransactionFilterModel model;
    private ActivityTransactionFilterAddEditBinding binding;
    NativeAd nativeAd;

    @Override
    protected void setBinding() {
        // The binding must exist before setToolbar and setOnClicks touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_filter_add_edit);
        db = AppDataBase.getAppDatabase(this);
        // Truncated to local midnight so it matches the day-start values that setFilterDates
        // writes into the model.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Must run before setRowModel; otherwise the layout would be bound to a null model.
        setModelDetail();
        binding.setRowModel(model);
        // Runs after the binding is set because both ad callbacks hide or fill binding views.
        refreshAd();

    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void onDestroy() {
        // Releases the loaded native ad with the activity; the load callback checks isDestroyed
        // for ads that arrive later.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Shows one native ad in flPlaceHolder, or hides cardNative when the user is ad-free or the
     * load fails.
     */
    public void refreshAd() {

        if (AppPref.getIsAdfree()) {
            binding.cardNative.setVisibility(View.GONE);
            return;
        }

        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConstants.AD_Native);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    // If this callback occurs after the activity is destroyed, you must call
                    // destroy and return or you may get a memory leak.
                    if (isDestroyed()) {
                        unifiedNativeAd.destroy();
                        return;
                    }
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (nativeAd != null) {
                        // Only one ad is kept in nativeAd, so a newer ad destroys the one it
                        // replaces.
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    if (nativeAd != null) {
                        try {
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, null);
                            AdConstants.populateLarge(nativeAd, adView);
                            // The shimmer placeholder is hidden only once a real ad view is ready
                            // to take its place.
                            binding.shimmerLayout.setVisibility(View.GONE);
                            // Clearing first keeps a reload from stacking a second ad view in the
                            // placeholder.
                            binding.flPlaceHolder.removeAllViews();
                            binding.flPlaceHolder.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Video ads start muted and the AdChoices badge is placed top right.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Hides the whole ad card on failure, so no empty shimmer stays on screen.
                    binding.cardNative.setVisibility(View.GONE);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }
    }


    private void setModelDetail() {
        try {
            // Any exception here is only logged, so model keeps whatever value it had before.
            model = getIntent().getParcelableExtra(EXTRA_MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.filterTransactions));
        // The toolbar's delete and add slots are reused here as reset and save buttons, with their
        // icons swapped.
        toolbarModel.setDelete(true);
        binding.includedToolbar.imgDelete.setImageResource(R.drawable.reset);
        toolbarModel.setAdd(true);
        binding.includedToolbar.imgAdd.setImageResource(R.drawable.save);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgDelete.setOnClickListener(this);
        binding.includedToolbar.imgAdd.setOnClickListener(this);

        binding.radioSortAll.setOnClickListener(this);
        binding.radioSortToday.setOnClickListener(this);
        binding.radioSortYesterday.setOnClickListener(this);
        binding.radioSortLastWeek.setOnClickListener(this);
        binding.radioSortThisMonth.setOnClickListener(this);
        binding.radioSortLastMonth.setOnClickListener(this);

        binding.radioDateFilter.setOnClickListener(this);

        binding.radioTypeAll.setOnClickListener(this);
        binding.radioTypeIncome.setOnClickListener(this);
        binding.radioTypeExpense.setOnClickListener(this);

        binding.linFromDate.setOnClickListener(this);
        binding.linToDate.setOnClickListener(this);

        binding.cardProduct.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each branch either changes the shared model in place or leaves the screen; nothing is
        // saved until save or reset returns the model.
        switch (v.getId()) {

            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.imgDelete:
                resetFilter();
                break;

            case R.id.imgAdd:
                applyFilter();
                break;

            case R.id.radioSortAll:
                setFilterDates(Constants.SORT_TYPE_ALL, false);
                break;

            case R.id.radioSortToday:
                setFilterDates(Constants.SORT_TYPE_TODAY, false);
                break;

            case R.id.radioSortYesterday:
                setFilterDates(Constants.SORT_TYPE_YESTERDAY, false);
                break;

            case R.id.radioSortLastWeek:
                setFilterDates(Constants.SORT_TYPE_LAST_WEEK, false);
                break;

            case R.id.radioSortThisMonth:
                setFilterDates(Constants.SORT_TYPE_THIS_MONTH, false);
                break;

            case R.id.radioSortLastMonth:
                setFilterDates(Constants.SORT_TYPE_LAST_MONTH, false);
                break;

            // Toggles the custom range. Turning it on presets BETWEEN_DATES with isDateFilter
            // true, so setFilterDates keeps the flag. Turning it off falls back to ALL, which
            // clears the flag.
            case R.id.radioDateFilter:
                model.setDateFilter(!model.isDateFilter());
                if (model.isDateFilter()) {
                    setFilterDates(Constants.SORT_TYPE_BETWEEN_DATES, true);
                } else {
                    setFilterDates(Constants.SORT_TYPE_ALL, false);
                }
                break;

            case R.id.radioTypeAll:
                model.setFilterType(Constants.TRANSACTION_TYPE_All);
                break;

            case R.id.radioTypeIncome:
                model.setFilterType(Constants.TRANSACTION_TYPE_IN);
                break;

            case R.id.radioTypeExpense:
                model.setFilterType(Constants.TRANSACTION_TYPE_OUT);
                break;

            case R.id.linFromDate:
                showDatePickerDialog(true);
                break;

            case R.id.linToDate:
                showDatePickerDialog(false);
                break;

            case R.id.cardProduct:
                openProductSelection();
                break;

            case R.id.imgScan:
                // The scanner's result is handled only when it carries an intent; a cancelled scan
                // without data changes nothing.
                activityLauncher.launch(new Intent(context, QRScannerActivity.class), result -> {
                    if (result.getData() != null) {
                        setScannedProduct(result.getData());
                    }
                });
                break;

        }
    }

    private void openProductSelection() {
        // The model must already hold a non-null ProductRowModel, because openItemDetail reads its
        // id. Reset puts an empty one in place for this reason.
        openItemDetail(-1, model.getProductRowModel(), true);
    }

    private void openItemDetail(int pos, ProductRowModel rowModel, boolean isProductSelection) {

        Intent intent = new Intent(context, ProductSelectionActivity.class);
        // Passes the current product id so the selection screen can know which product is chosen
        // now.
        intent.putExtra(ProductSelectionActivity.EXTRA_ID, rowModel.getId());
        // With CLEAR_TOP, any activities above an existing ProductSelectionActivity in the task
        // are removed when it is launched.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            if (result.getData() != null) {
                updateList(result.getData());
            }
        });

    }

    public void resetFilter() {
        // Appends an HTML fragment to the string resource, so the dialog text is shown as markup.
        String msg = getString(R.string.reset_msg) + "<br /> <b>Your filter?</b>";

        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name),
                msg, true, true,
                getString(R.string.reset), getString(R.string.cancel),
                new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        // Only confirming resets; cancelling leaves the model untouched.
                        resetFilterDetails();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Puts dates, type and product back to their defaults, then returns the model at once. A reset
     * therefore also closes the screen.
     */
    private void resetFilterDetails() {
        setFilterDates(Constants.SORT_TYPE_ALL, false);
        model.setFilterType(Constants.TRANSACTION_TYPE_All);
        // Replaces the product with an empty ProductRowModel unless isNoProductFilter reports
        // there is already no product filter.
        if (!model.isNoProductFilter()) {
            model.setProductRowModel(new ProductRowModel());
        }
        applyFilter();
    }

    /**
     * Fills in the model's date range and sort type for a preset. Every range starts at local
     * midnight.
     */
    private void setFilterDates(int sortType, boolean isDateFilter) {

        model.setSortType(sortType);
        // Only clears the flag; the BETWEEN_DATES caller has already set it true and this keeps it
        // that way.
        if (!isDateFilter) {
            model.setDateFilter(false);
        }

        // The end starts at today's midnight, and the start is copied from it. Any sort type with
        // no branch below, such as TODAY, ends with both at today's midnight.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);


        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(endCalendar.getTimeInMillis());

        if (sortType == Constants.SORT_TYPE_YESTERDAY) {

            // Moves both ends back one day, giving a single-day range. For example, a today of the
            // 15th gives the 14th to the 14th.
            startCalendar.add(Calendar.DAY_OF_MONTH, -1);
            endCalendar.add(Calendar.DAY_OF_MONTH, -1);

        } else if (sortType == Constants.SORT_TYPE_LAST_WEEK) {

            Calendar firstDayCalender = Calendar.getInstance();
            // Takes the week's first date that AppConstants returns for today with Sunday as the
            // week start, then goes back seven days. The end is the week's last date for that
            // shifted start.
            firstDayCalender.setTimeInMillis(AppConstants.getWeekFirstDate(startCalendar.getTimeInMillis(), Calendar.SUNDAY).getTimeInMillis());
            firstDayCalender.add(Calendar.DAY_OF_MONTH, -7);
            startCalendar.setTimeInMillis(firstDayCalender.getTimeInMillis());
            endCalendar.setTimeInMillis(AppConstants.getWeekLastDate(firstDayCalender.getTimeInMillis()).getTimeInMillis());

        } else if (sortType == Constants.SORT_TYPE_THIS_MONTH) {

            // Day 1 of this month, plus one month, minus one day, gives the month's last day. For
            // example, February 1 goes to March 1 and then back to February 28 or 29.
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            Calendar lastDayCalendar = Calendar.getInstance();
            lastDayCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
            lastDayCalendar.add(Calendar.MONTH, 1);
            lastDayCalendar.add(Calendar.DAY_OF_MONTH, -1);
            endCalendar.setTimeInMillis(lastDayCalendar.getTimeInMillis());

        } else if (sortType == Constants.SORT_TYPE_LAST_MONTH) {

            // Calendar clamps the day when the month is shorter, so March 31 becomes February 28
            // or 29. Setting day 1 then gives February 1, and the end is worked out as in the
            // branch above.
            startCalendar.add(Calendar.MONTH, -1);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);

            Calendar lastDayCalender = Calendar.getInstance();
            lastDayCalender.setTimeInMillis(startCalendar.getTimeInMillis());
            lastDayCalender.add(Calendar.MONTH, 1);
            lastDayCalender.add(Calendar.DAY_OF_MONTH, -1);
            endCalendar.setTimeInMillis(lastDayCalender.getTimeInMillis());

        } else if (sortType == Constants.SORT_TYPE_BETWEEN_DATES || sortType == Constants.SORT_TYPE_ALL) {
            // Gives a two-day window ending today. For example, a today of the 15th gives the 13th
            // to the 15th, which is what the from and to pickers open on.
            startCalendar.add(Calendar.DAY_OF_MONTH, -2);
        }

        model.setFromDateInMillis(startCalendar.getTimeInMillis());
        model.setToDateInMillis(endCalendar.getTimeInMillis());

        // Logs both ends in the user's chosen date format.
        Log.i("setFilterDates", "model.getFromDateInMillis() : " + AppConstants.getFormattedDate(model.getFromDateInMillis(), AppPref.getDateFormat(MyApp.getInstance())));
        Log.i("setFilterDates", "model.getToDateInMillis() : " + AppConstants.getFormattedDate(model.getToDateInMillis(), AppPref.getDateFormat(MyApp.getInstance())));

    }

    private void applyFilter() {
        openItemList();
    }

    /**
     * Returns the model under AddEditTransactionActivity's extra key rather than this class's
     * EXTRA_MODEL.
     */
    private void openItemList() {
        Intent intent = new Intent();
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, model);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showDatePickerDialog(boolean isFrom) {

        // Loads the shared calendar from the stored date. Only year, month and day are replaced
        // later, so the time of day comes from the stored value.
        if (isFrom) {
            calendar.setTimeInMillis(model.getFromDateInMillis());
        } else {
            calendar.setTimeInMillis(model.getToDateInMillis());
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.AppThemeDialogActionBar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (isFrom) {
                    model.setFromDateInMillis(calendar.getTimeInMillis());

                    // A from date later than the to date pushes the to date two days past it. For
                    // example, with the to date on the 10th, picking the 12th as from moves the to
                    // date to the 14th.
                    if (model.getFromDateInMillis() > model.getToDateInMillis()) {

                        Calendar toDateCalendar = Calendar.getInstance();
                        toDateCalendar.setTimeInMillis(calendar.getTimeInMillis());
                        toDateCalendar.add(Calendar.DAY_OF_MONTH, 2);
                        model.setToDateInMillis(toDateCalendar.getTimeInMillis());
                    }

                } else {
                    model.setToDateInMillis(calendar.getTimeInMillis());
                }

            }
        }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


        // Only the to picker is limited; it cannot go before the from date, while the from picker
        // relies on the fix-up in onDateSet.
        if (!isFrom) {
            datePickerDialog.getDatePicker().setMinDate(model.getFromDateInMillis());
        }

        try {
            // Any exception from show is only logged, so a failed dialog leaves the model
            // unchanged.
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateList(Intent data) {
        try {
            // Only a result carrying a product under AddEditProductActivity's key replaces the
            // filter's product; anything else is ignored.
            if (data != null && data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                ProductRowModel model = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                // The local variable shadows the field, so the filter model has to be reached
                // through this.
                this.model.setProductRowModel(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScannedProduct(Intent data) {

        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {

            String scannedCode = data.getStringExtra(QRScannerActivity.EXTRA_ID);

            // Treats the code as known when at least one product matches it, then loads that
            // product by the same code.
            if (db.productDao().getCount(scannedCode) >= 1) {

                model.setProductRowModel(db.productDao().getDetailByPId(scannedCode));
                // Fills in the in and out totals from the transaction table, keyed by the loaded
                // product's id.
                model.getProductRowModel().setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, model.getProductRowModel().getId()));
                model.getProductRowModel().setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, model.getProductRowModel().getId()));

            } else {

                AppConstants.toastShort(context, "Product Not found");

            }
        } else {
            // A result without a scanned code shows the same not-found toast as an unknown code.
            AppConstants.toastShort(context, "Product Not found");
        }
    }
}
