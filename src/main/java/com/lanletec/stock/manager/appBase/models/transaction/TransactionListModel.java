/*
 * Holds the transaction list shown on screen, the filter that produced it, and the icon and texts
 * for the empty state, as a data-binding model.
 */
package com.lanletec.stock.manager.appBase.models.transaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;

import java.util.ArrayList;

public class TransactionListModel extends BaseObservable {
    private int noDataIcon;
    private String noDataText;
    private String noDataDetail;
    private ArrayList<TransactionRowModel> arrayList;
    private TransactionFilterModel filterModel;

    @Bindable
    public ArrayList<TransactionRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TransactionRowModel> arrayList) {
        this.arrayList = arrayList;
        // Setting the list or filter calls notifyChange so bound views refresh; the no-data
        // setters do not notify, so changes to them after binding are not pushed to views.
        notifyChange();
    }

    @Bindable
    public TransactionFilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(TransactionFilterModel filterModel) {
        this.filterModel = filterModel;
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

    public boolean isListData() {
        // False for both a null and an empty list, so views can show the empty state before any
        // list is loaded.
        return getArrayList() != null && getArrayList().size() > 0;
    }
}
