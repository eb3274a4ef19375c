/*
 * Walks the Settings screen opened from the main screen's drawer-setting menu item and checks each
 * setting's effect on preferences, the database and the lists once the user is back. openSettings
 * also keeps the started MainActivity in main, so returnResult(main, settings) can bring the
 * dashboard back. click and clickDialog run queued main-looper work after each click, and firstRow
 * measures and lays out a RecyclerView so its rows exist. Sign-in, Drive and billing go through
 * SignInStandInActivity, DriveStandIn and BillingStandIn; BillingStandIn's purchaseGranted flag is
 * reset after each test.
 */
package com.lanletec.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.ProVersionActivity;
import com.lanletec.stock.manager.appBase.view.SettingActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.appBase.view.transaction.ProductSelectionActivity;
import com.lanletec.stock.manager.backupRestore.BackupRestoreProgress;
import com.lanletec.stock.manager.backupRestore.RestoreDriveListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import billing.BillingStandIn;
import drive.DriveStandIn;
import signin.SignInStandInActivity;

/**
 * Settings from the main screen's options menu: stock-out restriction, low-stock value, date
 * format, clear all, Drive backup and restore, pro version (SDK 35, so the Android 10+ branch).
 */
public class SettingsTest extends AppTest {
    /**
     * Set by openSettings and reused by saveOut and by the tests that return to the dashboard; it
     * is null until openSettings runs.
     */
    private MainActivity main;

    @After
    public void resetStandIns() {
        // The flag is static, so a purchase granted in one test would otherwise carry over into
        // later tests.
        BillingStandIn.purchaseGranted = false;
    }

    private SettingActivity openSettings() {
        main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // clickMenuItem runs the drawer_setting item as if it were tapped; next then takes the
        // SettingActivity it started.
        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Idling after the click makes sure any work the click posted to the main looper has run
     * before the next assertion.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Acts on the newest dialog, so it must follow the click that opened the confirm dialog, with
     * no other dialog in between.
     */
    private static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * A RecyclerView has no child views until it is laid out, so it is measured at exactly
     * 1000x2000 and laid out first; with no rows the result is null.
     */
    private static View firstRow(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.getChildAt(0);
    }

    /**
     * Gives the same time of day a number of calendar days back; daysAgo(0) is now.
     */
    private static long daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return calendar.getTimeInMillis();
    }

    /**
     * Data comes back after clear-all through a Drive backup: sign in, back up, clear, pick
     * today's backup from the Drive list and confirm; both tables and the dashboard are then
     * restored.
     */
    @Test
    public void backupThenRestoreAfterClearingAllBringsDataBack() {
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 10, daysAgo(1));
        addTransaction(pen, Constants.TRANSACTION_TYPE_OUT, 3, daysAgo(0));
        SettingActivity settings = openSettings();

        // The first Drive backup signs in (request 1005), then goes on with the backup.
        click(settings, R.id.cardViewTakeBackup);
        // returnResult passes the sign-in activity's result back to settings.
        returnResult(settings, next(settings, SignInStandInActivity.class));
        // Signed in now, a second backup runs at once under its progress dialog and is toasted.
        settings.findViewById(R.id.cardViewTakeBackup).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof BackupRestoreProgress && progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        assertEquals("Data exported successfully.", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.cardViewClearAll);
        clickDialog(R.id.btnOk);
        assertEquals(0, db().productDao().getAll().size());

        click(settings, R.id.cardViewDriveBackups);
        RestoreDriveListActivity restore = next(settings, RestoreDriveListActivity.class);
        RecyclerView recycler = restore.findViewById(R.id.recycler);
        View row = firstRow(recycler);
        // A backup row's label starts with its day in dd/MM/yyyy, and the first row must be
        // today's backup.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(System.currentTimeMillis());
        assertTrue(((TextView) row.findViewById(android.R.id.text1)).getText().toString().startsWith(today));
        row.performClick();
        clickDialog(R.id.btnOk);
        assertEquals("Backup restored successfully.", ShadowToast.getTextOfLatestToast());
        // These are the same counts added at the start: one product and two transactions.
        assertEquals(1, db().productDao().getAll().size());
        assertEquals(2, db().transactionDao().getAll().size());

