/*
 * Copies the app's Room database file to a backup, lists the saved copies and restores one. The
 * target is either a folder on external storage or DriveStandIn for the signed-in account. A null
 * DriveStandIn means the local folder throughout run, backup, restore and getList. When no account
 * is signed in, backupRestore only starts the sign-in screen. The caller's onActivityResult must
 * then call handleSignInResult with the same arguments to finish the job. run does the list,
 * backup or restore on an io thread and delivers the result on the main thread, dismissing the
 * progress dialog whether the job succeeded or failed.
 */
package com.lanletec.stock.manager.backupRestore;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drive.DriveStandIn;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import signin.SignInStandIn;

/**
 * Backs up the Room database as a file, lists the backups and restores one, either in the local
 * folder StockBackup or on Drive. Drive needs a signed-in account: without one, sign-in is started
 * with request code 1005 and the activity hands its result to handleSignInResult, which goes on
 * with the same job. The work runs off the main thread; results come back on it.
 */
public class BackupRestore {

    /**
     * Public so an activity's onActivityResult can recognise the sign-in result it must pass to
     * handleSignInResult.
     */
    public static final int REQUEST_CODE_SIGN_IN = 1005;
    private static final String BACKUP_FOLDER = "StockBackup";
    /**
     * A backup is named prefix + current date-time text + extension. getList keeps only names
     * ending in the extension, so other files in the folder are not listed.
     */
    private static final String BACKUP_PREFIX = "StockBackup_";
    private static final String BACKUP_EXTENSION = ".db";
    /**
     * The tables a backup holds, as SettingActivity clears them.
     */
    private static final String[] TABLES = {"productList", "transactionList"};

    /**
     * Source of the database path, cache folder and strings, and the activity that starts sign-in.
     */
    private final Activity activity;

    public BackupRestore(Activity activity) {
        this.activity = activity;
    }

    /**
     * isBackup takes a backup; else isList lists the backups through getList; else
     * restoreRowModel is restored. Backup and restore report through onSuccess.
     */
    public void backupRestore(BackupRestoreProgress progress, boolean isLocal, boolean isBackup, RestoreRowModel restoreRowModel, boolean isList, OnBackupRestore onBackupRestore) {
        // Local work needs no account, so it never waits for sign-in.
        if (isLocal) {
            run(null, isBackup, isList, restoreRowModel, progress, onBackupRestore);
            return;
        }
        String account = SignInStandIn.getSignedInAccount(activity);
        // With no account the job stops here, and no callback fires until a later
        // handleSignInResult call carries it on.
        if (account == null) {
            activity.startActivityForResult(SignInStandIn.getSignInIntent(activity), REQUEST_CODE_SIGN_IN);
        } else {
            run(new DriveStandIn(activity, account), isBackup, isList, restoreRowModel, progress, onBackupRestore);
        }
    }

    /**
     * Goes on with the Drive job that waited for sign-in, given the sign-in result.
     */
    public void handleSignInResult(Intent data, boolean isBackup, boolean isList, RestoreRowModel restoreRowModel, BackupRestoreProgress progress, OnBackupRestore onBackupRestore) {
        String account = SignInStandIn.getSignedInAccountFromIntent(activity, data);
        // A failed or cancelled sign-in is reported through onSuccess(false), even when a list was
        // asked for, so getList is not called then.
        if (account == null) {
            onBackupRestore.onSuccess(false);
        } else {
            run(new DriveStandIn(activity, account), isBackup, isList, restoreRowModel, progress, onBackupRestore);
        }
    }

