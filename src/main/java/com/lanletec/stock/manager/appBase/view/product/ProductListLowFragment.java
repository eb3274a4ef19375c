/*
 * Shows the low-stock products in a searchable list and lets the user start a new transaction for
 * one, either by tapping a row or by scanning a code. setBinding builds the model and its summary
 * totals from the database. fillData then loads the low-stock rows into mainList, and fillListData
 * copies the rows that match the search text into the adapter's list. When the transaction screen
 * returns, updateList(Intent) re-reads that product's quantities, and updateToList keeps or drops
 * it in both lists before the adapter redraws. detailPos and isMainSelected carry the chosen row,
 * and which list it indexes, from the tap or scan through to that result.
 */
package com.lanletec.stock.manager.appBase.view.product;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.BetterActivityResult;
import com.lanletec.stock.manager.appBase.adapter.ProductAdapter;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseFragmentRecyclerBinding;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.databinding.FragmentProductListLowBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists products whose in-hand quantity is at most the low-stock threshold. mainList holds every
 * low-stock product loaded; model's list is the search-filtered subset that the adapter shows.
 */
public class ProductListLowFragment extends BaseFragmentRecyclerBinding {
    private FragmentProductListLowBinding binding;
    private ProductListModel model;
    private AppDataBase db;
    /**
     * Index of the row a transaction was opened for: in the shown list after a tap, in mainList
     * after a scan. updateList(Intent) does nothing while it is -1.
     */
    private int detailPos = 1;
    /**
     * True when detailPos indexes mainList (scan path), false when it indexes the filtered list
     * shown by the adapter (tap path).
     */
    private boolean isMainSelected = false;
    private List<ProductRowModel> mainList;
    /**
     * Holds the fillData subscription so that onDestroy can dispose it.
     */
    CompositeDisposable disposable;

    /**
     * One launcher serves both the scanner and the transaction screen, and each launch passes its
     * own result callback.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);


    public ProductListLowFragment() {
        // Required empty public constructor
    }


    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list_low, container, false);

        db = AppDataBase.getAppDatabase(context);
        disposable = new CompositeDisposable();
        model = new ProductListModel();
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();
        model.setTotalProducts(db.productDao().getCountAll());
        // Stock in hand is all incoming quantity minus all outgoing quantity, so 120 in and 45 out
        // gives 75.
        model.setTotalStockInHand(db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN) -
                db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_OUT));
        model.setTotalStockPrice(db.transactionDao().getTotalStockPrice());
        model.setNoDataIcon(R.drawable.dash_low_stock);
        model.setNoDataText(getString(R.string.noDataTitleLowStock));
        model.setNoDataDetail(getString(R.string.noDataDescLowStock));
        binding.setModel(model);


        AdConstants.loadBanner(getActivity(), binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void initMethods() {
        setSearch();
    }


    @Override
    protected void callApi() {

    }

    @Override
    protected void setOnClicks() {
        // The add and scan icons belong to the host activity, so they are wired only when the
        // fragment sits in FragmentActivity. onClick acts on imgClose and imgOther.
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).imgAdd.setOnClickListener(this);
            ((FragmentActivity) getActivity()).imgOther.setOnClickListener(this);

        }
        binding.imgClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgClose) {
            // An empty search text makes fillListData copy every row of mainList, and true makes
            // it notify the adapter.
            model.setSearchText("");
            AppConstants.hideKeyboard(context, binding.getRoot());
            fillListData(true);

        } else if (id == R.id.imgOther) {
            activityLauncher.launch(new Intent(context, QRScannerActivity.class), result -> {
                // A result with no data intent leaves the list unchanged.
                if (result.getData() != null)
                    updateScanResult(result.getData());
            });
        }
    }

    @Override
    protected void fillData() {
        // Loads on the main thread, which owns the adapter's list, and discards the Boolean.
        // Exceptions are swallowed so that notifyAdapter still runs and shows the no-data view.
        disposable.add(

                Observable.fromCallable(() -> {
                            try {
                                fillFromDB();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> notifyAdapter())

        );
    }


    private void fillFromDB() {
        // The threshold preference is parsed as a double, so it must hold a number. Each row then
        // gets its in and out totals from the transaction table, with one query pair per product.
        List<ProductRowModel> allLow = db.productDao().getAllLow(Double.valueOf(AppPref.getLowStockValue(context)));

        for (int i = 0; i < allLow.size(); i++) {
            ProductRowModel productRowModel = allLow.get(i);
            productRowModel.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, productRowModel.getId()));
            productRowModel.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, productRowModel.getId()));
            mainList.add(productRowModel);
        }

        // No adapter notify here. fillData notifies afterwards.
        fillListData(false);
    }


    /**
     * Clears and refills the same list object that setRecycler handed to the adapter, rather than
     * assigning a new list. fillFromDB passes false because fillData notifies afterwards.
     */
    private void fillListData(boolean isUpdate) {
        model.getArrayList().clear();
        // When there is search text, each mainList row goes through isContains, which also applies
        // the threshold again. When the text is null or empty, all rows are copied unfiltered. For
        // example, the search "bo" keeps "Bolt" and "Elbow".
        if (model.getSearchText() != null && model.getSearchText().length() > 0) {
            for (int i = 0; i < mainList.size(); i++) {
                ProductRowModel productRowModel = mainList.get(i);
                if (isContains(productRowModel)) {
                    model.getArrayList().add(productRowModel);
                }
            }
        } else model.getArrayList().addAll(mainList);

        if (isUpdate)
            notifyAdapter();
    }

