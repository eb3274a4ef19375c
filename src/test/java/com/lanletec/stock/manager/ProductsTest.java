/*
 * Robolectric tests that seed products and transactions, open the Products list from the main menu
 * card and drive its add, edit, delete, detail and search screens by clicks. Editor checks go
 * through assertRefused, which saves and expects a field error with the editor still open; save
 * expects it to finish, after which returnResult hands control back to the list. Results are read
 * from the screen's texts in order, from the stored rows through db(), or both.
 */
package com.lanletec.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.AddEditProductActivity;
import com.lanletec.stock.manager.appBase.view.product.ProductTransactionListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;


/** The products list, its editor, detail dialog, delete and search, from the Products card. */
public class ProductsTest extends AppTest {
    /**
     * Short aliases for the two transaction types.
     */
    private static final int IN = Constants.TRANSACTION_TYPE_IN, OUT = Constants.TRANSACTION_TYPE_OUT;
    private final long now = System.currentTimeMillis();

    @Test
    public void addProductRefusesDuplicateIdThenListsItWithTotals() {
        // Apple holds 3 at buy rate 1, so the totals start at 3 in hand and 3 in value.
        addTransaction(addProduct("Apple", "A1", 1), IN, 3, now);
        FragmentActivity list = openProducts();
        list.findViewById(R.id.fabAdd).performClick();
        AddEditProductActivity editor = next(list, AddEditProductActivity.class);
        type(editor, R.id.etName, " Pen ");
        // "a1" is refused against Apple's A1, so the ID check ignores case.
        type(editor, R.id.etProductId, "a1");
        type(editor, R.id.etBuyRate, "2.5");
        type(editor, R.id.etDesc, "blue");
        assertRefused(editor, R.id.etProductId, "Product already exists");

        type(editor, R.id.etProductId, "P1");
        save(editor);
        returnResult(list, editor);
        // Totals read 2 products, 3 in hand and 3 × 1 = 3 in value; each row reads name, label,
        // ID, in-hand, label, with Pen at 0.
        assertEquals(Arrays.asList("Products", "2.00", "Total Products", "3.00", "Stock in Hand", "3.00", "Stock Value",
                "Apple", "Product ID", "A1", "3.00", "In Hand", "Pen", "Product ID", "P1", "0.00", "In Hand"), screen(list));
        ProductRowModel saved = db().productDao().getDetailByPId("P1");
        // The spaces around " Pen " are not stored.
        assertEquals("Pen", saved.getName());
        assertEquals(2.5, saved.getBuyRate(), 0);
        assertEquals("blue", saved.getDesc());
    }

    @Test
    public void editorChecksNameIdAndRate() {
        FragmentActivity list = openProducts();
        // The toolbar's imgAdd opens the same editor as the floating button.
        list.imgAdd.performClick();
        AddEditProductActivity editor = next(list, AddEditProductActivity.class);
        // The checks come in order: an empty or blank name, then the ID, then the buy rate, where
        // 0 is refused and 0.01 accepted.
        assertRefused(editor, R.id.etName, "Please enter Product Name");
        type(editor, R.id.etName, "   ");
        assertRefused(editor, R.id.etName, "Please enter Product Name");
        type(editor, R.id.etName, "Pen");
        assertRefused(editor, R.id.etProductId, "Please enter Product ID");
        type(editor, R.id.etProductId, "P1");
        assertRefused(editor, R.id.etBuyRate, "Please enter Buy Rate");
        type(editor, R.id.etBuyRate, "0");
        assertRefused(editor, R.id.etBuyRate, "Please enter Buy Rate");
        type(editor, R.id.etBuyRate, "0.01");
        save(editor);
        assertEquals(0.01, db().productDao().getDetailByPId("P1").getBuyRate(), 0);
    }

