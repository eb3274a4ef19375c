/*
 * Holds the user's transaction filter (type, calendar-day range, product and statistics grouping)
 * as an observable, parcelable model, and turns it into either an in-memory test or SQLite query
 * text. isContains checks one loaded row. getQueryWhereClause and getFilterWhereClause build ' and
 * …' fragments that getQueryFilter and getQueryFilterTransaction append after a base query.
 * getQueryPre and getQueryEnd pick a matching select and group-by from statisticsByType. Both the
 * test and the SQL need productRowModel set before use, and an empty product id means any product.
 */
package com.lanletec.stock.manager.appBase.models.transaction;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;

public class TransactionFilterModel extends BaseObservable implements Parcelable {
    /**
     * SORT_TYPE_ALL turns off the date range in both isContains and the SQL; any other value turns
     * it on.
     */
    private int sortType = Constants.SORT_TYPE_ALL;
    private int filterType = Constants.TRANSACTION_TYPE_All;
    private boolean isDateFilter;
    private long fromDateInMillis;
    private long toDateInMillis;
    /**
     * Chooses the grouping for getQueryFilter: 'Type' or 'Category', matched ignoring case, while
     * any other text groups by mode.
     */
    private String statisticsByType = "Type";
    /**
     * When set, the date range is left out of the where clauses and, for 'Type' statistics, moves
     * into the join built by getQueryPre.
     */
    private boolean isMainFilter;
    private ProductRowModel productRowModel;
    /**
     * Only getFilterWhereClause, and so isFilter, honours this flag; the other query builders
     * still filter by product.
     */
    private boolean isNoProductFilter = false;

    public TransactionFilterModel() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to either must be
     * mirrored in the other, or later fields are read from the wrong bytes.
     */
    protected TransactionFilterModel(Parcel in) {
        sortType = in.readInt();
        filterType = in.readInt();
        isDateFilter = in.readByte() != 0;
        fromDateInMillis = in.readLong();
        toDateInMillis = in.readLong();
        statisticsByType = in.readString();
        isMainFilter = in.readByte() != 0;
        productRowModel = in.readParcelable(ProductRowModel.class.getClassLoader());
        isNoProductFilter = in.readByte() != 0;
    }

    public static final Creator<TransactionFilterModel> CREATOR = new Creator<TransactionFilterModel>() {
        @Override
        public TransactionFilterModel createFromParcel(Parcel in) {
            return new TransactionFilterModel(in);
        }

        @Override
        public TransactionFilterModel[] newArray(int size) {
            return new TransactionFilterModel[size];
        }
    };

