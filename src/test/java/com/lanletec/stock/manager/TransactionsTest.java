/*
 * Drives the stock screens end to end through helpers of its base class. Products and transactions
 * are seeded in the database, activities are started and clicked, and each launched screen is
 * picked up with next() and closed with returnResult() so the opener receives its result.
 * Assertions read the visible texts of a window or dialog joined by "|", so on-screen order
 * matters; the pie slices and saved rows are also checked directly. Every click idles the main
 * looper before the next check.
 */
package com.lanletec.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.AddEditProductActivity;
import com.lanletec.stock.manager.appBase.view.product.ProductTransactionListActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.appBase.view.transaction.ProductSelectionActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Stock transactions added, edited, deleted and listed from the dashboard, all transactions and one product. */
public class TransactionsTest extends AppTest {
    private static final int IN = Constants.TRANSACTION_TYPE_IN, OUT = Constants.TRANSACTION_TYPE_OUT;
    /**
     * 86,400,000 ms. Because it is a long, products such as 3 * DAY stay in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The texts are joined in view-tree order, so an expected string like "10.00 In|4.00 Out"
     * fixes both the values and their order.
     */
    private static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    private static String shown(Dialog d) {
        return String.join("|", texts(d.getWindow().getDecorView()));
    }

    /**
     * Idling after the click lets the work it posted run, such as a started activity or a
     * refreshed list, before the test looks again.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * getChildAt picks among the row views currently laid out, so the index matches the adapter
     * position only while the list is not scrolled.
     */
    private static void clickRow(Activity a, int index) {
        ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(index).performClick();
        idle();
    }

