/*
 * Runs the settings screen of a stock app: a stock-out restriction on/off toggle, a low-stock
 * warning threshold, a date format spinner, backup and restore entry points, a clear-all-data
 * action and an optional native ad. Settings are written to AppPref as soon as the user changes
 * them, so there is no save step. Backups go through one shared BackupRestore and
 * BackupRestoreProgress pair, created in setBinding. The backup choice dialog is built once in
 * setBackupDialog and only shown later by showBackupDialog. When the date format changes or the
 * user returns from a restore screen, the activity sets RESULT_OK so its caller knows shared data
 * may have changed.
 */
package com.lanletec.stock.manager.appBase.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import com.lanletec.stock.manager.appBase.adapter.CustomSpinnerAdapter;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.spinner.SpinnerRowModel;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.backupRestore.BackupRestore;
import com.lanletec.stock.manager.backupRestore.BackupRestoreProgress;
import com.lanletec.stock.manager.backupRestore.BackupTransferGuidActivity;
import com.lanletec.stock.manager.backupRestore.OnBackupRestore;
import com.lanletec.stock.manager.backupRestore.RestoreDriveListActivity;
import com.lanletec.stock.manager.backupRestore.RestoreListActivity;
import com.lanletec.stock.manager.backupRestore.RestoreRowModel;
import com.lanletec.stock.manager.databinding.ActivitySettingBinding;
import com.lanletec.stock.manager.databinding.AlertDialogBackupBinding;
import com.lanletec.stock.manager.report.ReportsListActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that a storage permission result comes back to
 * onPermissionsGranted or onPermissionsDenied and can resume the backup.
 */
