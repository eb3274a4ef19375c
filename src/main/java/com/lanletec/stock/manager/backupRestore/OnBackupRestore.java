package com.lanletec.stock.manager.backupRestore;

import java.util.ArrayList;

/**
 * Results of BackupRestore: getList gets the backups found when a list was asked for, onSuccess
 * tells whether a backup or restore worked.
 */
public interface OnBackupRestore {
    void getList(ArrayList<RestoreRowModel> restoreRowModels);

    void onSuccess(boolean isSuccess);
}