    @Bindable
    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        // notifyChange marks every bindable property as changed, not just this one, so bound views
        // refresh all of them.
        notifyChange();
    }

    @Bindable
    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        notifyChange();
    }

    @Bindable
    public boolean isDateFilter() {
        return isDateFilter;
    }

    public void setDateFilter(boolean dateFilter) {
        isDateFilter = dateFilter;
        notifyChange();
    }

    @Bindable
    public long getFromDateInMillis() {
        return fromDateInMillis;
    }

    public void setFromDateInMillis(long fromDateInMillis) {
        this.fromDateInMillis = fromDateInMillis;
        notifyChange();
    }

    @Bindable
    public long getToDateInMillis() {
        return toDateInMillis;
    }

    public void setToDateInMillis(long toDateInMillis) {
        this.toDateInMillis = toDateInMillis;
        notifyChange();
    }

    @Bindable
    public String getStatisticsByType() {
        return statisticsByType;
    }

    public void setStatisticsByType(String statisticsByType) {
        this.statisticsByType = statisticsByType;
        notifyChange();
    }

    @Bindable
    public boolean isMainFilter() {
        return isMainFilter;
    }

    public void setMainFilter(boolean mainFilter) {
        isMainFilter = mainFilter;
        notifyChange();
    }

    @Bindable
    public ProductRowModel getProductRowModel() {
        return productRowModel;
    }

    public void setProductRowModel(ProductRowModel productRowModel) {
        this.productRowModel = productRowModel;
        notifyChange();
    }

    @Bindable
    public boolean isNoProductFilter() {
        return isNoProductFilter;
    }

    public void setNoProductFilter(boolean noProductFilter) {
        isNoProductFilter = noProductFilter;
        notifyChange();
    }

    public String getFromDateFormatted() {
        // Uses the date format stored in app preferences, so the text follows the user's setting.
        return AppConstants.getFormattedDate(getFromDateInMillis(), AppPref.getDateFormat(MyApp.getInstance()));
    }

    public String getToDateFormatted() {
        return AppConstants.getFormattedDate(getToDateInMillis(), AppPref.getDateFormat(MyApp.getInstance()));
    }

    /**
     * True only when the row passes all three tests, mirroring getQueryWhereClause for rows
     * already in memory; the range depends on sortType rather than the isDateFilter field, and
     * isMainFilter plays no part here.
     */
    public boolean isContains(TransactionRowModel model) {
        boolean isDateFilter;

        if (getSortType() == Constants.SORT_TYPE_ALL) {
            isDateFilter = true;
        } else {
            // Compares local calendar days, inclusive at both ends, as the SQL does. A
            // toDateInMillis at midnight therefore keeps later transactions on that day.
            String day = AppConstants.getFormattedDate(model.getDateInMillis(), "yyyyMMdd");
            // Fixed-width yyyyMMdd digit strings compare lexically in the same order as the days
            // they stand for, so compareTo gives day order.
            isDateFilter = day.compareTo(AppConstants.getFormattedDate(getFromDateInMillis(), "yyyyMMdd")) >= 0
                    && day.compareTo(AppConstants.getFormattedDate(getToDateInMillis(), "yyyyMMdd")) <= 0;
        }
        boolean isTypeFilter;
        if (getFilterType() == Constants.TRANSACTION_TYPE_All) {
            isTypeFilter = true;
        } else {
            // Any filter type other than All and IN matches only OUT rows.
            if (getFilterType() == Constants.TRANSACTION_TYPE_IN)
                isTypeFilter = model.getType() == Constants.TRANSACTION_TYPE_IN;
            else
                isTypeFilter = model.getType() == Constants.TRANSACTION_TYPE_OUT;
        }

        boolean isProductFilter;
        // productRowModel and its id must be non-null here; an empty id matches every product,
        // otherwise ids are compared ignoring case.
        if (getProductRowModel().getId().length() <= 0) {
            isProductFilter = true;
        } else {
            isProductFilter = getProductRowModel().getId().equalsIgnoreCase(model.getProductId());
        }

        return isDateFilter && isTypeFilter && isProductFilter;
    }

    /**
     * Base select from getQueryPre, then the filter terms, then the group-by. For 'Type' with
     * isMainFilter the base ends inside the join's ON condition, so the appended type and product
     * terms join it too, and each type still yields a row with total 0.00 when nothing matches.
     */
    public String getQueryFilter() {

        String mainString;
        String mainQuery = getQueryPre();
        String mainEnd = getQueryEnd();
        String queryWhen = getQueryWhereClause();
        mainString = mainQuery + queryWhen + mainEnd;
        Log.i("DB", "getQueryFilter: " + mainString);

        return mainString;
    }

    public String getQueryFilterTransaction(int type) {

        String mainString;
        // ifnull turns a sum over no rows into 0.0, and the alias t matches the t-prefixed terms.
        // With isMainFilter set no date term is added, so the sum covers all days.
        String mainQuery = "SELECT ifnull( sum(quantity) ,0.0) from transactionList t where type =" + type;
        String queryWhen = getQueryWhereClause();
        mainString = mainQuery + queryWhen;
        Log.i("DB", "getQueryFilterTransaction: " + mainString);

        return mainString;
    }

    /**
     * Each term starts with ' and' so the result can follow 'where 1 = 1', a join's ON condition,
     * or the type test in getQueryFilterTransaction; an empty string means no extra condition.
     */
    public String getQueryWhereClause() {

        String mainString = "";
        if (getFilterType() != Constants.TRANSACTION_TYPE_All) {
            mainString = mainString + " and t.type in ( " + getFilterType() + " )";
        }

        if (getSortType() != Constants.SORT_TYPE_ALL) {
            if (!isMainFilter()) {
                // Stored milliseconds become seconds and then a local calendar day on both sides,
                // so the range is inclusive by day: a to-date at any time of a day admits every
                // row of that day.
                String dateQuery = " and date(dateInMillis/1000,'unixepoch','localtime')>= " +
                        "date(" + getFromDateInMillis() + "/1000,'unixepoch','localtime')" +
                        " and date(dateInMillis/1000,'unixepoch','localtime')<= date(" + getToDateInMillis() + "/1000,'unixepoch','localtime')";
                mainString = mainString + dateQuery;
            }
        }
        if (getProductRowModel().getId().length() > 0) {
            // Single quotes in the id are doubled as SQL string literals require, so an id a'b
            // becomes 'a''b'.
            String productQuery = " and t.productId in ( '" + getProductRowModel().getId().replace("'", "''") + "' )";
            mainString = mainString + productQuery;
        }

        return mainString;
    }

    /**
     * Same terms as getQueryWhereClause, except that the product term is dropped while
     * isNoProductFilter is set.
     */
    public String getFilterWhereClause() {

        String mainString = "";
        if (getFilterType() != Constants.TRANSACTION_TYPE_All) {
            mainString = mainString + " and t.type in ( " + getFilterType() + " )";
        }

        if (getSortType() != Constants.SORT_TYPE_ALL) {
            if (!isMainFilter()) {
                String dateQuery = " and date(dateInMillis/1000,'unixepoch','localtime')>= " +
                        "date(" + getFromDateInMillis() + "/1000,'unixepoch','localtime')" +
                        " and date(dateInMillis/1000,'unixepoch','localtime')<= date(" + getToDateInMillis() + "/1000,'unixepoch','localtime')";
                mainString = mainString + dateQuery;
            }
        }
        if (!isNoProductFilter()) {
            if (getProductRowModel().getId().length() > 0) {
                String productQuery = " and t.productId in ( '" + getProductRowModel().getId().replace("'", "''") + "' )";
                mainString = mainString + productQuery;
            }
        }
        return mainString;
    }

    public boolean isFilter() {

        // True when at least one term applies; with isMainFilter set the date range adds no term,
        // so a date-only filter reports false.
        return getFilterWhereClause().length() > 0;

    }

    /**
     * The 'Category' and mode forms end in 'where 1 = 1' so the ' and' fragments attach directly.
     */
    private String getQueryPre() {

        if (getStatisticsByType().equalsIgnoreCase("Type")) {
            if (!isMainFilter()) {
                // Starts from typeList with a LEFT JOIN so a type without transactions still gives
                // a row; the type with id 1 is labelled IN and every other type OUT.
                return "select mt.id, "
                        + "case when (mt.id = 1) THEN 'IN' ELSE 'OUT' END cat_name,"
                        + "ifnull(sum(t.amount),0.00) total "
                        + "from typeList mt "
                        + "LEFT JOIN transactionList t "
                        + " on t.type = mt.id "
                        + "left join categoryList on categoryList.id = t.categoryId "
                        + "where 1 = 1";
            } else {
                // the date range goes into the join so that every type still yields a row
                return "select mt.id, "
                        + "case when (mt.id = 1) THEN 'IN' ELSE 'OUT' END cat_name,"
                        + "ifnull(sum(t.amount),0.00) total "
                        + "from typeList mt "
                        + "LEFT JOIN transactionList t "
                        + " on t.type = mt.id "
                        + "and date(dateInMillis/1000,'unixepoch','localtime')>= " +
                        "date(" + getFromDateInMillis() + "/1000,'unixepoch','localtime')" +
                        " and date(dateInMillis/1000,'unixepoch','localtime')<= date(" + getToDateInMillis() + "/1000,'unixepoch','localtime')"
                ;
            }


        } else if (getStatisticsByType().equalsIgnoreCase("Category")) {
            return "select categoryId type, "
                    + "categoryList.name cat_name, "
                    + "ifnull(sum(t.amount),0) total "
                    + "from transactionList t "
                    + "left join categoryList on categoryList.id = t.categoryId "
                    + "where 1 = 1";
        } else {
            return "select modeList.id type, "
                    + "modeList.name cat_name, "
                    + "ifnull(sum(t.amount),0) total "
                    + "from transactionList t "
                    + "left join modeList on modeList.id = t.modeId "
                    + "where 1=1";
        }
    }

    private String getQueryEnd() {
        if (getStatisticsByType().equalsIgnoreCase("Type")) {
            // Each group-by matches the key column selected by the same branch of getQueryPre.
            return " group by mt.id";
        } else if (getStatisticsByType().equalsIgnoreCase("Category")) {
            return " group by categoryId";
        } else {
            return " group by modeList.id";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor; each boolean goes as one byte, 1 for
        // true.
        parcel.writeInt(sortType);
        parcel.writeInt(filterType);
        parcel.writeByte((byte) (isDateFilter ? 1 : 0));
        parcel.writeLong(fromDateInMillis);
        parcel.writeLong(toDateInMillis);
        parcel.writeString(statisticsByType);
        parcel.writeByte((byte) (isMainFilter ? 1 : 0));
        parcel.writeParcelable(productRowModel, i);
        parcel.writeByte((byte) (isNoProductFilter ? 1 : 0));
    }
}
