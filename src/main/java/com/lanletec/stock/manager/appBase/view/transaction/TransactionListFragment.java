/*
 * Shows stock transactions in a list with a pie chart of in and out totals, lets the user add,
 * edit, delete and filter them, and exports the visible rows to a PDF or XLS file. Rows load from
 * the Room database into two lists: mainList keeps every loaded or added row, while the model's
 * list is the filtered subset the adapter draws. Edits and deletes find the mainList copy of a row
 * by its id. The chart totals do not come from these lists: fillChartData queries the database
 * again with the current filter after each change. Add, edit and filter screens open through
 * activityLauncher, and their results come back through updateList or updateListFilter, while
 * exports fill the file on an io thread, close it on the main thread and then open the reports
 * list.
 */
package com.lanletec.stock.manager.appBase.view.transaction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.ads.nativead.NativeAd;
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
import com.lanletec.stock.manager.appBase.adapter.TransactionAdapter;
import com.lanletec.stock.manager.appBase.baseClass.BaseFragmentRecyclerBinding;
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
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.databinding.AlertDialogExportBinding;
import com.lanletec.stock.manager.databinding.AlertDialogTransationDetailBinding;
import com.lanletec.stock.manager.databinding.FragmentTransactionListBinding;
import com.lanletec.stock.manager.report.ReportRowModel;
import com.lanletec.stock.manager.report.ReportsListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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
 * Implements the EasyPermissions callbacks so that a storage permission grant on older Android
 * versions can resume the export flow, which uses request code 1053.
 */