    private boolean isContains(ProductRowModel productRowModel) {
        // Case-insensitive substring match plus the threshold, at or under as in
        // ProductDao.getAllLow. With a threshold of 10, a product holding exactly 10 is included.
        return productRowModel.getName().toLowerCase().contains(model.getSearchText().toLowerCase()) &&
                (productRowModel.getInHandQuantity() <= Double.valueOf(AppPref.getLowStockValue(context)));

    }


    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(new ProductAdapter(true, context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                // The click position indexes the filtered list, so isMainSelected is cleared
                // before addTransaction reads it.
                detailPos = position;
                isMainSelected = false;
                addTransaction();
            }
        }));
    }


    @Override
    protected void setToolbar() {
    }


    @Override
    public void onDestroy() {
        // Disposing stops a pending fillData subscriber from updating views after the fragment is
        // destroyed.
        disposable.dispose();
        super.onDestroy();
    }


    private void addTransaction() {
        // detailPos must be in range for whichever list isMainSelected picks.
        ProductRowModel productRowModel = isMainSelected ? mainList.get(detailPos) : model.getArrayList().get(detailPos);
        TransactionRowModel rowModel = new TransactionRowModel();
        // The new transaction id is the current time in milliseconds, as text.
        rowModel.setId(String.valueOf(System.currentTimeMillis()));
        rowModel.setProductId(productRowModel.getId());
        rowModel.setProductRowModel(productRowModel);
        // Position -1 and isEdit false open the screen to create a transaction rather than edit an
        // existing one.
        openTransactionDetail(-1, rowModel, false);
    }

    private void openTransactionDetail(int pos, TransactionRowModel model, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, pos);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, model);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            // The returned intent is passed as an Intent, so the private updateList(Intent)
            // overload runs, not the search-text one.
            if (result.getData() != null)
                updateList(result.getData());
        });
    }

    private void notifyAdapter() {
        // Visibility is set first from model.isListData. Before setRecycler has attached an
        // adapter, only the visibility changes.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    private void setSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The Editable is ignored and filtering uses model.getSearchText, so the new text
                // must already be in the model when this runs.
                fillListData(true);
            }
        });
    }


    /**
     * Sets the search text from outside the fragment, then refilters and notifies the adapter.
     */
    public void updateList(String newText) {
        model.setSearchText(newText);
        fillListData(true);
    }


    private void removeFromList(int pos, ProductRowModel productRowModel) {
        int mainPos = getMainListPos(productRowModel);
        if (mainPos != -1)
            mainList.remove(mainPos);
        model.getArrayList().remove(pos);
    }


    private void updateToList(int pos, ProductRowModel productRowModel) {
        try {
            if (!isMainSelected) {
                // Tap path: pos indexes the shown list, so the matching mainList row is found by
                // id.
                int mainPos = getMainListPos(model.getArrayList().get(pos));

                if (mainPos != -1)
                    mainList.set(mainPos, productRowModel);
                // A product that no longer matches, for example one restocked above the
                // threshold, is dropped from both lists.
                if (isContains(productRowModel))
                    model.getArrayList().set(pos, productRowModel);
                else {
                    model.getArrayList().remove(pos);
                    mainList.remove(productRowModel);
                }
            } else {
                // Scan path: pos indexes mainList. The shown list may not hold the product while
                // the search text hides it, which gives -1, and then only mainList changes.
                int listPos = getListPos(mainList.get(pos));

                if (listPos != -1 && isContains(productRowModel))
                    model.getArrayList().set(listPos, productRowModel);
                else if (listPos != -1)
                    model.getArrayList().remove(listPos);

                if (isContains(productRowModel))
                    mainList.set(pos, productRowModel);
                else
                    mainList.remove(pos);
                // Reset so that the next result is read against the shown list unless another scan
                // sets this again.
                isMainSelected = false;
            }


        } catch (Exception e) {
            // Index errors are logged here, and both lists are still sorted below.
            e.printStackTrace();
        }
        // Both lists are sorted by lowercased name so their relative order stays the same.
        sortByName();
    }

    private void addToList(ProductRowModel productRowModel) {
        // The product is always kept in mainList, but it appears in the shown list only when it
        // passes the search and threshold test.
        mainList.add(productRowModel);
        if (isContains(productRowModel))
            model.getArrayList().add(productRowModel);

        sortByName();
    }

    private void setQuantity(ProductRowModel rowModelProduct) {
        // Recomputes one product's in and out totals, using the same two queries as fillFromDB.
        rowModelProduct.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, rowModelProduct.getId()));
        rowModelProduct.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, rowModelProduct.getId()));
    }


    private int getMainListPos(ProductRowModel productRowModel) {
        for (int i = 0; i < mainList.size(); i++) {
            // Ids are compared ignoring case, and the first match wins. -1 means the product is
            // not in mainList.
            if (mainList.get(i).getId().equalsIgnoreCase(productRowModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    private int getListPos(ProductRowModel productRowModel) {
        for (int i = 0; i < model.getArrayList().size(); i++) {
            if (model.getArrayList().get(i).getId().equalsIgnoreCase(productRowModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void sortByName() {
        Collections.sort(mainList, new Comparator<ProductRowModel>() {
            @Override
            public int compare(ProductRowModel obj1, ProductRowModel obj2) {
                // Case is dropped before compareTo, so "apple" sorts before "Banana".
                return obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase());
            }
        });
        Collections.sort(model.getArrayList(), new Comparator<ProductRowModel>() {
            @Override
            public int compare(ProductRowModel obj1, ProductRowModel obj2) {
                return obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase());
            }
        });
    }

    private void setLowStockValue() {

    }

    private void updateList(final Intent data) {
        try {
            if (detailPos != -1) {
                // Marks the host activity's result as OK before the lists are updated.
                getActivity().setResult(Activity.RESULT_OK);
                // Quantities are re-read from the database so the threshold check in updateToList
                // uses fresh totals. detailPos indexes mainList after a scan, else the shown list.
                ProductRowModel rowModel = isMainSelected ? mainList.get(detailPos) : model.getArrayList().get(detailPos);
                rowModel.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, rowModel.getId()));
                rowModel.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, rowModel.getId()));

                updateToList(detailPos, rowModel);
                // Notifies after the lists are updated, so that the no-data view appears if the
                // last low-stock product was removed.
                notifyAdapter();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateScanResult(Intent intent) {
        if (intent != null && intent.hasExtra(QRScannerActivity.EXTRA_ID)) {
            // The scanned value is matched against each product's productId within mainList, so a
            // product hidden by the current search can still be found.
            int listPos = getListPos(intent.getStringExtra(QRScannerActivity.EXTRA_ID));
            if (listPos != -1)
                showDetails(listPos);
            else
                AppConstants.toastShort(context, "Product Not found");

        } else {
            // A result without the id extra shows the same toast as an unknown code.
            AppConstants.toastShort(context, "Product Not found");
        }
    }


    private void showDetails(int mainPos) {
        // The position indexes mainList, so isMainSelected must be true before addTransaction
        // reads detailPos.
        isMainSelected = true;
        detailPos = mainPos;
        addTransaction();
    }

    private int getListPos(String productId) {
        for (int i = 0; i < mainList.size(); i++) {
            // The comparison ignores case. The method returns -1 when no low-stock product carries
            // the scanned code.
            if (mainList.get(i).getProductId().equalsIgnoreCase(productId)) {
                return i;
            }
        }
        return -1;
    }

}