    /**
     * No idle here: the text is only read when a later click saves.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Acts on the most recently shown dialog, so each call must directly follow the click that
     * opened the intended one.
     */
    private static void clickInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** The pie's slices as "label value". */
    private static List<String> slices(Activity a) {
        // Values are floats, so 15 shows as "15.0" in the expected lists.
        PieDataSet set = ((PieChart) a.findViewById(R.id.chart)).getData().getDataSet();
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++)
            slices.add(set.getEntryForIndex(i).getLabel() + " " + set.getEntryForIndex(i).getValue());
        return slices;
    }

    /**
     * Matches the dates the screens show unless the date format preference is changed, as one test
     * does.
     */
    private static String date(long millis) {
        return AppConstants.getFormattedDate(millis, "dd/MM/yyyy");
    }

    private MainActivity main() {
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** Saves in the open editor and hands its result back to the screen that opened it. */
    private static void save(Activity opener, AddEditTransactionActivity editor) {
        // isFinishing being true proves validation passed. Only then is the result handed back,
        // and that hand-back triggers the opener's refresh that the callers assert on.
        click(editor, R.id.imgOther);
        assertTrue(editor.isFinishing());
        returnResult(opener, editor);
    }

    @Test
    public void addInAndOutFromDashboardPickingTheProduct() {
        addProduct("Bolt", "B-1", 2);
        MainActivity main = main();
        click(main, R.id.fabIn);
        AddEditTransactionActivity editor = next(main, AddEditTransactionActivity.class);
        click(editor, R.id.cardProduct);
        ProductSelectionActivity selection = next(editor, ProductSelectionActivity.class);
        SearchView search = selection.findViewById(R.id.search);
        // The query "nu" matches no product, since Bolt does not contain it. The empty text
        // therefore shows, and the add button leads to creating Nut.
        search.setQuery("nu", false);
        idle();
        assertTrue(shown(selection), shown(selection).contains("No products yet") && !shown(selection).contains("Bolt"));
        click(selection, R.id.imgOther);
        AddEditProductActivity product = next(selection, AddEditProductActivity.class);
        type(product, R.id.etName, "Nut");
        type(product, R.id.etProductId, "N-1");
        type(product, R.id.etBuyRate, "3");
        click(product, R.id.imgOther);
        returnResult(selection, product);
        // The "nu" filter still applies, so only the new Nut row shows and row 0 is Nut.
        assertEquals("Select Product|Nut (N-1)", shown(selection));
        clickRow(selection, 0);
        returnResult(editor, selection);
        // A product with no transactions shows a current stock of 0.00.
        assertTrue(shown(editor), shown(editor).contains("Nut (N-1)|Current Stock|0.00"));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        click(editor, R.id.cardDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's date is set, then confirmed with its positive button, as a user would.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown(editor), shown(editor).contains("Date|" + date(yesterday.getTimeInMillis())));
        type(editor, R.id.etQuantity, "10");
        // Surrounding spaces are typed on purpose; the saved description is checked trimmed below.
        type(editor, R.id.etDesc, " first delivery ");
        save(main, editor);

        click(main, R.id.fabOut);
        editor = next(main, AddEditTransactionActivity.class);
        click(editor, R.id.cardProduct);
        selection = next(editor, ProductSelectionActivity.class);
        // Without a filter the list holds Bolt, then Nut, so row 1 is Nut. Its stock is now 10.00
        // after the IN was saved.
        clickRow(selection, 1);
        returnResult(editor, selection);
        assertTrue(shown(editor), shown(editor).contains("Nut (N-1)|Current Stock|10.00"));
        click(editor, R.id.cardProduct);
        selection = next(editor, ProductSelectionActivity.class);
        RecyclerView rows = selection.findViewById(R.id.recycler);
        // Child 1 of each row is its check mark. Reopening the selection marks the product already
        // chosen.
        ImageView boltMark = (ImageView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        ImageView nutMark = (ImageView) ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
        assertEquals(R.drawable.check, shadowOf(nutMark.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.un_check, shadowOf(boltMark.getDrawable()).getCreatedFromResId());
        // Finishing without a choice leaves Nut selected in the editor.
        selection.finish();
        returnResult(editor, selection);
        type(editor, R.id.etQuantity, "4");
        save(main, editor);

        String today = date(System.currentTimeMillis());
        // The totals are 10 in, 4 out, 10 - 4 = 6 in hand. The recent list is newest first:
        // today's OUT sits above yesterday's IN.
        assertTrue(shown(main), shown(main).contains("10.00 In|4.00 Out|6.00 In Hand|Recent Transactions|OUT|Nut|"
                + today + "|4.00|IN|Nut|" + date(yesterday.getTimeInMillis()) + "|10.00"));
        List<TransactionRowModel> saved = db().transactionDao().getAll();
        assertEquals(2, saved.size());
        // getAll returns the newest row first, so index 0 is the OUT and index 1 the IN.
        assertEquals(OUT, saved.get(0).getType());
        assertEquals("first delivery", saved.get(1).getDesc());
        // Nut's IN minus its OUT is 10 - 4 = 6, compared with a delta of 0.
        assertEquals(6, db().transactionDao().getProductInOut(IN, saved.get(0).getProductId())
                - db().transactionDao().getProductInOut(OUT, saved.get(0).getProductId()), 0);
    }

    @Test
    public void editorChecksProductQuantityAndStockOutRestriction() {
        ProductRowModel bolt = addProduct("Bolt", "B-1", 2);
        long now = System.currentTimeMillis();
        // Bolt's stock is 10 - 4 = 6 before the editor opens.
        addTransaction(bolt, IN, 10, now - 2 * DAY);
        addTransaction(bolt, OUT, 4, now - DAY);
        MainActivity main = main();
        click(main, R.id.fabOut);
        AddEditTransactionActivity editor = next(main, AddEditTransactionActivity.class);
        type(editor, R.id.etQuantity, "1");
        // Saving with no product opens a dialog. Its OK button goes on to the product selection.
        click(editor, R.id.imgOther);
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains(app.getString(R.string.no_product_selected)));
        clickInLatestDialog(R.id.btnOk);
        ProductSelectionActivity selection = next(editor, ProductSelectionActivity.class);
        clickRow(selection, 0);
        returnResult(editor, selection);

        EditText quantity = editor.findViewById(R.id.etQuantity);
        // An empty quantity and a zero quantity get the same error.
        for (String empty : Arrays.asList("", "0")) {
            quantity.setText(empty);
            click(editor, R.id.imgOther);
            assertEquals("Please enter Quantity", String.valueOf(quantity.getError()));
        }
        // 7 exceeds the 6 in stock, so nothing is saved and the table still holds 2 rows.
        quantity.setText("7");
        click(editor, R.id.imgOther);
        assertEquals("Quantity is greater than the current stock", String.valueOf(quantity.getError()));
        assertFalse(editor.isFinishing());
        assertEquals(2, db().transactionDao().getAll().size());
        // 6 takes the stock to exactly 0, which is allowed.
        quantity.setText("6");
        save(main, editor);
        assertTrue(shown(main), shown(main).contains("10.00 In|10.00 Out|0.00 In Hand"));

        // Editing the OUT of 4 counts its own 4 back: 4 is free, 5 is not; with the restriction off 5 goes.
        clickRow(main, 1);
        clickInLatestDialog(R.id.btnEdit);
        editor = next(main, AddEditTransactionActivity.class);
        quantity = editor.findViewById(R.id.etQuantity);
        assertEquals("4", quantity.getText().toString());
        quantity.setText("5");
        click(editor, R.id.imgOther);
        assertFalse(editor.isFinishing());
        AppPref.setStockOutRestriction(app, false);
        save(main, editor);
        // With the restriction off, the stock becomes 10 - (6 + 5) = -1.
        assertTrue(shown(main), shown(main).contains("10.00 In|11.00 Out|-1.00 In Hand"));
    }

    @Test
    public void editAndDeleteFromDetailDialogAndEditor() {
        ProductRowModel bolt = addProduct("Bolt", "B-1", 2);
        ProductRowModel nut = addProduct("Nut", "N-1", 2);
        long now = System.currentTimeMillis();
        addTransaction(bolt, IN, 10, now - 3 * DAY);
        addTransaction(nut, IN, 5, now - DAY);
        addTransaction(bolt, OUT, 4, now);
        MainActivity main = main();
        click(main, R.id.cardMenuAllTransaction);
        FragmentActivity all = next(main, FragmentActivity.class);
        // The pie sums each type over all products: IN 10 + 5 = 15, OUT 4.
        assertEquals(Arrays.asList("In 15.0", "Out 4.0"), slices(all));

        // Row 0 is the newest row, Bolt's OUT of 4 made today.
        clickRow(all, 0);
        assertEquals("Transaction Detail|Product|Bolt|Type|Stock Out|Quantity|4.00|Date|" + date(now) + "|Description|Delete|Edit",
                shown(ShadowDialog.getLatestDialog()));
        clickInLatestDialog(R.id.btnEdit);
        AddEditTransactionActivity editor = next(all, AddEditTransactionActivity.class);
        type(editor, R.id.etQuantity, "7");
        // The OUT of 4 becomes 7, so in hand is 15 - 7 = 8.
        save(all, editor);
        assertTrue(shown(all), shown(all).contains("15.00 In|7.00 Out|8.00 In Hand|OUT|Bolt|" + date(now) + "|7.00|IN|Nut"));
        assertEquals(Arrays.asList("In 15.0", "Out 7.0"), slices(all));

        // Row 1 is Nut's IN of 5 from yesterday. Deleting it drops IN to 10 and in hand to 10 - 7
        // = 3.
        clickRow(all, 1);
        clickInLatestDialog(R.id.btnDelete);
        clickInLatestDialog(R.id.btnOk);
        assertTrue(shown(all), shown(all).contains("10.00 In|7.00 Out|3.00 In Hand|OUT|Bolt|" + date(now) + "|7.00|IN|Bolt|"));
        assertEquals(Arrays.asList("In 10.0", "Out 7.0"), slices(all));

        clickRow(all, 0);
        clickInLatestDialog(R.id.btnEdit);
        editor = next(all, AddEditTransactionActivity.class);
        // Delete in the editor asks for confirmation; after OK the editor closes itself.
        click(editor, R.id.imgDelete);
        clickInLatestDialog(R.id.btnOk);
        assertTrue(editor.isFinishing());
        returnResult(all, editor);
        // Only Bolt's IN of 10 remains. endsWith confirms it is also the last text on screen.
        assertTrue(shown(all), shown(all).endsWith("10.00 In|0.00 Out|10.00 In Hand|IN|Bolt|" + date(now - 3 * DAY) + "|10.00"));
        assertEquals(Arrays.asList("In 10.0", "Out 0.0"), slices(all));
        assertEquals(1, db().transactionDao().getAll().size());

        // Returning from the list makes the dashboard refresh to the same totals.
        all.finish();
        returnResult(main, all);
        assertTrue(shown(main), shown(main).endsWith("10.00 In|0.00 Out|10.00 In Hand|Recent Transactions|IN|Bolt|" + date(now - 3 * DAY) + "|10.00"));
    }

    @Test
    public void allTransactionsInDateAndTimeOrderWithSettingsDateFormatChartAndDetail() {
        // The preference is set before any screen starts, so every date below is written as
        // yyyy-MM-dd.
        AppPref.setDateFormat(app, "yyyy-MM-dd");
        ProductRowModel bolt = addProduct("Bolt", "B-1", 2);
        ProductRowModel nut = addProduct("Nut", "N-1", 2);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        day.set(Calendar.HOUR_OF_DAY, 9);
        long twoDaysAgoAt9 = day.getTimeInMillis();
        // The OUT falls at 8:00 on the following day, from 9:00 + one day - one hour. It is
        // inserted first but lists first, as the latest.
        addTransaction(bolt, OUT, 3, twoDaysAgoAt9 + DAY - 3600000L);
        addTransaction(bolt, IN, 10, twoDaysAgoAt9);
        // Nut's IN at 15:00 shares a day with Bolt's 9:00 IN and lists above it despite being
        // inserted later, so rows order by time as well as by day.
        TransactionRowModel nutIn = addTransaction(nut, IN, 5, twoDaysAgoAt9 + 6 * 3600000L);
        nutIn.setDesc("pallet");
        // The description is set through the DAO after insertion; it appears later in the detail
        // dialog.
        db().transactionDao().update(nutIn);
        String dayBefore = AppConstants.getFormattedDate(twoDaysAgoAt9, "yyyy-MM-dd");
        String yesterday = AppConstants.getFormattedDate(twoDaysAgoAt9 + DAY, "yyyy-MM-dd");

        MainActivity main = main();
        click(main, R.id.cardMenuAllTransaction);
        FragmentActivity all = next(main, FragmentActivity.class);
        assertEquals("All Transactions|15.00 In|3.00 Out|12.00 In Hand|OUT|Bolt|" + yesterday + "|3.00|IN|Nut|" + dayBefore
                + "|5.00|IN|Bolt|" + dayBefore + "|10.00", shown(all));
        assertEquals(Arrays.asList("In 15.0", "Out 3.0"), slices(all));
        clickRow(all, 1);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Transaction Detail|Product|Nut|Type|Stock In|Quantity|5.00|Date|" + dayBefore + "|Description|pallet|Delete|Edit", shown(detail));
        clickInLatestDialog(R.id.imgClose);
        // imgClose dismisses the detail dialog.
        assertFalse(detail.isShowing());
    }

    @Test
    public void dashboardShowsLatestTenAndRefreshesOnReturn() {
        ProductRowModel bolt = addProduct("Bolt", "B-1", 2);
        long now = System.currentTimeMillis();
        // Eleven INs of 1, one per day going back. The dashboard list shows 10 rows, but the
        // totals count all 11.
        for (int d = 1; d <= 11; d++) addTransaction(bolt, IN, 1, now - d * DAY);
        MainActivity main = main();
        RecyclerView recent = main.findViewById(R.id.recycler);
        assertEquals(10, recent.getAdapter().getItemCount());
        assertTrue(shown(main), shown(main).contains("11.00 In|0.00 Out|11.00 In Hand|Recent Transactions|IN|Bolt|" + date(now - DAY) + "|1.00"));
        assertEquals(Arrays.asList("In 11.0", "Out 0.0", "In Hand 11.0"), slices(main));

        click(main, R.id.cardMenuAllTransaction);
        FragmentActivity all = next(main, FragmentActivity.class);
        click(all, R.id.fabAdd);
        AddEditTransactionActivity editor = next(all, AddEditTransactionActivity.class);
        click(editor, R.id.cardProduct);
        ProductSelectionActivity selection = next(editor, ProductSelectionActivity.class);
        clickRow(selection, 0);
        returnResult(editor, selection);
        // txtOut switches the new transaction to stock out, which the list then shows as an OUT.
        click(editor, R.id.txtOut);
        type(editor, R.id.etQuantity, "2");
        save(all, editor);
        assertTrue(shown(all), shown(all).contains("11.00 In|2.00 Out|9.00 In Hand|OUT|Bolt|" + date(now) + "|2.00|IN"));
        all.finish();
        returnResult(main, all);
        assertTrue(shown(main), shown(main).contains("11.00 In|2.00 Out|9.00 In Hand|Recent Transactions|OUT|Bolt|" + date(now) + "|2.00|IN"));
        assertEquals(Arrays.asList("In 11.0", "Out 2.0", "In Hand 9.0"), slices(main));
        // The same RecyclerView, kept from before, still holds 10 rows after a 12th transaction is
        // added.
        assertEquals(10, recent.getAdapter().getItemCount());
    }

    @Test
    public void oneProductsTransactionsChartInHandAndAdd() {
        ProductRowModel bolt = addProduct("Bolt", "B-1", 2);
        ProductRowModel nut = addProduct("Nut", "N-1", 2);
        long now = System.currentTimeMillis();
        addTransaction(bolt, IN, 10, now - 3 * DAY);
        addTransaction(nut, IN, 5, now - DAY);
        addTransaction(bolt, OUT, 4, now);
        MainActivity main = main();
        click(main, R.id.cardMenuProducts);
        FragmentActivity products = next(main, FragmentActivity.class);
        clickRow(products, 0);
        // Row 0 of the product list is Bolt. The transactions button in its dialog opens that
        // product's own list.
        clickInLatestDialog(R.id.btnTransactions);
        ProductTransactionListActivity mine = next(products, ProductTransactionListActivity.class);
        // Only Bolt's rows are counted: in 10, out 4, in hand 6. Nut's IN is left out.
        assertTrue(shown(mine), shown(mine).endsWith("|10.00|4.00|6.00|OUT|Bolt|" + date(now) + "|4.00|IN|Bolt|" + date(now - 3 * DAY) + "|10.00"));
        assertEquals(Arrays.asList("In 10.0", "Out 4.0"), slices(mine));

        click(mine, R.id.fabAdd);
        AddEditTransactionActivity editor = next(mine, AddEditTransactionActivity.class);
        // Opened from a product's list, the editor comes with that product preset and its stock of
        // 6.
        assertTrue(shown(editor), shown(editor).contains("Bolt (B-1)|Current Stock|6.00"));
        click(editor, R.id.txtOut);
        type(editor, R.id.etQuantity, "6");
        save(mine, editor);
        // A second OUT of 6 brings Bolt to 10 - 10 = 0 in hand, with three rows listed.
        assertTrue(shown(mine), shown(mine).contains("|10.00|10.00|0.00|OUT|Bolt|" + date(now) + "|4.00|OUT|Bolt|" + date(now) + "|6.00"));
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("In 10.0", "Out 10.0"), slices(mine));
    }
}