        // Returning through both activities brings main back, where Pen must show again.
        returnResult(settings, restore);
        returnResult(main, settings);
        assertTrue(texts(main.findViewById(R.id.frameContainer)).contains("Pen"));
    }

    /**
     * Cancel keeps the data; OK empties both products and transactions, and the dashboard shows
     * its empty state.
     */
    @Test
    public void clearAllAsksFirstThenEmptiesBothTablesAndTheDashboard() {
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 4, daysAgo(0));
        SettingActivity settings = openSettings();

        click(settings, R.id.cardViewClearAll);
        clickDialog(R.id.btnCancel);
        assertEquals(1, db().transactionDao().getAll().size());

        click(settings, R.id.cardViewClearAll);
        clickDialog(R.id.btnOk);
        assertEquals("All Data Cleared Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().productDao().getAll().size());
        assertEquals(0, db().transactionDao().getAll().size());

        returnResult(main, settings);
        List<String> shown = texts(main.findViewById(R.id.frameContainer));
        assertTrue(shown.contains("No transactions yet"));
        assertFalse(shown.contains("Pen"));
    }

    /** The dashboard's Out button, the first product picked, a quantity typed, save. */
    private AddEditTransactionActivity saveOut(String quantity) {
        click(main, R.id.fabOut);
        AddEditTransactionActivity editor = next(main, AddEditTransactionActivity.class);
        click(editor, R.id.cardProduct);
        ProductSelectionActivity selection = next(editor, ProductSelectionActivity.class);
        // The first row is the first product listed; the tests that call saveOut hold only Pen.
        firstRow(selection.findViewById(R.id.recycler)).performClick();
        returnResult(editor, selection);
        ((EditText) editor.findViewById(R.id.etQuantity)).setText(quantity);
        // imgOther saves the transaction. The editor is returned so the caller can read the
        // quantity error or see that the editor finished.
        click(editor, R.id.imgOther);
        return editor;
    }

    /**
     * With the restriction on, an OUT of 5 against 2 in stock is refused on the quantity field;
     * once it is switched off, the same OUT saves and the editor closes.
     */
    @Test
    public void stockOutRestrictionIsShownAndFollowedByTheEditor() {
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 2, daysAgo(1));
        SettingActivity settings = openSettings();
        int white = settings.getColor(R.color.white);
        // The selected option is drawn in white, and ON is selected at the start.
        assertEquals(white, ((TextView) settings.findViewById(R.id.txtON)).getCurrentTextColor());

        // On (the default): an OUT above the 2 in hand is refused on the quantity field.
        returnResult(main, settings);
        AddEditTransactionActivity editor = saveOut("5");
        assertEquals("Quantity is greater than the current stock",
                String.valueOf(((EditText) editor.findViewById(R.id.etQuantity)).getError()));
        // Only the IN transaction exists; the refused OUT was not stored.
        assertEquals(1, db().transactionDao().getAll().size());

        // main is reused here instead of calling openSettings, which would start a new
        // MainActivity.
        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        settings = next(main, SettingActivity.class);
        click(settings, R.id.txtOFF);
        assertFalse(AppPref.IsStockOutRestriction(app));
        assertEquals(white, ((TextView) settings.findViewById(R.id.txtOFF)).getCurrentTextColor());
        // The option that is not selected takes the productIn color.
        assertEquals(settings.getColor(R.color.productIn), ((TextView) settings.findViewById(R.id.txtON)).getCurrentTextColor());

        returnResult(main, settings);
        editor = saveOut("5");
        assertTrue(editor.isFinishing());
        // The IN transaction plus the new OUT.
        assertEquals(2, db().transactionDao().getAll().size());
    }

    /**
     * With the value set to 3, Pen (2 in stock) is listed as low and Ink (4 in stock) is not.
     */
    @Test
    public void lowStockValueIsSavedAndTheLowStockListFollowsIt() {
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 2, daysAgo(1));
        ProductRowModel ink = addProduct("Ink", "P2", 2);
        addTransaction(ink, Constants.TRANSACTION_TYPE_IN, 4, daysAgo(1));
        SettingActivity settings = openSettings();
        EditText value = settings.findViewById(R.id.etLowStockWarning);
        // 5 is shown before anything is saved.
        assertEquals("5", value.getText().toString());

        value.setText("3");
        // The value is saved as the text changes, with no save button pressed.
        assertEquals("3", AppPref.getLowStockValue(app));
        returnResult(main, settings);
        click(main, R.id.cardMenuLowStock);
        FragmentActivity lowStock = next(main, FragmentActivity.class);
        // firstRow is called only for its layout pass, so texts finds the rows.
        firstRow(lowStock.findViewById(R.id.recycler));
        List<String> shown = texts(lowStock.findViewById(R.id.recycler));
        assertTrue(shown.contains("Pen"));
        assertFalse(shown.contains("Ink"));

        // Opened again, Settings shows the saved value; text that is not a number saves 0.
        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        value = next(main, SettingActivity.class).findViewById(R.id.etLowStockWarning);
        assertEquals("3", value.getText().toString());
        // A lone dot does not parse as a number, so the setting becomes 0.
        value.setText(".");
        assertEquals("0", AppPref.getLowStockValue(app));
    }

    @Test
    public void chosenDateFormatIsSavedAndShownInTheLists() {
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        long date = daysAgo(1);
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 4, date);
        SettingActivity settings = openSettings();
        Spinner spinner = settings.findViewById(R.id.spinnerDateFormat);
        assertTrue(texts(spinner).contains("dd/MM/yyyy"));

        // Position 19 of the spinner holds dd MMM yyyy; idle delivers the selection callback that
        // saves it.
        spinner.setSelection(19);
        idle();
        assertEquals("dd MMM yyyy", AppPref.getDateFormat(app));
        assertTrue(texts(spinner).contains("dd MMM yyyy"));

        returnResult(main, settings);
        // The transaction's date on the dashboard follows the new pattern.
        assertTrue(texts(main.findViewById(R.id.frameContainer))
                .contains(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)));
    }

    /**
     * Buying without a granted purchase shows a toast and the screen stays open; with
     * purchaseGranted set, the app becomes ad-free and the screen closes.
     */
    @Test
    public void proVersionOffersThePurchaseAndStaysUnpaidUnlessBillingGrantsIt() {
        SettingActivity settings = openSettings();
        click(settings, R.id.cardViewProVersion);
        ProVersionActivity pro = next(settings, ProVersionActivity.class);
        assertTrue(texts(pro.getWindow().getDecorView()).contains(pro.getString(R.string.pro_buy_now)));

        click(pro, R.id.cardBuyPlan);
        assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.getIsAdfree());
        assertFalse(pro.isFinishing());

        BillingStandIn.purchaseGranted = true;
        click(pro, R.id.cardBuyPlan);
        assertTrue(AppPref.getIsAdfree());
        assertTrue(pro.isFinishing());
    }

    /**
     * Export fails while a plain file sits at the Drive folder path. Restoring a backup that has
     * no transactionList shows a failure toast and keeps the current data.
     */
    @Test
    public void failedBackupIsToastedAndABrokenBackupRestoresNothing() throws Exception {
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 4, daysAgo(0));
        SettingActivity settings = openSettings();

        // Drive can't store: a file stands where the stand-in keeps its folder.
        File drive = new File(app.getFilesDir(), "drive");
        // createNewFile must make a new file here, or the export would find nothing in its way.
        assertTrue(drive.createNewFile());
        click(settings, R.id.cardViewTakeBackup);
        returnResult(settings, next(settings, SignInStandInActivity.class));
        click(settings, R.id.cardViewTakeBackup);
        assertEquals("Failed to export data.", ShadowToast.getTextOfLatestToast());
        // The file is deleted so the restore part of the test can use Drive again.
        assertTrue(drive.delete());

        // A backup whose productList reads back but whose transactionList is missing.
        File broken = new File(app.getCacheDir(), "broken.db");
        try (SQLiteDatabase backup = SQLiteDatabase.openOrCreateDatabase(broken, null)) {
            // desc is quoted because DESC is an SQL keyword.
            backup.execSQL("CREATE TABLE productList (id TEXT PRIMARY KEY NOT NULL, productId TEXT, name TEXT, `desc` TEXT, buyRate REAL NOT NULL)");
            backup.execSQL("INSERT INTO productList VALUES ('old', 'P9', 'Old', '', 1)");
        }
        // The failed export stored nothing, so this upload is the first and only row in the
        // restore list.
        new DriveStandIn(app, "local").upload(broken, "StockBackup_broken.db");
        click(settings, R.id.cardViewDriveBackups);
        RestoreDriveListActivity restore = next(settings, RestoreDriveListActivity.class);
        firstRow(restore.findViewById(R.id.recycler)).performClick();
        clickDialog(R.id.btnOk);
        assertEquals("Failed, please try again.", ShadowToast.getTextOfLatestToast());
        // Pen and its one transaction are still there, and the Old row did not come in.
        assertEquals("Pen", db().productDao().getAll().get(0).getName());
        assertEquals(1, db().productDao().getAll().size());
        assertEquals(1, db().transactionDao().getAll().size());
    }
}
