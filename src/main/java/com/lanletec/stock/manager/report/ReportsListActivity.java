/*
 * Shows the exported reports and lets the user flip their date order. Loading goes through
 * fillList. From API 29 it queries MediaStore for entries under Download/StockReport; earlier
 * versions first need storage permission and then read the directory given by
 * AppConstants.getPublicPDFRootPath. Both paths fill one list that is also handed to
 * ReportPdfAdapter, after which sortList orders it and notifyAdapter refreshes the rows and
 * empty-state views. The toolbar's add icon acts as the sort toggle, and the permission callbacks
 * start loading once access is granted.
 */
package com.lanletec.stock.manager.report;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityRecyclerBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.adBackScreenListener;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.databinding.ActivityReportsListBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReportsListActivity extends BaseActivityRecyclerBinding implements View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private ActivityReportsListBinding binding;
    private ToolbarModel toolbarModel;
    /**
     * Holds the loading subscription so onDestroy can dispose it.
     */
    CompositeDisposable disposable;
    private ArrayList<FileModel> list;
    /**
     * Starts false, which sortList treats as newest first.
     */
    private boolean isDesc;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports_list);
        AdConstants.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        // Created once and never reassigned, because setRecycler hands this same instance to the
        // adapter; it must exist before setRecycler runs.
        list = new ArrayList<>();
        disposable = new CompositeDisposable();
    }

    @Override
    protected void initMethods() {

    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.exported_reports));
        // The add icon is enabled here but is used as the sort toggle; see onClick.
        toolbarModel.setAdd(true);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void fillData() {
        checkPermAndFill();
    }

    @Override
    protected void callApi() {

    }

    //check permission
    private void checkPermAndFill() {
        // Storage permissions are checked only below API 29, since the MediaStore query on newer
        // versions needs none. Request code 1053 is the one onPermissionsGranted waits for before
        // loading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isHasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
            requestPermissions(this, getString(R.string.rationale_save), 1053, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        else fillList();
    }


    //load file of specific folder
    private void fillList() {
        // Scans, then sorts and notifies, on the main thread, which owns the adapter's list. The
        // returned false is a placeholder and the subscriber ignores it.
        disposable.add(Observable.fromCallable(() -> {
                    LoadFileList();
                    return false;
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    sortList();
                }));
    }

    private void LoadFileList() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // LIKE with % on both sides matches any relative path that contains the text, e.g.
            // "Download/StockReport/" but also "Download/StockReportOld/".
            String SELECTION = MediaStore.Files.FileColumns.RELATIVE_PATH + " like ?";
            String path = Environment.DIRECTORY_DOWNLOADS + File.separator + "StockReport";
            String[] args = new String[]{"%" + path + "%"};
            String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE};
            // A null sort order leaves the rows in provider order, and sortList orders them
            // afterwards.
            Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, SELECTION, args, null);
            // A null or empty cursor adds nothing and leaves the list as it was.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                        // The content URI is the Files collection URI with the row's _ID appended,
                        // e.g. id 42 gives .../file/42.
                        Uri uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), id);
                        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        // DATE_ADDED is in seconds, so a value of 5 becomes 5000 milliseconds,
                        // matching File.lastModified() in the other branch. The stored path is the
                        // URI path, not a filesystem path.
                        list.add(new FileModel(uri, uri.getPath(), displayName, fileSize, cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)) * 1000, true));
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } else {
            // This branch clears the list before refilling, while the MediaStore branch above
            // appends without clearing.
            list.clear();
            File directory = new File(AppConstants.getPublicPDFRootPath());
            File[] files = directory.listFiles();
            // listFiles returns null when the directory is missing or unreadable, which leaves the
            // list empty.
            if (files != null) {
                for (int j = 0; j < files.length; j++) {
                    list.add(new FileModel(null, files[j].getAbsolutePath(), files[j].getName(), files[j].length(), files[j].lastModified(), true));
                }
            }
        }
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The click callback ignores its arguments and only re-evaluates the empty-state views
        // after a delete.
        binding.recycler.setAdapter(new ReportPdfAdapter(context, list, (position, requestCode) -> setViewVisibility()));
    }

    private void notifyAdapter() {
        setViewVisibility();
        // If no adapter is attached yet, only the visibility is updated.
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {
        // Exactly one of the two containers is visible: the data view when the list has entries,
        // the no-data view when it is empty.
        binding.linData.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending load from touching the list or views after the activity is
        // gone.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgAdd:
                // Each tap flips the direction and re-sorts the current list without reloading it.
                isDesc = !isDesc;
                sortList();
                break;
            default:
                break;
        }

    }


    @Override
    public void onBackPressed() {
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    private void sortList() {
        binding.includedToolbar.imgAdd.setImageResource(isDesc ? R.drawable.sort_down : R.drawable.sort_up);
        Collections.sort(list, new Comparator<FileModel>() {
            @Override
            public int compare(FileModel o1, FileModel o2) {
                // With isDesc true the older date sorts first (1000 before 2000); with false the
                // newer one does. The Long values unbox here, and both loaders always fill them.
                if (isDesc) return Long.compare(o1.getLastModifiedDate(), o2.getLastModifiedDate());
                else
                    return Long.compare(o2.getLastModifiedDate(), o1.getLastModifiedDate());
            }
        });
        notifyAdapter();
    }

    private boolean isHasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String msg, int requestCode, String... perms) {
        EasyPermissions.requestPermissions((Activity) context, msg, requestCode, perms);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the storage request started in checkPermAndFill triggers a load.
        if (requestCode == 1053) {
            fillList();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // If a permission was permanently denied, the user is sent toward system settings;
        // otherwise nothing loads until fillList runs again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

}
