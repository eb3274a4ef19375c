/*
 * Shows every stock transaction of one product handed in through the intent, with a pie chart and
 * text totals of the quantities moved in and out, and lets the user add, edit, delete, filter and
 * export them to PDF or XLS. Two lists are kept: mainList holds every loaded row, and the model's
 * list holds the rows shown and is refilled from mainList when the filter changes. Add and edit go
 * through AddEditTransactionActivity, and the returned row is merged into both lists by
 * updateList. The totals on productRowModel are rewritten by fillChartData and are read by the
 * chart labels and by both exports. Each export opens its file on the main thread, writes content
 * on an io thread and closes the file back on the main thread.
 */
package com.lanletec.stock.manager.appBase.view.product;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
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
import com.lanletec.stock.manager.appBase.adapter.TransactionAdapter;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityRecyclerBinding;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionFilterActivity;
import com.lanletec.stock.manager.databinding.ActivityProductTransactionListBinding;
import com.lanletec.stock.manager.databinding.AlertDialogExportBinding;
import com.lanletec.stock.manager.databinding.AlertDialogTransationDetailBinding;
import com.lanletec.stock.manager.report.ReportRowModel;
import com.lanletec.stock.manager.report.ReportsListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Implements the EasyPermissions callbacks so that the storage permission result asked for before
 * an export comes back to onPermissionsGranted and onPermissionsDenied here.
 */
