/*
 * Shows a dashboard of recent stock transactions above a pie chart of stock-in, stock-out and
 * in-hand totals, all read from the local Room database. setBinding builds the list and filter
 * models, then the base class's hooks wire the toolbar, clicks, recycler and chart. Rows are
 * loaded into the list that the adapter shares, capped at ten. Adding, editing, deleting or
 * changing the filter all go through resetData or applyFilter. Both clear that list and reload it,
 * then notifyAdapter redraws. A single reusable dialog shows the row at detailPos and starts its
 * edit or delete.
 */
package com.lanletec.stock.manager.appBase.view.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.BetterActivityResult;
import com.lanletec.stock.manager.appBase.adapter.TransactionAdapter;
import com.lanletec.stock.manager.appBase.baseClass.BaseFragmentRecyclerBinding;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;
import com.lanletec.stock.manager.appBase.roomsDB.AppDataBase;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionFilterActivity;
import com.lanletec.stock.manager.databinding.AlertDialogTransationDetailBinding;
import com.lanletec.stock.manager.databinding.FragmentDashboardBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DashboardFragment extends BaseFragmentRecyclerBinding {
    private FragmentDashboardBinding binding;
    private TransactionListModel model;
    private TransactionFilterModel filterModel;
    private AlertDialogTransationDetailBinding bindingTransactionDetailDialog;
    private AppDataBase db;
    private ArrayList<PieEntry> chartList;
    /**
     * Sums of in and out quantities across all transactions; in-hand is their difference.
     * fillChartData recomputes all three on every reload, and setChartDetails shows them as text.
     */
    private double totalIn = 0, totalOut = 0, totalInHand = 0;
    private Calendar calendar;
    private Dialog dialogProductDetail;
    /**
     * Index into model's list of the row the detail dialog shows; the dialog's edit and delete
     * buttons act on this index.
     */
    int detailPos = 1;
    CompositeDisposable disposable;
    /**
     * Created as a field, so the launcher is registered while the fragment is being constructed,
     * before it can start; both the transaction editor and the filter screen are opened through
     * it.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private ProductRowModel rowModelProduct;

    public DashboardFragment() {
    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        // The model must exist before binding.setModel, so setModelDetail runs between inflating
        // and binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        db = AppDataBase.getAppDatabase(context);
        disposable = new CompositeDisposable();
        setModelDetail();
        binding.setModel(model);
    }

    private void setModelDetail() {
        // The list set here is the same object handed to the adapter in setRecycler, so later
        // adds, removes and sorts on it show once the adapter is notified.
        model = new TransactionListModel();
        model.setArrayList(new ArrayList<>());
        model.setNoDataIcon(R.drawable.dash_all_transaction);
        model.setNoDataText(getString(R.string.noDataTitleTransaction));
        model.setNoDataDetail(getString(R.string.noDataDescTransaction));
        setFilterDetail();
        model.setFilterModel(filterModel);
    }

    private void setFilterDetail() {
        filterModel = new TransactionFilterModel();
        // The default filter ends at today's local midnight and starts two days earlier; for
        // example, on the 10th it runs from the 8th 00:00 to the 10th 00:00. How the end bound is
        // matched is up to TransactionFilterModel.isContains.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        filterModel.setToDateInMillis(calendar.getTimeInMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        c.add(Calendar.DATE, -2);
        filterModel.setFromDateInMillis(c.getTimeInMillis());
        // An empty product model, so the filter starts without a product selected.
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

    private void setupFilterIcon() {
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).imgAdd.setImageResource(model.getFilterModel().isFilter() ? R.drawable.filter_filled : R.drawable.filter_empty);
    }

    @Override
    protected void setOnClicks() {
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).imgAdd.setOnClickListener(this);
        binding.fam.setOnClickListener(this);
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabOut.setOnClickListener(this);
        binding.fabIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first closes the floating menu, so picking an action or the filter never
        // leaves it open.
        closeFam();
        switch (v.getId()) {
            case R.id.fabIn:
                // fabIn opens the editor for an in entry and fabOut for an out entry.
                addItem(false);
                break;
            case R.id.fabOut:
                addItem(true);
                break;
            case R.id.imgAdd:
                openFilter();
                break;
        }
    }

    @Override
    protected void fillData() {
        // The DB work and the adapter's notify both run on the main thread, which owns the list.
        // Exceptions are printed and swallowed, so the subscriber always receives false and
        // refreshes with whatever rows were added.
        disposable.add(Observable.fromCallable(() -> {
                    try {
                        fillFromDB();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> notifyAdapter()));

    }

    private void fillFromDB() {
        // Only the last ten rows that match the filter are loaded, in the order the DAO returns
        // them. isSort is false here, so no re-sort is done per row.
        List<TransactionRowModel> list = db.transactionDao().getAll();
        for (int i = 0; i < list.size() && model.getArrayList().size() < 10; i++) {
            if (isContains(list.get(i), false))
                checkAndAddHeader(list.get(i), false, true, true);
        }
    }

    private void checkAndAddHeader(@NonNull TransactionRowModel rowModel, boolean isSort, boolean isAddToMain, boolean isAddOtherDetails) {
        if (isAddOtherDetails) {
            // A blank product is set first, then replaced by the product looked up by id, with its
            // in and out quantities filled in by setQuantity.
            rowModel.setProductRowModel(new ProductRowModel());
            try {
                // rowModelProduct is a shared field; if the lookup throws, it keeps the product
                // from the previous call, which then gets its quantities refreshed and is attached
                // to this row.
                rowModelProduct = db.productDao().getDetail(rowModel.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            setQuantity(rowModelProduct);
            rowModel.setProductRowModel(rowModelProduct);
        }
        try {
            model.getArrayList().add(rowModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSort)
            sortByDateAndTime();
    }

    private void sortByDateAndTime() {
        try {
            Collections.sort(model.getArrayList(), new Comparator<TransactionRowModel>() {
                public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                    // Arguments are swapped so larger timestamps come first: a row at 200 ms sorts
                    // before one at 100 ms, newest on top.
                    return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setQuantity(ProductRowModel rowModelProduct) {
        // Both quantities are summed per product id from the transaction table, so the detail and
        // editor screens see the product's current stock movement.
        rowModelProduct.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN,
                rowModelProduct.getId()));
        rowModelProduct.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT,
                rowModelProduct.getId()));
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // Tapping a row stores its position and opens the detail dialog for it; the click's type
        // argument is not used.
        binding.recycler.setAdapter(new TransactionAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                detailPos = position;
                showDetailDialog();
            }
        }));
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (positive dy) hides the menu and scrolling up shows it again,
                // both without animation; visibility checks avoid repeating the call.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE)
                    binding.fam.hideMenu(false);
                else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE)
                    binding.fam.showMenu(false);
            }
        });
    }

    private void addItem(boolean isOut) {
        TransactionRowModel model = new TransactionRowModel();
        // A new entry's id is the current time in milliseconds as a string. Only an out entry gets
        // an explicit type, and an in entry keeps TransactionRowModel's default type.
        model.setId(String.valueOf(System.currentTimeMillis()));
        if (isOut)
            model.setType(Constants.TRANSACTION_TYPE_OUT);
        model.setProductRowModel(new ProductRowModel());
        // Position -1 with isEdit false tells the editor this is a new entry.
        openItemDetail(-1, model, false);
    }

    private void updateItem(int detailPos, @NonNull TransactionRowModel transactionRowModel, boolean isEdit) {
        // Product quantities are refreshed from the database before editing, so the editor sees
        // totals that include changes made since the list was loaded.
        setQuantity(transactionRowModel.getProductRowModel());
        openItemDetail(detailPos, transactionRowModel, isEdit);
    }

    private void openItemDetail(int position, TransactionRowModel rowModel, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, rowModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Whatever the editor returns, including a cancel, the list and chart are reloaded from
        // the database; the returned extras are not read here.
        activityLauncher.launch(intent, result -> resetData());
    }

    private void notifyAdapter() {
        // Visibility is switched before the notify, so an empty list shows the no-data layout
        // instead of an empty recycler.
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
        createCustomAnimation(binding.fam);
        setDetailDialog();
        initChart();
        setChartData();
    }

    private void createCustomAnimation(final FloatingActionMenu fab) {
        AnimatorSet set = new AnimatorSet();
        // The menu icon shrinks to 20% in 50 ms, then grows back to full size in 150 ms once the
        // shrink has finished.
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
                // The icon is swapped when the grow starts, while it is small, and the image is
                // chosen from isOpened at that moment.
                fab.getMenuIconView().setImageResource(fab.isOpened()
                        ? R.drawable.fab_menu : R.drawable.fab_close);
            }
        });
        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // The overshoot interpolator with tension 2 lets the scale pass 1.0 briefly before
        // settling.
        set.setInterpolator(new OvershootInterpolator(2));
        fab.setIconToggleAnimatorSet(set);
    }

    public void closeFam() {
        try {
            if (binding.fam != null && binding.fam.isOpened())
                binding.fam.close(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initChart() {
        // Slices are drawn as a share of the sum of all three entries, and the hole is turned off.
        // The hole and transparent-circle colour and radius settings below only show if the hole
        // is turned on.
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
        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.getLegend().setEnabled(false);
        // Selecting a slice only logs its value and indices; it does not change the list.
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

    private void setChartData() {

        chartList = new ArrayList<>();
        fillChartData();

        PieDataSet dataSet = new PieDataSet(chartList, "");

        dataSet.setDrawIcons(false);
        // Icons are turned off, so this offset has no visible effect.
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // The chart cycles through AppConstants.CUSTOM_COLORS for the three slices, in order.
        for (int c : AppConstants.CUSTOM_COLORS)
            colors.add(c);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(binding.chart));
        // Value text size 0, with entry labels and legend off, keeps the chart free of text; the
        // amounts appear in the txtIn, txtOut and txtInHand views.
        data.setValueTextSize(0);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // undo all highlights
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
    }

    private void fillChartData() {
        // Cleared first so that repeated calls keep exactly three entries; resetData refills this
        // list and then asks the chart to redraw.
        chartList.clear();
        totalIn = db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN);
        totalOut = db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_OUT);
        // Example: in 500 and out 200 give in-hand 300; with percent values the slices read
        // 500/1000 = 50%, 20% and 30%.
        totalInHand = totalIn - totalOut;
        chartList.add(new PieEntry(Double.valueOf(totalIn).floatValue(), getString(R.string.in)));
        chartList.add(new PieEntry(Double.valueOf(totalOut).floatValue(), getString(R.string.out)));
        chartList.add(new PieEntry(Double.valueOf(totalInHand).floatValue(), getString(R.string.in_hand)));
        setChartDetails();
    }

    private void setChartDetails() {
        // Each amount goes through AppConstants.getFormattedPrice, with a fixed English suffix.
        binding.txtIn.setText(AppConstants.getFormattedPrice(totalIn) + " In");
        binding.txtOut.setText(AppConstants.getFormattedPrice(totalOut) + " Out");
        binding.txtInHand.setText(AppConstants.getFormattedPrice(totalInHand) + " In Hand");
    }

    private void setDetailDialog() {
        // One dialog is built once and reused; showDetailDialog rebinds its row each time it
        // opens.
        bindingTransactionDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.alert_dialog_transation_detail,
                null, false);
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
                // The dialog is dismissed before the confirm dialog or editor opens, so two
                // dialogs never stack.
                dismissDetailDialog();
                deleteItem(detailPos);
            }
        });
        bindingTransactionDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // Editing passes the list's own row object at detailPos, after updateItem
                // refreshes its product quantities.
                updateItem(detailPos, model.getArrayList().get(detailPos), true);
            }
        });
    }

    private void showDetailDialog() {
        // -1 marks no selected row; otherwise detailPos must be a valid index into the current
        // list.
        if (detailPos != -1) {
            bindingTransactionDetailDialog.setRowModel(model.getArrayList().get(detailPos));
            try {
                // show is skipped while the dialog is already open, so a second tap does not show
                // it twice.
                if (dialogProductDetail != null && !dialogProductDetail.isShowing()) {
                    dialogProductDetail.show();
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

    public void deleteItem(final int pos) {
        // The message is joined with HTML tags and handed to the shared two-button dialog.
        String strMsg = getString(R.string.delete_msg) + "<br /> <b>Entry?</b>";
        AppConstants.showTwoButtonDialog(context
                , getString(R.string.app_name),
                strMsg,
                true,
                true,
                getString(R.string.delete),
                getString(R.string.cancel),
                new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        try {
                            // The row is taken from the list at the position captured when the
                            // dialog opened, deleted from the database, and then the whole list
                            // and chart are reloaded, not just the one row.
                            db.transactionDao().delete(model.getArrayList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        resetData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void removeFromList(int pos, TransactionRowModel rowModel) {
        // Removes by index only; pos must be within the list.
        model.getArrayList().remove(pos);
    }

    private void updateToList(int pos, TransactionRowModel rowModel) {
        // An edited row stays at its slot only if it still matches the filter, otherwise it is
        // dropped; the list is then re-sorted because the edit may have moved its date.
        if (isContains(rowModel, false)) {
            model.getArrayList().set(pos, rowModel);
        } else {
            model.getArrayList().remove(pos);
        }
        sortByDateAndTime();
    }

    private void addToList(TransactionRowModel rowModel) {
        // A new row is added only when it matches the filter, and the list is re-sorted either way
        // so it stays newest first.
        if (isContains(rowModel, true)) {
            model.getArrayList().add(rowModel);
        }
        sortByDateAndTime();
    }

    private boolean isContains(TransactionRowModel rowModel, boolean isAdd) {
        // Matching is left entirely to the current filter model, so changing the filter changes
        // which rows any add or update keeps.
        return model.getFilterModel().isContains(rowModel);
    }

    private void openFilter() {
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        // The current filter is passed in so the filter screen opens with it; a result with no
        // data, such as backing out, leaves the filter unchanged.
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model.getFilterModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            if (result.getData() != null)
                updateListFilter(result.getData());
        });
    }

    private void updateListFilter(final Intent data) {
        try {
            // The returned filter is read under AddEditTransactionActivity's model key; without
            // that extra nothing changes.
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransactionFilterModel parcelableExtra = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                model.setFilterModel(parcelableExtra);
                applyFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFilter() {
        disposable.add((Observable.fromCallable(() -> {
                    // The list is cleared before reloading so the ten-row cap starts from zero
                    // under the new filter; the icon is updated only after the reload finishes.
                    model.getArrayList().clear();
                    fillFromDB();
                    return false;
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    notifyAdapter();
                    setupFilterIcon();
                })));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1002:
                // Only RESULT_OK results act: request 1002 reloads everything, and request 1004
                // applies the returned filter.
                if (resultCode == Activity.RESULT_OK) {
                    resetData();
                }
                break;
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    updateListFilter(data);
                }
                break;
            default:
                break;
        }
    }

    public void resetData() {
        // The list is cleared first, then the list reload is queued and the chart totals
        // recomputed.
        model.getArrayList().clear();
        fillData();
        fillChartData();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

    private void updateList(final Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransactionRowModel parcelableExtra = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                // A missing position falls back to 0. The deleted flag is checked before the edit
                // flag, and with neither set the row is treated as new.
                int intExtra = data.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0);
                if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false)) {
                    removeFromList(intExtra, parcelableExtra);
                } else if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false)) {
                    updateToList(intExtra, parcelableExtra);
                } else {
                    addToList(parcelableExtra);
                }
                notifyAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page closes the floating menu, so it does not stay open after swiping away.
        if (!isVisibleToUser) {
            closeFam();
        }
    }

    private void filterList() {

    }

    private int getMainListPos(TransactionRowModel data) {
        return -1;
    }

    @Override
    protected void callApi() {

    }

    @Override
    public void onDestroy() {
        // Pending reload subscriptions are disposed before the fragment is destroyed, so their
        // callbacks cannot touch the binding afterwards.
        disposable.dispose();
        super.onDestroy();
    }
}
