package com.lanletec.stock.manager.appBase.roomsDB.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.lanletec.stock.manager.BR;
import com.lanletec.stock.manager.appBase.utils.AppConstants;


/**
 * One product (table productList). id is the row key made by the app; productId is the code the
 * user types or scans. The IN and OUT totals and the selection flag are not stored: the screens
 * fill them from the transactions.
 */
@Entity(tableName = "productList")
public class ProductRowModel extends BaseObservable implements Parcelable {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String productId = "";
    private String name = "";
    private String desc = "";
    private double buyRate;

    @Ignore
    private double inQuantity;
    @Ignore
    private double outQuantity;
    @Ignore
    private boolean selected;

    public ProductRowModel() {
    }

    @Ignore
    protected ProductRowModel(Parcel in) {
        id = in.readString();
        productId = in.readString();
        name = in.readString();
        desc = in.readString();
        buyRate = in.readDouble();
        inQuantity = in.readDouble();
        outQuantity = in.readDouble();
        selected = in.readByte() != 0;
    }

    public static final Creator<ProductRowModel> CREATOR = new Creator<ProductRowModel>() {
        @Override
        public ProductRowModel createFromParcel(Parcel in) {
            return new ProductRowModel(in);
        }

        @Override
        public ProductRowModel[] newArray(int size) {
            return new ProductRowModel[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Bindable
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
        notifyPropertyChanged(BR.productId);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        notifyPropertyChanged(BR.desc);
    }

    @Bindable
    public double getBuyRate() {
        return buyRate;
    }

    /**
     * Notifies every property, because the rate and stock price are shown only through their
     * formatted getters.
     */
    public void setBuyRate(double buyRate) {
        this.buyRate = buyRate;
        notifyChange();
    }

    @Bindable
    public double getInQuantity() {
        return inQuantity;
    }

    /**
     * Notifies every property, because the in-hand figures derived from it change too.
     */
    public void setInQuantity(double inQuantity) {
        this.inQuantity = inQuantity;
        notifyChange();
    }

    @Bindable
    public double getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(double outQuantity) {
        this.outQuantity = outQuantity;
        notifyChange();
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    /**
     * Stock in hand: IN quantity minus OUT quantity, e.g. 10 in and 4 out gives 6.
     */
    public double getInHandQuantity() {
        return getInQuantity() - getOutQuantity();
    }

    /**
     * Value of the stock in hand at the buy rate.
     */
    public double getStockPrice() {
        return getInHandQuantity() * getBuyRate();
    }

    /**
     * The name followed by the product ID in brackets, e.g. "Pen (P-12)"; empty for a product not
     * chosen yet.
     */
    public String getNameLabel() {
        if (productId == null || productId.isEmpty()) {
            return name;
        }
        return name + " (" + productId + ")";
    }

    public String getBuyRateFormatted() {
        return AppConstants.getFormattedPrice(getBuyRate());
    }

    public String getInQuantityFormatted() {
        return AppConstants.getFormattedPrice(getInQuantity());
    }

    public String getOutQuantityFormatted() {
        return AppConstants.getFormattedPrice(getOutQuantity());
    }

    public String getInHandQuantityFormatted() {
        return AppConstants.getFormattedPrice(getInHandQuantity());
    }

    public String getStockPriceFormatted() {
        return AppConstants.getFormattedPrice(getStockPrice());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as the Parcel constructor reads.
        parcel.writeString(id);
        parcel.writeString(productId);
        parcel.writeString(name);
        parcel.writeString(desc);
        parcel.writeDouble(buyRate);
        parcel.writeDouble(inQuantity);
        parcel.writeDouble(outQuantity);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
