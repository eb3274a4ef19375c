/*
 * Drives the export flow end to end. Data is seeded through AppTest, and screens are reached by
 * clicks from MainActivity. Each export goes through a list's FAB and the PDF/Excel dialog, and
 * the file is read back through the content resolver. PDFs are flattened to text with iText's
 * extractor, and sheets with jxl into lines of cells ending in "|", so assertions are substring
 * matches on those texts. seen holds the report names already returned, so each export call picks
 * the one report it has not returned before.
 */
package com.lanletec.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.SettingActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.ProductTransactionListActivity;
import com.lanletec.stock.manager.report.ReportsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import jxl.Sheet;
import jxl.Workbook;
import mediastore.MediaStoreStandIn;

/**
 * Export to PDF and Excel from the three lists, and the exported reports list.
 */
public class ExportTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so names seen in one test don't carry into
     * another.
     */
    private final Set<String> seen = new HashSet<>();

    @Before
    public void setUp() {
        // Registers the provider under the authority "media", so the MediaStore Uris the app
        // writes and lists resolve inside the test.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // A user who has already allowed notifications: MainActivity asks nothing.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @Test
    public void exportsEachListAsPdfAndExcel() throws Exception {
        // Pen: 120 in and 45 out leave 75 in hand, which at 2.5 is 187.50. Pad: 10 in hand at 4 is
        // 40. Totals are 85 in hand and a price of 227.50.
        ProductRowModel pen = addProduct("Blue Pen", "P-1", 2.5);
        ProductRowModel pad = addProduct("Note Pad", "P-2", 4);
        long now = System.currentTimeMillis();
        // 3600_000 milliseconds puts the pen's IN one hour earlier than the other two.
        addTransaction(pen, Constants.TRANSACTION_TYPE_IN, 120, now - 3600_000);
        addTransaction(pen, Constants.TRANSACTION_TYPE_OUT, 45, now);
        addTransaction(pad, Constants.TRANSACTION_TYPE_IN, 10, now);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));

        main.findViewById(R.id.cardMenuProducts).performClick();
        FragmentActivity products = next(main, FragmentActivity.class);
        // A PDF row reads: number, productId, name, in, out, rate, in hand, price, with amounts to
        // two decimals.
        assertContains(pdf(export(products, true)), "PRODUCT LIST", "1 P-1 Blue Pen 120.00 45.00 2.50 75.00 187.50",
                "2 P-2 Note Pad 10.00 0.00 4.00 10.00 40.00", "TOTAL STOCK IN HAND : 85.00", "TOTAL STOCK PRICE : 227.50");
        // In the sheet, numbers show as plain values such as 2.5. The first line is the sheet
        // name, and the empty cell after the name gives "||".
        assertContains(xls(export(products, false)), "Product List\n", "1|P-1|Blue Pen||120|45|2.5|75|187.5|",
                "2|P-2|Note Pad||10|0|4|10|40|", "|TOTAL STOCK IN HAND|85.00|", "|TOTAL STOCK PRICE|227.50|");

        main.findViewById(R.id.cardMenuAllTransaction).performClick();
        FragmentActivity transactions = next(main, FragmentActivity.class);
        // The totals: IN is 120 plus 10, which is 130, OUT is 45, and in hand is 85.
        assertContains(pdf(export(transactions, true)), "TRANSACTION LIST", "IN Note Pad 10.00", "OUT Blue Pen 45.00",
                "IN Blue Pen 120.00", "IN : 130.00", "OUT : 45.00", "IN HAND : 85.00");
        assertContains(xls(export(transactions, false)), "|IN|Note Pad|10||", "|OUT|Blue Pen|45||", "|IN|Blue Pen|120||",
                "IN|OUT|IN HAND|", "130.00|45.00|85.00|");

        // One product's transactions: the product's row, then Transactions in its detail dialog.
        row(list(products).findViewById(R.id.recycler), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTransactions).performClick();
        ProductTransactionListActivity penOnly = next(products, ProductTransactionListActivity.class);
        // Only the pen counts here: 120 in, 45 out, 75 in hand.
        String pdf = pdf(export(penOnly, true)), xls = xls(export(penOnly, false));
        assertContains(pdf, "OUT Blue Pen 45.00", "IN Blue Pen 120.00", "IN : 120.00", "OUT : 45.00", "IN HAND : 75.00");
        assertContains(xls, "|OUT|Blue Pen|45||", "|IN|Blue Pen|120||", "120.00|45.00|75.00|");
        assertFalse(pdf.contains("Note Pad") || xls.contains("Note Pad"));
    }

    @Test
    public void reportsListShowsSortsOpensSharesAndDeletes() throws Exception {
        addTransaction(addProduct("Blue Pen", "P-1", 2.5), Constants.TRANSACTION_TYPE_IN, 12, System.currentTimeMillis());
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.cardMenuProducts).performClick();
        FragmentActivity products = next(main, FragmentActivity.class);
        // Two reports are made, the PDF first and then the Excel file.
        Uri pdf = export(products, true);
        export(products, false);
        // The PDF was made a day earlier.
        ContentValues yesterday = new ContentValues();
        // DATE_ADDED is in seconds, hence the division by 1000; 86400 seconds is one day.
        yesterday.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000 - 86400);
        app.getContentResolver().update(pdf, yesterday, null, null);

        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.cardViewExportedReports).performClick();
        ReportsListActivity reports = next(settings, ReportsListActivity.class);
        RecyclerView recycler = reports.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            View row = row(recycler, i);
            names[i] = text(row, R.id.txtName);
            // The expected date is now for row 0 and one day back for row 1, matching the moved
            // DATE_ADDED. Only the date part is compared, so the time between export and check
            // does not matter.
            long added = System.currentTimeMillis() - (i == 0 ? 0 : 86400_000);
            // The shown size must equal AppConstants.getFileSize of the file's length on disk.
            assertEquals(AppConstants.getFileSize(new File(AppConstants.getPublicPDFRootPath(), names[i]).length()), text(row, R.id.txtSize));
            assertTrue(text(row, R.id.txtDate).startsWith(AppConstants.getFormattedDate(added, "dd/MM/yyyy ")));
        }
        // Newest first; the sort toggle puts the oldest first.
        assertTrue(names[0].endsWith(".xls") && names[1].endsWith(".pdf"));
        // On this screen, the toolbar's imgAdd icon is the sort control.
        reports.findViewById(R.id.imgAdd).performClick();
        assertEquals(names[1], text(row(recycler, 0), R.id.txtName));

        // Open (a tap on the row) and share (its menu) hand the viewer the report's own Uri.
        row(recycler, 0).performClick();
        // The app starts a chooser; the view intent itself is its EXTRA_INTENT.
        Intent open = shadowOf(reports).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals(pdf, open.getData());
        // Reading the Uri back shows that it points at the PDF's content, not just at its name.
        assertContains(pdf(open.getData()), "PRODUCT LIST", "Blue Pen");
        menu(row(recycler, 0), R.id.menuShare);
        Intent share = shadowOf(reports).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(pdf, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // An entry renamed elsewhere deletes nothing: it stays listed and the user is told.
        ContentValues name = new ContentValues();
        name.put(MediaStore.MediaColumns.DISPLAY_NAME, "renamed.pdf");
        app.getContentResolver().update(pdf, name, null, null);
        menu(row(recycler, 0), R.id.menuDelete);
        assertEquals("File can't be deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(names[1], text(row(recycler, 0), R.id.txtName));
        // Puts the name back, so the next delete finds the entry.
        name.put(MediaStore.MediaColumns.DISPLAY_NAME, names[1]);
        app.getContentResolver().update(pdf, name, null, null);

        // Delete both: the files and their entries go, and the empty state shows.
        menu(row(recycler, 0), R.id.menuDelete);
        assertEquals("File deleted.", ShadowToast.getTextOfLatestToast());
        // With the PDF gone, the Excel report is now at row 0.
        assertEquals(names[0], text(row(recycler, 0), R.id.txtName));
        menu(row(recycler, 0), R.id.menuDelete);
        // Both files must be gone from the report folder, and the provider must hold no rows.
        assertFalse(new File(AppConstants.getPublicPDFRootPath(), names[0]).exists() || new File(AppConstants.getPublicPDFRootPath(), names[1]).exists());
        try (Cursor left = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            assertEquals(0, left.getCount());
        }
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.linNoData).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.linData).getVisibility());
    }

    @Test
    public void exportTakesOnlyTheRowsTheListShows() throws Exception {
        addProduct("Blue Pen", "P-1", 2.5);
        addProduct("Note Pad", "P-2", 4);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.cardViewExportedReports).performClick();
        ReportsListActivity reports = next(settings, ReportsListActivity.class);
        // Nothing has been exported yet, so the reports list starts empty.
        assertEquals(View.VISIBLE, reports.findViewById(R.id.linNoData).getVisibility());

        // No transactions: the FAB says so and asks nothing.
        main.findViewById(R.id.cardMenuAllTransaction).performClick();
        assertNothingToExport(next(main, FragmentActivity.class), R.string.noDataTitleTransaction);

        // A search that matches nothing leaves nothing to export; one that matches exports that row.
        main.findViewById(R.id.cardMenuProducts).performClick();
        FragmentActivity products = next(main, FragmentActivity.class);
        SearchView search = products.findViewById(R.id.search);
        // "zzz" matches neither product name.
        search.setQuery("zzz", false);
        assertNothingToExport(products, R.string.noDataTitleProduct);
        // This expects a case-insensitive match: "pen" appears in "Blue Pen" only as "Pen".
        search.setQuery("pen", false);
        String pdf = pdf(export(products, true));
        assertContains(pdf, "1 P-1 Blue Pen");
        assertFalse(pdf.contains("Note Pad"));

        // Cancel writes nothing.
        list(products).findViewById(R.id.fabExport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(products).getNextStartedActivity());
        // The folder still holds only the PDF exported above.
        assertEquals(1, new File(AppConstants.getPublicPDFRootPath()).list().length);
    }

    @Test
    public void exportWhoseFileCannotBeMadeSaysSoAndOpensNoReports() throws Exception {
        addTransaction(addProduct("Blue Pen", "P-1", 2.5), Constants.TRANSACTION_TYPE_IN, 12, System.currentTimeMillis());
        // A plain file stands where the report folder goes, so no report can be made.
        File folder = new File(AppConstants.getPublicPDFRootPath());
        // createNewFile needs the parent folder to exist; assertTrue checks that the plain file
        // really was made.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.cardMenuProducts).performClick();
        FragmentActivity products = next(main, FragmentActivity.class);
        main.findViewById(R.id.cardMenuAllTransaction).performClick();
        FragmentActivity transactions = next(main, FragmentActivity.class);
        // penOnly is reached through the product's detail dialog, as in the first test.
        row(list(products).findViewById(R.id.recycler), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTransactions).performClick();
        ProductTransactionListActivity penOnly = next(products, ProductTransactionListActivity.class);
        // Three screens times two formats give six exports, and each must show the failure toast
        // and start no activity.
        for (Activity host : new Activity[]{products, transactions, penOnly}) {
            for (boolean pdf : new boolean[]{true, false}) {
                startExport(host, pdf);
                assertEquals(app.getString(R.string.failed_to_export), ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(host).getNextStartedActivity());
            }
        }
    }

    /**
     * assertSame checks that no new dialog appeared, so the export dialog never opened.
     */
    private static void assertNothingToExport(Activity host, int message) {
        Dialog before = ShadowDialog.getLatestDialog();
        list(host).findViewById(R.id.fabExport).performClick();
        assertEquals(host.getString(message), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** The list fragment's root view in a FragmentActivity, or the activity's content. */
    private static View list(Activity activity) {
        if (activity instanceof FragmentActivity)
            return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frameContainer).getView();
        return activity.findViewById(android.R.id.content);
    }

    /** The view of the recycler's row at position, laid out. */
    private static View row(RecyclerView recycler, int position) {
        // RecyclerView makes row views only after a measure and a layout. A row that falls outside
        // the 2000-pixel height has no holder, and itemView then throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Exports host's list through its FAB and the PDF/Excel dialog, then opens the new report in
     * the reports list the app shows; returns the Uri the viewer gets.
     */
    private Uri export(Activity host, boolean pdf) {
        startExport(host, pdf);
        // A successful export is expected to open the reports list next.
        ReportsListActivity reports = next(host, ReportsListActivity.class);
        RecyclerView recycler = reports.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            String name = text(row, R.id.txtName);
            // seen.add is true only for a name not returned before, so the first such row is taken
            // as this export's report, and its extension must match the chosen format.
            if (seen.add(name)) {
                assertTrue(name, name.endsWith(pdf ? ".pdf" : ".xls"));
                // Tapping a row starts a chooser whose EXTRA_INTENT carries the report's Uri.
                row.performClick();
                Intent chooser = shadowOf(reports).getNextStartedActivity();
                return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
            }
        }
        fail("no new report listed");
        return null;
    }

    /** Picks PDF or Excel in host's export dialog and lets the export run. */
    private static void startExport(Activity host, boolean pdf) {
        list(host).findViewById(R.id.fabExport).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The radio click picks the format before OK; idle lets the export's posted results run.
        dialog.findViewById(pdf ? R.id.radioPdf : R.id.radioExcel).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks item in the options menu of a reports list row. */
    private static void menu(View row, int item) {
        row.findViewById(R.id.imgOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    private static void assertContains(String text, String... parts) {
        // The failure message shows the missing part together with the whole text that was
        // searched.
        for (String part : parts)
            assertTrue("no \"" + part + "\" in:\n" + text, text.contains(part));
    }

    private String pdf(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            PdfReader reader = new PdfReader(in);
            StringBuilder text = new StringBuilder();
            // iText numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
            for (int page = 1; page <= reader.getNumberOfPages(); page++)
                text.append(PdfTextExtractor.getTextFromPage(reader, page));
            reader.close();
            return text.toString();
        }
    }

    /** The first sheet's rows, cells joined by "|". */
    private String xls(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            Sheet sheet = Workbook.getWorkbook(in).getSheet(0);
            // The sheet name heads the text. Then each row is on its own line with "|" after every
            // cell, empty ones included, which is why expected strings contain "||".
            StringBuilder text = new StringBuilder(sheet.getName()).append('\n');
            for (int row = 0; row < sheet.getRows(); row++) {
                for (int column = 0; column < sheet.getColumns(); column++)
                    text.append(sheet.getCell(column, row).getContents()).append('|');
                text.append('\n');
            }
            return text.toString();
        }
    }
}
