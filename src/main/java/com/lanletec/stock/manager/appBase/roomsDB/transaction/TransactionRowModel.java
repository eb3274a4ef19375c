package com.lanletec.stock.manager.appBase.roomsDB.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.lanletec.stock.manager.BR;
import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;

/**
 * One stock movement (table transactionList): a quantity of the product whose id is productId
 * going IN or OUT on dateInMillis. The product itself is not stored; the screens attach it.
 */
@Entity(tableName = "transactionList")
public class TransactionRowModel extends BaseObservable implements Parcelable {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String productId = "";
    /**
     * 1 is IN (Constants.TRANSACTION_TYPE_IN, as the filter SQL reads it); any other type counts as
     * OUT. A new transaction starts as IN.
     */
    private int type = Constants.TRANSACTION_TYPE_IN;
    private double quantity;
    private long dateInMillis;
    private String desc = "";

    @Ignore
    private ProductRowModel productRowModel;

    public TransactionRowModel() {
    }

    @Ignore
    protected TransactionRowModel(Parcel in) {
        id = in.readString();
        productId = in.readString();
        type = in.readInt();
        quantity = in.readDouble();
        dateInMillis = in.readLong();
        desc = in.readString();
        productRowModel = in.readParcelable(ProductRowModel.class.getClassLoader());
    }

    public static final Creator<TransactionRowModel> CREATOR = new Creator<TransactionRowModel>() {
        @Override
        public TransactionRowModel createFromParcel(Parcel in) {
            return new TransactionRowModel(in);
        }

        @Override
        public TransactionRowModel[] newArray(int size) {
            return new TransactionRowModel[size];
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
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public double getQuantity() {
        return quantity;
    }

    /**
     * Notifies every property, because the quantity is shown only through its formatted getter.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
        notifyChange();
    }

    @Bindable
    public long getDateInMillis() {
        return dateInMillis;
    }

    /**
     * Notifies every property, because the date is shown only through its formatted getter.
     */
    public void setDateInMillis(long dateInMillis) {
        this.dateInMillis = dateInMillis;
        notifyChange();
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
    public ProductRowModel getProductRowModel() {
        return productRowModel;
    }

    /**
     * Notifies every property, so that the product's name and current stock are both shown again.
     */
    public void setProductRowModel(ProductRowModel productRowModel) {
        this.productRowModel = productRowModel;
        notifyChange();
    }

    /**
     * The date in the date format chosen in Settings, e.g. "28/10/2015" for the default dd/MM/yyyy.
     */
    public String getDateInMillisFormatted() {
        return AppConstants.getFormattedDate(getDateInMillis(), AppPref.getDateFormat(MyApp.getInstance()));
    }

    /**
     * Amount display with grouping and two decimals, e.g. 1234.5 becomes "1,234.50".
     */
    public String getQuantityFormatted() {
        return AppConstants.getFormattedPrice(getQuantity());
    }

    /**
     * Stock in hand of the attached product; empty while no product is chosen.
     */
    public String getCurrentStockFormatted() {
        if (productRowModel == null || productRowModel.getId().isEmpty()) {
            return "";
        }
        return productRowModel.getInHandQuantityFormatted();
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
        parcel.writeInt(type);
        parcel.writeDouble(quantity);
        parcel.writeLong(dateInMillis);
        parcel.writeString(desc);
        parcel.writeParcelable(productRowModel, flags);
    }
}