    @Test
    public void editFromDetailDialogShowsInList() {
        addProduct("Apple", "A1", 1);
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(pen, IN, 10, now);
        addTransaction(pen, OUT, 4, now);
        FragmentActivity list = openProducts();
        detail(list, 1).findViewById(R.id.btnEdit).performClick();
        AddEditProductActivity editor = next(list, AddEditProductActivity.class);
        // The editor shows the stored rate 2 without decimals.
        assertEquals(Arrays.asList("Edit Product", "Product Name", "Pen", "Product ID", "P1", "Buy Rate", "2", "Description"),
                texts(editor.findViewById(R.id.linMain)));
        type(editor, R.id.etProductId, "A1");
        assertRefused(editor, R.id.etProductId, "Product already exists");

        // Keeping its own ID P1 is accepted; only another product's ID is refused.
        type(editor, R.id.etProductId, "P1");
        type(editor, R.id.etName, "Pencil");
        type(editor, R.id.etBuyRate, "3");
        save(editor);
        returnResult(list, editor);
        // Pencil now holds 10 - 4 = 6 at rate 3, a value of 18; Apple adds 0 to both.
        assertEquals(Arrays.asList("Products", "2.00", "Total Products", "6.00", "Stock in Hand", "18.00", "Stock Value",
                "Apple", "Product ID", "A1", "0.00", "In Hand", "Pencil", "Product ID", "P1", "6.00", "In Hand"), screen(list));
        assertEquals("Pencil", db().productDao().getDetail(pen.getId()).getName());
    }

