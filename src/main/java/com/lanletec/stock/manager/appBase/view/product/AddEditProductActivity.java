/*
 * Creates, edits or deletes one product record, keeping a single parcelable product model that the
 * intent supplies, the layout binds to, and the buy-rate watcher and scanner result write into.
 * Saving runs isValid, which trims the text fields, checks the required inputs and a positive buy
 * rate, and asks the product DAO about duplicate IDs before inserting or updating. Deleting asks
 * for confirmation, then removes the product's transactions and the product itself. Both paths end
 * in openItemList, which hands the model, edit flag and list position back to the caller with
 * RESULT_OK and finishes. A native ad fills a placeholder card unless the app is ad-free.
 */
package com.lanletec.stock.manager.appBase.view.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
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
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.databinding.ActivityProductAddEditBinding;

public class AddEditProductActivity extends BaseActivityBinding {

    private ActivityProductAddEditBinding binding;
    public ToolbarModel toolbarModel;
    /**
     * Shared state for the whole screen: the data binding, the buy-rate watcher, trimming, scan
     * results and the DAO calls all read or change this one object.
     */
    private ProductRowModel model;
    public static String  EXTRA_IS_DELETED="isDeleted";
    public static String EXTRA_IS_EDIT="isEdit";
    public static String EXTRA_POSITION="position";
    public static String EXTRA_MODEL="model";
    public static String EXTRA_ID="id";
    private boolean isEdit = false;
    private AppDataBase db;
    NativeAd nativeAd;
    /**
     * Built as a field initializer, so it already exists when any click handler launches the
     * scanner or transaction list through it.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * The product ID as loaded, kept so an edit that leaves the ID unchanged is not reported as a
     * duplicate of itself.
     */
    private String oldProductId = "";

    @Override
    protected void setBinding() {
        // The database and model must be set before setRowModel, because the binding reads the
        // model at that point.
        binding=DataBindingUtil.setContentView(this, R.layout.activity_product_add_edit);
        db= AppDataBase.getAppDatabase(this);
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
        // Ad-free users get the card removed from the layout, and no ad request is made.
        if (AppPref.getIsAdfree()){
            binding.cardNative.setVisibility(View.GONE);
            return;
        }
        try {

            AdLoader.Builder builder = new AdLoader.Builder(this,AdConstants.AD_Native);


            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {


                    // The ad can arrive after the screen is gone, so it is released instead of
                    // being inflated into a dead view.
                    if (isDestroyed()) {

                        unifiedNativeAd.destroy();
                        return;
                    }
                    // Only one ad is held at a time: the earlier one is destroyed before the
                    // reference is replaced, and onDestroy releases the last one.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;


                    if (nativeAd != null) {
                        try {
                            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, null);
                            AdConstants.populateLarge(nativeAd, adView);
                            // The loading shimmer is hidden and any previous ad view is cleared,
                            // so the placeholder holds exactly one ad view.
                            binding.shimmerLayout.setVisibility(View.GONE);
                            binding.flPlaceHolder.removeAllViews();
                            binding.flPlaceHolder.addView(adView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build());

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {

                    // On a load failure the whole card is hidden, not just left empty.
                    binding.cardNative.setVisibility(View.GONE);
                }
            }).build();


            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }

    }

