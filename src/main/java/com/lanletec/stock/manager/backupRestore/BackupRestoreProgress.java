package com.lanletec.stock.manager.backupRestore;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while a backup, restore or list runs. It can't be cancelled.
 */
public class BackupRestoreProgress extends ProgressDialog {

    public BackupRestoreProgress(Context context) {
        super(context);
        setCancelable(false);
    }

    public void showDialog(String message) {
        setMessage(message);
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
