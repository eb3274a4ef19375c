/*
 * Holds what a backup-list screen binds to: the rows, plus the icon and texts shown when there are
 * none. Setting the empty-state fields does not refresh views, so they should be set before
 * setArrayList, which then refreshes everything at once.
 */
package com.lanletec.stock.manager.backupRestore;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;

/**
 * Screen state for a list of backups: the rows and the empty-state texts. Only the list notifies
 * bound views.
 */
public class RestoreListModel extends BaseObservable {
    private int noDataIcon;
    private String noDataText;
    private String noDataDetail;
    private ArrayList<RestoreRowModel> arrayList;

    @Bindable
    public ArrayList<RestoreRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<RestoreRowModel> arrayList) {
        this.arrayList = arrayList;
        // notifyChange refreshes every binding, not just the list, so isListData and the
        // empty-state texts are reread here too.
        notifyChange();
    }

    public int getNoDataIcon() {
        return noDataIcon;
    }

    public void setNoDataIcon(int noDataIcon) {
        this.noDataIcon = noDataIcon;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public String getNoDataDetail() {
        return noDataDetail;
    }

    public void setNoDataDetail(String noDataDetail) {
        this.noDataDetail = noDataDetail;
    }

    /**
     * False for a null list, e.g. before the first list arrives, and for an empty one.
     */
    public boolean isListData() {
        return getArrayList() != null && getArrayList().size() > 0;
    }
}