public class SettingActivity extends BaseActivityBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Request code passed to EasyPermissions in checkPermAndBackup and matched in
     * onPermissionsGranted; only this code restarts the backup.
     */
    private static final int REQUEST_CODE_WRITE_FILES = 1053;

    private ActivitySettingBinding binding;
    public ToolbarModel toolbarModel;
    /**
     * Rows for the date format spinner, rebuilt by fillDateFormatList; at most one row carries the
     * selected flag, kept in step with the spinner position.
     */
    private ArrayList<SpinnerRowModel> dateFormatList;
    /**
     * Index into dateFormatList; stays 0 when the stored format matches no row.
     */
    private int selectedDateFormatPos = 0;
    private BackupRestore backupRestore;
    /**
     * Built once by setBackupDialog and reused for every backup request, so showing it twice never
     * creates a second dialog.
     */
    private Dialog dialogBackup;
    private AlertDialogBackupBinding dialogBackupBinding;
    private BackupRestoreProgress progressDialog;
    /**
     * Registered as a field initializer, so the launcher already exists before any click handler
     * calls launch.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    @Override
    protected void setBinding() {
        // Every later method reaches views through binding, so the layout must be bound before
        // toolbar, clicks or ad code run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Keeps the keyboard closed on entry even though the low-stock field is editable and could
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Both objects are shared by the local and Drive backup paths and by the sign-in result
        // handler.
        backupRestore = new BackupRestore(SettingActivity.this);
        progressDialog = new BackupRestoreProgress(SettingActivity.this);
        // Needs binding.cardNative, so it must run after the layout is bound.
        refreshAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad kept in nativeAd and clears the reference so no destroyed ad stays
        // attached to the field.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Holds only the most recently loaded ad; the load callback destroys the old one before
     * storing a new one.
     */
    NativeAd nativeAd;

    /**
     * Skips loading when the user is ad-free. Otherwise it builds a loader whose callback renders
     * the ad into cardNative, and hides the card if loading fails. Any exception while building or
     * starting the request is swallowed, so the screen works without an ad.
     */
    public void refreshAd() {
        try {
            // Ad-free users get the card hidden and no ad request at all.
            if (AppPref.getIsAdfree()) {
                binding.cardNative.setVisibility(View.GONE);
                return;
            }
            AdLoader.Builder builder = new AdLoader.Builder(SettingActivity.this, AdConstants.AD_Native);
            builder.forNativeAd(nativeAd -> {
                // The ad can arrive after the activity is gone; it is destroyed at once instead of
                // being stored or rendered into dead views.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }

                // Destroying the previous ad before replacing it means only one loaded ad is held
                // at a time.
                if (SettingActivity.this.nativeAd != null) {
                    SettingActivity.this.nativeAd.destroy();
                }
                SettingActivity.this.nativeAd = nativeAd;

                try {
                    // Inflated with a null parent because the view is attached to cardNative by
                    // hand below.
                    @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_admob_native_medium_new, null);
                    AdConstants.populateMedium(SettingActivity.this.nativeAd, adView);
                    // Clearing the card first makes a later load replace the old ad view rather
                    // than stack a second one.
                    binding.cardNative.removeAllViews();
                    binding.cardNative.addView(adView);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });

            // Video ads start muted so a settings screen does not play sound on its own.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // On a load failure the card is hidden so no empty ad box stays on screen.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    binding.cardNative.setVisibility(View.GONE);
                }
            }).build();

            AdRequest adRequest = new AdRequest.Builder().build();

            adLoader.loadAd(adRequest);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void setToolbar() {
        // The title comes from a string resource and reaches the included toolbar through its
        // data-binding model.
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.drawerTitleSetting));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.txtON.setOnClickListener(this);
        binding.txtOFF.setOnClickListener(this);

        binding.cardViewExportedReports.setOnClickListener(this);
        binding.cardViewTakeBackup.setOnClickListener(this);
        // On Android 10 and later the local backup list and the transfer guide cards are hidden
        // and never get a listener, and the backup card is relabelled for Drive only; onClick has
        // the same version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.cardViewLocalBackups.setVisibility(View.GONE);
            binding.cardViewBackupTransferGuid.setVisibility(View.GONE);
            binding.txtBackup.setText("Take Drive backup of data");
        } else {
            binding.cardViewLocalBackups.setOnClickListener(this);
            binding.cardViewBackupTransferGuid.setOnClickListener(this);
        }
        binding.cardViewDriveBackups.setOnClickListener(this);
        binding.cardViewClearAll.setOnClickListener(this);
        binding.cardViewProVersion.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id; ids without a branch, such as the hidden cards on newer
     * Android, do nothing.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.imgBack) {
            onBackPressed();
        } else if (i == R.id.txtON) {
            // Writes the preference first, then repaints both toggle buttons from it, so the
            // colours always reflect what is stored.
            AppPref.setStockOutRestriction(context, true);
            setUpStockOutRestriction();
        } else if (i == R.id.txtOFF) {
            AppPref.setStockOutRestriction(context, false);
            setUpStockOutRestriction();
        } else if (i == R.id.cardViewBackupTransferGuid) {
            startActivity(new Intent(context, BackupTransferGuidActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (i == R.id.cardViewExportedReports) {
            startActivity(new Intent(SettingActivity.this, ReportsListActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (i == R.id.cardViewTakeBackup) {
            // On Android 10 and later a Drive backup starts at once, with no permission request
            // and no choice dialog; older versions first need storage permissions and then let the
            // user pick local or Drive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backupData(false);
            } else {
                checkPermAndBackup();
            }
        } else if (i == R.id.cardViewLocalBackups) {
            // The callback sets RESULT_OK whatever the restore screen returns, so the caller
            // refreshes after any visit to the restore list.
            activityLauncher.launch(new Intent(context, RestoreListActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), result -> {
                setResult(Activity.RESULT_OK);
            });
        } else if (i == R.id.cardViewDriveBackups) {
            activityLauncher.launch(new Intent(context, RestoreDriveListActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), result -> {
                setResult(Activity.RESULT_OK);
            });
        } else if (i == R.id.cardViewClearAll) {
            // The raw delete runs only when the user confirms; cancelling does nothing.
            AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), "This will clear all Stock Entries and Product list. Are you sure you want to clear all data?", true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                @Override
                public void onOk() {
                    // Uses Room's underlying helper to run raw SQL directly rather than going
                    // through DAO methods.
                    SupportSQLiteDatabase db = AppDataBase.getAppDatabase(context).getOpenHelper().getWritableDatabase();
                    deleteAllTableData(db);
                    Toast.makeText(context, "All Data Cleared Successfully.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (i == R.id.cardViewProVersion) {
            startActivity(new Intent(context, ProVersionActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    /**
     * Removes every row from the product and transaction tables but leaves the tables in place, so
     * the app keeps working with an empty dataset.
     */
    private void deleteAllTableData(SupportSQLiteDatabase db) {
        db.execSQL("DELETE FROM productList");
        db.execSQL("DELETE FROM transactionList");
    }

    /**
     * Each colour and background is read straight from the stored flag: when it is true ON is
     * highlighted and OFF looks transparent, and when it is false the reverse, so exactly one
     * button looks active.
     */
    private void setUpStockOutRestriction() {
        binding.txtON.setTextColor(AppPref.IsStockOutRestriction(context) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.productIn));
        binding.txtON.setBackground(AppPref.IsStockOutRestriction(context) ? getResources().getDrawable(R.drawable.rounded_rectangle_in) : getResources().getDrawable(R.drawable.rounded_rectangle_transparent));

        binding.txtOFF.setTextColor(!AppPref.IsStockOutRestriction(context) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.productOut));
        binding.txtOFF.setBackground(!AppPref.IsStockOutRestriction(context) ? getResources().getDrawable(R.drawable.rounded_rectangle_out) : getResources().getDrawable(R.drawable.rounded_rectangle_transparent));
    }

    @Override
    protected void initMethods() {
        // The field is filled before the watcher is attached, so loading the stored value does not
        // fire onTextChanged and write it back.
        setEditTextValue();
        setEditTextChange();
        setDateFormatPicker();
        setUpStockOutRestriction();
        // Must run before any backup click, because showBackupDialog only shows a dialog that
        // already exists.
        setBackupDialog();
    }

    private void setEditTextValue() {
        // A stored value that cannot be parsed as a number falls back to 0 rather than failing the
        // screen.
        Double lowStockValue = 0.00;
        try {
            lowStockValue = Double.valueOf(AppPref.getLowStockValue(context));
        } catch (NumberFormatException e) {
            lowStockValue = 0.00;
            e.printStackTrace();
        }

        try {
            // Shown in edit format; if formatting throws NumberFormatException the field shows 0
            // instead.
            binding.etLowStockWarning.setText(AppConstants.getFormattedPriceEdit(lowStockValue));
        } catch (NumberFormatException e) {
            binding.etLowStockWarning.setText("0");
            e.printStackTrace();
        }
    }

    private void setEditTextChange() {
        binding.etLowStockWarning.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke parses the trimmed text and stores its formatted form; empty or
                // non-numeric text such as a lone dot is stored as 0. The field text itself is
                // left as typed, only the preference is changed.
                Double lowStockValue = 0.00;
                try {
                    lowStockValue = Double.valueOf(charSequence.toString().trim());
                } catch (NumberFormatException e) {
                    lowStockValue = 0.00;
                    e.printStackTrace();
                }
                AppPref.setLowStockValue(context, AppConstants.getFormattedPriceEdit(lowStockValue));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /* Date Format Picker*/
    private void setDateFormatPicker() {
        // The list must exist before the stored format can be located; the listener is attached
        // last, after the initial selection is set.
        fillDateFormatList();
        selectedDateFormatPos = getSelectedPositionByDateFormatValue(dateFormatList, AppPref.getDateFormat(context));
        // Marks the stored format's row, or row 0 when nothing matched, so the adapter starts with
        // one selected row.
        dateFormatList.get(selectedDateFormatPos).setSelected(true);
        binding.spinnerDateFormat.setAdapter(new CustomSpinnerAdapter(SettingActivity.this, dateFormatList, false));
        binding.spinnerDateFormat.setSelection(selectedDateFormatPos);
        binding.spinnerDateFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Clears every flag before marking the new position, so the previously chosen row
                // does not stay selected.
                setSelectionAllDateFormat(dateFormatList, false);
                selectedDateFormatPos = i;

                // The pattern string, not the label, is what gets stored as the date format.
                AppPref.setDateFormat(context, dateFormatList.get(selectedDateFormatPos).getValue());
                dateFormatList.get(selectedDateFormatPos).setSelected(true);
                // Tells the calling screen the date format changed so it can redraw dates.
                setResult(Activity.RESULT_OK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds 26 rows in a fixed order; each index from 0 to 25 hits exactly one branch. The value
     * is the pattern saved to AppPref and the label is a sample rendering shown in the spinner.
     * The order defines spinner positions, so reordering changes which row index 0 falls back to.
     */
    private void fillDateFormatList() {
        dateFormatList = new ArrayList<>();
        SpinnerRowModel rowModel;
        for (int i = 0; i < 26; i++) {
            rowModel = new SpinnerRowModel();
            if (i == 0) {
                rowModel.setValue("MM.dd.yy");
                rowModel.setLabel("10.28.15");
            } else if (i == 1) {
                rowModel.setValue("dd.MM.yy");
                rowModel.setLabel("28.10.15");
            } else if (i == 2) {
                rowModel.setValue("yy.MM.dd");
                rowModel.setLabel("15.10.28");
            } else if (i == 3) {
                rowModel.setValue("MM.dd.yyyy");
                rowModel.setLabel("10.28.2015");
            } else if (i == 4) {
                rowModel.setValue("dd.MM.yyyy");
                rowModel.setLabel("28.10.2015");
            } else if (i == 5) {
                rowModel.setValue("yyyy.MM.dd");
                rowModel.setLabel("2015.10.28");
            } else if (i == 6) {
                rowModel.setValue("MM-dd-yy");
                rowModel.setLabel("10-28-15");
            } else if (i == 7) {
                rowModel.setValue("dd-MM-yy");
                rowModel.setLabel("28-10-15");
            } else if (i == 8) {
                rowModel.setValue("yy-MM-dd");
                rowModel.setLabel("15-10-28");
            } else if (i == 9) {
                rowModel.setValue("MM-dd-yyyy");
                rowModel.setLabel("10-28-2015");
            } else if (i == 10) {
                rowModel.setValue("dd-MM-yyyy");
                rowModel.setLabel("28-10-2015");
            } else if (i == 11) {
                rowModel.setValue("yyyy-MM-dd");
                rowModel.setLabel("2015-10-28");
            } else if (i == 12) {
                rowModel.setValue("MM/dd/yy");
                rowModel.setLabel("10/28/15");
            } else if (i == 13) {
                rowModel.setValue("dd/MM/yy");
                rowModel.setLabel("28/10/15");
            } else if (i == 14) {
                rowModel.setValue("yy/MM/dd");
                rowModel.setLabel("15/10/28");
            } else if (i == 15) {
                rowModel.setValue("MM/dd/yyyy");
                rowModel.setLabel("10/28/2015");
            } else if (i == 16) {
                rowModel.setValue("dd/MM/yyyy");
                rowModel.setLabel("28/10/2015");
            } else if (i == 17) {
                rowModel.setValue("yyyy/MM/dd");
                rowModel.setLabel("2015/10/28");
            } else if (i == 18) {
                rowModel.setValue("MMM dd yyyy");
                rowModel.setLabel("Oct 28 2015");
            } else if (i == 19) {
                rowModel.setValue("dd MMM yyyy");
                rowModel.setLabel("28 Oct 2015");
            } else if (i == 20) {
                rowModel.setValue("yyyy MMM dd");
                rowModel.setLabel("2015 Oct 28");
            } else if (i == 21) {
                rowModel.setValue("MMMM dd yyyy");
                rowModel.setLabel("October 28 2015");
            } else if (i == 22) {
                rowModel.setValue("dd MMMM yyyy");
                rowModel.setLabel("28 October 2015");
            } else if (i == 23) {
                rowModel.setValue("yyyy MMMM dd");
                rowModel.setLabel("2015 October 28");
            } else if (i == 24) {
                rowModel.setValue("MMM dd, yyyy");
                rowModel.setLabel("Oct 28, 2015");
            } else if (i == 25) {
                rowModel.setValue("dd MMM, yyyy");
                rowModel.setLabel("28 Oct, 2015");
            }
            dateFormatList.add(rowModel);
        }
    }

    /**
     * Returns the first row whose pattern matches ignoring case, so a stored mm.dd.yy matches row
     * 0. A null or unknown value matches nothing and gives 0.
     */
    private int getSelectedPositionByDateFormatValue(ArrayList<SpinnerRowModel> formatList, String formatValue) {
        int position = 0;
        for (int i = 0; i < formatList.size(); i++) {
            if (formatList.get(i).getValue().equalsIgnoreCase(formatValue)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Sets the same selected flag on every row; called with false to clear the selection before
     * marking a new one.
     */
    private void setSelectionAllDateFormat(ArrayList<SpinnerRowModel> formatList, boolean isSelect) {
        for (int i = 0; i < formatList.size(); i++) {
            formatList.get(i).setSelected(isSelect);
        }
    }

    /**
     * Asks for both read and write storage. If they are already granted the choice dialog opens at
     * once. Otherwise EasyPermissions shows the rationale and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void checkPermAndBackup() {
        @SuppressLint("InlinedApi") String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (isHasPermissions(SettingActivity.this, perms)) {
            backupData();
        } else {
            requestPermissions(SettingActivity.this, getString(R.string.rationale_export), REQUEST_CODE_WRITE_FILES, perms);
        }
    }

    /**
     * This overload only opens the local-or-Drive choice; the boolean overload is the one that
     * actually runs the backup.
     */
    private void backupData() {
        showBackupDialog();
    }

    /**
     * The OK button backs up locally when radioLocal is checked and to Drive otherwise. Dismissal
     * is wrapped because dismissing can throw if the window has already gone.
     */
    public void setBackupDialog() {
        dialogBackupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_backup, null, false);
        dialogBackup = new Dialog(context);
        dialogBackup.setContentView(dialogBackupBinding.getRoot());
        // A transparent window background lets the layout's own shape show, and the dialog spans
        // the full screen width.
        dialogBackup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBackup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogBackupBinding.btnOk.setOnClickListener(v -> {
            backupData(dialogBackupBinding.radioLocal.isChecked());
            try {
                dialogBackup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialogBackupBinding.btnCancel.setOnClickListener(v -> {
            try {
                dialogBackup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showBackupDialog() {
        try {
            // Guards against a click before setBackupDialog has run and against showing a dialog
            // that is already visible.
            if (dialogBackup != null) {
                if (!dialogBackup.isShowing()) {
                    dialogBackup.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void backupData(boolean isLocal) {
        // The outcome is reported only through onSuccess as a short toast; getList does nothing on
        // this path.
        backupRestore.backupRestore(progressDialog, isLocal, true, null, false, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> restoreRowModels) {
            }

            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    AppConstants.toastShort(context, context.getString(R.string.export_successfully));
                } else {
                    AppConstants.toastShort(context, context.getString(R.string.failed_to_export));
                }
            }
        });
    }

    private boolean isHasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String rationale, int requestCode, String... perms) {
        // Casts the context to Activity, so callers must pass an activity; this screen always
        // passes itself.
        EasyPermissions.requestPermissions((Activity) context, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Resuming only for the backup request code means a grant from any other request does not
        // start a backup.
        if (requestCode == REQUEST_CODE_WRITE_FILES) {
            backupData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // When the user has chosen never to be asked again, the app settings dialog is opened so
        // permissions can be granted there; an ordinary denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, as are request codes without a case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BackupRestore.REQUEST_CODE_SIGN_IN:
                    // Google sign-in result
                    handleSignIn(data);
                    break;
                // This request code only forwards RESULT_OK to this screen's caller.
                case 1002:
                    setResult(Activity.RESULT_OK);
                    break;
            }
        }
    }

    /**
     * Hands the sign-in intent back to the shared BackupRestore together with the same progress
     * dialog the backup uses; this screen reacts to neither callback.
     */
    private void handleSignIn(Intent data) {
        backupRestore.handleSignInResult(data, true, false, null, progressDialog, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> restoreRowModels) {

            }

            @Override
            public void onSuccess(boolean isSuccess) {

            }
        });
    }
}