public class ProductTransactionListActivity extends BaseActivityRecyclerBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Intent key under which the caller passes the ProductRowModel whose transactions are listed.
     */
    public static String EXTRA_MODEL = "EXTRA_MODEL";
    /**
     * Results of the add/edit and filter screens come back to the lambdas given at each launch,
     * not through onActivityResult.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    CompositeDisposable disposable;
    /**
     * Product loaded by checkAndAddHeader for the row being added. It is a field, so it can be
     * assigned inside the try block and read after it.
     */
    ProductRowModel rowModelProduct;
    private ActivityProductTransactionListBinding binding;
    private AlertDialogExportBinding dialogExportBinding;
    private AlertDialogTransationDetailBinding bindingTransactionDetailDialog;
    /**
     * Holds the shown list, which backs the adapter, plus the active filter and the texts for the
     * empty state.
     */
    private TransactionListModel model;
    private Dialog dialogExport, dialogProductDetail;
    /**
     * Index into the shown list of the row last tapped. The detail dialog and its Edit and Delete
     * buttons read it, and showDetailDialog ignores -1.
     */
    private int detailPos = 1;
    /**
     * The listed product. Its in and out quantities are rewritten by setQuantity and
     * fillChartData, and the chart labels, the PDF totals and the XLS totals all read them.
     */
    private ProductRowModel productRowModel;
    /**
     * Every transaction loaded for the product, whatever the filter. applyFilter rebuilds the
     * shown list from it, and edits are mirrored into it by id.
     */
    private ArrayList<TransactionRowModel> mainList;
    private AppDataBase db;
    private Calendar calendar;
    /**
     * Used for the export title and file name. For example, a PDF is named "Transaction_List_"
     * plus the stamp from getFileNameCurrentDateTime plus ".pdf". fileName is reassigned on each
     * export.
     */
    private String repoType = "Transaction", repoTitle = "List", fileName = null;
    private File dir;
    /**
     * The default filter built at start. resetChartData keeps writing the product into this same
     * object.
     */
    private TransactionFilterModel filterModel;
    /**
     * PDF state shared by initPdf, fillPdfData (run on an io thread) and addingPdfFooter (run on
     * the main thread).
     */
    private Document document;
    private Paragraph paragraph;
    /**
     * XLS state shared by initExcel, fillExcelData and closeExcel, in that order.
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    private OutputStream outputStream;
    /**
     * Bold formats. The black one is for column titles and total values; the blue, green and red
     * ones are for the IN HAND, IN and OUT total labels. Every format created in initExcel wraps
     * text.
     */
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderRed;
    /**
     * Plain row format, plus green and red variants for the Type column of IN and OUT rows.
     */
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatRowRed;
    /**
     * Stays null when the PDF file could not be opened, and savePdf checks for that.
     */
    private PdfWriter writer = null;

    /**
     * Holds exactly two pie slices, IN then OUT, rebuilt by fillChartData.
     */
    private ArrayList<PieEntry> chartList;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_transaction_list);
        // The database and the disposable container are created first, because later steps such as
        // fillData and the list updates depend on both.
        db = AppDataBase.getAppDatabase(context);
        disposable = new CompositeDisposable();
        // The model has to exist before binding.setModel, so that the layout binds to a filled
        // object and not to null.
        setModelDetail();
        binding.setModel(model);
        // Loads a banner ad into the layout's banner frame, with the shimmer view passed in
        // alongside it.
        AdConstants.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    /**
     * Builds the empty list model and the empty mainList, sets the texts and icon shown when there
     * are no rows, and attaches the default filter.
     */
    private void setModelDetail() {
        model = new TransactionListModel();
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();
        model.setNoDataIcon(R.drawable.dash_all_transaction);
        model.setNoDataText(getString(R.string.noDataTitleTransaction));
        model.setNoDataDetail(getString(R.string.noDataDescTransaction));
        // The product is read before the filter is built, because setFilterDetail stores
        // productRowModel inside the filter.
        setProductDetail();
        setFilterDetail();
        model.setFilterModel(filterModel);
    }

    /**
     * This is the only place productRowModel is assigned. When the extra is missing,
     * productRowModel stays null, and a parcel error is printed and also leaves it null.
     */
    private void setProductDetail() {
        if (getIntent() != null && getIntent().hasExtra(EXTRA_MODEL))
            try {
                productRowModel = getIntent().getParcelableExtra(EXTRA_MODEL);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Builds the default filter for this product, covering midnight two days ago up to midnight
     * today.
     */
    private void setFilterDetail() {
        filterModel = new TransactionFilterModel();

        calendar = Calendar.getInstance();

        // The time of day is cleared so the window starts and ends at midnight. For example, at
        // 14:30 on the 15th, "to" becomes the 15th at 00:00 and "from" becomes the 13th at 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        filterModel.setToDateInMillis(calendar.getTimeInMillis());

        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(calendar.getTimeInMillis());
        // The start date is copied from the cleared "to" time before stepping back, so it also
        // falls at midnight. Calendar rolls over months and years, for example from the 1st back
        // to the 29th or 30th of the previous month.
        fromCalendar.add(Calendar.DAY_OF_MONTH, -2);

        filterModel.setFromDateInMillis(fromCalendar.getTimeInMillis());

        filterModel.setProductRowModel(new ProductRowModel());
        filterModel.setProductRowModel(productRowModel);
        filterModel.setNoProductFilter(true);
    }

    @Override
    protected void setToolbar() {
        setupFilterIcon();
    }

    private void setupFilterIcon() {
        // The filled icon is shown when the filter model reports isFilter() as true, and the empty
        // icon otherwise. This runs again after every filter change in applyFilter.
        binding.imgAdd.setImageResource(model.getFilterModel().isFilter() ? R.drawable.filter_filled : R.drawable.filter_empty);

    }

    @Override
    protected void setOnClicks() {
        binding.imgBack.setOnClickListener(this);
        binding.imgAdd.setOnClickListener(this);
        binding.fam.setOnClickListener(this);
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabExport.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The floating menu is collapsed before any click is handled, whichever view was tapped.
        closeFam();
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgAdd:
                // The imgAdd view opens the filter screen. New transactions come from fabAdd.
                openFilter();
                break;
            case R.id.fabAdd:
                addItem();
                break;
            case R.id.fabExport:
                // An export goes through the permission check first, and the export dialog only
                // opens from there.
                checkPermExport();
                break;
        }
    }

    @Override
    protected void callApi() {

    }

    @Override
    protected void fillData() {
        // Loads the rows through an Observable whose subscribeOn and observeOn are both the main
        // thread, so the database reads also run there. Errors are caught inside the callable, so
        // the subscriber still runs notifyAdapter even when loading fails.
        disposable.add(Observable
                .fromCallable(() -> {
                    try {
                        fillFromDB();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isShow -> notifyAdapter()));
    }

    private void fillFromDB() {
        // Fetches every transaction of the product. No filter and no sort are applied here, so
        // rows appear in the order the DAO returns them.
        List<TransactionRowModel> arrayList = db.transactionDao().getAllProduct(productRowModel.getId());
        for (int i = 0; i < arrayList.size(); i++) {
            // The flags mean: do not sort, use mainList, and load details. Each row therefore ends
            // up in both the shown list and mainList, with its product attached.
            checkAndAddHeader(arrayList.get(i), false, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any pending subscriber from touching views or the lists after the
        // activity is gone.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Adds a transaction to the lists as directed by three flags. details fetches the product with
     * its IN and OUT totals, attaches it to the row and puts the row in the shown list. isMainList
     * puts the row in mainList; otherwise it goes to the shown list. shouldNotify re-sorts both
     * lists.
     */
    private void checkAndAddHeader(TransactionRowModel strItem, boolean shouldNotify, boolean isMainList, boolean details) {
        if (details) {
            strItem.setProductRowModel(new ProductRowModel());
            try {
                rowModelProduct = db.productDao().getDetail(strItem.getProductId());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Computes the product's unfiltered IN and OUT totals before the product is attached
            // to the row.
            setQuantity(rowModelProduct);
            strItem.setProductRowModel(rowModelProduct);

            model.getArrayList().add(strItem);
        }
        try {
            if (isMainList) {
                mainList.add(strItem);
            } else {
                model.getArrayList().add(strItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shouldNotify) {
            // Sorting is skipped during bulk loading, which passes false, and happens only when
            // the caller asks for it.
            sortByDateAndTime();
        }

    }

    /**
     * Sorts both lists newest first. Long.compare(o2, o1) reverses the order: for rows at 1000 and
     * 2000 ms it returns 1, so the 2000 row comes first. Rows with equal times keep their relative
     * order, because Collections.sort is stable.
     */
    private void sortByDateAndTime() {
        try {
            Collections.sort(mainList, new Comparator<TransactionRowModel>() {
                public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                    return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
                }
            });

            Collections.sort(model.getArrayList(), new Comparator<TransactionRowModel>() {
                public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                    return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the product's total IN and OUT quantities, summed by the DAO for this product id with
     * no date filter, onto the product object.
     */
    private void setQuantity(ProductRowModel rowModelProduct) {
        rowModelProduct.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, rowModelProduct.getId()));
        rowModelProduct.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, rowModelProduct.getId()));
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is handed model.getArrayList(). That list object is never replaced, only
        // cleared and changed, and each change is followed by notifyAdapter.
        binding.recycler.setAdapter(new TransactionAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int pos, int type) {
                // Stores the tapped index so that the dialog's Edit and Delete buttons can act on
                // the same row later.
                detailPos = pos;
                showDetailDialog();
            }
        }));

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) hides the menu and scrolling up shows it again. Both
                // calls skip animation, and the visibility check avoids repeated calls on every
                // scroll event.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);
                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }
        });

    }

    /**
     * Starts a new transaction for this product. Its id is the current time in milliseconds as
     * text, and position -1 marks it as new for the edit screen.
     */
    private void addItem() {
        TransactionRowModel model = new TransactionRowModel();
        model.setId(String.valueOf(System.currentTimeMillis()));
        model.setProductRowModel(new ProductRowModel());
        model.setProductId(productRowModel.getId());
        model.setProductRowModel(productRowModel);
        openItemDetail(-1, model, false);
    }

    private void updateItem(int updatePos, TransactionRowModel rowModel, boolean isEdit) {
        // Refreshes the product's totals before the row is handed to the edit screen.
        setQuantity(rowModel.getProductRowModel());
        openItemDetail(updatePos, rowModel, isEdit);
    }

    private void openItemDetail(int position, TransactionRowModel model, boolean isEdit) {

        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, model);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only a result carrying data is merged. A result without data, for example after pressing
        // back, changes nothing.
        activityLauncher.launch(intent,
                result -> {
                    if (result.getData() != null)
                        updateList(result.getData());
                });
    }

    private void notifyAdapter() {
        // Visibility is set before the adapter is notified, so an empty list shows the no-data
        // panel in place of the list.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {

        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initMethods() {
        // The custom animation, dialogs and chart are set up once here. setChartData needs the
        // chart configured by initChart first.
        createCustomAnimation(binding.fam);
        setExportDialog();
        setDetailDialog();
        initChart();
        setChartData();
    }

    /**
     * Replaces the menu icon's toggle animation. The icon shrinks from full size to 0.2 in 50 ms,
     * then grows back over 150 ms, starting after the shrink. The overshoot interpolator carries
     * it slightly past full size before it settles.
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
                // The image is swapped at the start of the grow phase, while the icon is small,
                // choosing fab_menu when the menu reports opened and fab_close otherwise.
                fab.getMenuIconView().setImageResource(fab.isOpened()
                        ? R.drawable.fab_menu : R.drawable.fab_close);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fab.setIconToggleAnimatorSet(set);
    }

    public void closeFam() {
        // Closes the menu without animation, and only when it is open. Errors are printed and
        // ignored.
        try {
            if (binding.fam != null)
                if (binding.fam.isOpened()) {
                    binding.fam.close(false);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initChart() {
        // With percent values on, each slice is drawn as its share of the total. For example, IN
        // 30 and OUT 10 show as 75% and 25%.
        binding.chart.setUsePercentValues(true);
        binding.chart.getDescription().setText("");
        binding.chart.getDescription().setEnabled(true);

        binding.chart.setDrawHoleEnabled(false);
        binding.chart.setHoleColor(Color.WHITE);
        binding.chart.setTransparentCircleColor(Color.WHITE);
        binding.chart.setTransparentCircleAlpha(120);

        binding.chart.setHoleRadius(28f);
        binding.chart.setTransparentCircleRadius(36f);

        binding.chart.setRotationAngle(0);
        binding.chart.setRotationEnabled(false);
        binding.chart.setHighlightPerTapEnabled(true);

        // Entry labels are off and the legend is disabled further down, so the chart carries no
        // text and the in, out and in-hand numbers come from the text views filled by
        // setChartDetails.
        binding.chart.setDrawEntryLabels(false);
        binding.chart.setDrawSlicesUnderHole(false);
        binding.chart.animateY(1200, Easing.EaseInOutQuad);


        binding.chart.setEntryLabelColor(Color.WHITE);
        binding.chart.setEntryLabelTextSize(10f);

        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.getLegend().setEnabled(false);

        // Selection only logs the tapped value and indexes, and changes no state.
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (e == null) {
                    return;
                }
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());


            }

            @Override
            public void onNothingSelected() {
                Log.i("PieChart", "nothing selected");
            }
        });
    }

    /**
     * Builds the pie data from the two slices that fillChartData puts together, then draws it.
     */
    private void setChartData() {
        chartList = new ArrayList<>();

        fillChartData();

        PieDataSet dataSet = new PieDataSet(chartList, "");
        dataSet.setDrawIcons(false);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Slices take colors from AppConstants.CUSTOM_COLORS in order, so the first color goes to
        // IN and the second to OUT.
        for (int c : AppConstants.CUSTOM_COLORS)
            colors.add(c);

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Values are formatted as percentages, but the value text size of 0 keeps them from being
        // drawn on the slices.
        data.setValueFormatter(new PercentFormatter(binding.chart));
        data.setValueTextSize(0);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // undo all highlights
        binding.chart.highlightValues(null);

        binding.chart.invalidate();
    }

    private void fillChartData() {
        chartList.clear();
        // Totals are computed with raw SQL built by the current filter, one query for IN and one
        // for OUT. This overwrites the unfiltered totals set by setQuantity, so the chart, the
        // text views and the exports all show filtered numbers.
        productRowModel.setInQuantity(db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_IN))));
        productRowModel.setOutQuantity(db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_OUT))));
        // The quantities are cast to float for the pie entries, and their order fixes which color
        // each slice gets.
        chartList.add(new PieEntry((float) productRowModel.getInQuantity(), getString(R.string.in)));
        chartList.add(new PieEntry((float) productRowModel.getOutQuantity(), getString(R.string.out)));
        setChartDetails();
    }

    private void setChartDetails() {
        binding.txtIn.setText(AppConstants.getFormattedPrice(productRowModel.getInQuantity()));
        binding.txtOut.setText(AppConstants.getFormattedPrice(productRowModel.getOutQuantity()));
        // The in-hand value comes from the product object's getter, after fillChartData has just
        // rewritten IN and OUT on it.
        binding.txtInHand.setText(AppConstants.getFormattedPrice(productRowModel.getInHandQuantity()));
    }

    /**
     * Builds the detail dialog once and reuses it for every tapped row. Its buttons dismiss it
     * first and then act on detailPos.
     */
    private void setDetailDialog() {
        bindingTransactionDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_transation_detail, null, false);
        dialogProductDetail = new Dialog(context);
        dialogProductDetail.setContentView(bindingTransactionDetailDialog.getRoot());
        dialogProductDetail.setCancelable(true);
        dialogProductDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        bindingTransactionDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
            }
        });

        bindingTransactionDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // Deletion asks for confirmation in deleteItem, so the dialog is closed before
                // that second dialog appears.
                deleteItem(detailPos);
            }
        });

        bindingTransactionDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // The row at detailPos is passed as it stands, and updateItem refreshes its
                // product totals before the edit screen opens.
                updateItem(detailPos, model.getArrayList().get(detailPos), true);
            }
        });
    }

    private void showDetailDialog() {
        // The row is bound into the dialog before showing it. show is called only when the dialog
        // is not already on screen.
        if (detailPos != -1) {
            bindingTransactionDetailDialog.setRowModel(model.getArrayList().get(detailPos));
            try {
                if (dialogProductDetail != null && !dialogProductDetail.isShowing())
                    dialogProductDetail.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissDetailDialog() {
        try {
            dialogProductDetail.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation, then deletes the row at pos of the shown list from the database, both
     * lists and the chart totals.
     */
    public void deleteItem(final int pos) {
        String strMsg = getString(R.string.delete_msg) + "<br /> <b>This</b>";

        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), strMsg, true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                try {
                    // A failed database delete is printed and ignored, and the row is still
                    // removed from the lists below.
                    db.transactionDao().delete(model.getArrayList().get(pos));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The row is read again from the shown list at the same index, so it must still be
                // there when the user confirms.
                removeFromList(pos, model.getArrayList().get(pos));

                notifyAdapter();
                // Recomputes the chart totals without the deleted row and sets RESULT_OK for the
                // caller.
                resetChartData();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void removeFromList(int pos, TransactionRowModel rowModel) {
        // The two lists are indexed differently, so the row is found in mainList by id, while the
        // shown list is changed at pos.
        int mainListPos = getMainListPos(rowModel);
        if (mainListPos != -1)
            mainList.remove(mainListPos);

        model.getArrayList().remove(pos);
    }

    private void updateToList(int pos, TransactionRowModel rowModel) {
        // The mainList slot is found from the old row still at pos, so this lookup has to happen
        // before the shown list is changed.
        int mainListPos = getMainListPos(model.getArrayList().get(pos));
        if (mainListPos != -1)
            mainList.set(mainListPos, rowModel);

        // An edited row that no longer matches the filter is dropped from the shown list but kept,
        // updated, in mainList.
        if (isContains(rowModel))
            model.getArrayList().set(pos, rowModel);
        else
            model.getArrayList().remove(pos);

        sortByDateAndTime();
    }

    /**
     * A new row always goes into mainList and appears in the shown list only if it matches the
     * current filter. Both lists are then re-sorted newest first.
     */
    private void addToList(TransactionRowModel rowModel) {
        mainList.add(rowModel);
        if (isContains(rowModel))
            model.getArrayList().add(rowModel);

        sortByDateAndTime();
    }

    /**
     * Scans mainList in order and returns the first index whose id matches, ignoring case, or -1
     * when none does.
     */
    private int getMainListPos(TransactionRowModel rowModel) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getId().equalsIgnoreCase(rowModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isContains(TransactionRowModel rowModel) {
        // Defers to the current filter model, which changes when a new filter comes back.
        return model.getFilterModel().isContains(rowModel);
    }

    private void openFilter() {
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        // Hands the current filter to the filter screen, so it opens with the active settings.
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model.getFilterModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent,
                result -> {
                    if (result.getData() != null)
                        updateListFilter(result.getData());
                });
    }

    private void updateListFilter(final Intent data) {
        try {
            // The returned filter is read under AddEditTransactionActivity.EXTRA_MODEL and
            // replaces the model's filter before the list is rebuilt.
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransactionFilterModel newFilterModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                model.setFilterModel(newFilterModel);
                applyFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFilter() {
        // The visible list is cleared and refilled on the main thread, which owns the adapter's
        // list. The adapter is told only in the subscriber, after filterList has finished.
        disposable.add(Observable
                .fromCallable(() -> {
                    model.getArrayList().clear();
                    filterList();
                    return false;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isShow -> {
                    notifyAdapter();
                    setupFilterIcon();
                    // Recomputes the chart totals with queries built by the new filter.
                    resetChartData();
                    binding.chart.notifyDataSetChanged();
                    binding.chart.invalidate();
                }));
    }

    /**
     * Refills the shown list with the mainList rows that match the filter, in mainList order. The
     * details flag is false, so each row keeps the product attached to it at load time.
     */
    private void filterList() {
        for (int i = 0; i < mainList.size(); i++) {
            if (model.getFilterModel().isContains(mainList.get(i)))
                checkAndAddHeader(mainList.get(i), false, false, false);
        }
    }

    private void checkPermExport() {
        // An empty shown list cannot be exported, and the user sees the no-data text as a toast.
        if (model.getArrayList().size() > 0) {
            // Below Android 10 (API 29) both storage permissions are needed before writing. From
            // Android 10 on, the export dialog opens directly. Request code 1053 is matched again
            // in onPermissionsGranted.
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

    /**
     * Builds the export dialog once. OK exports as PDF when the PDF radio button is checked and as
     * XLS otherwise; Cancel only dismisses.
     */
    public void setExportDialog() {
        dialogExportBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_export, null, false);
        dialogExport = new Dialog(context);
        dialogExport.setContentView(dialogExportBinding.getRoot());
        dialogExport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogExport.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogExportBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a static flag on MainActivity before exporting.
                MainActivity.showRateUs = true;
                // The export starts before the dismiss, and the dialog is closed while the file is
                // still being written in the background.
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
            if (dialogExport != null && !dialogExport.isShowing())
                dialogExport.show();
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

    private void initPdf() {
        // A4 page with a 16 pt margin on each side.
        document = new Document(PageSize.A4, 16, 16, 16, 16);
        // Stays null when the file can't be opened, which savePdf checks.
        writer = null;
        Uri uri;
        try {
            try {
                // FileNotFoundException from opening the stream and any other failure are both
                // printed, and the writer stays null in either case.
                fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".pdf";
                uri = AppConstants.getFileUri(fileName, "EXPORT_PDF");
                writer = PdfWriter.getInstance(document, MyApp.getContext().getContentResolver().openOutputStream(uri, "w"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //open the document
        document.open();
    }

    /**
     * Runs on an io thread. Writes the centered bold title "TRANSACTION LIST", a blank line, the
     * row table, and then a block of totals whose lines depend on the filter.
     */
    private void fillPdfData() {
        String strTitle = repoType + " " + repoTitle;

        paragraph = new Paragraph(strTitle.toUpperCase(), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 18f, com.itextpdf.text.Font.BOLD));
        paragraph.setAlignment(Element.ALIGN_CENTER);


        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            // The table is built from the shown list, so the PDF contains only the rows visible
            // under the current filter.
            document.add(getPdfTable(model));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The same field is reused for the totals block, which starts with a blank line for
        // spacing.
        paragraph = new Paragraph("");
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The IN total, in green, is printed when the filter type is All or IN, and the OUT total,
        // in red, when it is All or OUT.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            Paragraph temp = new Paragraph();
            temp.add(new Chunk("IN : ", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12f, com.itextpdf.text.Font.BOLD, new BaseColor(0, 128, 0))));
            temp.add(new Chunk(AppConstants.getFormattedPrice(productRowModel.getInQuantity()), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12f, com.itextpdf.text.Font.BOLD)));
            paragraph.add(temp);
        }
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {

            Paragraph temp = new Paragraph();
            temp.add(new Chunk("OUT : ", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12f, com.itextpdf.text.Font.BOLD, new BaseColor(255, 0, 0))));
            temp.add(new Chunk(AppConstants.getFormattedPrice(productRowModel.getOutQuantity()), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12f, com.itextpdf.text.Font.BOLD)));
            paragraph.add(temp);
        }
        // The IN HAND line appears only when the filter reports no active filter.
        if (!model.getFilterModel().isFilter()) {
            Paragraph temp = new Paragraph();
            temp.add(new Chunk("IN HAND : ", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD, BaseColor.BLUE)));
            temp.add(new Chunk(AppConstants.getFormattedPrice(productRowModel.getInHandQuantity()), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD)));
            paragraph.add(temp);
        }
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a six-column table whose first row is the header. Cells whose text equals "#IN" or
     * "#OUT", ignoring case, are printed without the "#", in green or red.
     */
    private PdfPTable getPdfTable(TransactionListModel model) {
        PdfPTable table;
        ArrayList<ReportRowModel> arrList = fillPdfList(model);
        table = new PdfPTable(arrList.get(0).getValueList().size());

        // Relative widths summing to 100. Sr No. and Type get 10% each, and the other four columns
        // get 20% each.
        float[] width = {10, 20, 10, 20, 20, 20};

        table.setTotalWidth(100);
        try {
            table.setWidths(width);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        // Width percentage 100 stretches the table across the space between the page margins.
        table.setWidthPercentage(100);
        table.setSpacingBefore(0f);
        table.setSpacingAfter(0f);

        for (int i = 0; i < arrList.size(); i++) {
            for (int j = 0; j < arrList.get(i).getValueList().size(); j++) {
                if (arrList.get(i).getValueList().get(j).equalsIgnoreCase("#" + "OUT"))
                    table.addCell(new Paragraph(arrList.get(i).getValueList().get(j).replace("#", ""), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12f, com.itextpdf.text.Font.NORMAL, new BaseColor(255, 0, 0))));
                else if (arrList.get(i).getValueList().get(j).equalsIgnoreCase("#" + "IN"))
                    table.addCell(new Paragraph(arrList.get(i).getValueList().get(j).replace("#", ""), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12f, com.itextpdf.text.Font.NORMAL, new BaseColor(0, 128, 0))));
                else
                    table.addCell(arrList.get(i).getValueList().get(j));
            }

            // After the first row is added it is marked as a header row, which iText repeats on
            // each page, and its cells are given a gray background.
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
     * Turns the shown list into string rows: a header, then one row per transaction, numbered from
     * 1.
     */
    private ArrayList<ReportRowModel> fillPdfList(TransactionListModel model) {
        ArrayList<ReportRowModel> arrayList = new ArrayList<>();
        arrayList.clear();

        ReportRowModel strItem = new ReportRowModel();

        strItem.setValueList(new ArrayList<>());

        strItem.getValueList().add("Sr No.");
        strItem.getValueList().add("Date");
        strItem.getValueList().add("Type");
        strItem.getValueList().add("Product");
        strItem.getValueList().add("Quantity");
        strItem.getValueList().add("Description");

        arrayList.add(strItem);

        int count = 0;

        for (int i = 0; i < model.getArrayList().size(); i++) {
            strItem = new ReportRowModel();

            strItem.setValueList(new ArrayList<>());

            count++;
            strItem.getValueList().add("" + count);
            strItem.getValueList().add(model.getArrayList().get(i).getDateInMillisFormatted());
            // The "#" marker tags the Type cell, so getPdfTable can color it and strip the marker
            // again.
            strItem.getValueList().add(model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? "#IN" : "#OUT");
            strItem.getValueList().add(model.getArrayList().get(i).getProductRowModel().getName());
            strItem.getValueList().add(model.getArrayList().get(i).getQuantityFormatted());
            strItem.getValueList().add(model.getArrayList().get(i).getDesc());
            arrayList.add(strItem);
        }

        return arrayList;
    }

    /**
     * Runs on the main thread after fillPdfData. The footer is drawn before close, because closing
     * finishes the file. The report list opens only if close does not throw.
     */
    private void addingPdfFooter() {
        PdfFooterPageEvent event = new PdfFooterPageEvent();
        // The footer handler is called directly once, so the footer is drawn on the page open at
        // this moment.
        event.onEndPage(writer, document);

        try {
            document.close();
            openReportList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openReportList() {
        startActivity(new Intent(context, ReportsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Opens the file on the calling thread, adds content on an io thread, then draws the footer
     * and closes the document on the main thread.
     */
    private void savePdf() {
        initPdf();
        // No writer means the file could not be opened: the user is told and nothing is written.
        if (writer == null) {
            AppConstants.toastShort(context, getString(R.string.failed_to_export));
            return;
        }
        disposable.add(Observable
                .fromCallable(() -> {
                    fillPdfData();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isShow -> addingPdfFooter()));
    }

    /**
     * Opens an .xls file through the content resolver and builds one sheet plus the cell formats
     * used by fillExcelData.
     */
    private void initExcel() {
        Uri uri;
        fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".xls";

        uri = AppConstants.getFileUri(fileName, "EXPORT_XLS");

        WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(Locale.US);
        // Stays null when the file can't be opened, which saveExcel checks.
        workbook = null;
        try {
            // Mode "rw" opens the target for reading and writing, and the workbook writes into
            // this stream.
            outputStream = MyApp.getContext().getContentResolver().openOutputStream(uri, "rw");
            workbook = Workbook.createWorkbook(outputStream, ws);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The sheet is named after the report, "Transaction List", and fillExcelData writes into
        // it.
        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);

        //row
        WritableFont cellFontFast = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(cellFontFast);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont stockResultFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(stockResultFontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont stockResultFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(stockResultFontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontBlack = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(cellFontBlack);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont stockResultFontRedHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(stockResultFontRedHeader);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont stockResultFontGreenHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(stockResultFontGreenHeader);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont stockResultFontBlueHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(stockResultFontBlueHeader);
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
     * Writes the header in row 0, one row per shown transaction, and then a totals block. For
     * example, with 3 transactions the data fills rows 1–3, the labels go in row 8 and the values
     * in row 9, all counted from 0.
     */
    private void fillExcelData() {
        int y = 0;
        int count = 0;

        addLabel(excelSheet, 0, y, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, y, "Date", writableCellFormatHeader);
        addLabel(excelSheet, 2, y, "Type", writableCellFormatHeader);
        addLabel(excelSheet, 3, y, "Product", writableCellFormatHeader);
        addLabel(excelSheet, 4, y, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 5, y, "Description", writableCellFormatHeader);

        for (int i = 0; i < model.getArrayList().size(); i++) {

            y++;

            count++;
            // Sr No. and Quantity are written as numeric cells, so the spreadsheet can sum them.
            // The PDF writes formatted text instead.
            addNumber(excelSheet, 0, y, count, writableCellFormatRow);
            addLabel(excelSheet, 1, y, model.getArrayList().get(i).getDateInMillisFormatted(), writableCellFormatRow);
            // The Type column reads "IN" in green or "OUT" in red.
            addLabel(excelSheet, 2, y, model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? "IN" : "OUT", model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? writableCellFormatRowGreen : writableCellFormatRowRed);
            addLabel(excelSheet, 3, y, model.getArrayList().get(i).getProductRowModel().getName(), writableCellFormatRow);
            addNumber(excelSheet, 4, y, model.getArrayList().get(i).getQuantity(), writableCellFormatRow);
            addLabel(excelSheet, 5, y, model.getArrayList().get(i).getDesc(), writableCellFormatRow);
        }


        // Leaves four empty rows between the last transaction and the totals labels.
        y = y + 5;

        // The rules match the PDF: IN for All or IN, OUT for All or OUT, and IN HAND only when no
        // filter is active. The labels get a thick top border.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN)
            addLabel(excelSheet, 0, y, "IN", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT)
            addLabel(excelSheet, 1, y, "OUT", writableCellFormatHeaderRed, Border.TOP, BorderLineStyle.THICK);
        if (!model.getFilterModel().isFilter())
            addLabel(excelSheet, 2, y, "IN HAND", writableCellFormatHeaderBlue, Border.TOP, BorderLineStyle.THICK);

        y++;

        // The values under the labels get a thick bottom border, so each total is framed above and
        // below.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN)
            addLabel(excelSheet, 0, y, AppConstants.getFormattedPrice(productRowModel.getInQuantity()), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT)
            addLabel(excelSheet, 1, y, AppConstants.getFormattedPrice(productRowModel.getOutQuantity()), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        if (!model.getFilterModel().isFilter())
            addLabel(excelSheet, 2, y, AppConstants.getFormattedPrice(productRowModel.getInHandQuantity()), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);

        // Runs after every cell exists, because column widths are measured from the cell contents.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Runs on the main thread. write must come before close for the data to reach the stream, and
     * the stream is closed only after the workbook. The report list opens afterwards.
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
     * Adds a numeric cell. A WriteException is printed, and the cell is left out.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double content, WritableCellFormat cellFormatH) {
        jxl.write.Number number = new jxl.write.Number(column, row, content, cellFormatH);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a text cell with the given format. A WriteException is printed, and the cell is left
     * out.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String content, WritableCellFormat cellFormatH) {
        Label label = new Label(column, row, content, cellFormatH);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String content, WritableCellFormat cellFormatH, Border border, BorderLineStyle styleThick) {
        // The border goes on a copy: jxl refuses to change a format that cells already use, such
        // as writableCellFormatHeader on the header row, and those cells keep theirs.
        cellFormatH = new WritableCellFormat(cellFormatH);
        try {
            // The side and line style come from the caller. In this activity the totals labels use
            // TOP and the values use BOTTOM, both THICK.
            cellFormatH.setBorder(border, styleThick);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, content, cellFormatH);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each column's width from its longest trimmed text. For example, "Description" is 11
     * characters, giving 11 × 256 + 100 = 2916 units.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            // Columns with no cells are skipped, and their width is left unchanged.
            if (cells.length == 0) continue;

            int longestStrLen = -1;

            for (int j = 0; j < cells.length; j++) {
                if (cells[j].getContents().length() > longestStrLen) {
                    String str = cells[j].getContents();
                    // Empty cells do not count toward the longest length.
                    if (str == null || str.isEmpty()) continue;
                    longestStrLen = str.trim().length();
                }
            }

            //If the cell is empty, do not enlarge the column width
            if (longestStrLen == -1) continue;

            // Width is capped at 255 characters, 256 units per character
            longestStrLen = longestStrLen > 255 ? 255 : longestStrLen;
            CellView cv = sheet.getColumnView(i);
            cv.setSize(longestStrLen * 256 + 100);
            sheet.setColumnView(i, cv);
        }
    }

    private void saveExcel() {
        // initExcel leaves the workbook null on failure, and the check below stops the export
        // then.
        initExcel();
        // No workbook means the file could not be opened: the user is told and nothing is written.
        if (workbook == null) {
            AppConstants.toastShort(context, getString(R.string.failed_to_export));
            return;
        }
        // The cells are written on an io thread, and the file is written and closed back on the
        // main thread.
        disposable.add(Observable
                .fromCallable(() -> {
                    fillExcelData();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isShow -> closeExcel()));
    }

    private boolean isHasPermissions(Context mActivity, String... perms) {
        return EasyPermissions.hasPermissions(mActivity, perms);
    }

    private void requestPermissions(Context mActivity, String rationale, int requestCode, String... perms) {
        // The request is made on this activity, so that EasyPermissions delivers the result to the
        // callbacks below.
        EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the platform result to EasyPermissions, which then calls onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 1053 is the code used by checkPermExport, so a grant continues straight to the export
        // dialog.
        if (requestCode == 1053)
            showExport();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When a permission was denied with "don't ask again", the app settings dialog is shown.
        // Otherwise nothing happens, and the user can tap export again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK. Code 1002 carries a changed transaction and 1004 carries a new
        // filter, and other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;
                case 1004:
                    updateListFilter(data);
                    break;
            }
        }
    }

    /**
     * Merges a row returned by the edit screen. The deleted flag removes it, the edit flag
     * replaces the row at pos, and otherwise the row is added. Chart totals are recomputed first.
     */
    private void updateList(final Intent data) {
        resetChartData();
        if (data != null)
            try {
                if (data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                    TransactionRowModel rowModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                    // The position defaults to 0 when the extra is missing, so edit and delete
                    // results need to carry it.
                    int pos = data.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0);

                    if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false)) {
                        removeFromList(pos, rowModel);
                    } else {
                        if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false)) {
                            updateToList(pos, rowModel);
                        } else {
                            addToList(rowModel);
                        }
                    }
                    // The adapter is notified only after a row was merged. Results without the
                    // model extra change no list.
                    notifyAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Marks the result as RESULT_OK, so the caller can tell data changed. It recomputes the
     * unfiltered totals, then fillChartData replaces them with filtered totals and the chart is
     * redrawn.
     */
    private void resetChartData() {
        setResult(RESULT_OK);
        setQuantity(productRowModel);
        filterModel.setProductRowModel(productRowModel);

        fillChartData();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

    /**
     * An inner, non-static class, so it can call getString on the activity for the app name in the
     * footer.
     */
    public class PdfFooterPageEvent extends PdfPageEventHelper {
        public PdfFooterPageEvent() {
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {

                PdfContentByte cb = writer.getDirectContent();

                Phrase pf2 = new Phrase("Created by : " + getString(R.string.app_name), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 16, com.itextpdf.text.Font.BOLD));
                // Centers the text between the margins and places it 10 pt above the bottom
                // margin. On A4 (595 pt wide) with 16 pt margins, x = 16 + (579 − 16) / 2 = 297.5,
                // the page center, and y = 16 + 10 = 26.
                float x2 = document.leftMargin();
                float y2 = document.bottom();
                float right2 = (document.right() - document.left()) / 2.0f;
                float bottom2 = 10;

                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, pf2, x2 + right2, y2 + bottom2, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