    private void setModelDetail() {
        // Without the extra this defaults to add mode, which also hides the delete menu item and
        // the toolbar delete icon.
        isEdit=getIntent()!=null && getIntent().getBooleanExtra(EXTRA_IS_EDIT,false);

            try {
                model=getIntent().getParcelableExtra(EXTRA_MODEL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Captured before any user input changes the model.
            oldProductId=model.getProductId();

    }

    @Override
    protected void setToolbar() {
        toolbarModel=new ToolbarModel();
        // The title and delete icon follow isEdit, so they are correct only once setModelDetail
        // has run.
        toolbarModel.setTitle(isEdit?"Edit Product":"Add Product");
        toolbarModel.setDelete(isEdit);
        toolbarModel.setOtherMenu(true);
       binding.includedToolbar.imgOther.setImageResource(R.drawable.save);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_edit, menu);
        menu.findItem(R.id.delete).setVisible(isEdit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.delete) {
            deleteItem();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void deleteItem() {
        // The product name is appended in bold markup on a new line below the delete prompt.
        String msg=getString(R.string.delete_msg)+"<br /> <b>"+model.getName()+"</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), msg, true,true,getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override public void onOk() {
                try {
                    // Transactions that reference the product's row id are removed before the
                    // product row. If either call throws, the error is only printed and the caller
                    // is still told the item was deleted.
                    db.transactionDao().deleteAll(model.getId());
                    db.productDao().delete(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        binding.includedToolbar.imgAdd.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgDelete:
                deleteItem();
                break;
            case R.id.imgOther:
                addUpdate();
                break;
            case R.id.imgAdd:
                openTransactions();
                break;
            case R.id.imgScan:

                Intent intent = new Intent(context, QRScannerActivity.class);
                // The scan result is used only when the scanner returned data. openScanResult then
                // checks for the ID extra.
                activityLauncher.launch(intent, result ->{
                    if (result.getData() != null) {
                        openScanResult(result.getData());
                    }
                });

                break;
        }
    }

    private void openTransactions() {
        Intent intent = new Intent(context, ProductTransactionListActivity.class);
        intent.putExtra(ProductTransactionListActivity.EXTRA_MODEL,model);
        // The result callback is empty, so nothing on this screen refreshes when the transaction
        // list closes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {

        });
    }

    @Override
    protected void initMethods() {
        // The value is written before the watcher is attached, so the formatted text set here
        // never goes through the watcher's parse.
        setEditTextValue();
        setEditTextChange();
    }

    private void setEditTextValue() {
        // Only edit mode prefills the rate. If formatting fails, the field shows "0" while the
        // model keeps its stored rate.
        if (isEdit){
            try {
                binding.etBuyRate.setText(AppConstants.getFormattedPriceEdit(model.getBuyRate()));
            } catch (NumberFormatException e) {
                binding.etBuyRate.setText("0");
                e.printStackTrace();
            }
        }
    }

    private void setEditTextChange() {
        binding.etBuyRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                // Every keystroke re-parses the whole field, for example "12.5" gives 12.5. Empty
                // or unparsable text such as "" or "." stores 0.0, which later fails the
                // positive-rate check.
                model.setBuyRate(Double.valueOf(s.toString().trim()));
                    } catch (NumberFormatException e) {
                        model.setBuyRate(0.0);
                        e.printStackTrace();
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void addUpdate() {
        if (isValid()){
            try {
                // Set before the DAO call, so the flag is raised even if the insert or update
                // throws.
                MainActivity.showRateUs = true;
                if (isEdit){
                    db.productDao().update(model);
                }else {
                    db.productDao().insert(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the DAO call threw, because the exception is caught and only printed
            // above.
            openItemList(false);
        }
    }

    private boolean isValid() {
        trimAllValue();
        // Because of &&, the checks stop at the first failure, so the duplicate-ID query hits the
        // database only after the name, ID and rate checks pass. The rate condition passed in is
        // true for a rate of 0.0 or below.
        return AppConstants.isNotEmpty(context, binding.etName, getString(R.string.please_enter) + " " + getString(R.string.product_name))
                && AppConstants.isNotEmpty(context, binding.etProductId, getString(R.string.please_enter) + " " + getString(R.string.product_id))
                && AppConstants.isNotValid(context, !(model.getBuyRate()>0), binding.etBuyRate, getString(R.string.please_enter) + " " + getString(R.string.buy_rate))
                && AppConstants.isNotValid(context, isProductIdExist(), binding.etProductId, getString(R.string.product) + " " + getString(R.string.already_exist));

    }

    private void trimAllValue() {
        // The trimmed values are written back into the model, so " A1 " is both saved and checked
        // for duplicates as "A1".
        model.setName(model.getName().trim());
        model.setProductId(model.getProductId().trim());
        model.setDesc(model.getDesc().trim());
    }

    private boolean isProductIdExist() {
        // When editing, the count query runs only if the ID differs from the loaded one ignoring
        // case. For example, changing "abc" to "ABC" skips the query and returns false. A new
        // product is always checked, and a nonzero count means the ID is taken.
        if (isEdit){//if editing
            if (!oldProductId.equalsIgnoreCase(model.getProductId())){ //if ID changed
                return db.productDao().getCount(model.getProductId()) != 0;
            }
        }else {
            return db.productDao().getCount(model.getProductId()) != 0;
        }
        return false;
    }

    private void openItemList(boolean isDeleted) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_DELETED,isDeleted);
        // The caller's own edit flag and position (default 0) are echoed back, together with the
        // possibly changed model, so the caller can find the affected row.
        intent.putExtra(EXTRA_IS_EDIT,getIntent().getBooleanExtra(EXTRA_IS_EDIT,false));
        intent.putExtra(EXTRA_POSITION,getIntent().getIntExtra(EXTRA_POSITION,0));
        intent.putExtra(EXTRA_MODEL, model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The older result path for request code 1007 leads to the same scan handling as the
        // launcher callback.
        if (resultCode==RESULT_OK) {
            if (requestCode == 1007) {
                openScanResult(data);
            }
        }
    }

    private void openScanResult(@Nullable Intent data) {
        // A result without the ID extra shows a toast and leaves the current product ID unchanged.
        // Otherwise the scanned value replaces the model's ID.
        if (data!=null  && data.hasExtra(QRScannerActivity.EXTRA_ID)){
            model.setProductId(data.getStringExtra(QRScannerActivity.EXTRA_ID));
        }else {
            AppConstants.toastShort(context,"Product Not found");
        }
    }


}
