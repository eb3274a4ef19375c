package com.lanletec.stock.manager.appBase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.databinding.AlertDialogTwoButtonBinding;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Shared helpers: number, date and file-name formats, report files, input checks, dialogs and
 * the share / feedback / web actions.
 */
public class AppConstants {

    /**
     * Pie chart slice colours in slice order: in (green), out (red), in hand (blue), then spares.
     */
    public static final int[] CUSTOM_COLORS = {
            0xFF4CAF50, 0xFFF44336, 0xFF2196F3, 0xFFFF9800, 0xFF9C27B0, 0xFF009688, 0xFF795548
    };

    private static final String REPORT_FOLDER = "StockReport";

    /**
     * Amount for display, grouped with two decimals like the entities' formatted values, e.g.
     * 1234.5 gives "1,234.50".
     */
    public static String getFormattedPrice(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    /**
     * Amount for an input field: no grouping, at most two decimals and a dot, so Double.valueOf
     * reads it back, e.g. 1234.5 gives "1234.5" and 5.0 gives "5".
     */
    public static String getFormattedPriceEdit(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String getFormattedDate(long dateInMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(dateInMillis));
    }

    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Midnight of the first day of the week holding dateInMillis, for a week that starts on
     * firstDayOfWeek (Calendar.SUNDAY is 1).
     */
    public static Calendar getWeekFirstDate(long dateInMillis, int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int daysBack = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysBack);
        return calendar;
    }

    /**
     * Midnight of the last day (Saturday) of the Sunday-to-Saturday week holding dateInMillis.
     */
    public static Calendar getWeekLastDate(long dateInMillis) {
        Calendar calendar = getWeekFirstDate(dateInMillis, Calendar.SUNDAY);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return calendar;
    }

    /**
     * Date and time for file names, e.g. "20240131_142501".
     */
    public static String getFileNameCurrentDateTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Size for display, e.g. 512 gives "512 B" and 1536 gives "1.5 KB".
     */
    public static String getFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value) + " " + units[unit];
    }

    /**
     * The public folder that holds the exported reports: Download/StockReport.
     */
    public static String getPublicPDFRootPath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), REPORT_FOLDER).getAbsolutePath();
    }

    /**
     * A new report file in Download/StockReport; type is "EXPORT_PDF" or "EXPORT_XLS". From
     * Android 10 it is a MediaStore download entry, before that a file in the public folder.
     * Returns null when the entry can't be made.
     */
    public static Uri getFileUri(String fileName, String type) {
        String mimeType = "EXPORT_PDF".equals(type) ? "application/pdf" : "application/vnd.ms-excel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + REPORT_FOLDER);
            return MyApp.getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
        File dir = new File(getPublicPDFRootPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, fileName));
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs only while the debug-log setting is on.
     */
    public static void logDebug(Context context, String tag, String message) {
        if (AppPref.isEnableDebugLog(context)) {
            Log.d(tag, message);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void requestFocusAndError(Context context, EditText editText, String message) {
        editText.requestFocus();
        editText.setError(message);
    }

    /**
     * True when the field holds text other than blanks; otherwise marks the field with message.
     */
    public static boolean isNotEmpty(Context context, EditText editText, String message) {
        if (editText.getText().toString().trim().isEmpty()) {
            requestFocusAndError(context, editText, message);
            return false;
        }
        return true;
    }

    /**
     * True when isNotValid is false; otherwise marks the field with message.
     */
    public static boolean isNotValid(Context context, boolean isNotValid, EditText editText, String message) {
        if (isNotValid) {
            requestFocusAndError(context, editText, message);
            return false;
        }
        return true;
    }

    /**
     * Dialog on alert_dialog_two_button. The message may hold simple HTML (<b>, <br />). OK and
     * cancel each close it and then call the listener; isShowCancel false leaves only OK.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, boolean isCancelable, boolean isShowCancel,
                                           String okText, String cancelText, final OnTwoButtonDialogClick listener) {
        AlertDialogTwoButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_two_button, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(isCancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        binding.txtTitle.setText(title);
        binding.txtDec.setText(Html.fromHtml(message));
        binding.btnOk.setText(okText);
        binding.btnCancel.setText(cancelText);
        binding.btnCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a store rating; "Rate Now" opens url and records the rate action. From the menu
     * the other button only closes the dialog; as the prompt shown on leaving it closes the
     * screen as well.
     */
    public static void showRattingDialog(final Context context, String message, final String url, final boolean isFromMenu) {
        showTwoButtonDialog(context, context.getString(R.string.app_name), message.replace("\n", "<br />"), true, true,
                "Rate Now", isFromMenu ? "Later" : "Exit", new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        AppPref.setIsRateusAction(context, true);
                        openUrl(context, url);
                    }

                    @Override
                    public void onCancel() {
                        if (!isFromMenu && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }

    /**
     * Reminder for a user who has not rated yet: "Rate Now" opens the store page and records the
     * rate action, "Feedback" opens an e-mail.
     */
    public static void showDialogAction(final Context context) {
        showTwoButtonDialog(context, context.getString(R.string.app_name),
                "Enjoying the app? Please rate it, or tell us what we can do better.", true, true,
                "Rate Now", "Feedback", new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        AppPref.setIsRateusAction(context, true);
                        openUrl(context, getStoreUrl(context));
                    }

                    @Override
                    public void onCancel() {
                        emailUs(context);
                    }
                });
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\n" + getStoreUrl(context));
        startActivity(context, Intent.createChooser(intent, "Share via"));
    }

    public static void emailUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Placeholder address.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " Feedback");
        startActivity(context, intent);
    }

    public static void openUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toastShort(context, "No app found to open this.");
        }
    }
}
