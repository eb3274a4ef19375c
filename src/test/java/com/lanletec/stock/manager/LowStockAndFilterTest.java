/*
 * Robolectric tests that seed products and transactions, open screens from the main menu cards and
 * drive them by clicks, then read back the rows each recycler lists. The low-stock tests check
 * which products fall at or under the warning value as searches, the settings screen and new stock
 * change it. The filter tests open the filter screen from a list's toolbar, pick presets, dates, a
 * type or a product, and check the rows and totals that come back. The helpers hand each opened
 * activity to the next step, so each test's calls follow the screen order: open, edit, apply or
 * save, then return the result.
 */
package com.lanletec.stock.manager;

import static com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_IN;
import static com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.SettingActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.ProductTransactionListActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionFilterActivity;
import com.lanletec.stock.manager.appBase.view.transaction.ProductSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The low stock list, and the transaction filter of the dashboard and the transaction lists. */
public class LowStockAndFilterTest extends AppTest {
    /**
     * Read once per test instance; transactions stamped with it fall on today, after the midnight
     * that daysFromToday(0) gives.
     */
    private final long now = System.currentTimeMillis();

    @Test
    public void lowStockListFollowsTheSettingsValueAndSearch() {
        // The third argument is the buy rate, not stock: Apple holds 5, Banana 10 - 6 = 4, Cherry
        // 9, and Date, with no transactions, 0.
        ProductRowModel apple = addProduct("Apple", "A1", 2);
        addTransaction(apple, TRANSACTION_TYPE_IN, 5, now);
        ProductRowModel banana = addProduct("Banana", "B1", 3);
        addTransaction(banana, TRANSACTION_TYPE_IN, 10, now);
        addTransaction(banana, TRANSACTION_TYPE_OUT, 6, now);
        addTransaction(addProduct("Cherry", "C1", 3), TRANSACTION_TYPE_IN, 9, now);
        addProduct("Date", "D1", 1);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        FragmentActivity low = openCard(main, R.id.cardMenuLowStock);
        // The default warning value keeps 5, 4 and 0 but not Cherry's 9.
        assertEquals("[Apple 5.00, Banana 4.00, Date 0.00]", lowRows(low).toString());

        ((EditText) low.findViewById(R.id.etSearch)).setText("p");
        // Only Apple's name holds a "p"; closing the search brings back the full list.
        assertEquals("[Apple 5.00]", lowRows(low).toString());
        low.findViewById(R.id.imgClose).performClick();
        assertEquals("[Apple 5.00, Banana 4.00, Date 0.00]", lowRows(low).toString());

        // The warning value is set to 9 on the settings screen; finishing it and reopening the
        // card lists Cherry too, since 9 is at or under 9.
        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        ((EditText) settings.findViewById(R.id.etLowStockWarning)).setText("9");
        settings.finish();
        assertEquals("[Apple 5.00, Banana 4.00, Cherry 9.00, Date 0.00]", lowRows(openCard(main, R.id.cardMenuLowStock)).toString());
    }

    @Test
    public void stockAddedFromTheLowListKeepsOnlyProductsAtOrUnderTheValue() {
        // Apple holds 5 and Banana 4, both under the default warning value.
        ProductRowModel apple = addProduct("Apple", "A1", 2);
        addTransaction(apple, TRANSACTION_TYPE_IN, 5, now);
        addTransaction(addProduct("Banana", "B1", 3), TRANSACTION_TYPE_IN, 4, now);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        FragmentActivity low = openCard(main, R.id.cardMenuLowStock);

        // Row 1 is Banana: adding 1 brings it to 5.00, which stays listed, so the value is at
        // least 5.
        addStockFromRow(low, 1, "1");
        assertEquals("[Apple 5.00, Banana 5.00]", lowRows(low).toString());
        // Adding 0.5 to Apple gives 5.50, above the value, so it leaves the list at once, and
        // clearing the search does not bring it back.
        addStockFromRow(low, 0, "0.5");
        assertEquals("[Banana 5.00]", lowRows(low).toString());
        low.findViewById(R.id.imgClose).performClick();
        assertEquals("[Banana 5.00]", lowRows(low).toString());
        // The stored incoming total shows the 5 + 0.5 went to Apple.
        assertEquals(5.5, db().transactionDao().getProductInOut(TRANSACTION_TYPE_IN, apple.getId()), 0.001);
    }

