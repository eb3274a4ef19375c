/*
 * Shows the backups of one store and lets the user take a new backup or restore a chosen one.
 * isLocal picks the store: it returns true here, and an override switches the toolbar title, the
 * path label and every BackupRestore call. Every job goes through the one BackupRestore and
 * progress dialog made in setBinding. Each result comes back through the callback from
 * getOnBackupRestore, which refreshes the model and adapter. A successful backup or restore sets
 * RESULT_OK, so the screen that opened this one can tell the data changed, and then the list is
 * loaded again.
 */
package com.lanletec.stock.manager.backupRestore;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.databinding.ActivityRestoreListBinding;
import com.lanletec.stock.manager.databinding.AlertDialogRestoreBinding;

import java.util.ArrayList;

/**
 * Lists the local backups with their dates. Choosing one asks to confirm, then restores it; the
 * add button takes a new backup. RestoreDriveListActivity does the same for Drive.
 */
public class RestoreListActivity extends BaseActivityBinding {

    private ActivityRestoreListBinding binding;
    /**
     * Holds the rows the adapter reads by position, plus the empty-state icon and texts. The list
     * starts empty and is replaced whole on each listing.
     */
    private RestoreListModel model;
    /**
     * Protected so a subclass can resume a job after sign-in with the same helper and dialog.
     */
    protected BackupRestore backupRestore;
    protected BackupRestoreProgress progressDialog;

    protected boolean isLocal() {
        return true;
    }

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_list);
        model = new RestoreListModel();
        // The empty list and empty-state texts are set before the first listing arrives, so the
        // screen has valid data from the start.
        model.setArrayList(new ArrayList<>());
        model.setNoDataIcon(R.drawable.save);
        model.setNoDataText(getString(R.string.no_backups));
        model.setNoDataDetail(getString(R.string.no_backups_detail));
        binding.setModel(model);
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);
    }

    @Override
    protected void setToolbar() {
        ToolbarModel toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(isLocal() ? R.string.local_backups : R.string.drive_backups));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    protected void initMethods() {
        // The path label is shown only for local backups.
        binding.txtPath.setVisibility(isLocal() ? View.VISIBLE : View.GONE);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new RestoreAdapter());
        fillData();
    }

    protected void fillData() {
        // Asks only for the list: isBackup is false, isList is true and there is no row to
        // restore.
        backupRestore.backupRestore(progressDialog, isLocal(), false, null, true, getOnBackupRestore(R.string.backup_taken));
    }

    /**
     * Fills the list, and after a backup or restore tells the result and lists again.
     */
    protected OnBackupRestore getOnBackupRestore(int successMessage) {
        return new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> restoreRowModels) {
                model.setArrayList(restoreRowModels);
                // The whole list is replaced, so the adapter is told that everything changed.
                binding.recycler.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onSuccess(boolean isSuccess) {
                AppConstants.toastShort(context, getString(isSuccess ? successMessage : R.string.failed_try_again));
                // A failure leaves the list as it was. On success the list is reloaded so a new
                // backup appears.
                if (isSuccess) {
                    setResult(Activity.RESULT_OK);
                    fillData();
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        } else if (view.getId() == R.id.fabAdd) {
            // Takes a backup. Its result goes to onSuccess, which lists again on success.
            backupRestore.backupRestore(progressDialog, isLocal(), true, null, false, getOnBackupRestore(R.string.backup_taken));
        }
    }

    private void showRestoreDialog(RestoreRowModel restoreRowModel) {
        AlertDialogRestoreBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_restore, null, false);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogBinding.getRoot());
        // The window background is made transparent and the dialog full width, so the inflated
        // layout alone sets how the dialog looks.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBinding.txtTitle.setText(getString(R.string.restore_backup) + ": " + getDate(restoreRowModel));
        dialogBinding.btnOk.setOnClickListener(v -> {
            // Dismissed before the job starts, so only the progress dialog shows while it runs.
            dialog.dismiss();
            backupRestore.backupRestore(progressDialog, isLocal(), false, restoreRowModel, false, getOnBackupRestore(R.string.backup_restored));
        });
        dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private String getDate(RestoreRowModel restoreRowModel) {
        // Formats the backup's modified time as day/month/year followed by the 12-hour time
        // pattern from Constants.
        return AppConstants.getFormattedDate(restoreRowModel.getDateModified(), "dd/MM/yyyy " + Constants.showTimePattern);
    }

    private class RestoreAdapter extends RecyclerView.Adapter<RestoreAdapter.RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform two-line row: text1 carries the date and text2 the file name.
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            RestoreRowModel restoreRowModel = model.getArrayList().get(position);
            holder.txtDate.setText(getDate(restoreRowModel));
            holder.txtName.setText(restoreRowModel.getName());
        }

        @Override
        public int getItemCount() {
            return model.getArrayList().size();
        }

        private class RowHolder extends RecyclerView.ViewHolder {
            TextView txtDate, txtName;

            RowHolder(View view) {
                super(view);
                txtDate = view.findViewById(android.R.id.text1);
                txtName = view.findViewById(android.R.id.text2);
                // The position is read at click time, so the chosen row matches the list as it is
                // after refreshes.
                view.setOnClickListener(v -> showRestoreDialog(model.getArrayList().get(getAdapterPosition())));
            }
        }
    }
}
