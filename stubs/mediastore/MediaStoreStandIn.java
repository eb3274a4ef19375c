// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric doesn't have.
// It keeps one row per entry in an in-memory SQLite table and writes each entry's file for real
// in the public folder that RELATIVE_PATH names, e.g. Download/StockReport/<DISPLAY_NAME> under
// Environment.getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), as a device does. The
// downloads and files collections (content://media/<volume>/downloads and .../file) are two views
// of that one table. The start command and the tests register it; the app's manifest doesn't.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MediaStoreStandIn extends ContentProvider {

    private static final String TABLE = "files";
    private static final int ENTRIES = 1;
    private static final int ENTRY = 2;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        matcher.addURI(MediaStore.AUTHORITY, "*/downloads", ENTRIES);
        matcher.addURI(MediaStore.AUTHORITY, "*/downloads/#", ENTRY);
        matcher.addURI(MediaStore.AUTHORITY, "*/file", ENTRIES);
        matcher.addURI(MediaStore.AUTHORITY, "*/file/#", ENTRY);
        // The table lives only in memory, so every entry is lost when this provider is created
        // again; on a device MediaStore keeps its entries across restarts.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, _size INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    /**
     * Makes the entry and its empty file. A name already taken in that folder gets " (1)", " (2)"
     * ... before its extension, as on a device.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (matcher.match(uri) != ENTRIES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues row = new ContentValues(values);
        String relativePath = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_DOWNLOADS;
        if (!relativePath.endsWith("/")) {
            relativePath += "/";
        }
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        File folder = folder(relativePath);
        for (int n = 1; new File(folder, name).exists(); n++) {
            name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).substring(0, dot) + " (" + n + ")"
                    + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).substring(dot);
        }
        try {
            if (!folder.isDirectory() && !folder.mkdirs() || !new File(folder, name).createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.DATE_ADDED, now);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        long id = db.insert(TABLE, null, row);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    /**
     * Sizes are read from the files first, so an entry written since shows its size.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try (Cursor rows = db.query(TABLE, new String[]{"_id"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                File file = file(rows.getLong(0));
                ContentValues size = new ContentValues();
                size.put(MediaStore.MediaColumns.SIZE, file.length());
                db.update(TABLE, size, "_id=?", new String[]{String.valueOf(rows.getLong(0))});
            }
        }
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only the row changes here: a new DISPLAY_NAME or RELATIVE_PATH does not rename or move
        // the file on disk, unlike a device, where MediaStore moves the file to match. Afterwards,
        // file() builds its path from the new values, so it points where no file was written.
        return db.update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
    }

    /**
     * Removes the matching entries and their files.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor rows = db.query(TABLE, new String[]{"_id"}, where(uri, selection), args(uri, selectionArgs), null, null, null)) {
            while (rows.moveToNext()) {
                file(rows.getLong(0)).delete();
            }
        }
        return db.delete(TABLE, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != ENTRY) {
            throw new FileNotFoundException("Not a single entry: " + uri);
        }
        File file = file(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException("No entry " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        if (matcher.match(uri) != ENTRY) {
            return null;
        }
        try (Cursor row = db.query(TABLE, new String[]{"mime_type"}, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    private File file(long id) {
        try (Cursor row = db.query(TABLE, new String[]{"relative_path", "_display_name"}, "_id=?", new String[]{String.valueOf(id)}, null, null, null)) {
            return row.moveToFirst() ? new File(folder(row.getString(0)), row.getString(1)) : null;
        }
    }

    /**
     * The folder of a relative path such as "Download/StockReport/": its first part names the
     * public folder.
     */
    private static File folder(String relativePath) {
        int slash = relativePath.indexOf('/');
        return new File(Environment.getExternalStoragePublicDirectory(relativePath.substring(0, slash)), relativePath.substring(slash + 1));
    }

    private String where(Uri uri, String selection) {
        if (matcher.match(uri) == ENTRY) {
            return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
        }
        if (matcher.match(uri) == ENTRIES) {
            return selection;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private String[] args(Uri uri, String[] selectionArgs) {
        if (matcher.match(uri) != ENTRY) {
            return selectionArgs;
        }
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }
}
