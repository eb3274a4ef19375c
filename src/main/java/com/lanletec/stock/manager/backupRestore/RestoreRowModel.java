package com.lanletec.stock.manager.backupRestore;

/**
 * One backup offered for restore: its file name, which is also its id in the backup folder or on
 * Drive, and when it was taken.
 */
public class RestoreRowModel {
    private final String name;
    private final long dateModified;

    public RestoreRowModel(String name, long dateModified) {
        this.name = name;
        this.dateModified = dateModified;
    }

    public String getName() {
        return name;
    }

    public long getDateModified() {
        return dateModified;
    }
}
