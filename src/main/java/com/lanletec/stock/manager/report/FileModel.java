/*
 * Holds one exported report file for the reports list: its content URI, path, display name, size,
 * timestamp and a PDF flag, with getters and setters over these fields.
 */
package com.lanletec.stock.manager.report;

import android.net.Uri;

import androidx.databinding.BaseObservable;

public class FileModel extends BaseObservable {

    String filePath;
    String fileName;
    /**
     * Size in bytes, taken from File.length() or from the MediaStore SIZE column.
     */
    Long size;
    /**
     * Milliseconds since the epoch. ReportsListActivity multiplies MediaStore DATE_ADDED seconds
     * by 1000, so both loading paths share this unit for sorting and formatting.
     */
    Long lastModifiedDate;
    boolean isPDF;
    /**
     * Null for files listed from the directory before API 29, where filePath is used instead.
     */
    Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public FileModel(Uri uri,String filePath, String fileName, Long size, Long lastModifiedDate, boolean isPDF) {
        this.uri = uri;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.lastModifiedDate = lastModifiedDate;
        this.isPDF = isPDF;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }
}
