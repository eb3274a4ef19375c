/*
 * Keeps the transaction-list views in step with a TransactionListModel, its filter model and that
 * filter's product row. setModel and change events from these three observed objects only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads just the
 * values they cover, computes visibilities and writes text and images into the views. Bits 0x1,
 * 0x2, 0x4, 0x8 and 0x10 mark the model, filter model, product row, filter type and product name,
 * and 0x20 marks a full refresh. Higher bits appear only in one pass's local copy, to record which
 * branch a condition took.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter;

public class ActivityProductTransactionListBindingImpl extends ActivityProductTransactionListBinding {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 14 to 29 for views that have an id but no binding expression; slots 0
        // to 13 are the views with expressions, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.imgBack, 15);
        sViewsWithIds.put(R.id.textTitle, 16);
        sViewsWithIds.put(R.id.imgAdd, 17);
        sViewsWithIds.put(R.id.chart, 18);
        sViewsWithIds.put(R.id.frameMain, 19);
        sViewsWithIds.put(R.id.linMain, 20);
        sViewsWithIds.put(R.id.recycler, 21);
        sViewsWithIds.put(R.id.frameFam, 22);
        sViewsWithIds.put(R.id.fam, 23);
        sViewsWithIds.put(R.id.fabExport, 24);
        sViewsWithIds.put(R.id.fabAdd, 25);
        sViewsWithIds.put(R.id.adLayout, 26);
        sViewsWithIds.put(R.id.frmMainBannerView, 27);
        sViewsWithIds.put(R.id.frmShimmer, 28);
        sViewsWithIds.put(R.id.bannerView, 29);
    }
    /**
     * Views that receive values but have no base-class field: 0 is the root, 1 the product name, 2
     * the buy rate, 11 the no-data icon, 12 and 13 the no-data text and detail.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView2;

    /**
     * Scans the root for 30 views, one per slot 0 to 29, and hands the filled array to the private
     * constructor.
     */
    public ActivityProductTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observed slots: model at 0, filter model at 1, product row at 2.
     */
    private ActivityProductTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[29]
            , (com.github.mikephil.charting.charts.PieChart) bindings[18]
            , (com.github.clans.fab.FloatingActionButton) bindings[25]
            , (com.github.clans.fab.FloatingActionButton) bindings[24]
            , (com.github.clans.fab.FloatingActionMenu) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that were used to find these views during the scan.
        this.linData.setTag(null);
        this.linIn.setTag(null);
        this.linNoData.setTag(null);
        this.linOut.setTag(null);
        this.lnInHand.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtIn.setTag(null);
        this.txtInHand.setTag(null);
        this.txtOut.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask tested in executeBindings, so this single bit makes
                // every value be reread and every view be written.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any change is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the model variable is known; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel Model) {
        // Moves slot 0's listener from the previous model to the new one; a null model only
        // removes the listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is inside every model-dependent mask, so all values derived from the model
            // are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observed object fires; the slot number chooses the handler, and a true result
     * makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel) object, fieldId);
            case 1 :
                return onChangeModelFilterModel((com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel) object, fieldId);
            case 2 :
                return onChangeModelFilterModelProductRowModel((com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * A full change of the model refreshes everything and a filterModel change refreshes only
     * filter-derived values; any other property returns false and triggers nothing.
     */
    private boolean onChangeModel(com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel Model, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.filterModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * filterType gets its own bit 0x8, so changing it recomputes only the in and out row
     * visibilities and leaves the product texts alone.
     */
    private boolean onChangeModelFilterModel(com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel FilterModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.productRowModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.filterType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A name change sets 0x10, which only the name mask 0x37 includes, so the rate and quantity
     * texts are not rewritten.
     */
    private boolean onChangeModelFilterModelProductRowModel(com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel ProductRowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionListModel model = mModel;
        String modelFilterModelProductRowModelName = null;
        String modelFilterModelProductRowModelBuyRateFormatted = null;
        String modelFilterModelProductRowModelInHandQuantityFormatted = null;
        String modelFilterModelProductRowModelInQuantityFormatted = null;
        String modelFilterModelProductRowModelOutQuantityFormatted = null;
        String modelNoDataText = null;
        String modelNoDataDetail = null;
        int modelNoDataIcon = 0;
        boolean modelIsListData = false;
        boolean modelFilterModelIsFilter = false;
        int modelFilterModelFilterType = 0;
        boolean modelFilterModelFilterTypeAll = false;
        boolean modelFilterModelFilterTypeOut = false;
        boolean modelFilterModelFilterTypeIn = false;
        int lnInHandVisibility = 0;
        int linDataVisibility = 0;
        int linNoDataVisibility = 0;
        int linInVisibility = 0;
        int linOutVisibility = 0;
        TransactionFilterModel modelFilterModel = null;
        ProductRowModel modelFilterModelProductRowModel = null;

        // 0x3f covers every stored bit, so the filter model is looked up whenever anything
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (model != null) {
                    // read model.filterModel
                    modelFilterModel = model.getFilterModel();
                }
                // Moves slot 1's listener to the current filter model, or removes it when the
                // model or its filter model is null.
                updateRegistration(1, modelFilterModel);

            // An active filter hides lnInHand: isFilter true gives 8 (gone), while false or a null
            // filter model gives 0 (visible).
            if ((dirtyFlags & 0x23L) != 0) {

                    if (modelFilterModel != null) {
                        // read model.filterModel.isFilter
                        modelFilterModelIsFilter = modelFilterModel.isFilter();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(!modelFilterModelIsFilter) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read model.filterModel.isFilter ? View.GONE : View.VISIBLE
                    lnInHandVisibility = (modelFilterModelIsFilter) ? (8) : (0);
            }

            // Without a filter model, filterType stays 0.
            if ((dirtyFlags & 0x2bL) != 0) {

                    if (modelFilterModel != null) {
                        // read model.filterModel.filterType
                        modelFilterModelFilterType = modelFilterModel.getFilterType();
                    }
            }

            // Reading the product row is skipped when only the filter type changed, because 0x8
            // lies outside 0x37.
            if ((dirtyFlags & 0x37L) != 0) {

                    if (modelFilterModel != null) {
                        // read model.filterModel.productRowModel
                        modelFilterModelProductRowModel = modelFilterModel.getProductRowModel();
                    }
                    // Moves slot 2's listener to the current product row so its name and full
                    // changes are heard.
                    updateRegistration(2, modelFilterModelProductRowModel);

                // Skipped on a name-only change; a null product row leaves all four strings null,
                // and the views are then given null text.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (modelFilterModelProductRowModel != null) {
                            // read model.filterModel.productRowModel.buyRateFormatted
                            modelFilterModelProductRowModelBuyRateFormatted = modelFilterModelProductRowModel.getBuyRateFormatted();
                            // read model.filterModel.productRowModel.inHandQuantityFormatted
                            modelFilterModelProductRowModelInHandQuantityFormatted = modelFilterModelProductRowModel.getInHandQuantityFormatted();
                            // read model.filterModel.productRowModel.inQuantityFormatted
                            modelFilterModelProductRowModelInQuantityFormatted = modelFilterModelProductRowModel.getInQuantityFormatted();
                            // read model.filterModel.productRowModel.outQuantityFormatted
                            modelFilterModelProductRowModelOutQuantityFormatted = modelFilterModelProductRowModel.getOutQuantityFormatted();
                        }
                }

                    if (modelFilterModelProductRowModel != null) {
                        // read model.filterModel.productRowModel.name
                        modelFilterModelProductRowModelName = modelFilterModelProductRowModel.getName();
                    }
            }

            // Only a new model or a full refresh rereads the list and no-data values. Example:
            // isListData false gives linData 8 and linNoData 0, so the no-data panel replaces the
            // list; a null model gives the same result.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (model != null) {
                        // read model.isListData
                        modelIsListData = model.isListData();
                        // read model.noDataIcon
                        modelNoDataIcon = model.getNoDataIcon();
                        // read model.noDataDetail
                        modelNoDataDetail = model.getNoDataDetail();
                        // read model.noDataText
                        modelNoDataText = model.getNoDataText();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(modelIsListData) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read model.isListData ? View.VISIBLE : View.GONE
                    linDataVisibility = (modelIsListData) ? (0) : (8);
                if((dirtyFlags & 0x21L) != 0) {
                    if(!modelIsListData) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read !model.isListData ? View.VISIBLE : View.GONE
                    linNoDataVisibility = (!modelIsListData) ? (0) : (8);
            }
        }

        // Settling the "all" case first lets the separate in and out comparisons be skipped when
        // both rows will be shown anyway.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read model.filterModel.filterType == Constants.TRANSACTION_TYPE_All
                modelFilterModelFilterTypeAll = modelFilterModelFilterType == Constants.TRANSACTION_TYPE_All;
            // Bits 0x40 and 0x100 mean "not all" and enable the OUT and IN comparisons below.
            if((dirtyFlags & 0x2bL) != 0) {
                if(modelFilterModelFilterTypeAll) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Example: filterType equal to TRANSACTION_TYPE_IN sets 0x40 and 0x100; the OUT test gives
        // false and the IN test true, so linOut gets 8 and linIn gets 0.
        if ((dirtyFlags & 0x40L) != 0) {
                // read model.filterModel.filterType == Constants.TRANSACTION_TYPE_OUT
                modelFilterModelFilterTypeOut = modelFilterModelFilterType == Constants.TRANSACTION_TYPE_OUT;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read model.filterModel.filterType == Constants.TRANSACTION_TYPE_IN
                modelFilterModelFilterTypeIn = modelFilterModelFilterType == Constants.TRANSACTION_TYPE_IN;
        }

        if ((dirtyFlags & 0x2bL) != 0) {

                // the "all" filter shows both the in and the out rows
                if (modelFilterModelFilterTypeAll) {
                    modelFilterModelFilterTypeOut = true;
                }
                if (modelFilterModelFilterTypeAll) {
                    modelFilterModelFilterTypeIn = true;
                }
            // Branch bits set here and above exist only in the local copy and are dropped when the
            // pass ends.
            if((dirtyFlags & 0x2bL) != 0) {
                if(modelFilterModelFilterTypeOut) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x2bL) != 0) {
                if(modelFilterModelFilterTypeIn) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // 0 shows the row and 8 hides it.
                linOutVisibility = (modelFilterModelFilterTypeOut) ? (0) : (8);
                linInVisibility = (modelFilterModelFilterTypeIn) ? (0) : (8);
        }

        // Each write block uses the same mask as the block that computed its values, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x21L) != 0) {

            this.linData.setVisibility(linDataVisibility);
            this.linNoData.setVisibility(linNoDataVisibility);
            // The no-data icon resource goes through the app's own image adapter rather than a
            // library one.
            CustomBindingAdapter.setImage(this.mboundView11, modelNoDataIcon);
            TextViewBindingAdapter.setText(this.mboundView12, modelNoDataText);
            TextViewBindingAdapter.setText(this.mboundView13, modelNoDataDetail);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.linIn.setVisibility(linInVisibility);
            this.linOut.setVisibility(linOutVisibility);
        }
        // Written on model, filter model or full changes, matching where lnInHand's visibility was
        // computed.
        if ((dirtyFlags & 0x23L) != 0) {

            this.lnInHand.setVisibility(lnInHandVisibility);
        }
        // Also refreshed on a name-only change (0x10), unlike the four views written after it.
        if ((dirtyFlags & 0x37L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelFilterModelProductRowModelName);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelFilterModelProductRowModelBuyRateFormatted);
            TextViewBindingAdapter.setText(this.txtIn, modelFilterModelProductRowModelInQuantityFormatted);
            TextViewBindingAdapter.setText(this.txtInHand, modelFilterModelProductRowModelInHandQuantityFormatted);
            TextViewBindingAdapter.setText(this.txtOut, modelFilterModelProductRowModelOutQuantityFormatted);
        }
    }
    /**
     * Starts with every bit set; the constructor then replaces this with 0x20 through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
