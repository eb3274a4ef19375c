/*
 * Shows every stored product in a searchable list, with in, out and in-hand totals, and lets the
 * user add, edit, delete, scan for or export products. Rows are loaded from the database into
 * mainList, and fillListData copies those that match the search text into the model's list, which
 * is the same list object the adapter draws. The detail dialog reads its row by detailPos from one
 * of the two lists, chosen by isMainSelected. Every later change is applied to both lists by
 * matching ids. Export writes the filtered list to a PDF or XLS file: the file is opened on the
 * calling thread, filled on the io scheduler, then closed on the main thread, after which the
 * report list opens.
 */
package com.lanletec.stock.manager.appBase.view.product;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.BetterActivityResult;
import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.adapter.ProductAdapter;
import com.lanletec.stock.manager.appBase.baseClass.BaseFragmentRecyclerBinding;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.databinding.AlertDialogExportBinding;
import com.lanletec.stock.manager.databinding.AlertDialogProductDetailBinding;
import com.lanletec.stock.manager.databinding.FragmentProductListBinding;
import com.lanletec.stock.manager.report.ReportRowModel;
import com.lanletec.stock.manager.report.ReportsListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that storage permission requests made before an
 * export report back here.
 */
public class ProductListFragment extends BaseFragmentRecyclerBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private FragmentProductListBinding binding;
    private ProductListModel model;
    /**
     * All loaded products, with their in and out quantities. Search filters this list into the
     * model's list, and removing a search term restores rows from it.
     */
    private List<ProductRowModel> mainList;
    private AlertDialogExportBinding dialogExportBinding;
    private AlertDialogProductDetailBinding bindingProductDetailDialog;
    private Dialog dialogExport;
    private Dialog dialogProductDetail;
    /**
     * Index of the row chosen for the detail dialog, where -1 means none. It points into mainList
     * when isMainSelected is true and into the model's filtered list otherwise.
     */
    private int detailPos = -1;
    /**
     * Set to true only by a scan lookup, which searches mainList. The update and remove paths
     * reset it to false once they have used it.
     */
    private boolean isMainSelected = false;
    /**
     * One launcher serves the editor, the transactions screen and the scanner, and each launch
     * passes its own result callback.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private AppDataBase db;
    CompositeDisposable disposable;
    /**
     * The row last shown in the detail dialog. The edit and transactions buttons act on this
     * object rather than looking it up again by position.
     */
    private ProductRowModel detailRowModel = null;


    /**
     * repoType and repoTitle make up the export file name, the PDF title and the sheet name, for
     * example "Product_List_" plus the current date-time plus ".pdf".
     */
    private String repoType = "Product";
    private String repoTitle = "List";

    private File dir;
    private String fileName = null;

    //Pdf
    private Document document;
    /**
     * Stays null when the PDF output could not be opened, and savePdf checks for that before
     * writing.
     */
    private PdfWriter writer = null;
    private Paragraph paragraph;

    //Excel
    private WritableWorkbook workbook;
    /**
     * Kept as a field so that closeExcel can close it after the workbook has been written.
     */
    private OutputStream outputStream;
    private WritableSheet excelSheet;
    /**
     * Cell formats built in initExcel for each export. The header ones are bold and the row ones
     * normal, and all of them wrap text.
     */
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatRow;


    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        // The database and the disposable container are created here, and the later load, delete
        // and export steps use both.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        db = AppDataBase.getAppDatabase(context);
        disposable = new CompositeDisposable();

        model = new ProductListModel();
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();

        model.setNoDataIcon(R.drawable.dash_product);
        model.setNoDataText(getString(R.string.noDataTitleProduct));
        model.setNoDataDetail(getString(R.string.noDataDescProduct));
        // The totals are queried right away on the calling thread, so the header figures are
        // filled before the list has loaded.
        setTotalDetails();

        binding.setModel(model);

        // Loads the banner ad into the fragment's banner views, with the shimmer view passed
        // alongside.
        AdConstants.loadBanner(getActivity(), binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }


    @Override
    public void onDestroy() {
        // Disposing cancels any pending load, delete or export subscription, so none of their
        // callbacks reaches the view after destruction.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Recomputes the three header figures from the database. Stock in hand is all IN quantities
     * minus all OUT quantities, so 50 in and 20 out gives 30.
     */
    private void setTotalDetails() {
        model.setTotalProducts(db.productDao().getCountAll());
        model.setTotalStockInHand(db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN) - db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_OUT));
        model.setTotalStockPrice(db.transactionDao().getTotalStockPrice());
    }

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setOnClicks() {
        // The toolbar add and other buttons exist only when the host is FragmentActivity, so they
        // are wired only in that case.
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).imgAdd.setOnClickListener(this);
            ((FragmentActivity) getActivity()).imgOther.setOnClickListener(this);
        }

        binding.imgClose.setOnClickListener(this);
        binding.fam.setOnClickListener(this);
        // Lets a touch outside the floating menu close it.
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabExport.setOnClickListener(this);
        binding.fabScan.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The floating menu is closed first, whichever view was clicked.
        closeFam();
        switch (v.getId()) {
            case R.id.fabAdd:
            case R.id.imgAdd:
                addItem();
                break;
            case R.id.fabExport:
                checkPermExport();
                break;
            case R.id.imgOther:
            case R.id.fabScan:
                // The scanner's result is looked up only when it carries data. Cancelling the
                // scanner does nothing.
                activityLauncher.launch(new Intent(context, QRScannerActivity.class), result -> {
                    if (result.getData() != null) {
                        openScanResult(result.getData());
                    }
                });
                break;
            case R.id.imgClose:
                // Clearing the search text makes fillListData copy all of mainList back in and
                // refresh the adapter.
                model.setSearchText("");
                AppConstants.hideKeyboard(context, binding.getRoot());
                fillListData(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void callApi() {
    }

    @Override
    protected void fillData() {
        // Loading runs on the main thread, which owns the adapter's list. Errors are only logged,
        // and the adapter is refreshed in every case so the empty state can show.
        disposable.add(Observable.fromCallable(() -> {
                    // A failed load is only logged. The subscriber still notifies the adapter, so
                    // the empty state appears instead of a hang.
                    try {
                        fillFromDB();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The returned value is ignored and only marks completion for the subscriber.
                    return false;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> {
                    notifyAdapter();
                }));
    }

    /**
     * Each product needs two extra queries, one summing its IN quantities and one summing its OUT
     * quantities, keyed by its id.
     */
    private void fillFromDB() {
        List<ProductRowModel> list = db.productDao().getAll();
        for (int i = 0; i < list.size(); i++) {
            ProductRowModel rowModel = list.get(i);
            rowModel.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, rowModel.getId()));
            rowModel.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, rowModel.getId()));
            // Rows are appended to mainList without clearing it first.
            mainList.add(rowModel);
        }

        // Passes false because fillData's subscriber refreshes the adapter once loading completes.
        fillListData(false);
    }

    /**
     * Rebuilds the filtered list in place rather than replacing it, because the adapter holds this
     * exact list object. When isNotify is true the adapter and the empty state are refreshed.
     */
    private void fillListData(boolean isNotify) {
        model.getArrayList().clear();
        // A null or empty search text copies every row, so no filtering takes place.
        if (model.getSearchText() != null && model.getSearchText().length() > 0) {
            for (int i = 0; i < mainList.size(); i++) {
                ProductRowModel rowModel = mainList.get(i);
                if (isContains(rowModel)) {
                    model.getArrayList().add(rowModel);
                }
            }

        } else {
            model.getArrayList().addAll(mainList);
        }
        if (isNotify) notifyAdapter();
    }

    /**
     * Case-insensitive substring match on the name, so "app" matches "Apple Juice". An empty
     * search text matches every name.
     */
    private boolean isContains(ProductRowModel rowModel) {
        return rowModel.getName().toLowerCase().contains(model.getSearchText().toLowerCase());
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the filtered list itself, so a tapped position indexes that list, and
        // isMainSelected is set to false.
        binding.recycler.setAdapter(new ProductAdapter(false, context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                detailPos = position;
                isMainSelected = false;
                showDetailDialog();
            }
        }));

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the floating menu and scrolling up shows it again. Each
                // call is made only when the menu is in the opposite state.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);
                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }
        });
    }

    /**
     * A new product gets a unique id before the editor opens, and position -1 because it is in
     * neither list yet.
     */
    private void addItem() {
        ProductRowModel rowModel = new ProductRowModel();
        rowModel.setId(AppConstants.getUniqueId());
        openItemDetail(-1, rowModel, false);
    }

    /**
     * Opens the add or edit screen. A result that carries data refreshes the header totals, and
     * updateList(Intent) then adds, replaces or removes the row in both lists.
     */
    private void openItemDetail(int position, ProductRowModel rowModel, boolean isEdit) {
        Intent intent = new Intent(context, AddEditProductActivity.class);
        intent.putExtra(AddEditProductActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditProductActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditProductActivity.EXTRA_MODEL, rowModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            if (result.getData() != null) {
                setTotalDetails();
                updateList(result.getData());
            }
        });

    }

    /**
     * Picks the data or no-data layout first and then redraws the rows, doing nothing when no
     * adapter is set yet.
     */
    private void notifyAdapter() {
        setViewVisibility();
        if (binding.recycler.getAdapter() != null) {
            binding.recycler.getAdapter().notifyDataSetChanged();
        }
    }

    private void setViewVisibility() {
        // Exactly one of the two layouts is visible, decided by model.isListData().
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initMethods() {
        // Each dialog is built once here and then reused. Only its content or row model changes
        // when it is shown.
        setSearch();
        createCustomAnimation(binding.fam);
        setExportDialog();
        setDetailDialog();
    }

    private void setSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change re-runs the filter. fillListData reads the search text from
                // the model, not from this editable.
                fillListData(true);
            }
        });
    }

    /**
     * Sets the search text from code and refilters the list straight away.
     */
    public void updateList(String newText) {
        model.setSearchText(newText);
        fillListData(true);
    }

    /**
     * Builds the icon toggle animation for the floating menu. The icon shrinks to 20% in 50 ms,
     * then grows back in 150 ms with an overshoot tension of 2.
     */
    private void createCustomAnimation(final FloatingActionMenu fab) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The image is picked from isOpened() when the grow step starts, so the swap
                // happens while the icon is at its smallest.
                fab.getMenuIconView().setImageResource(fab.isOpened()
                        ? R.drawable.fab_menu
                        : R.drawable.fab_close);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // The grow pair starts only after the shrink step ends, so the two steps never overlap.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fab.setIconToggleAnimatorSet(set);
    }

    public void closeFam() {
        try {
            // Guards against a missing binding or a closed menu, and any failure is only logged.
            if (binding.fam != null && binding.fam.isOpened()) {
                binding.fam.close(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDetailDialog() {
        // Inflated without a parent because a Dialog hosts it. Each showing only swaps in a new
        // row model.
        bindingProductDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_product_detail, null, false);
        dialogProductDetail = new Dialog(context);
        dialogProductDetail.setContentView(bindingProductDetailDialog.getRoot());
        dialogProductDetail.setCancelable(true);
        // A transparent window background lets the layout's own shape show.
        dialogProductDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        bindingProductDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
            }
        });

        bindingProductDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. deleteItem then uses detailPos and isMainSelected
                // exactly as showDetailDialog left them.
                dismissDetailDialog();
                deleteItem(detailPos);
            }
        });

        bindingProductDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // Edit reuses the current position and row, so the editor's result can replace
                // this row by position.
                openItemDetail(detailPos, detailRowModel, true);
            }
        });

        bindingProductDetailDialog.btnTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                openItemTransactions(detailRowModel);
            }
        });

    }

    /**
     * The result callback runs whatever the transactions screen returns. It refreshes the header
     * totals and re-queries the selected row's quantities.
     */
    private void openItemTransactions(ProductRowModel rowModel) {
        Intent intent = new Intent(context, ProductTransactionListActivity.class);
        intent.putExtra(ProductTransactionListActivity.EXTRA_MODEL, rowModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            setTotalDetails();
            updateTransactionDetails();
        });
    }

    /**
     * Resolves detailPos against mainList or the filtered list, binds that row and shows the
     * dialog if it is not already open. A detailPos of -1 does nothing.
     */
    private void showDetailDialog() {
        if (detailPos != -1) {
            if (isMainSelected) {
                detailRowModel = mainList.get(detailPos);
            } else {
                detailRowModel = model.getArrayList().get(detailPos);
            }
            bindingProductDetailDialog.setRowModel(detailRowModel);

            try {
                if (dialogProductDetail != null && !dialogProductDetail.isShowing()) {
                    dialogProductDetail.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures while dismissing are only logged.
     */
    private void dismissDetailDialog() {
        try {
            dialogProductDetail.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first. On OK the product's transactions are deleted, then the product
     * itself, on the io scheduler.
     */
    public void deleteItem(int pos) {
        ProductRowModel rowModel;
        if (isMainSelected) {
            rowModel = mainList.get(pos);
        } else {
            rowModel = model.getArrayList().get(pos);
        }

        String msg = "This will clear all stock entries. Are you sure you want to delete this Product <br /> <b>" + rowModel.getName() + "</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), msg, true, true,
                getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        disposable.add(Observable.fromCallable(() -> {
                                    try {
                                        // The two deletes are wrapped separately, so the product
                                        // delete is still tried when the transaction delete fails.
                                        // Both failures are only logged.
                                        db.transactionDao().deleteAll(rowModel.getId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        db.productDao().delete(rowModel);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(flag -> {
                                    // Back on the main thread, the row leaves both lists, then the
                                    // view, the host's RESULT_OK and the totals are updated in
                                    // that order.
                                    removeFromList(pos, rowModel);
                                    notifyAdapter();
                                    getActivity().setResult(Activity.RESULT_OK);
                                    setTotalDetails();
                                }));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * pos indexes the list named by isMainSelected, and the other list is searched by id. For
     * example, with the filtered list [B] and mainList [A, B], pos 0 removes B at index 1 of
     * mainList and index 0 of the filtered list.
     */
    private void removeFromList(int pos, ProductRowModel rowModel) {
        try {
            if (!isMainSelected) {
                int mainPos = getMainListPos(rowModel);
                if (mainPos != -1) {
                    mainList.remove(mainPos);
                }
                model.getArrayList().remove(pos);
            } else {
                int listPos = getListPos(rowModel);
                if (listPos != -1) {
                    model.getArrayList().remove(listPos);
                }
                mainList.remove(pos);
                // The scan selection is used up once its row has been removed.
                isMainSelected = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the old row at pos, replaces it by id in the other list, and keeps the new row in the
     * filtered list only if it still matches the search. Both lists are then sorted by name again.
     */
    private void updateToList(int pos, ProductRowModel rowModel) {
        try {
            if (!isMainSelected) {
                int mainPos = getMainListPos(model.getArrayList().get(pos));
                if (mainPos != -1) {
                    mainList.set(mainPos, rowModel);
                }
                // An edited name that no longer matches the search text drops the row from the
                // filtered list but keeps it in mainList.
                if (isContains(rowModel)) {
                    model.getArrayList().set(pos, rowModel);
                } else {
                    model.getArrayList().remove(pos);
                }

            } else {
                int listPos = getListPos(mainList.get(pos));
                if (listPos != -1) {
                    if (isContains(rowModel)) {
                        model.getArrayList().set(listPos, rowModel);
                    } else {
                        model.getArrayList().remove(listPos);
                    }
                }
                mainList.set(pos, rowModel);
                isMainSelected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sortByName();
    }

    /**
     * A new row always goes into mainList, and into the filtered list only if it matches the
     * current search. Both lists are then sorted again.
     */
    private void addToList(ProductRowModel rowModel) {
        mainList.add(rowModel);
        if (isContains(rowModel)) {
            model.getArrayList().add(rowModel);

        }
        sortByName();
    }

    /**
     * Finds a row in mainList by its internal id, ignoring case. Returns -1 when the row is
     * absent.
     */
    private int getMainListPos(ProductRowModel rowModel) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getId().equalsIgnoreCase(rowModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same id lookup as getMainListPos, but over the filtered list.
     */
    private int getListPos(ProductRowModel rowModel) {
        for (int i = 0; i < model.getArrayList().size(); i++) {
            if (model.getArrayList().get(i).getId().equalsIgnoreCase(rowModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both lists are sorted with the same case-insensitive name comparator, so they keep the same
     * relative order.
     */
    private void sortByName() {
        Comparator<ProductRowModel> comparator = new Comparator<ProductRowModel>() {
            @Override
            public int compare(ProductRowModel o1, ProductRowModel o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        };
        Collections.sort(mainList, comparator);
        Collections.sort(model.getArrayList(), comparator);
    }

    private void checkPermExport() {
        // Export works on the filtered list, so when the search hides every row the no-data toast
        // appears even though products exist.
        if (model.getArrayList().size() > 0) {
            // Storage permissions are requested only below API 29. Request code 1053 is the one
            // onPermissionsGranted answers by opening the export dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!isHasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(context, getString(R.string.rationale_save), 1053, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    showExport();
                }
            } else {
                showExport();
            }
        } else {
            AppConstants.toastShort(context, model.getNoDataText());
        }
    }

    public void setExportDialog() {
        dialogExportBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_export, null, false);
        dialogExport = new Dialog(context);
        dialogExport.setContentView(dialogExportBinding.getRoot());
        dialogExport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is stretched to full width, with its height following its content.
        dialogExport.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogExportBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets MainActivity's static showRateUs flag before the export starts.
                MainActivity.showRateUs = true;
                // A checked PDF radio button gives a PDF export, and anything else gives XLS.
                exportData(dialogExportBinding.radioPdf.isChecked());
                try {
                    dialogExport.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialogExportBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialogExport.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showExport() {
        try {
            if (dialogExport != null && !dialogExport.isShowing()) {
                dialogExport.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exportData(boolean isPdf) {
        if (isPdf) {
            savePdf();
        } else {
            saveExcel();
        }
    }

    /**
     * A4 with 16pt margins on every side. Failures opening the output are logged and leave writer
     * null, which savePdf checks; document.open() still runs even without a writer attached.
     */
    private void initPdf() {
        document = new Document(PageSize.A4, 16, 16, 16, 16);
        writer = null;
        try {
            // For example "Product_List_" plus the date-time text plus ".pdf", opened through the
            // content resolver in write mode.
            fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".pdf";
            Uri filePath = AppConstants.getFileUri(fileName, "EXPORT_PDF");
            ContentResolver contentResolver = MyApp.getContext().getContentResolver();
            OutputStream outputStream = contentResolver.openOutputStream(filePath, "w");
            writer = PdfWriter.getInstance(document, outputStream);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        document.open();
    }

    private void fillPdfData() {
        // Title "PRODUCT LIST" in 18 pt bold Times, centred, followed by a blank line.
        paragraph = new Paragraph((repoType + " " + repoTitle).toUpperCase(), new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.BOLD));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        try {
            // A failure to add the table is only logged, and the summary is still written after
            // it.
            document.add(getPdfTable(model));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The spacer paragraph is reused as the container for the three summary lines. It is added
        // only once, at the end.
        paragraph = new Paragraph("");
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        Paragraph paragraphProducts = new Paragraph();
        // Each summary line pairs a blue bold label with the model's formatted total.
        paragraphProducts.add(new Chunk("TOTAL PRODUCTS : ", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLUE)));
        paragraphProducts.add(new Chunk(model.getTotalProductsFormatted(), new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        paragraph.add(paragraphProducts);

        Paragraph paragraphStockInHand = new Paragraph();
        paragraphStockInHand.add(new Chunk("TOTAL STOCK IN HAND : ", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLUE)));
        paragraphStockInHand.add(new Chunk(model.getTotalStockInHandFormatted(), new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        paragraph.add(paragraphStockInHand);

        Paragraph paragraphStockPrice = new Paragraph();
        paragraphStockPrice.add(new Chunk("TOTAL STOCK PRICE : ", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLUE)));
        paragraphStockPrice.add(new Chunk(model.getTotalStockPriceFormatted(), new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        paragraph.add(paragraphStockPrice);

        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the product table from the rows made by fillPdfList. The column count comes from the
     * header row, which has 9 cells.
     */
    private PdfPTable getPdfTable(ProductListModel model) {
        ArrayList<ReportRowModel> listH = fillPdfList(model);
        final PdfPTable table = new PdfPTable(listH.get(0).getValueList().size());
        // There are 9 relative widths, one per header column, adding up to 100. Sr No gets 5%,
        // Description 20% and StockPrice 15%.
        float[] columnWidths = new float[]{5f, 10f, 10f, 20f, 10f, 10f, 10f, 10f, 15f};
        table.setTotalWidth(100f);
        try {
            table.setWidths(columnWidths);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        table.setWidthPercentage(100.0f);
        table.setSpacingBefore(0.0f);
        table.setSpacingAfter(0.0f);
        for (int i = 0; i < listH.size(); i++) {
            for (int j = 0; j < listH.get(i).getValueList().size(); j++) {
                // A cell whose text is "#Expense" or "#Income", in any case, is printed without
                // the # in red or green. Any other text becomes a plain cell.
                if (listH.get(i).getValueList().get(j).equalsIgnoreCase("#Expense")) {
                    table.addCell(new Paragraph(listH.get(i).getValueList().get(j).replace("#", ""), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, new BaseColor(255, 0, 0))));
                } else if (listH.get(i).getValueList().get(j).equalsIgnoreCase("#Income")) {
                    table.addCell(new Paragraph(listH.get(i).getValueList().get(j).replace("#", ""), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, new BaseColor(0, 128, 0))));
                } else {
                    table.addCell(listH.get(i).getValueList().get(j));
                }
            }
            // After the first row is added it becomes a header that repeats on each page, with a
            // gray background.
            if (i == 0) {
                table.setHeaderRows(1);
                PdfPCell[] cells = table.getRow(0).getCells();
                for (int j = 0; j < cells.length; j++) {
                    cells[j].setBackgroundColor(BaseColor.GRAY);
                }
            }
        }
        return table;
    }

    /**
     * Returns a header row followed by one row per filtered product, numbered from 1, in the same
     * column order as the header.
     */
    private ArrayList<ReportRowModel> fillPdfList(ProductListModel model) {
        int srNo = 0;
        ArrayList<ReportRowModel> listH = new ArrayList<>();
        listH.clear();
        ReportRowModel rowModel = new ReportRowModel();
        rowModel.setValueList(new ArrayList<>());
        rowModel.getValueList().add("Sr No.");
        rowModel.getValueList().add("PID");
        rowModel.getValueList().add("Name");
        rowModel.getValueList().add("Description");
        rowModel.getValueList().add("IN");
        rowModel.getValueList().add("OUT");
        rowModel.getValueList().add("Rate");
        rowModel.getValueList().add("IN HAND");
        rowModel.getValueList().add("StockPrice");
        listH.add(rowModel);
        for (int i = 0; i < model.getArrayList().size(); i++) {
            rowModel = new ReportRowModel();
            rowModel.setValueList(new ArrayList<>());
            srNo++;
            rowModel.getValueList().add(srNo + "");
            rowModel.getValueList().add(model.getArrayList().get(i).getProductId());
            rowModel.getValueList().add(model.getArrayList().get(i).getName());
            rowModel.getValueList().add(model.getArrayList().get(i).getDesc());
            rowModel.getValueList().add(model.getArrayList().get(i).getInQuantityFormatted());
            rowModel.getValueList().add(model.getArrayList().get(i).getOutQuantityFormatted());
            rowModel.getValueList().add(model.getArrayList().get(i).getBuyRateFormatted());
            rowModel.getValueList().add(model.getArrayList().get(i).getInHandQuantityFormatted());
            rowModel.getValueList().add(model.getArrayList().get(i).getStockPriceFormatted());

            listH.add(rowModel);
        }

        return listH;
    }

    /**
     * The footer is drawn by calling onEndPage directly, once, on the page current at close. Then
     * the document is closed and the report list opens; if closing throws, the report list does
     * not open.
     */
    private void addingPdfFooter() {
        PdfFooterPageEvent event = new PdfFooterPageEvent();
        event.onEndPage(writer, document);
        try {
            document.close();
            openReportList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class PdfFooterPageEvent extends PdfPageEventHelper {

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                Phrase footer = new Phrase("Created by : " + getString(R.string.app_name), new Font(Font.FontFamily.TIMES_ROMAN, 16.0f, Font.BOLD));
                // The centre of the content area, measured from the left margin. On A4 this gives
                // (579 - 16) / 2 + 16 = 297.5, the middle of the 595-point page, and y = 16 + 10 =
                // 26.
                float x = (document.right() - (document.left())) / 2f;
                float y = document.bottom() + 10;
                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                        footer,
                        x + document.leftMargin(),
                        y, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openReportList() {
        // Opens the saved-reports screen once an export has been written.
        startActivity(new Intent(context, ReportsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Opens the file on the main thread, fills it on the io scheduler, then adds the footer and
     * closes it on the main thread.
     */
    private void savePdf() {
        initPdf();
        // No writer means the file could not be opened: the user is told and nothing is written.
        if (writer == null) {
            AppConstants.toastShort(context, getString(R.string.failed_to_export));
            return;
        }
        disposable.add(Observable.fromCallable(() -> {
                    fillPdfData();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> {
                    addingPdfFooter();
                }));
    }

    private void initExcel() {
        // Same naming pattern as the PDF, with an .xls extension.
        fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".xls";
        Uri filePath = AppConstants.getFileUri(fileName, "EXPORT_XLS");

        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);
        workbook = null;
        try {
            ContentResolver contentResolver = MyApp.getContext().getContentResolver();
            // The stream is opened in "rw" mode. Any failure leaves workbook null, and saveExcel
            // checks for that.
            outputStream = contentResolver.openOutputStream(filePath, "rw");
            workbook = Workbook.createWorkbook(outputStream, wbSettings);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A single sheet named "Product List" at index 0, which fillExcelData writes into.
        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);

        WritableFont cellFont = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(cellFont);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(cellFontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(cellFontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(headerFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(headerFontRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(headerFontGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(headerFontBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        CellView cv = new CellView();
        cv.setFormat(writableCellFormatHeader);
        cv.setFormat(writableCellFormatHeaderRed);
        cv.setFormat(writableCellFormatHeaderGreen);
        cv.setFormat(writableCellFormatHeaderBlue);
        cv.setFormat(writableCellFormatRow);
        cv.setFormat(writableCellFormatRowRed);
        cv.setFormat(writableCellFormatRowGreen);
        cv.setAutosize(true);
    }

    /**
     * Row 0 holds the headers and rows 1 to n hold the products. Column positions match the PDF
     * table, with Rate in column 6 and IN HAND in column 7.
     */
    private void fillExcelData() {
        int srNo = 0;

        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "PID", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Name", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Description", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "IN", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "OUT", writableCellFormatHeader);
        addLabel(excelSheet, 7, 0, "IN HAND", writableCellFormatHeader);
        addLabel(excelSheet, 6, 0, "Rate", writableCellFormatHeader);
        addLabel(excelSheet, 8, 0, "StockPrice", writableCellFormatHeader);

        for (int i = 0; i < model.getArrayList().size(); i++) {
            srNo++;
            // Sr No, the rate, the quantities and the stock price are written as numeric cells.
            // PID, name and description are written as text.
            addNumber(excelSheet, 0, srNo, srNo, writableCellFormatRow);
            addLabel(excelSheet, 1, srNo, model.getArrayList().get(i).getProductId(), writableCellFormatRow);
            addLabel(excelSheet, 2, srNo, model.getArrayList().get(i).getName(), writableCellFormatRow);
            addNumber(excelSheet, 6, srNo, model.getArrayList().get(i).getBuyRate(), writableCellFormatRow);
            addLabel(excelSheet, 3, srNo, model.getArrayList().get(i).getDesc(), writableCellFormatRow);
            addNumber(excelSheet, 4, srNo, model.getArrayList().get(i).getInQuantity(), writableCellFormatRow);
            addNumber(excelSheet, 5, srNo, model.getArrayList().get(i).getOutQuantity(), writableCellFormatRow);
            addNumber(excelSheet, 7, srNo, model.getArrayList().get(i).getInHandQuantity(), writableCellFormatRow);
            addNumber(excelSheet, 8, srNo, model.getArrayList().get(i).getStockPrice(), writableCellFormatRow);
        }

        // The totals block starts five rows below the last product. With 3 products the last
        // product row is 3, so the totals fall on rows 8, 9 and 10.
        srNo += 5;

        addLabel(excelSheet, 1, srNo, "TOTAL PRODUCTS", writableCellFormatHeaderBlue);
        addLabel(excelSheet, 2, srNo, model.getTotalProductsFormatted(), writableCellFormatHeader);

        srNo++;
        addLabel(excelSheet, 1, srNo, "TOTAL STOCK IN HAND", writableCellFormatHeaderBlue);
        addLabel(excelSheet, 2, srNo, model.getTotalStockInHandFormatted(), writableCellFormatHeader);

        srNo++;
        addLabel(excelSheet, 1, srNo, "TOTAL STOCK PRICE", writableCellFormatHeaderBlue);
        addLabel(excelSheet, 2, srNo, model.getTotalStockPriceFormatted(), writableCellFormatHeader);


        // Column widths are fitted after every cell is in place, so the totals rows count toward
        // the width too.
        sheetAutoFitColumns(excelSheet);
    }


    /**
     * Writes the workbook, then closes it and the stream. Each failure is only logged, and the
     * report list opens in every case.
     */
    private void closeExcel() {
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            workbook.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        openReportList();
    }

    /**
     * Writes one numeric cell at column and row, counted from 0. A write failure is logged and the
     * cell is skipped.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double data, WritableCellFormat format) {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, data, format);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one text cell. A write failure is logged and the cell is skipped.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String data, WritableCellFormat format) {
        Label label;
        label = new Label(column, row, data, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }

    }

    /**
     * The border is set on a copy of the format, because jxl refuses to change a format that
     * cells already use; the other cells keep theirs.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String data, WritableCellFormat cellFormat, Border border, BorderLineStyle borderLineStyle) {
        cellFormat = new WritableCellFormat(cellFormat);
        try {
            cellFormat.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        Label label = new Label(column, row, data, cellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets each column's width from its longest trimmed text, capped at 255 characters. A column
     * that is empty or holds only blank cells keeps its width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;
            int longestStrLen = -1;
            for (int j = 0; j < cells.length; j++) {
                // The check compares the raw length of each cell, but the stored length is the
                // trimmed one.
                if (cells[j].getContents().length() > longestStrLen) {

                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().length();
                }
            }
            if (longestStrLen == -1)
                continue;

            if (longestStrLen > 255)
                longestStrLen = 255;

            // For example, a longest text of "TOTAL STOCK IN HAND", 19 characters, gives 19 * 256
            // + 100 = 4964.
            CellView cv = sheet.getColumnView(i);
            cv.setSize(longestStrLen * 256 + 100); // Every character is 256 units wide, so scale it by 256. Add some margin.
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * Opens the workbook on the main thread, fills the sheet on the io scheduler, then writes and
     * closes it on the main thread.
     */
    private void saveExcel() {
        initExcel();
        // No workbook means the file could not be opened: the user is told and nothing is written.
        if (workbook == null) {
            AppConstants.toastShort(context, getString(R.string.failed_to_export));
            return;
        }
        disposable.add(Observable.fromCallable(() -> {
                    fillExcelData();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> {
                    closeExcel();
                }));
    }

    private boolean isHasPermissions(Context context, String... permission) {
        return EasyPermissions.hasPermissions(context, permission);
    }

    /**
     * Requests the permissions through EasyPermissions with this fragment as host, so the results
     * come back to this fragment's callbacks.
     */
    private void requestPermissions(Context context, String rationale, int permRequestCode, String... permission) {
        EasyPermissions.requestPermissions(this, rationale, permRequestCode, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // 1053 is the export request code, so a grant goes straight to the export dialog.
            case 1053:
                showExport();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app settings dialog. An ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Codes 1002, 1006 and 1007 go to the same handlers
        // the launcher callbacks use.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            setTotalDetails();
            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;
                case 1006:
                    updateTransactionDetails();
                    break;
                case 1007:
                    openScanResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void setToolbar() {

    }

    /**
     * A deleted flag removes the row, an edit flag replaces it, and otherwise the row is added.
     * The position defaults to 0 when the result has none.
     */
    private void updateList(final Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                ProductRowModel rowModel = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                int pos = data.getIntExtra(AddEditProductActivity.EXTRA_POSITION, 0);
                if (data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_DELETED, false)) {
                    removeFromList(pos, rowModel);
                } else {
                    if (data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_EDIT, false)) {
                        updateToList(pos, rowModel);
                    } else {
                        addToList(rowModel);
                    }
                }
                notifyAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-queries in and out totals for the selected row in both lists, matched by id, in case the
     * lists hold different objects for it.
     */
    private void updateTransactionDetails() {
        try {
            if (detailPos != -1) {
                if (!isMainSelected) {

                    int mainPos = getMainListPos(model.getArrayList().get(detailPos));
                    if (mainPos != -1) {
                        setQuantity(mainList.get(mainPos));
                    }

                    setQuantity(model.getArrayList().get(detailPos));
                } else {

                    int listPos = getListPos(mainList.get(detailPos));
                    if (listPos != -1) {
                        setQuantity(model.getArrayList().get(listPos));
                    }

                    setQuantity(mainList.get(detailPos));
                    // The scan selection is used up once the quantities are refreshed.
                    isMainSelected = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setQuantity(ProductRowModel rowModelProduct) {
        rowModelProduct.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, rowModelProduct.getId()));
        rowModelProduct.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, rowModelProduct.getId()));
    }

    private void openScanResult(Intent data) {
        // A scan is matched against each product's productId, not its internal id. The search
        // covers mainList, so a product hidden by the search still opens, and showDetails sets
        // isMainSelected to true.
        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {
            int pos = getListPos(data.getStringExtra(QRScannerActivity.EXTRA_ID));
            if (pos != -1) {
                showDetails(pos);
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }

    private void showDetails(int pos) {
        isMainSelected = true;
        detailPos = pos;
        showDetailDialog();
    }

    /**
     * Unlike getListPos(ProductRowModel), this searches mainList and compares productId, ignoring
     * case.
     */
    private int getListPos(String id) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getProductId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            closeFam();
        }
    }
}
