/*
 * Stores and reads app-wide settings as key/value pairs in one private SharedPreferences file
 * named by MyPref. Static getter/setter pairs each open that file on demand and keep no state of
 * their own. Each getter supplies its own default when its key has never been written, so
 * first-run behaviour is decided here. Most setters write synchronously with commit().
 * setAdStructure instead timestamps an AdStructure, serialises it to JSON with Gson and writes it
 * with apply(). The ad-free flag and the ad structure reach the file through MyApp.getContext()
 * instead of a caller's Context.
 */
package com.lanletec.stock.manager.appBase.appPref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.utils.AdStructure;

public class AppPref {
    /**
     * Name of the single preferences file every accessor shares; renaming it would leave all
     * previously saved values behind, and each getter would fall back to its default.
     */
    static final String MyPref = "userPref";
    static final String CURRENCY_SYMBOL = "CURRENCY_SYMBOL";
    static final String CURRENCY_NAME = "CURRENCY_NAME";
    static final String DATE_FORMAT = "DATE_FORMAT";
    static final String TIME_FORMAT = "TIME_FORMAT";
    static final String NEVER_SHOW_RATTING_DIALOG = "isNeverShowRatting";
    static final String IS_ENABLE_CUSTOM_DEBUG_LOGS = "isEnableDebugLog";
    static final String IS_ENABLE_CUSTOM_DEBUG_TOAST = "isEnableDebugToast";
    static final String IS_FIRST_LAUNCH = "isFirstLaunch";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String IS_DEFAULT_INSERTED = "IS_DEFAULT_INSERTED";
    static final String IS_DB_VERSION_INSERTED = "IS_DB_VERSION_INSERTED";
    static final String LOW_STOCK_VALUE = "LOW_STOCK_VALUE";
    static final String IS_ADFREE = "IS_ADFREE";
    static final String IS_STOCK_OUT_RESTRICTION = "IS_STOCK_OUT_RESTRICTION";
    /**
     * The stored key is the string IS_RATEUS_NEW, which differs from the constant's name, so
     * search by this string when looking for the saved value.
     */
    static final String IS_RATEUS = "IS_RATEUS_NEW";
    static final String SHOW_RATEUS = "SHOW_RATEUS";
    /**
     * Holds an AdStructure serialised to a JSON string by Gson in setAdStructure.
     */
    static final String AD_STRUCTURE = "AD_STRUCTURE";
    static final String IS_RATEUS_ACTION = "IS_RATEUS_ACTION";

    /**
     * False until setIsAdfree(true) has been stored; reads through MyApp.getContext(), so no
     * caller Context is needed.
     */
    public static boolean getIsAdfree() {
        return MyApp.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(boolean isaddfree) {
        SharedPreferences.Editor editor = MyApp.getContext().getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_ADFREE, isaddfree);
        // commit() writes synchronously on the calling thread, so the new value is on disk and
        // visible to any getter when this returns.
        editor.commit();
    }

