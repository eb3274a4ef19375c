/*
 * Lets the user pick one product and hands it back to the caller as a RESULT_OK Intent under
 * EXTRA_MODEL. Products load from the Room database with their in and out quantities. mainList
 * keeps every loaded product, while the model's array list is the filtered subset the adapter
 * shows, and search, add, edit and delete keep the two in step. A product can also be picked by
 * scanning a code, which is looked up by product id. When the caller passes EXTRA_ID, the matching
 * row is marked selected once loading ends.
 */
package com.lanletec.stock.manager.appBase.view.transaction;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.BetterActivityResult;
import com.lanletec.stock.manager.appBase.adapter.ProductSelectionAdapter;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityRecyclerBinding;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.view.product.AddEditProductActivity;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.databinding.ActivityProductSelectionBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductSelectionActivity extends BaseActivityRecyclerBinding {


    private ActivityProductSelectionBinding binding;
    private ToolbarModel toolbarModel;
    /**
     * Extra key under which the chosen ProductRowModel is returned through setResult.
     */
    public static String EXTRA_MODEL = "model";
    private ProductListModel model;

    /**
     * Optional incoming extra: the id of a product to mark as selected after the list loads.
     */
    public static String EXTRA_ID = "id";

    /**
     * Unfiltered list of every loaded product; the shown list is a subset of it, so adds, edits
     * and removals must update both.
     */
    List<ProductRowModel> mainList;

    private AppDataBase db;

    CompositeDisposable disposable;

    /**
     * Set by the item click handler to the tapped position in the shown list.
     */
    int detailPos = 1;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_selection);
        model = new ProductListModel();

        // The adapter receives this same list instance in setRecycler, so later code clears and
        // refills it in place instead of replacing it.
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();

        disposable = new CompositeDisposable();

        model.setNoDataIcon(R.drawable.dash_product);
        model.setNoDataText(getString(R.string.noDataTitleProduct));
        model.setNoDataDetail(getString(R.string.noDataDescProduct));

        binding.setModel(model);

        db = AppDataBase.getAppDatabase(context);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle("Select Product");
        toolbarModel.setSearchMenu(true);
        toolbarModel.setOtherMenu(true);
        toolbarModel.setAdd(true);
        // The toolbar's add button is reused as a scan button and opens the QR scanner in onClick,
        // while imgOther is the one that creates a new product.
        binding.includedToolbar.imgAdd.setImageResource(R.drawable.scan);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgOther.setOnClickListener(this);
        binding.includedToolbar.imgAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAdd:
                // A scan that returns no data does nothing; otherwise the result is matched by
                // product id in openScanResult.
                activityLauncher.launch(new Intent(context, QRScannerActivity.class), result -> {
                    if (result.getData() != null)
                        openScanResult(result.getData());
                });
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.imgOther:
                addItem();
                break;
        }
    }

    @Override
    protected void fillData() {
        // Exceptions from fillFromDB are logged and swallowed, so setSelection still runs with
        // whatever rows were added before the failure; the callable's false value is ignored.
        disposable.add(Observable.fromCallable(() -> {
            try {
                fillFromDB();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean response) -> {
                    setSelection();
                }));

    }

    /**
     * Runs on the main thread from fillData. One getAll plus two quantity queries per product, so 50
     * products cost 101 queries.
     */
    private void fillFromDB() {
        List<ProductRowModel> list = db.productDao().getAll();
        for (int i = 0; i < list.size(); i++) {
            ProductRowModel productRowModel = list.get(i);
            productRowModel.setInQuantity(db.transactionDao().
                    getProductInOut(Constants.TRANSACTION_TYPE_IN, productRowModel.getId()));
            productRowModel.setOutQuantity(db.transactionDao().
                    getProductInOut(Constants.TRANSACTION_TYPE_OUT, productRowModel.getId()));

            mainList.add(productRowModel);
        }
        // No notify here; setSelection notifies once the load is done.
        fillListData(false);
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Rebuilds the shown list from mainList: with non-empty search text it keeps only rows whose
     * name contains that text, ignoring case, otherwise all rows. Example: search "ap" keeps
     * "Apple" and "Grape" but drops "Banana". Passing false skips the adapter refresh during
     * loading.
     */
    private void fillListData(boolean isNotify) {
        model.getArrayList().clear();
        if (model.getSearchText() != null
                && model.getSearchText().length() > 0) {
            for (int i = 0; i < mainList.size(); i++) {
                ProductRowModel productRowModel = mainList.get(i);
                if (isContains(productRowModel)) {
                    model.getArrayList().add(productRowModel);
                }
            }
        } else {
            model.getArrayList().addAll(mainList);
        }
        if (isNotify)
            notifyAdapter();
    }

    private boolean isContains(ProductRowModel productRowModel) {
        return productRowModel.getName().toLowerCase()
                .contains(model.getSearchText().toLowerCase());
    }


    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // Tapping a row returns that product at once through openItemList; position indexes the
        // filtered list, not mainList.
        binding.recycler.setAdapter(new ProductSelectionAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                detailPos = position;
                openItemList(model.getArrayList().get(position));
            }
        }));
    }


    /**
     * The new product gets a fresh unique id before the editor opens, and position -1 with isEdit
     * false is passed to the editor.
     */
    private void addItem() {
        ProductRowModel productRowModel = new ProductRowModel();
        productRowModel.setId(AppConstants.getUniqueId());
        openItemDetail(-1, productRowModel, false);
    }

    private void openItemDetail(int position, ProductRowModel productRowModel, boolean isEdit) {
        Intent i = new Intent(context, AddEditProductActivity.class);
        i.putExtra(AddEditProductActivity.EXTRA_IS_EDIT, isEdit);
        i.putExtra(AddEditProductActivity.EXTRA_POSITION, position);
        i.putExtra(AddEditProductActivity.EXTRA_MODEL, productRowModel);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(i, result -> {
            // Handle the Intent
            if (result.getData() != null)
                updateList(result.getData());
        });
    }

    /**
     * Visibility is set before the refresh so the empty-state panel matches the current shown
     * list.
     */
    private void notifyAdapter() {
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Runs after loading. The id is matched against the shown list; when there is no extra, an
     * empty id or no match, the list is only refreshed.
     */
    private void setSelection() {
        if (getIntent() != null && getIntent().hasExtra(EXTRA_ID)) {
            String id = getIntent().getStringExtra(EXTRA_ID);
            if (id != null && !id.isEmpty()) {
                int pos=getListPosition(id);
                if(pos!=-1)
                    model.getArrayList().get(pos).setSelected(true);
            }
        }
        notifyAdapter();
    }

    /**
     * Linear scan that returns the first index whose id equals the given id, ignoring case, or -1.
     */
    private int getListPosition(String id) {
        for (int i = 0; i < model.getArrayList().size(); i++) {
            if(model.getArrayList().get(i).getId().equalsIgnoreCase(id))
                return i;
        }
        return -1;
    }

    private void setViewVisibility() {
        // The data and no-data panels are always toggled opposite to each other from
        // model.isListData().
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(!model.isListData() ? View.VISIBLE : View.GONE);
    }

    /**
     * Intentionally empty; all data here comes from the local database.
     */
    @Override
    protected void callApi() {

    }

    @Override
    protected void initMethods() {
        setSearch();
    }

    /**
     * Each keystroke refilters from mainList and refreshes the adapter; submit returns false so
     * SearchView keeps its default handling.
     */
    private void setSearch() {
        binding.includedToolbar.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                model.setSearchText(newText);
                fillListData(true);
                return false;
            }
        });
    }


    /**
     * Asks for confirmation with the product name in bold inside an HTML message; pos indexes the
     * shown list. Both lists change only after the database delete returns.
     */
    public void deleteItem(final int pos) {
        String msg = getString(R.string.delete_msg) + "<br /> <b>" + model.getArrayList().get(pos).getName() + "</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), msg, true, true,
                getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        try {
                            // A failed database delete is only logged, and the row stays.
                            db.productDao().delete(model.getArrayList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        removeFromList(pos, model.getArrayList().get(pos));
                        notifyAdapter();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Removes the row from mainList by id lookup and from the shown list by position; when
     * mainList has no match, only the shown list changes.
     */
    private void removeFromList(int pos, ProductRowModel productRowModel) {
        int mainPos = getMainListPos(productRowModel);
        if (mainPos != -1)
            mainList.remove(mainPos);
        model.getArrayList().remove(pos);
    }

    /**
     * Finds the mainList entry through the old shown row's id and replaces it, then keeps the
     * edited row in view only if its name still matches the search. Example: renaming "Apple" to
     * "Pear" while searching "ap" drops it from view. Both lists are then re-sorted.
     */
    private void updateToList(int pos, ProductRowModel productRowModel) {
        int mainPos = getMainListPos(model.getArrayList().get(pos));
        if (mainPos != -1)
            mainList.set(mainPos, productRowModel);
        if (isContains(productRowModel)) {
            model.getArrayList().set(pos, productRowModel);
        } else {
            model.getArrayList().remove(pos);
        }
        sortByName();
    }


    /**
     * A new product goes to the end of mainList and into the view only if it matches the search,
     * then both lists are re-sorted by name.
     */
    private void addToList(ProductRowModel productRowModel) {
        mainList.add(productRowModel);
        if (isContains(productRowModel)) {
            model.getArrayList().add(productRowModel);
        }
        sortByName();
    }

    /**
     * Returns the first index whose id ends with the given product's id, or -1 when none does.
     */
    private int getMainListPos(ProductRowModel productRowModel) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getId().endsWith(productRowModel.getId()))
                return i;
        }
        return -1;
    }


    /**
     * Sorts both lists by lowercased name, so "apple" comes before "Banana" regardless of case; it
     * is called after an add or an edit.
     */
    private void sortByName() {
        Collections.sort(mainList, new Comparator<ProductRowModel>() {
            public int compare(ProductRowModel v1,
                               ProductRowModel v2) {
                return v1.getName().toLowerCase().compareTo(v2.getName().toLowerCase());
            }
        });
        Collections.sort(model.getArrayList(), new Comparator<ProductRowModel>() {
            public int compare(ProductRowModel v1,
                               ProductRowModel v2) {
                return v1.getName().toLowerCase().compareTo(v2.getName().toLowerCase());
            }
        });
    }


    /**
     * Ends the activity, handing the chosen product back to the caller under EXTRA_MODEL.
     */
    private void openItemList(ProductRowModel model) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MODEL, model);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The launcher is registered in a field initializer, before the activity starts, as activity
     * result registration requires; both scanner and editor results return through it.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    /**
     * Dispatches the editor's result: the deleted flag removes the row, the edit flag replaces it,
     * otherwise the row is added. Position defaults to 0 when the extra is missing. Any exception
     * is logged, and the lists stay as they were at that point.
     */
    private void updateList(final Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                ProductRowModel productRowModel = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);

                int position = data.getIntExtra(AddEditProductActivity.EXTRA_POSITION, 0);

                if (data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_DELETED, false)) {
                    removeFromList(position, productRowModel);
                } else if (data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_EDIT, false)) {
                    updateToList(position, productRowModel);
                } else {
                    addToList(productRowModel);
                }
                notifyAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A missing id extra and an id with no match both show the same "Product Not found" toast.
     */
    private void openScanResult(Intent intent) {
        if (intent != null && intent.hasExtra(QRScannerActivity.EXTRA_ID)) {
            int pos = getListPos(intent.getStringExtra(QRScannerActivity.EXTRA_ID));
            if (pos != -1) {
                openItemList(mainList.get(pos));
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else
            AppConstants.toastShort(context, "Product Not found");
    }

    /**
     * Compares the product id field, not the row id used elsewhere, ignoring case, over the
     * unfiltered mainList, so a scanned product is found even when the search hides it.
     */
    private int getListPos(String productId) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getProductId().equalsIgnoreCase(productId))
                return i;
        }
        return -1;
    }

}