    private void run(DriveStandIn drive, boolean isBackup, boolean isList, RestoreRowModel restoreRowModel, BackupRestoreProgress progress, OnBackupRestore onBackupRestore) {
        // isList counts only when isBackup is false, so a backup request with isList true still
        // takes a backup.
        if (!isBackup && isList) {
            progress.showDialog(activity.getString(R.string.loading_backups));
            Observable.fromCallable(() -> getList(drive))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        progress.dismissDialog();
                        onBackupRestore.getList(list);
                    }, error -> {
                        progress.dismissDialog();
                        onBackupRestore.getList(new ArrayList<>());
                    });
            return;
        }
        progress.showDialog(activity.getString(isBackup ? R.string.taking_backup : R.string.restoring_backup));
        Observable.fromCallable(() -> {
                    if (isBackup) {
                        backup(drive);
                    } else {
                        restore(drive, restoreRowModel);
                    }
                    // Any failure throws inside the callable, so true is the only value emitted;
                    // false comes only from the error branch.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> {
                    progress.dismissDialog();
                    onBackupRestore.onSuccess(isSuccess);
                }, error -> {
                    error.printStackTrace();
                    progress.dismissDialog();
                    onBackupRestore.onSuccess(false);
                });
    }

    private File getLocalFolder() {
        return new File(Environment.getExternalStorageDirectory(), BACKUP_FOLDER);
    }

    private File getDatabaseFile(AppDataBase db) {
        // Resolves the live database file from the name that Room's open helper was built with.
        return activity.getDatabasePath(db.getOpenHelper().getDatabaseName());
    }

    /**
     * Checkpoints the write-ahead log into the database file first, so the copy holds every
     * committed row.
     */
    private void backup(DriveStandIn drive) throws IOException {
        AppDataBase db = AppDataBase.getAppDatabase(activity);
        // Stepping the cursor with moveToFirst makes SQLite run the checkpoint before the file is
        // copied or uploaded.
        try (Cursor cursor = db.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)")) {
            cursor.moveToFirst();
        }
        String name = BACKUP_PREFIX + AppConstants.getFileNameCurrentDateTime() + BACKUP_EXTENSION;
        if (drive == null) {
            File folder = getLocalFolder();
            // mkdirs is tried only when the folder is missing. If it fails, the IOException makes
            // run report false.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            copy(getDatabaseFile(db), new File(folder, name));
        } else {
            drive.upload(getDatabaseFile(db), name);
        }
    }

    /**
     * Fetches the backup, then in one transaction replaces the rows of each table with the backup's,
     * value by value with its type. The database stays open, so every screen's DAOs keep working.
     */
    private void restore(DriveStandIn drive, RestoreRowModel restoreRowModel) throws IOException {
        // A fixed cache name: each restore overwrites the last fetch, and the outer finally
        // deletes it whether or not the restore succeeds.
        File fetched = new File(activity.getCacheDir(), "restore" + BACKUP_EXTENSION);
        if (drive == null) {
            copy(new File(getLocalFolder(), restoreRowModel.getName()), fetched);
        } else {
            drive.download(restoreRowModel.getName(), fetched);
        }
        SupportSQLiteDatabase db = AppDataBase.getAppDatabase(activity).getOpenHelper().getWritableDatabase();
        // Opened read-only so the fetched copy is never changed. It is closed by the try before
        // the finally deletes the file.
        try (SQLiteDatabase backup = SQLiteDatabase.openDatabase(fetched.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            // All deletes and inserts share one transaction. If any step throws, endTransaction
            // runs without setTransactionSuccessful, which rolls back and keeps the old rows.
            db.beginTransaction();
            try {
                for (String table : TABLES) {
                    db.delete(table, null, null);
                    try (Cursor cursor = backup.query(table, null, null, null, null, null, null)) {
                        while (cursor.moveToNext()) {
                            // Each row is copied column by column, by the column names found in
                            // the backup's table.
                            db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, getValues(cursor));
                        }
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            fetched.delete();
        }
    }

    /**
     * Copies one row, keeping each cell's SQLite storage type. For example, a row (7, "Pen", 2.5)
     * goes in as a long, a String and a double. A NULL cell falls to the default branch and is
     * stored as null.
     */
    private static ContentValues getValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(column, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(column, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values.put(column, cursor.getString(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(column, cursor.getBlob(i));
                    break;
                default:
                    values.putNull(column);
            }
        }
        return values;
    }

    /**
     * The backups, newest first.
     */
    private ArrayList<RestoreRowModel> getList(DriveStandIn drive) {
        // listFiles returns null when the local folder is missing or can't be read, which leaves
        // the list empty.
        List<File> files = new ArrayList<>();
        if (drive == null) {
            File[] local = getLocalFolder().listFiles();
            if (local != null) {
                Collections.addAll(files, local);
            }
        } else {
            files = drive.list();
        }
        ArrayList<RestoreRowModel> list = new ArrayList<>();
        for (File file : files) {
            // Directories and files with other extensions are skipped.
            if (file.isFile() && file.getName().endsWith(BACKUP_EXTENSION)) {
                list.add(new RestoreRowModel(file.getName(), file.lastModified()));
            }
        }
        // Comparing o2 to o1 gives descending order: modified times 200 and 100 list the 200
        // backup first.
        Collections.sort(list, (o1, o2) -> Long.compare(o2.getDateModified(), o1.getDateModified()));
        return list;
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks. read returns -1 at end of file, and only the bytes actually
            // read are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
