package com.lanletec.stock.manager.appBase.utils;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * Transaction types as stored in the transaction's type column (an int): the statistics
     * queries label type 1 as IN and any other as OUT. TRANSACTION_TYPE_All is used only as a
     * filter value and matches both.
     */
    public static final int TRANSACTION_TYPE_All = 0;
    public static final int TRANSACTION_TYPE_IN = 1;
    public static final int TRANSACTION_TYPE_OUT = 2;

    /**
     * Date ranges of the transaction filter. SORT_TYPE_ALL applies no date range.
     */
    public static final int SORT_TYPE_ALL = 0;
    public static final int SORT_TYPE_TODAY = 1;
    public static final int SORT_TYPE_YESTERDAY = 2;
    public static final int SORT_TYPE_LAST_WEEK = 3;
    public static final int SORT_TYPE_THIS_MONTH = 4;
    public static final int SORT_TYPE_LAST_MONTH = 5;
    public static final int SORT_TYPE_BETWEEN_DATES = 6;

    /**
     * Time part of the date-time patterns shown in lists, e.g. 02:05 PM.
     */
    public static final String showTimePattern = "hh:mm a";

    // Placeholder pages.
    public static final String PRIVACY_POLICY_URL = "https://example.com/stock-manager/privacy-policy";
    public static final String TERMS_OF_SERVICE_URL = "https://example.com/stock-manager/terms-of-service";
}