    public static void setEnableDebugLog(Context context, boolean isEnable) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_ENABLE_CUSTOM_DEBUG_LOGS, isEnable);
        editor.commit();
    }

    public static boolean isEnableDebugLog(Context context) {
        // Defaults to true, so debug logging is on until setEnableDebugLog(context, false) is
        // stored, while debug toasts default to off.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_ENABLE_CUSTOM_DEBUG_LOGS, true);
    }

    public static void setEnableDebugToast(Context context, boolean isEnable) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_ENABLE_CUSTOM_DEBUG_TOAST, isEnable);
        editor.commit();
    }

    public static boolean isEnableDebugToast(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_ENABLE_CUSTOM_DEBUG_TOAST, false);
    }

    public static void setNeverShowRatting(Context context, boolean isNeverShow) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NEVER_SHOW_RATTING_DIALOG, isNeverShow);
        editor.commit();
    }

    public static boolean isNeverShowRatting(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(NEVER_SHOW_RATTING_DIALOG, false);
    }

    public static void setFirstLaunch(Context context, boolean isFirstLaunch) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_FIRST_LAUNCH, isFirstLaunch);
        editor.commit();
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so it reports a first launch on every start until
        // setFirstLaunch(context, false) has been stored.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_FIRST_LAUNCH, true);
    }

    public static boolean IsTermsAccept(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean isTermsAccept) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_TERMS_ACCEPT, isTermsAccept);
        editor.commit();
    }

    public static void setDefaultInserted(Context context, boolean isDefaultInserted) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_DEFAULT_INSERTED, isDefaultInserted);
        editor.commit();
    }

    public static boolean isDefaultInserted(Context context) {
        // Only records the flag a caller sets; it stays false on a fresh install until
        // setDefaultInserted(context, true) is stored.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_DEFAULT_INSERTED, false);
    }

    public static void setIsDbVersionInserted(Context context, boolean isDbVersionInserted) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_DB_VERSION_INSERTED, isDbVersionInserted);
        editor.commit();
    }

    public static boolean IsDbVersionInserted(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_DB_VERSION_INSERTED, false);
    }

    public static void setCurrencySymbol(Context context, String currency) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putString(CURRENCY_SYMBOL, currency);
        editor.commit();
    }

    public static String getCurrencySymbol(Context context) {
        // Falls back to "$" when no symbol has been saved; getCurrencyName falls back to "USD" on
        // its own, so saving only one of the two can leave them unmatched.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(CURRENCY_SYMBOL, "$");
    }

    public static void setCurrencyName(Context context, String currency) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putString(CURRENCY_NAME, currency);
        editor.commit();
    }

    public static String getCurrencyName(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(CURRENCY_NAME, "USD");
    }

    public static void setDateFormat(Context context, String dateFormat) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putString(DATE_FORMAT, dateFormat);
        editor.commit();
    }

    public static String getDateFormat(Context context) {
        // Returns the saved pattern string as is, without checking it, or dd/MM/yyyy when none has
        // been saved.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(DATE_FORMAT, "dd/MM/yyyy");
    }

    public static void setTimeFormat(Context context, String timeFormat) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putString(TIME_FORMAT, timeFormat);
        editor.commit();
    }

    public static String getTimeFormat(Context context) {
        // Default hh:mm a, a 12-hour pattern with an AM/PM marker in standard Java date pattern
        // letters.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(TIME_FORMAT, "hh:mm a");
    }

    /**
     * The threshold is kept as a String, so callers must parse it; the default "5.0" parses to 5.0
     * with Double.parseDouble, and any saved text reaches the caller unchanged.
     */
    public static void setLowStockValue(Context context, String lowStockValue) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putString(LOW_STOCK_VALUE, lowStockValue);
        editor.commit();
    }

    public static String getLowStockValue(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(LOW_STOCK_VALUE, "5.0");
    }

    public static void setStockOutRestriction(Context context, boolean isStockOutRestriction) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_STOCK_OUT_RESTRICTION, isStockOutRestriction);
        editor.commit();
    }

    public static boolean IsStockOutRestriction(Context context) {
        // Defaults to true, so the restriction is active until setStockOutRestriction(context,
        // false) is stored.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_STOCK_OUT_RESTRICTION, true);
    }

    public static boolean IsRateUS(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_RATEUS, false);
    }

    public static void setIsRateUS(Context context, boolean IsRateUS) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_RATEUS, IsRateUS);
        editor.commit();
    }

    public static boolean IsShowRateUs(Context context) {
        // SHOW_RATEUS and IS_RATEUS are separate keys, both defaulting to false; setting one does
        // not change the other.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(SHOW_RATEUS, false);
    }

    public static void setShowRateus(Context context, boolean isShowRateUs) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SHOW_RATEUS, isShowRateUs);
        editor.commit();
    }

    public static void setAdStructure(AdStructure adStructure) {
        // The timestamp is written into the caller's object before serialising, so the passed
        // AdStructure itself is changed, not only the stored copy.
        adStructure.setUpdateDateTime(System.currentTimeMillis());
        // Uses MyApp's context directly rather than getApplicationContext(); with the same file
        // name and mode it still reaches the same preferences as the other accessors.
        SharedPreferences.Editor editor = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putString(AD_STRUCTURE, new Gson().toJson(adStructure));
        // apply() updates the in-memory values at once and writes to disk in the background,
        // unlike the commit() used elsewhere, so this call does not block and reports no success
        // or failure.
        editor.apply();
    }

    //region Actions
    public static boolean isRateAction(Context context) {
        // False until setIsRateusAction stores true; kept under its own key, apart from the
        // IS_RATEUS and SHOW_RATEUS flags.
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_RATEUS_ACTION, false);
    }

    public static void setIsRateusAction(Context context, boolean isRateAction) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_RATEUS_ACTION, isRateAction);
        editor.commit();
    }
    //endregion
}