    @Test
    public void deleteRemovesProductAndItsTransactions() {
        ProductRowModel apple = addProduct("Apple", "A1", 1);
        ProductRowModel pen = addProduct("Pen", "P1", 2);
        addTransaction(apple, IN, 3, now);
        addTransaction(pen, IN, 10, now);
        FragmentActivity list = openProducts();
        // Row 1 is Pen; deleting it leaves Apple's 3 in hand at rate 1 and removes only Pen's
        // transactions.
        detail(list, 1).findViewById(R.id.btnDelete).performClick();
        confirm(R.id.btnOk);
        assertEquals(Arrays.asList("Products", "1.00", "Total Products", "3.00", "Stock in Hand", "3.00", "Stock Value",
                "Apple", "Product ID", "A1", "3.00", "In Hand"), screen(list));
        assertTrue(db().transactionDao().getAllProduct(pen.getId()).isEmpty());
        assertEquals(1, db().transactionDao().getAllProduct(apple.getId()).size());

        // From the editor's toolbar: cancel keeps it, delete removes it with its transactions.
        detail(list, 0).findViewById(R.id.btnEdit).performClick();
        AddEditProductActivity editor = next(list, AddEditProductActivity.class);
        // Cancel keeps the editor open; OK deletes Apple, and the editor's result brings the list
        // to its empty state.
        editor.findViewById(R.id.imgDelete).performClick();
        confirm(R.id.btnCancel);
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.imgDelete).performClick();
        confirm(R.id.btnOk);
        returnResult(list, editor);
        assertEquals(Arrays.asList("Products", "0.00", "Total Products", "0.00", "Stock in Hand", "0.00", "Stock Value",
                "No products yet", "Add a product to start tracking its stock."), screen(list));
        assertTrue(db().transactionDao().getAll().isEmpty());
    }

    @Test
    public void searchByNameFromFieldAndToolbar() {
        addProduct("Pencil", "P2", 1);
        addProduct("Apple", "A1", 1);
        addProduct("Pen", "P1", 1);
        FragmentActivity list = openProducts();
        // Rows show by name whatever the order of adding, and the search "PEN" matches Pen and
        // Pencil regardless of case.
        type(list, R.id.etSearch, "PEN");
        assertEquals(Arrays.asList("Pen", "Pencil"), names(list));
        // Closing the search clears the field and restores all rows.
        list.findViewById(R.id.imgClose).performClick();
        idle();
        assertEquals(Arrays.asList("Apple", "Pen", "Pencil"), names(list));
        assertEquals("", ((EditText) list.findViewById(R.id.etSearch)).getText().toString());

        ((SearchView) list.findViewById(R.id.search)).setQuery("app", false);
        // The toolbar SearchView filters the same list as the field.
        idle();
        assertEquals(Arrays.asList("Apple"), names(list));
    }

    @Test
    public void detailShowsQuantitiesAndOpensTransactions() {
        // Pen holds 10 - 4 = 6 at rate 2.5, so the dialog shows a value of 15.
        ProductRowModel pen = addProduct("Pen", "P1", 2.5);
        addTransaction(pen, IN, 10, now);
        addTransaction(pen, OUT, 4, now);
        FragmentActivity list = openProducts();
        Dialog dialog = detail(list, 0);
        assertEquals(Arrays.asList("Product Detail", "Product Name", "Pen", "Product ID", "P1", "Buy Rate", "2.50",
                "Stock In", "10.00", "Stock Out", "4.00", "In Hand", "6.00", "Stock Value", "15.00", "Description", "Delete", "Edit",
                "Transactions"), texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.btnTransactions).performClick();
        ProductTransactionListActivity transactions = next(list, ProductTransactionListActivity.class);
        // The transaction list receives the product as a parcel under EXTRA_MODEL.
        assertEquals(pen.getId(), ((ProductRowModel) transactions.getIntent()
                .getParcelableExtra(ProductTransactionListActivity.EXTRA_MODEL)).getId());

        // Stock that changed there shows in the row, the totals and the dialog on return.
        addTransaction(pen, OUT, 1, now);
        // Out goes from 4 to 5, in hand to 5 and value to 5 × 2.5 = 12.50.
        transactions.finish();
        returnResult(list, transactions);
        assertEquals(Arrays.asList("Products", "1.00", "Total Products", "5.00", "Stock in Hand", "12.50", "Stock Value",
                "Pen", "Product ID", "P1", "5.00", "In Hand"), screen(list));
        assertTrue(texts(detail(list, 0).getWindow().getDecorView()).containsAll(Arrays.asList("Stock Out", "5.00")));
    }

    /**
     * Starts MainActivity and follows the Products card to its list.
     */
    private FragmentActivity openProducts() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.cardMenuProducts).performClick();
        return next(main, FragmentActivity.class);
    }

    /**
     * idle() follows each text change so the screen has reacted before the next step.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    private static void save(AddEditProductActivity editor) {
        // imgOther saves; a finishing editor means the input passed every check.
        editor.findViewById(R.id.imgOther).performClick();
        assertTrue(editor.isFinishing());
    }

    private void assertRefused(AddEditProductActivity editor, int field, String message) {
        // Bad input sets the message as the field's error and keeps the editor open;
        // String.valueOf turns a missing error into "null" so the mismatch shows in the failure.
        editor.findViewById(R.id.imgOther).performClick();
        assertEquals(message, String.valueOf(((EditText) editor.findViewById(field)).getError()));
        assertFalse(editor.isFinishing());
    }

    private static Dialog detail(FragmentActivity list, int row) {
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(row).performClick();
        // Idles after the row click so its detail dialog is the latest one.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(int button) {
        // Clicks a button on the latest dialog, such as a delete confirmation.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    private static List<String> screen(FragmentActivity list) {
        // Every text on the window, totals and rows, in screen order.
        return texts(list.getWindow().getDecorView());
    }

    /** The names of the rows shown, in order. */
    private static List<String> names(FragmentActivity list) {
        List<String> texts = texts(list.findViewById(R.id.recycler)), names = new java.util.ArrayList<>();
        // Each product row shows five texts (name, label, ID, in-hand, label), so every fifth text
        // from index 0 is a name.
        for (int i = 0; i < texts.size(); i += 5) names.add(texts.get(i));
        return names;
    }
}
