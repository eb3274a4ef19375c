/*
 * Fills the transaction list screen from a TransactionListModel and its nested
 * TransactionFilterModel, observing both. setModel and the change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the flags and zeroes them under
 * the lock, reads only the model values whose bits are set, and writes visibility, image and text
 * to the views. The list and no-data panels follow isListData, two summary rows follow the filter
 * type, and a third row follows isFilter. The constructor maps the 23 views once and calls
 * invalidateAll, so the first pass writes every view.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter;

public class FragmentTransactionListBindingImpl extends FragmentTransactionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that needs an ID lookup to its slot in the bindings array. Slots 0 to 8
        // are the views that expressions write to, and they are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linMain, 9);
        sViewsWithIds.put(R.id.chart, 10);
        sViewsWithIds.put(R.id.txtIn, 11);
        sViewsWithIds.put(R.id.txtOut, 12);
        sViewsWithIds.put(R.id.txtInHand, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.frameFam, 15);
        sViewsWithIds.put(R.id.fam, 16);
        sViewsWithIds.put(R.id.fabExport, 17);
        sViewsWithIds.put(R.id.fabAdd, 18);
        sViewsWithIds.put(R.id.adLayout, 19);
        sViewsWithIds.put(R.id.frmMainBannerView, 20);
        sViewsWithIds.put(R.id.frmShimmer, 21);
        sViewsWithIds.put(R.id.bannerView, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Row shown when the filter type is all or OUT (slot 3). mboundView2 is the matching row for
     * IN, and mboundView4 is shown while isFilter is false.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Holds the no-data icon, set through CustomBindingAdapter.setImage from the model's
     * noDataIcon.
     */
    @NonNull
    private final ImageView mboundView6;
    /**
     * Shows noDataText, and mboundView8 below shows noDataDetail. Both are written only under mask
     * 0x9.
     */
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public FragmentTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total slot count, indices 0 to 22, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0, which observes the model, and slot 1, which observes its
        // filterModel. They match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[22]
            , (PieChart) bindings[10]
            , (FloatingActionButton) bindings[18]
            , (FloatingActionButton) bindings[17]
            , (FloatingActionMenu) bindings[16]
            , (FrameLayout) bindings[15]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[20]
            , (FrameLayout) bindings[21]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            );
        // Clears the binding tags on each view that expressions write to, now that those views are
        // held in fields.
        this.frameMain.setTag(null);
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so that a later lookup on the same root finds it.
        setRootTag(root);
        // Sets flag 3, so the first executeBindings writes every view even while the model is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which every mask in executeBindings (0x9, 0xb, 0xf) includes, so
                // a full rebind follows. It overwrites any pending bits rather than ORing with
                // them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable ID other than model, telling the caller this layout does
        // not declare it.
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((TransactionListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TransactionListModel Model) {
        // Moves the slot 0 listener from the previous model to the new one before storing it, so
        // changes in the old model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 (0x1) matches masks 0x9, 0xb and 0xf, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. Returning true tells the base class a rebind is needed; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TransactionListModel) object, fieldId);
            case 1 :
                return onChangeModelFilterModel((TransactionFilterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TransactionListModel Model, int fieldId) {
        // A notification for all of the model's properties sets flag 0. A filterModel change alone
        // sets flag 1, which skips the no-data section (mask 0x9) but refreshes the filter rows.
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
    private boolean onChangeModelFilterModel(TransactionFilterModel ModelFilterModel, int fieldId) {
        // A notification for the whole filter model sets flag 1. A filterType change alone sets
        // flag 2 (0x4), which only mask 0xf covers, so only the IN and OUT rows are rewritten.
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.filterType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelNoDataIcon = 0;
        java.lang.String modelNoDataDetail = null;
        java.lang.String modelNoDataText = null;
        boolean modelIsListData = false;
        TransactionFilterModel modelFilterModel = null;
        boolean modelFilterModelFilter = false;
        int modelFilterModelFilterType = 0;
        boolean modelFilterModelFilterTypeTransactionTypeAll = false;
        boolean modelFilterModelFilterTypeAllOrIN = false;
        boolean modelFilterModelFilterTypeAllOrOUT = false;
        int modelIsListDataViewVISIBLEViewGONE = 0;
        int modelIsListDataViewGONEViewVISIBLE = 0;
        int modelFilterModelFilterViewGONEViewVISIBLE = 0;
        int modelFilterModelFilterTypeINViewVISIBLEViewGONE = 0;
        int modelFilterModelFilterTypeOUTViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass works on the same model.
        TransactionListModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Re-registers slot 0 on each dirty pass, keeping the listener on the current model.
            updateRegistration(0, model);

            // 0x9 is flags 0 and 3, so only a new model or a full invalidation rereads the no-data
            // values. With a null model, isListData stays false, so the no-data panel shows and
            // the list panel hides.
            if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.noDataIcon
                    modelNoDataIcon = model.getNoDataIcon();
                    // read model.noDataDetail
                    modelNoDataDetail = model.getNoDataDetail();
                    // read model.isListData
                    modelIsListData = model.isListData();
                    // read model.noDataText
                    modelNoDataText = model.getNoDataText();
                }
                // read model.isListData?View.VISIBLE:View.GONE
                modelIsListDataViewVISIBLEViewGONE = ((modelIsListData) ? (View.VISIBLE) : (View.GONE));
                // read !model.isListData?View.VISIBLE:View.GONE
                modelIsListDataViewGONEViewVISIBLE = ((!modelIsListData) ? (View.VISIBLE) : (View.GONE));
            }

            // filterModel is read on every dirty pass and registered in slot 1. If the model's
            // filterModel object is replaced, the listener moves to the new object.
            if (model != null) {
                // read model.filterModel
                modelFilterModel = model.getFilterModel();
            }
            updateRegistration(1, modelFilterModel);

            // 0xb is flags 0, 1 and 3. With a null filterModel, isFilter stays false and
            // mboundView4 is set VISIBLE.
            if ((dirtyFlags & 0xbL) != 0) {
                if (modelFilterModel != null) {
                    // read model.filterModel.isFilter
                    modelFilterModelFilter = modelFilterModel.isFilter();
                }
                // read !model.filterModel.isFilter?View.VISIBLE:View.GONE
                modelFilterModelFilterViewGONEViewVISIBLE = ((!modelFilterModelFilter) ? (View.VISIBLE) : (View.GONE));
            }

            // The filter type stays 0 when the model or filterModel is null, and 0 is what gets
            // compared with the constants below.
            if (modelFilterModel != null) {
                // read model.filterModel.filterType
                modelFilterModelFilterType = modelFilterModel.getFilterType();
            }
            // read model.filterModel.filterType==TransactionType.All
            modelFilterModelFilterTypeTransactionTypeAll = (modelFilterModelFilterType) == (Constants.TRANSACTION_TYPE_All);
        }

        // This block runs for any set flag, so the IN and OUT rows follow every filterType change.
        // Example: if filterType equals TRANSACTION_TYPE_IN and differs from TRANSACTION_TYPE_All,
        // mboundView2 becomes VISIBLE and mboundView3 becomes GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            // the "all" filter type shows both sections, otherwise only the matching one
            modelFilterModelFilterTypeAllOrIN = modelFilterModelFilterTypeTransactionTypeAll || (modelFilterModelFilterType) == (Constants.TRANSACTION_TYPE_IN);
            modelFilterModelFilterTypeAllOrOUT = modelFilterModelFilterTypeTransactionTypeAll || (modelFilterModelFilterType) == (Constants.TRANSACTION_TYPE_OUT);
            modelFilterModelFilterTypeINViewVISIBLEViewGONE = ((modelFilterModelFilterTypeAllOrIN) ? (View.VISIBLE) : (View.GONE));
            modelFilterModelFilterTypeOUTViewVISIBLEViewGONE = ((modelFilterModelFilterTypeAllOrOUT) ? (View.VISIBLE) : (View.GONE));
        }

        // The writes reuse the masks of the reads, so each view is touched only when its inputs
        // may have changed.
        if ((dirtyFlags & 0x9L) != 0) {
            this.linData.setVisibility(modelIsListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(modelIsListDataViewGONEViewVISIBLE);
            // Passes 0 as the icon when the model is null.
            CustomBindingAdapter.setImage(this.mboundView6, modelNoDataIcon);
            TextViewBindingAdapter.setText(this.mboundView7, modelNoDataText);
            TextViewBindingAdapter.setText(this.mboundView8, modelNoDataDetail);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView2.setVisibility(modelFilterModelFilterTypeINViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelFilterModelFilterTypeOUTViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView4.setVisibility(modelFilterModelFilterViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.filterModel
        flag 2 (0x4L): model.filterModel field 10
        flag 3 (0x8L): null
    flag mapping end*/
}
