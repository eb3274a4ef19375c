package com.lanletec.stock.manager.backupRestore;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.lanletec.stock.manager.R;

/**
 * The Drive backups, on the same screen as the local ones. The list waits for sign-in (request
 * code 1005) when no account is signed in.
 */
public class RestoreDriveListActivity extends RestoreListActivity {

    @Override
    protected boolean isLocal() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BackupRestore.REQUEST_CODE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            backupRestore.handleSignInResult(data, false, true, null, progressDialog, getOnBackupRestore(R.string.backup_taken));
        }
    }
}