public class TransactionListFragment extends BaseFragmentRecyclerBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private FragmentTransactionListBinding binding;
    private TransactionListModel model;
    private Calendar calendar;
    private Dialog dialogExport;
    private AlertDialogExportBinding dialogExportBinding;
    private Dialog dialogProductDetail;
    private AlertDialogTransationDetailBinding bindingTransactionDetailDialog;
    private AppDataBase db;
    /**
     * Every row loaded from the database or added since, without any filter; filterList rebuilds
     * the visible list from it, so rows hidden by a filter are kept here and come back when the
     * filter changes.
     */
    private ArrayList<TransactionRowModel> mainList;
    CompositeDisposable disposable;
    /**
     * Index into the visible list of the row whose detail dialog is open; it is set on each
     * recycler tap and read again when Edit or Delete is pressed.
     */
    private int detailPos = 1;
    /**
     * Created as a field initializer, so registration happens while the fragment is constructed;
     * each launch call supplies its own result callback.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Written by fillChartData from database sums under the current filter, then reused by the
     * chart labels and by both export formats; totalInHand is never negative.
     */
    private double totalIn = 0, totalOut = 0, totalInHand = 0;
    /**
     * Joined into the export file name, the PDF title and the XLS sheet name; fileName is rebuilt
     * on every export.
     */
    private String repoType = "Transaction", repoTitle = "List", fileName = null;
    private TransactionFilterModel filterModel;
    /**
     * Kept after initExcel so that closeExcel can close the stream once the workbook has been
     * written and closed.
     */
    private OutputStream outputStream;

    // PDF
    private Document document;
    private Paragraph paragraph;
    /**
     * Stays null when the PDF file cannot be opened, and savePdf takes that as the signal to stop.
     */
    private PdfWriter writer = null;

    // EXCEL
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    /**
     * Built on each export in initExcel: plain, red and green for data rows, and bold black,
     * green, red and blue for the header and summary cells.
     */
    private WritableCellFormat writableCellFormatRow,
            writableCellFormatRowRed,
            writableCellFormatRowGreen,
            writableCellFormatHeader,
            writableCellFormatHeaderGreen,
            writableCellFormatHeaderRed,
            writableCellFormatHeaderBlue;

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; getViewBinding hands back its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list, container, false);

        // The database and the disposable container are created here, before any loader or export
        // can use them.
        db = AppDataBase.getAppDatabase(context);
        disposable = new CompositeDisposable();

        // The model must exist before it is bound. Its list object is the one the adapter keeps
        // later, so the rest of the code only clears or fills that list and never replaces it.
        setModelDetail();
        binding.setModel(model);

        AdConstants.loadBanner(getActivity(), binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    NativeAd nativeAd;

    @Override
    public void onDestroy() {
        // Releases the native ad if one was set, then disposes every pending load and export
        // subscription so their main-thread callbacks do not run against a destroyed view.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Two pie slices, in then out, cleared and rebuilt by fillChartData on each refresh.
     */
    private ArrayList<PieEntry> chartList;

    /**
     * Builds a fresh model with an empty visible list and an empty mainList, the icon and texts
     * shown when the list is empty, and the default filter.
     */
    private void setModelDetail() {
        model = new TransactionListModel();
        model.setArrayList(new ArrayList<TransactionRowModel>());
        mainList = new ArrayList<>();

        model.setNoDataIcon(R.drawable.dash_all_transaction);
        model.setNoDataText(getString(R.string.noDataTitleTransaction));
        model.setNoDataDetail(getString(R.string.noDataDescTransaction));

        setFilterDetail();
        model.setFilterModel(filterModel);
    }

    /**
     * Default filter: midnight today as the to-date and midnight two days earlier as the
     * from-date. Run at 15:30 on some day, the to-date is that day's 00:00:00.000 and the
     * from-date is 00:00:00.000 two calendar days before it.
     */
    private void setFilterDetail() {
        filterModel = new TransactionFilterModel();

        // Date
        calendar = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond makes both bounds fall exactly on
        // midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // To Date
        filterModel.setToDateInMillis(calendar.getTimeInMillis());

        // A second Calendar, so moving back two days leaves the to-date instance unchanged.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(calendar.getTimeInMillis());
        // Calendar.add carries over month and year borders, so two days before the 1st lands in
        // the previous month.
        instance.add(Calendar.DATE, -2);

        // From Date
        filterModel.setFromDateInMillis(instance.getTimeInMillis());

        // Product
        filterModel.setProductRowModel(new ProductRowModel());
    }


    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setToolbar() {
        setupFilterIcon();
    }

    /**
     * The host's add icon doubles as the filter button, and its image shows whether a filter is
     * active; hosts of any other type get no icon change.
     */
    private void setupFilterIcon() {
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).imgAdd.setImageResource(
                    model.getFilterModel().isFilter() ?
                            R.drawable.filter_filled :
                            R.drawable.filter_empty
            );
        }
    }

    @Override
    protected void setOnClicks() {
        // The icon's click is wired only when the host is a FragmentActivity, the same check
        // setupFilterIcon makes.
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).imgAdd.setOnClickListener(this);
        }
        binding.fam.setOnClickListener(this);
        // Tapping outside the open menu closes it.
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabExport.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The floating menu is collapsed first, whichever control was tapped.
        closeFam();
        switch (v.getId()) {
            case R.id.imgAdd:
                openFilter();
                break;

            case R.id.fabAdd:
                addItem();
                break;

            case R.id.fabExport:
                checkPermExport();
                break;
        }
    }

    @Override
    protected void fillData() {
        // Loading runs on the main thread, which owns the adapter's list. Any load error
        // is only logged, and the adapter is notified anyway.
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
                .subscribe(
                        b -> {
                            // The adapter refresh also switches between the data and no-data
                            // panes.
                            notifyAdapter();
                        }));
    }

    /**
     * Last product looked up by checkAndAddHeader; it is a field shared across calls rather than a
     * local.
     */
    ProductRowModel rowModelProduct;

    /**
     * Reads every stored transaction and passes each one through checkAndAddHeader with the
     * product lookup on. Each row ends up in both mainList and the visible list, unsorted, in the
     * order getAll returns.
     */
    private void fillFromDB() {
        List<TransactionRowModel> rowModelList = db.transactionDao().getAll();
        for (int i = 0; i < rowModelList.size(); i++) {
            checkAndAddHeader(rowModelList.get(i), false, true, true);
        }
    }

    /**
     * Adds one row according to three flags. With isAddOtherDetail, the row's product is loaded by
     * productId, its in and out quantities are filled, and the row is added to the visible list;
     * then isAddToMain adds it to mainList, or else to the visible list. The load path passes
     * (false, true, true), which puts the row in both lists; the filter path passes (false, false,
     * false), which puts it in the visible list only. isSort re-sorts both lists afterward.
     */
    private void checkAndAddHeader(TransactionRowModel transactionRowModel, boolean isSort, boolean isAddToMain, boolean isAddOtherDetail) {
        if (isAddOtherDetail) {
            transactionRowModel.setProductRowModel(new ProductRowModel());
            try {
                rowModelProduct = db.productDao().getDetail(transactionRowModel.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            setQuantity(rowModelProduct);
            transactionRowModel.setProductRowModel(rowModelProduct);

            model.getArrayList().add(transactionRowModel);
        }
        try {
            if (isAddToMain) {
                mainList.add(transactionRowModel);
            } else {
                model.getArrayList().add(transactionRowModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isSort) {
            sortByDateAndTime();
        }
    }

    /**
     * Orders both lists newest first by dateInMillis, using Long.compare with the arguments
     * swapped, so a row at 200 comes before one at 100. Equal times keep their relative order
     * because Collections.sort is stable.
     */
    private void sortByDateAndTime() {
        try {
            Collections.sort(
                    mainList,
                    new Comparator<TransactionRowModel>() {
                        public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                            return Long.compare(o2.getDateInMillis(),
                                    o1.getDateInMillis());
                        }
                    });
            Collections.sort(
                    model.getArrayList(),
                    new Comparator<TransactionRowModel>() {
                        public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                            return Long.compare(o2.getDateInMillis(),
                                    o1.getDateInMillis());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the product's in and out quantities with two DAO queries keyed by the product id, one
     * for each transaction type; the product must not be null.
     */
    private void setQuantity(ProductRowModel rowModel) {
        rowModel.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, rowModel.getId()));
        rowModel.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, rowModel.getId()));
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the model's list object itself, so every change reaches the screen by
        // changing that list and then calling notifyAdapter.
        binding.recycler.setAdapter(new TransactionAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                // The tapped position is stored first because the detail dialog's Edit and Delete
                // buttons read it later.
                detailPos = position;
                showDetailDialog();
            }
        }));

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the menu and scrolling up shows it again; the visibility
                // checks skip the call when the menu is already in that state.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);
                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }
        });
    }

    /**
     * A new row gets its id from the current time in milliseconds as a string, position -1 and
     * isEdit false; getMainListPos matches rows later by this id.
     */
    private void addItem() {
        TransactionRowModel transactionRowModel = new TransactionRowModel();
        transactionRowModel.setId(String.valueOf(System.currentTimeMillis()));
        transactionRowModel.setProductRowModel(new ProductRowModel());
        openItemDetail(-1, transactionRowModel, false);
    }

    /**
     * The product's in and out quantities are refreshed from the database before the edit screen
     * opens, so it sees current stock figures.
     */
    private void updateItem(int position, TransactionRowModel transactionRowModel, boolean isEdit) {
        setQuantity(transactionRowModel.getProductRowModel());
        openItemDetail(position, transactionRowModel, isEdit);
    }

    /**
     * The position and the edit flag travel with the row so the result can say which visible row
     * changed. Only results that carry data are handled, whatever the result code.
     */
    private void openItemDetail(int position, TransactionRowModel transactionRowModel, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, transactionRowModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activityLauncher.launch(intent, result -> {
            if (result.getData() != null) {
                updateList(result.getData());
            }
        });
    }


    /**
     * Every list change ends here: the empty or filled pane is chosen, then the whole adapter is
     * redrawn.
     */
    private void notifyAdapter() {
        setViewVisibility();
        if (binding.recycler.getAdapter() != null) {
            binding.recycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The two panes are always opposite: one is visible and the other is gone.
     */
    private void setViewVisibility() {
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initMethods() {
        // chartList must exist before setChartData runs, because fillChartData clears it first.
        chartList = new ArrayList<>();

        createCustomAnimation(binding.fam);
        // Both dialogs are built once here and reused on every show.
        setExportDialog();
        setDetailDialog();

        initChart();
        setChartData();
    }

    /**
     * Replaces the menu's toggle animation. The icon shrinks from full size to 20% in 50 ms, then
     * grows back in 150 ms, and its image is swapped when the grow starts, while the icon is
     * smallest.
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
                // The image is chosen from the menu's open state at the moment the grow starts:
                // fab_menu when the menu is open, fab_close otherwise.
                fab.getMenuIconView().setImageResource(fab.isOpened()
                        ? R.drawable.fab_menu : R.drawable.fab_close);
            }

        });

        set.play(scaleOutX).with(scaleOutY);
        // The grow pair starts after the shrink pair ends; the x and y scales within each pair run
        // together.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // An overshoot tension of 2 makes the icon grow slightly past full size before settling;
        // the interpolator is set on the whole set.
        set.setInterpolator(new OvershootInterpolator(2));

        fab.setIconToggleAnimatorSet(set);
    }

    /**
     * Closes the floating menu without animation if it is open; any exception is only logged.
     */
    public void closeFam() {
        try {
            if (binding.fam != null) {
                if (binding.fam.isOpened()) {
                    binding.fam.close(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the pie: values as percentages, no hole, no labels on slices, no legend, no
     * rotation, and a 1200 ms vertical entry animation. Selecting a slice only writes a log line.
     */
    private void initChart() {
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

        binding.chart.setDrawEntryLabels(false);
        binding.chart.setDrawSlicesUnderHole(false);
        binding.chart.animateY(1200, Easing.EaseInOutQuad);
        binding.chart.setEntryLabelColor(Color.WHITE);
        binding.chart.setEntryLabelTextSize(10f);

        Legend l = binding.chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setEnabled(false);

        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;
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
     * Rebuilds the pie from fresh database totals on each call: a new data set from chartList,
     * colors taken in order from AppConstants.CUSTOM_COLORS, percent formatting, and a value text
     * size of 0 so no numbers are drawn on the slices. Any highlighted slice is cleared before the
     * redraw.
     */
    private void setChartData() {
        fillChartData();

        PieDataSet dataSet = new PieDataSet(chartList, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        for (int i : AppConstants.CUSTOM_COLORS) colors.add(i);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(binding.chart));
        data.setValueTextSize(0);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        binding.chart.highlightValues(null);
        binding.chart.invalidate();
    }

    private void fillChartData() {
        chartList.clear();
        // The database sums each type with the filter's own SQL, so the totals follow the current
        // filter and do not depend on the in-memory lists.
        totalIn = db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_IN)));
        totalOut = db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_OUT)));


        // In hand is in minus out, floored at 0: in 500 and out 200 give 300, while in 100 and out
        // 150 give 0.
        if (totalIn > totalOut) {
            totalInHand = totalIn - totalOut;
        } else {
            totalInHand = 0;
        }

        chartList.add(new PieEntry((float) totalIn, getString(R.string.in)));
        chartList.add(new PieEntry((float) totalOut, getString(R.string.out)));
        setChartDetails();
    }

    /**
     * The three text views show the formatted totals followed by the words In, Out and In Hand.
     */
    private void setChartDetails() {
        binding.txtIn.setText(AppConstants.getFormattedPrice(totalIn) + " In");
        binding.txtOut.setText(AppConstants.getFormattedPrice(totalOut) + " Out");
        binding.txtInHand.setText(AppConstants.getFormattedPrice(totalInHand) + " In Hand");
    }

    /**
     * Builds the transaction detail dialog once. Its Close, Delete and Edit buttons all dismiss it
     * first, and Delete and Edit act on detailPos as it stands when they are tapped.
     */
    private void setDetailDialog() {
        bindingTransactionDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_transation_detail, null, false);
        dialogProductDetail = new Dialog(context);
        dialogProductDetail.setContentView(bindingTransactionDetailDialog.getRoot());
        dialogProductDetail.setCancelable(true);
        dialogProductDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bindingTransactionDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDetailDialog();
            }
        });

        bindingTransactionDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                deleteItem(detailPos);
            }
        });

        bindingTransactionDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                updateItem(detailPos, model.getArrayList().get(detailPos), true);
            }
        });
    }

    /**
     * Binds the row at detailPos into the dialog and shows it unless it is already showing; -1
     * means no row is chosen.
     */
    private void showDetailDialog() {
        if (detailPos != -1) {
            bindingTransactionDetailDialog.setRowModel(model.getArrayList().get(detailPos));

            try {
                if (dialogProductDetail != null) {
                    if (!dialogProductDetail.isShowing()) {
                        dialogProductDetail.show();
                    }
                }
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
     * Asks for confirmation before deleting. On OK, the row is deleted from the database and
     * removed from both lists, the list is redrawn, and the totals and chart are recomputed;
     * Cancel does nothing. pos indexes the visible list.
     */
    public void deleteItem(final int pos) {
        String description = getString(R.string.delete_msg) + "<br /> <b>" + "This" + "</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), description, true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                try {
                    // A database failure is only logged, and the row is still removed from the
                    // lists below.
                    db.transactionDao().delete(model.getArrayList().get(pos));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeFromList(pos, model.getArrayList().get(pos));
                notifyAdapter();
                resetChartData();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Removes a row from both lists. mainList is searched by id because positions differ once a
     * filter hides rows: a row at visible position 0 can sit at mainList position 3.
     */
    private void removeFromList(int pos, TransactionRowModel rowModel) {
        int mainListPos = getMainListPos(rowModel);
        if (mainListPos != -1) {
            mainList.remove(mainListPos);
        }
        // The visible row is removed by position, so pos must still point at the same row.
        model.getArrayList().remove(pos);
    }

    /**
     * Replaces an edited row in both lists. The mainList slot is found from the id of the row now
     * at pos. The visible slot is replaced only if the edited row still passes the filter;
     * otherwise the row is removed, since the edit may have moved it out of the filtered range.
     * Both lists are then re-sorted, because the date may have changed.
     */
    private void updateToList(int pos, TransactionRowModel rowModel) {
        int mainListPos = getMainListPos(model.getArrayList().get(pos));
        if (mainListPos != -1) {
            mainList.set(mainListPos, rowModel);
        }

        if (isContains(rowModel)) {
            model.getArrayList().set(pos, rowModel);
        } else {
            model.getArrayList().remove(pos);
        }
        sortByDateAndTime();
    }

    /**
     * A new row always goes into mainList, but into the visible list only if it passes the current
     * filter; both lists are then re-sorted so the row lands in date order.
     */
    private void addToList(TransactionRowModel rowModel) {
        mainList.add(rowModel);
        if (isContains(rowModel)) {
            model.getArrayList().add(rowModel);
        }
        sortByDateAndTime();
    }

    /**
     * Linear search by id that ignores case; it returns -1 when no row matches.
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
        return model.getFilterModel().isContains(rowModel);
    }

    /**
     * Opens the filter screen with the current filter; a returned intent is applied by
     * updateListFilter.
     */
    private void openFilter() {
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model.getFilterModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activityLauncher.launch(intent, result -> {
            if (result.getData() != null) {
                updateListFilter(result.getData());
            }
        });
    }

    /**
     * Only the model's filter is replaced. The local variable shadows the field of the same name,
     * and that field keeps the default filter built in setFilterDetail.
     */
    private void updateListFilter(final Intent data) {
        try {
            if (data != null) {
                if (data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                    TransactionFilterModel filterModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                    model.setFilterModel(filterModel);
                    applyFilter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The visible list is cleared and rebuilt on the main thread, which owns the adapter's list.
     * mainList is left untouched, so changing the filter never reloads from the database. Once the
     * rebuild finishes, the filter icon, totals and chart are refreshed.
     */
    private void applyFilter() {
        disposable.add(Observable.fromCallable(() -> {
                    // The list is cleared in place rather than replaced, because the adapter holds
                    // this same object.
                    model.getArrayList().clear();
                    filterList();
                    return false;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        b -> {
                            notifyAdapter();
                            setupFilterIcon();
                            resetChartData();
                            binding.chart.notifyDataSetChanged();
                            binding.chart.invalidate();
                        }));
    }

    /**
     * Walks mainList in its current order and copies each row that passes the filter into the
     * visible list. The flags skip the product lookup and leave mainList unchanged, so rows keep
     * the product models they were loaded with.
     */
    private void filterList() {
        for (int i = 0; i < mainList.size(); i++) {
            if (model.getFilterModel().isContains(mainList.get(i))) {
                checkAndAddHeader(mainList.get(i), false, false, false);
            }
        }
    }

    /**
     * Export needs at least one visible row; otherwise the no-data text is shown as a toast. Below
     * Android 10 (API 29), storage read and write permissions are checked and, if missing,
     * requested with code 1053, which onPermissionsGranted answers by showing the dialog. From
     * Android 10 on, the dialog opens directly.
     */
    private void checkPermExport() {
        if (model.getArrayList().size() > 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!isHasPermissions(context, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(context, getString(R.string.rationale_save), 1053, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
     * Builds the full-width export dialog once. OK sets MainActivity.showRateUs, exports to PDF
     * when the PDF radio button is checked and to XLS otherwise, then dismisses the dialog; Cancel
     * only dismisses it.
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
                MainActivity.showRateUs = true;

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

    /**
     * Shows the export dialog unless it is missing or already showing.
     */
    private void showExport() {
        try {
            if (dialogExport != null) {
                if (!dialogExport.isShowing()) {
                    dialogExport.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exportData(boolean savePdf) {
        if (savePdf) {
            savePdf();
        } else {
            saveExcel();
        }
    }

    /**
     * Creates an A4 document with 16-point margins on all four sides and binds a PdfWriter to a
     * content URI from AppConstants.getFileUri.
     */
    private void initPdf() {
        // Init Document
        document = new Document(PageSize.A4, 16, 16, 16, 16);
        writer = null;
        try {
            try {
                // The file name is "Transaction_List_" plus the current date-time from
                // AppConstants and ".pdf". The file is opened in "w" mode. If the file cannot be
                // opened, the exception is logged, writer stays null for savePdf to check, and the
                // document is still opened below.
                fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".pdf";
                Uri uri = AppConstants.getFileUri(fileName, "EXPORT_PDF");
                writer = PdfWriter.getInstance(document, MyApp.getContext().getContentResolver().openOutputStream(uri, "w"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        document.open();
    }

    /**
     * Writes the title, the transaction table and the totals block. Each add that fails is logged,
     * and the next one still runs.
     */
    private void fillPdfData() {
        // The title becomes TRANSACTION LIST in bold 18-point Times, centered, with a blank line
        // under it.
        paragraph = new Paragraph((repoType + " " + repoTitle).toUpperCase(), new Font(Font.FontFamily.TIMES_ROMAN, 18f, Font.BOLD));
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        paragraph.add(new Paragraph(" "));

        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        try {
            document.add(getPdfTable(model));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The totals block starts with a blank line. IN is added when the filter type is all or
        // in, OUT when it is all or out, and IN HAND only when no filter is active, matching the
        // XLS summary.
        paragraph = new Paragraph("");
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All ||
                model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            Paragraph paragraphNew = new Paragraph();
            paragraphNew.add(new Chunk("IN : ", new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD, new BaseColor(0, 128, 0))));
            paragraphNew.add(new Chunk(AppConstants.getFormattedPrice(totalIn), new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD)));
            paragraph.add(paragraphNew);
        }

        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All ||
                model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {
            Paragraph paragraphNew = new Paragraph();
            paragraphNew.add(new Chunk("OUT : ", new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD, new BaseColor(255, 0, 0))));
            paragraphNew.add(new Chunk(AppConstants.getFormattedPrice(totalOut), new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD)));
            paragraph.add(paragraphNew);
        }

        if (!model.getFilterModel().isFilter()) {
            Paragraph paragraphNew = new Paragraph();
            paragraphNew.add(new Chunk("IN HAND : ", new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD, BaseColor.BLUE)));
            paragraphNew.add(new Chunk(AppConstants.getFormattedPrice(totalInHand), new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD)));
            paragraph.add(paragraphNew);
        }

        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one table cell per value, row by row. Values equal to #IN or #OUT, in any case, are
     * written without the # in green or red; every other value is plain text.
     */
    private PdfPTable getPdfTable(final TransactionListModel listModel) {
        ArrayList<ReportRowModel> pdfRowModels = fillPdfList(listModel);
        // The column count comes from the header row, which has six values, matching the six
        // relative widths: Sr No. and Type get 10 parts each and the others 20, out of 100.
        PdfPTable table = new PdfPTable(pdfRowModels.get(0).getValueList().size());
        float[] columnWidths = new float[]{10, 20, 10, 20, 20, 20};
        table.setTotalWidth(100);
        try {
            table.setWidths(columnWidths);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        // A width percentage of 100 makes the table fill the full width between the margins.
        table.setWidthPercentage(100);
        table.setSpacingBefore(0f);
        table.setSpacingAfter(0f);
        for (int i = 0; i < pdfRowModels.size(); i++) {
            for (int j = 0; j < pdfRowModels.get(i).getValueList().size(); j++) {
                if (pdfRowModels.get(i).getValueList().get(j).equalsIgnoreCase("#OUT")) {
                    table.addCell(new Paragraph(pdfRowModels.get(i).getValueList().get(j).replace("#", ""), new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.NORMAL, new BaseColor(255, 0, 0))));
                } else if (pdfRowModels.get(i).getValueList().get(j).equalsIgnoreCase("#IN")) {
                    table.addCell(new Paragraph(pdfRowModels.get(i).getValueList().get(j).replace("#", ""), new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.NORMAL, new BaseColor(0, 128, 0))));
                } else {
                    table.addCell(pdfRowModels.get(i).getValueList().get(j));
                }
            }
            // Once the header row is in, it is marked as the header so iText repeats it on each
            // new page, and its cells get a gray background.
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
     * Builds the header and one row per visible transaction, numbered from 1. Type is stored as
     * #IN or #OUT so getPdfTable can color it, and any type value other than in reads as OUT.
     */
    private ArrayList<ReportRowModel> fillPdfList(final TransactionListModel listModel) {
        ArrayList<ReportRowModel> pdfRowModels = new ArrayList<>();
        pdfRowModels.clear();
        ReportRowModel pdfRowModelHeader = new ReportRowModel();
        pdfRowModelHeader.setValueList(new ArrayList<String>());
        pdfRowModelHeader.getValueList().add("Sr No.");
        pdfRowModelHeader.getValueList().add("Date");
        pdfRowModelHeader.getValueList().add("Type");
        pdfRowModelHeader.getValueList().add("Product");
        pdfRowModelHeader.getValueList().add("Quantity");
        pdfRowModelHeader.getValueList().add("Description");

        pdfRowModels.add(pdfRowModelHeader);

        int index = 0;
        for (int i = 0; i < listModel.getArrayList().size(); i++) {
            ReportRowModel pdfRowModel = new ReportRowModel();
            pdfRowModel.setValueList(new ArrayList<String>());

            pdfRowModel.getValueList().add("" + (++index));
            pdfRowModel.getValueList().add(listModel.getArrayList().get(i).getDateInMillisFormatted());
            pdfRowModel.getValueList().add(listModel.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? "#IN" : "#OUT");
            pdfRowModel.getValueList().add(listModel.getArrayList().get(i).getProductRowModel().getName());
            pdfRowModel.getValueList().add(listModel.getArrayList().get(i).getQuantityFormatted());
            pdfRowModel.getValueList().add(listModel.getArrayList().get(i).getDesc());
            pdfRowModels.add(pdfRowModel);
        }

        return pdfRowModels;
    }

    /**
     * Draws the footer by calling onEndPage once by hand just before close, so it appears only on
     * the page that is current at that moment, the last one; the event is never registered with
     * the writer. Closing writes out the file, and the reports list opens afterward.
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

    private void openReportList() {
        startActivity(new Intent(context, ReportsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Opens the file on the calling thread, fills the document on an io thread, and draws the
     * footer, closes the file and opens the reports list on the main thread.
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
                .subscribe(b -> addingPdfFooter()));
    }

    /**
     * Page event that writes a centered bold line with the app name near the bottom margin.
     */
    public class PdfFooterPageEvent extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();

                Phrase footer = new Phrase("Created by : " + getString(R.string.app_name), new Font(Font.FontFamily.TIMES_ROMAN, 16f, Font.BOLD));

                // x is the middle of the content area. On A4, 595 points wide, with 16-point
                // margins, right() is 579 and left() is 16, so x = 563 / 2 + 16 = 297.5. y is 10
                // points above the bottom margin, which gives 26 here.
                float x = (document.right() - document.left()) / 2 + document.leftMargin();
                float y = document.bottom() + 10;

                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                        footer,
                        x, y, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the XLS file and prepares the sheet and cell formats. If opening fails, the method
     * returns early with workbook null, before any sheet is created.
     */
    private void initExcel() {
        fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".xls";

        Uri uri = AppConstants.getFileUri(fileName, "EXPORT_XLS");
        WorkbookSettings wbSettings = new WorkbookSettings();
        // An en-US locale is set for the workbook whatever the device locale is.
        wbSettings.setLocale(new Locale("en", "US"));
        workbook = null;
        try {
            // Opened in "rw" mode. If opening fails, the error is logged and workbook stays null
            // for saveExcel to check.
            outputStream = MyApp.getContext().getContentResolver().openOutputStream(uri, "rw");
            workbook = Workbook.createWorkbook(outputStream, wbSettings);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // create first sheet
        workbook.createSheet(repoType + " " + repoTitle, 0);
        // The sheet just created, named Transaction List, is the only one, at index 0.
        excelSheet = workbook.getSheet(0);
        WritableFont writableFontRow = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(writableFontRow);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRowRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(writableFontRowRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRowGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(writableFontRowGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(writableFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(writableFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(writableFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(writableFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Sheet Cell View
        CellView cellView = new CellView();
        cellView.setFormat(writableCellFormatHeader);
        cellView.setFormat(writableCellFormatHeaderRed);
        cellView.setFormat(writableCellFormatHeaderGreen);
        cellView.setFormat(writableCellFormatHeaderBlue);
        cellView.setFormat(writableCellFormatRow);
        cellView.setFormat(writableCellFormatRowRed);
        cellView.setFormat(writableCellFormatRowGreen);
        cellView.setAutosize(true);
    }

    /**
     * Writes the header in row 0, then one row per visible transaction starting at row 1. Sr No.
     * and Quantity are numeric cells, and Type is green for IN and red for OUT.
     */
    private void fillExcelData() {
        // Fill Header
        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Date", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Type", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Product", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Description", writableCellFormatHeader);

        int index = 0;

        for (int i = 0; i < model.getArrayList().size(); i++) {
            index++;
            addNumber(excelSheet, 0, index, index, writableCellFormatRow);
            addLabel(excelSheet, 1, index, model.getArrayList().get(i).getDateInMillisFormatted(), writableCellFormatRow);

            addLabel(excelSheet, 2, index, model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? "IN" : "OUT",
                    model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? writableCellFormatRowGreen : writableCellFormatRowRed);
            addLabel(excelSheet, 3, index, model.getArrayList().get(i).getProductRowModel().getName(), writableCellFormatRow);
            addNumber(excelSheet, 4, index, model.getArrayList().get(i).getQuantity(), writableCellFormatRow);
            addLabel(excelSheet, 5, index, model.getArrayList().get(i).getDesc(), writableCellFormatRow);
        }

        // The summary starts four empty rows below the data. With 3 transactions in rows 1 to 3,
        // index is 3 and becomes 8 for the labels, then 9 for the values.
        index += 5;

        // Labels get a thick top border and values a thick bottom border. The columns shown follow
        // the same rules as the PDF totals: IN for all or in, OUT for all or out, IN HAND only
        // when no filter is active.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All ||
                model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            addLabel(excelSheet, 0, index, "IN", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        }

        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All ||
                model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {
            addLabel(excelSheet, 1, index, "OUT", writableCellFormatHeaderRed, Border.TOP, BorderLineStyle.THICK);
        }
        if (!model.getFilterModel().isFilter()) {
            addLabel(excelSheet, 2, index, "IN HAND", writableCellFormatHeaderBlue, Border.TOP, BorderLineStyle.THICK);
        }

        index++;
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All ||
                model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            addLabel(excelSheet, 0, index, AppConstants.getFormattedPrice(totalIn), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        }

        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All ||
                model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {
            addLabel(excelSheet, 1, index, AppConstants.getFormattedPrice(totalOut), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        }
        if (!model.getFilterModel().isFilter()) {
            addLabel(excelSheet, 2, index, AppConstants.getFormattedPrice(totalInHand), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        }
        // Column widths are fitted last, after every cell exists.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Writes and closes the workbook, then closes the stream. A failure at any step is logged and
     * the next step still runs, and the reports list opens in every case.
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
     * Adds a numeric cell at the given column and row; a write failure is only logged.
     */
    private void addNumber(WritableSheet excelSheet, int column, int row, double value, WritableCellFormat writableCellFormat) {
        jxl.write.Number number = new jxl.write.Number(column, row, value, writableCellFormat);
        try {
            excelSheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet excelSheet, int column, int row, String value, WritableCellFormat writableCellFormat) {
        Label label = new Label(column, row, value, writableCellFormat);
        try {
            excelSheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet excelSheet, int column, int row, String value, WritableCellFormat writableCellFormat, Border border, BorderLineStyle borderLineStyle) {
        // A copy, because jxl refuses to change a format that cells already use.
        writableCellFormat = new WritableCellFormat(writableCellFormat);
        try {
            writableCellFormat.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, value, writableCellFormat);
        try {
            excelSheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each column's width from its longest non-empty cell, trimmed and capped at 255
     * characters. Width is counted in 1/256 of a character plus 100, so 12 characters give 12 *
     * 256 + 100 = 3172. Columns whose cells are all empty keep their width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            int maxCharacters = -1;
            Cell[] cells = sheet.getColumn(i);

            if (cells.length == 0) {
                //continue to the next column as this one is empty
                continue;
            }

            for (int cell = 0; cell < cells.length; cell++) {
                if (cells[cell].getContents().length() > maxCharacters) {
                    String content = cells[cell].getContents();
                    if (content != null && !content.isEmpty()) {
                        //take trim to avoid counting trailing space in case content is not empty
                        maxCharacters = content.trim().length();
                    }

                }
            }

            if (maxCharacters != -1) {
                if (maxCharacters > 255) {
                    maxCharacters = 255;
                }

                CellView cellView = sheet.getColumnView(i);
                cellView.setSize(maxCharacters * 256 + 100);
                sheet.setColumnView(i, cellView);
            }
        }
    }

    /**
     * Uses the same thread split as savePdf: the file opens on the caller's thread, is filled on
     * an io thread and is closed on the main thread.
     */
    private void saveExcel() {
        initExcel();
        // No workbook means the file could not be opened: the user is told and nothing is written.
        if (workbook == null) {
            AppConstants.toastShort(context, getString(R.string.failed_to_export));
            return;
        }
        disposable.add(Observable
                .fromCallable(() -> {
                    fillExcelData();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> closeExcel()));
    }

    private boolean isHasPermissions(final Context context, final String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * Delegates to EasyPermissions with this fragment as the host, passing the rationale text and
     * request code through.
     */
    private void requestPermissions(final Context context, String rational, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(this, rational, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only code 1053, the export request, is handled; a grant resumes the flow by showing the
     * export dialog.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 1053:
                showExport();
                break;
        }
    }

    /**
     * A plain denial does nothing; a permanent one sends the user to the app settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Check if we were permanently denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // show dialog
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Applies the editor's result. Totals and chart are recomputed first, then the returned row is
     * removed, replaced or added depending on the EXTRA_IS_DELETED and EXTRA_IS_EDIT flags, and
     * the list is redrawn. A missing position defaults to 0, and any failure is only logged.
     */
    private void updateList(final Intent data) {
        resetChartData();
        if (data != null) {
            try {
                if (data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                    TransactionRowModel rowModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                    int pos = data.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0);
                    boolean isDeleted = data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false);
                    boolean isEdit = data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false);
                    if (isDeleted) {
                        removeFromList(pos, rowModel);
                    } else if (isEdit) {
                        updateToList(pos, rowModel);
                    } else {
                        addToList(rowModel);
                    }
                    notifyAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the host activity's result as RESULT_OK and redraws the chart from fresh totals;
     * getActivity is used directly, so the fragment must be attached.
     */
    private void resetChartData() {
        getActivity().setResult(Activity.RESULT_OK);
        setChartData();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

    @Override
    protected void callApi() {
    }
}