    @Test
    public void stockAddedToAScannedProductWhileSearchingUpdatesThatProduct() throws Exception {
        // Apple at 5 is hidden by the search "ban"; the scan picks it by its ID anyway.
        ProductRowModel apple = addProduct("Apple", "A1", 2);
        addTransaction(apple, TRANSACTION_TYPE_IN, 5, now);
        addTransaction(addProduct("Banana", "B1", 3), TRANSACTION_TYPE_IN, 4, now);
        // The scanner button needs the camera permission to open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity low = openCard(start(MainActivity.class, new Intent(app, MainActivity.class)), R.id.cardMenuLowStock);
        ((EditText) low.findViewById(R.id.etSearch)).setText("ban");
        assertEquals("[Banana 4.00]", lowRows(low).toString());

        // imgOther starts the scan; scanning A1 opens the transaction editor for Apple, where 1 is
        // added.
        low.imgOther.performClick();
        ScanAlarmsPushAdsTest.scan(low, "A1");
        AddEditTransactionActivity add = next(low, AddEditTransactionActivity.class);
        ((EditText) add.findViewById(R.id.etQuantity)).setText("1");
        add.findViewById(R.id.imgOther).performClick();
        returnResult(low, add);
        // Apple's incoming total is now 6; after clearing the search it stays off the list and
        // only Banana at 4 is shown.
        assertEquals(6, db().transactionDao().getProductInOut(TRANSACTION_TYPE_IN, apple.getId()), 0.001);
        low.findViewById(R.id.imgClose).performClick();
        assertEquals("[Banana 4.00]", lowRows(low).toString());
    }

