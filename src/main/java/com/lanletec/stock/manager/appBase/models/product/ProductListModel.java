/*
 * Observable state for a product list screen: the rows, the search text, three totals, and an icon
 * and texts for the empty state. Each setter of a @Bindable value calls notifyChange, which
 * refreshes all bound properties rather than only the one changed. The no-data setters do not
 * notify, so their values show only once another setter triggers a refresh. Formatted getters pass
 * the totals through AppConstants.getFormattedPrice.
 */
package com.lanletec.stock.manager.appBase.models.product;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;

import java.util.ArrayList;

public class ProductListModel extends BaseObservable {
    private ArrayList<ProductRowModel> arrayList;
    /**
     * Starts empty rather than null, so bindings reading it get "" before any search.
     */
    private String searchText = "";
    private double totalStockInHand;
    private double totalStockPrice;
    /**
     * A count held as a double; getTotalProductsFormatted passes it through the same price
     * formatter as the money totals.
     */
    private double totalProducts;

    private int noDataIcon;
    private String noDataText, noDataDetail;

    @Bindable
    public ArrayList<ProductRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ProductRowModel> arrayList) {
        this.arrayList = arrayList;
        notifyChange();
    }

    @Bindable
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyChange();
    }

    @Bindable
    public double getTotalStockInHand() {
        return totalStockInHand;
    }

    public void setTotalStockInHand(double totalStockInHand) {
        this.totalStockInHand = totalStockInHand;
        notifyChange();
    }

    @Bindable
    public double getTotalStockPrice() {
        return totalStockPrice;
    }

    public void setTotalStockPrice(double totalStockPrice) {
        this.totalStockPrice = totalStockPrice;
        notifyChange();
    }

    @Bindable
    public double getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(double totalProducts) {
        this.totalProducts = totalProducts;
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

    public String getTotalProductsFormatted() {
        return AppConstants.getFormattedPrice(getTotalProducts());
    }

    public String getTotalStockInHandFormatted() {
        return AppConstants.getFormattedPrice(getTotalStockInHand());
    }

    public String getTotalStockPriceFormatted() {
        return AppConstants.getFormattedPrice(getTotalStockPrice());
    }

    /**
     * False for both a null list and an empty one, so callers need no separate null check.
     */
    public boolean isListData(){
        return (getArrayList() != null && getArrayList().size() > 0);
    }

}