    @Test
    public void dashboardFilterByTypeAndDayThenReset() {
        // Pen gets 10 in now, 3 out at today's midnight and 7 in three days back; the dashboard
        // lists them in that order, newest first.
        ProductRowModel pen = addProduct("Pen", "P1", 1);
        addTransaction(pen, TRANSACTION_TYPE_IN, 10, now);
        addTransaction(pen, TRANSACTION_TYPE_OUT, 3, daysFromToday(0));
        addTransaction(pen, TRANSACTION_TYPE_IN, 7, daysFromToday(-3));
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals("[10.00, 3.00, 7.00]", quantities(main).toString());

        AddEditTransactionFilterActivity filter = openFilter(main);
        filter.findViewById(R.id.radioSortToday).performClick();
        filter.findViewById(R.id.radioTypeIncome).performClick();
        // Today plus incoming keeps only the 10: the 3 is outgoing and the 7 is from three days
        // back.
        apply(main, filter);
        assertEquals("[10.00]", quantities(main).toString());
        // The dashboard totals stay at the all-time 10 + 7 = 17 in and 3 out while the list
        // narrows, and the toolbar icon switches to the filled filter.
        assertEquals("17.00 In 3.00 Out", text(main, R.id.txtIn) + " " + text(main, R.id.txtOut));
        assertEquals(R.drawable.filter_filled, shadowOf(main.imgAdd.getDrawable()).getCreatedFromResId());

        filter = openFilter(main);
        // Deleting the filter asks first; OK clears it, so the list returns to all three and the
        // icon to the empty filter.
        filter.findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        returnResult(main, filter);
        assertEquals("[10.00, 3.00, 7.00]", quantities(main).toString());
        assertEquals("17.00 In 3.00 Out", text(main, R.id.txtIn) + " " + text(main, R.id.txtOut));
        assertEquals(R.drawable.filter_empty, shadowOf(main.imgAdd.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void allTransactionsFilterBetweenPickedDatesForOneProduct() {
        // Only Pen's 2 out six days back matches dates, product and type together: the 3 out is
        // from yesterday, the 9 is incoming and the 5 belongs to Ink.
        ProductRowModel pen = addProduct("Pen", "P1", 1);
        addTransaction(pen, TRANSACTION_TYPE_OUT, 2, daysFromToday(-6));
        addTransaction(pen, TRANSACTION_TYPE_OUT, 3, daysFromToday(-1));
        addTransaction(pen, TRANSACTION_TYPE_IN, 9, daysFromToday(-6));
        addTransaction(addProduct("Ink", "I1", 1), TRANSACTION_TYPE_OUT, 5, daysFromToday(-6));
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        FragmentActivity all = openCard(main, R.id.cardMenuAllTransaction);

        AddEditTransactionFilterActivity filter = openFilter(all);
        // The date fields stay hidden until the date-range option is chosen, which also moves the
        // radio image from All to that option.
        assertFalse(filter.findViewById(R.id.linDates).isShown());
        filter.findViewById(R.id.radioDateFilter).performClick();
        idle();
        assertEquals(R.drawable.radio_off, radio(filter, R.id.radioSortAll));
        assertEquals(R.drawable.radio_on, radio(filter, R.id.radioDateFilter));
        // Seven days back to five days back covers the transactions stamped six days back.
        pickDate(filter, R.id.linFromDate, -7);
        pickDate(filter, R.id.linToDate, -5);
        filter.findViewById(R.id.cardProduct).performClick();
        ProductSelectionActivity selection = next(filter, ProductSelectionActivity.class);
        RecyclerView products = selection.findViewById(R.id.recycler);
        // The selection list is measured and laid out so it has child rows to click; child 1 is
        // Pen, which the name field then shows with its ID.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 2000);
        products.getChildAt(1).performClick();
        returnResult(filter, selection);
        assertEquals("Pen (P1)", text(filter, R.id.etName));
        filter.findViewById(R.id.radioTypeExpense).performClick();
        apply(all, filter);
        assertEquals("[2.00]", quantities(all).toString());
        // On this list the outgoing total follows the filter: 2 rather than 2 + 3 + 5.
        assertEquals("2.00 Out", text(all, R.id.txtOut));
        assertEquals(R.drawable.filter_filled, shadowOf(all.imgAdd.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void oneProductsTransactionsKeepTheirProductUnderTheFilter() {
        ProductRowModel pen = addProduct("Pen", "P1", 1);
        // The +1 ms puts these just inside yesterday, past its starting midnight.
        addTransaction(pen, TRANSACTION_TYPE_IN, 8, daysFromToday(-1) + 1);
        addTransaction(pen, TRANSACTION_TYPE_IN, 4, now);
        addTransaction(addProduct("Ink", "I1", 1), TRANSACTION_TYPE_IN, 5, daysFromToday(-1) + 1);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        FragmentActivity products = openCard(main, R.id.cardMenuProducts);
        // Lays out the product rows so that child 1, Pen, can be clicked to open its detail
        // dialog.
        recyclerTexts(products);
        ((RecyclerView) products.findViewById(R.id.recycler)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTransactions).performClick();
        ProductTransactionListActivity list = next(products, ProductTransactionListActivity.class);
        // Only Pen's two transactions appear, 4 (now) before 8 (yesterday).
        assertEquals("[4.00, 8.00]", quantities(list).toString());

        AddEditTransactionFilterActivity filter = openFilter(list);
        assertFalse(filter.findViewById(R.id.cardProduct).isShown());
        // The product choice is hidden because this list already belongs to one product; yesterday
        // then keeps the 8 only, and Ink's 5 never shows.
        filter.findViewById(R.id.radioSortYesterday).performClick();
        apply(list, filter);
        assertEquals("[8.00]", quantities(list).toString());
        assertEquals("8.00", text(list, R.id.txtIn));
    }

    /** Each preset keeps the days from its first to its last, both whole: the list and the totals agree. */
    @Test
    public void datePresetsStartAndEndAtMidnight() {
        // today is local midnight; month is the first of this month at midnight.
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(daysFromToday(0));
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastWeek = (Calendar) today.clone();
        // Goes back to the Sunday that starts the previous week: on a Wednesday DAY_OF_WEEK is 4
        // and SUNDAY 1, so the step is -7 - 3 = -10 days.
        lastWeek.add(Calendar.DAY_OF_MONTH, -7 - (today.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // 0 marks the last case, a picked range from 20 to 10 days back, whose end is the midnight
        // after the to-date so that day is kept whole.
        int[] presets = {R.id.radioSortToday, R.id.radioSortYesterday, R.id.radioSortLastWeek, R.id.radioSortThisMonth, R.id.radioSortLastMonth, 0};
        // Each range is half-open, start included and end excluded: today runs from its midnight
        // to the next.
        long[][] ranges = {
                {today.getTimeInMillis(), shift(today, Calendar.DAY_OF_MONTH, 1)},
                {shift(today, Calendar.DAY_OF_MONTH, -1), today.getTimeInMillis()},
                {lastWeek.getTimeInMillis(), shift(lastWeek, Calendar.DAY_OF_MONTH, 7)},
                {month.getTimeInMillis(), shift(month, Calendar.MONTH, 1)},
                {shift(month, Calendar.MONTH, -1), month.getTimeInMillis()},
                {daysFromToday(-20), daysFromToday(-9)}};
        ProductRowModel pen = addProduct("Pen", "P1", 1);
        for (int i = 0; i < ranges.length; i++) {
            // Four entries per range i with quantity 1000(i+1)+k: k=1 a millisecond before the
            // start, 2 at the start, 3 a millisecond before the end, 4 at the end; for today these
            // are 1001 to 1004.
            addTransaction(pen, TRANSACTION_TYPE_IN, 1000 * (i + 1) + 1, ranges[i][0] - 1);
            addTransaction(pen, TRANSACTION_TYPE_IN, 1000 * (i + 1) + 2, ranges[i][0]);
            addTransaction(pen, TRANSACTION_TYPE_IN, 1000 * (i + 1) + 3, ranges[i][1] - 1);
            addTransaction(pen, TRANSACTION_TYPE_IN, 1000 * (i + 1) + 4, ranges[i][1]);
        }
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        FragmentActivity all = openCard(main, R.id.cardMenuAllTransaction);
        for (int i = 0; i < presets.length; i++) {
            AddEditTransactionFilterActivity filter = openFilter(all);
            // For the sentinel 0 a date range is picked instead of a preset.
            if (presets[i] != 0) {
                filter.findViewById(presets[i]).performClick();
            } else {
                filter.findViewById(R.id.radioDateFilter).performClick();
                pickDate(filter, R.id.linFromDate, -20);
                pickDate(filter, R.id.linToDate, -10);
            }
            apply(all, filter);
            List<String> shown = quantities(all);
            String own = "";
            double sum = 0;
            // Marks each of this range's four quantities, formatted with a grouping comma as in
            // 1,001.00, as in or out of the list; only k = 2 and 3 may be in.
            for (int k = 1; k <= 4; k++)
                own += shown.contains(String.format("%d,%03d.00", i + 1, k)) ? "in " : "out ";
            // Other ranges' entries can also fall inside, as today's do within this month, so the
            // total is checked against the sum of whatever is listed, commas removed before
            // parsing.
            for (String quantity : shown) sum += Double.parseDouble(quantity.replace(",", ""));
            assertEquals("preset " + i, "out in in out ", own);
            assertEquals("preset " + i, String.format("%,.2f In", sum), text(all, R.id.txtIn));
        }
    }

    /**
     * Local midnight of the day `days` from today; the time fields are cleared before adding, so
     * -1 gives yesterday at 00:00.
     */
    private long daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis();
    }

    /**
     * Works on a clone so the Calendar passed in, such as today or month, keeps its value for the
     * next range.
     */
    private static long shift(Calendar from, int field, int amount) {
        Calendar to = (Calendar) from.clone();
        to.add(field, amount);
        return to.getTimeInMillis();
    }

    /**
     * Clicks a main menu card and returns the list screen it starts.
     */
    private FragmentActivity openCard(MainActivity main, int card) {
        main.findViewById(card).performClick();
        return next(main, FragmentActivity.class);
    }

    /**
     * The host's toolbar imgAdd opens the filter; apply clicks the same id on the filter screen to
     * confirm it.
     */
    private static AddEditTransactionFilterActivity openFilter(Activity host) {
        host.findViewById(R.id.imgAdd).performClick();
        return next(host, AddEditTransactionFilterActivity.class);
    }

    /**
     * Confirms the filter and hands its result back to the host, whose list then shows the
     * filtered rows.
     */
    private static void apply(Activity host, AddEditTransactionFilterActivity filter) {
        filter.findViewById(R.id.imgAdd).performClick();
        returnResult(host, filter);
    }

    /** Opens the date picker under `field` and picks the day `days` from today. */
    private static void pickDate(Activity filter, int field, int days) {
        filter.findViewById(field).performClick();
        // Uses the current time of day, but only the year, month and day reach the picker.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens the transaction editor from a low-stock row, enters the quantity, saves with imgOther
     * and returns to the list.
     */
    private static void addStockFromRow(FragmentActivity low, int row, String quantity) {
        RecyclerView recycler = low.findViewById(R.id.recycler);
        recycler.getChildAt(row).performClick();
        AddEditTransactionActivity add = next(low, AddEditTransactionActivity.class);
        ((EditText) add.findViewById(R.id.etQuantity)).setText(quantity);
        add.findViewById(R.id.imgOther).performClick();
        returnResult(low, add);
    }

    /** The low list's rows as "name in-hand". */
    private static List<String> lowRows(Activity activity) {
        // Lets pending work finish and lays the list out before reading rows; a row's fourth text,
        // index 3, is its in-hand quantity.
        idle();
        recyclerTexts(activity);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            List<String> row = texts(recycler.getChildAt(i));
            rows.add(row.get(0) + " " + row.get(3));
        }
        return rows;
    }

    /** The quantities a transaction list shows, top to bottom. */
    private static List<String> quantities(Activity activity) {
        List<String> quantities = new ArrayList<>();
        // Keeps texts made of digits and commas with two decimals, such as 10.00 or 1,001.00,
        // dropping names and labels.
        for (String text : recyclerTexts(activity))
            if (text.matches("[\\d,]+\\.\\d\\d")) quantities.add(text);
        return quantities;
    }

    private static List<String> recyclerTexts(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // A tall exact size lets the recycler bind many rows at once; a hidden list, as when it
        // has nothing to show, yields no texts.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 20000);
        return recycler.isShown() ? texts(recycler) : new ArrayList<>();
    }

    /**
     * An option is a group whose first child is its radio image; returns the drawable resource it
     * was made from, such as radio_on or radio_off.
     */
    private static int radio(Activity filter, int option) {
        return shadowOf(((ImageView) ((ViewGroup) filter.findViewById(option)).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
