/*
 * Keeps the product list views in step with a ProductListModel through a bitmask in mDirtyFlags.
 * setModel, onChangeModel and invalidateAll set bits and ask for a rebind. executeBindings later
 * takes the mask, clears it, and writes only the views whose bits were set. In the other
 * direction, etSearchandroidTextAttrChanged copies what the user types in etSearch into the
 * model's searchText. The constructor reads the view array built by mapBindings, so its index
 * casts must agree with sViewsWithIds and the layout.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;

public class FragmentProductListBindingImpl extends FragmentProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to their slot in the 22-slot bindings array; none of these views is
        // written by executeBindings. Slots 0 to 9, which the map does not list, are also cast in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linMain, 10);
        sViewsWithIds.put(R.id.imgClose, 11);
        sViewsWithIds.put(R.id.recycler, 12);
        sViewsWithIds.put(R.id.frameFam, 13);
        sViewsWithIds.put(R.id.fam, 14);
        sViewsWithIds.put(R.id.fabExport, 15);
        sViewsWithIds.put(R.id.fabScan, 16);
        sViewsWithIds.put(R.id.fabAdd, 17);
        sViewsWithIds.put(R.id.adLayout, 18);
        sViewsWithIds.put(R.id.frmMainBannerView, 19);
        sViewsWithIds.put(R.id.frmShimmer, 20);
        sViewsWithIds.put(R.id.bannerView, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getSearchText()
            //         is model.setSearchText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // model
            ProductListModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSearchText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bit meanings: 0x1 means the model was replaced or reported all properties changed, 0x2 means
     * its searchText changed, and 0x4 means a full refresh. The starting value -1 has every bit
     * set, but invalidateAll overwrites it with 0x4 before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable, the model in slot 0, is
        // tracked. Each cast assumes its index holds the view type named; a layout change that
        // moves a view to another index breaks the cast at construction.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.EditText) bindings[1]
                , (com.github.clans.fab.FloatingActionButton) bindings[17]
                , (com.github.clans.fab.FloatingActionButton) bindings[15]
                , (com.github.clans.fab.FloatingActionButton) bindings[16]
                , (com.github.clans.fab.FloatingActionMenu) bindings[14]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        );
        this.etSearch.setTag(null);
        this.frameMain.setTag(null);
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag ties the root view to this binding, so DataBindingUtil can look the binding
        // up from that view later.
        setRootTag(root);
        // Schedules the first pass, which runs with mask 0x4 and so fills every bound view and
        // attaches the search text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x4 alone already passes every mask test in
            // executeBindings (0x7, 0x5 and 0x4), so other pending bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((ProductListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Order matters. updateRegistration(0, ...) first moves change listening from the previous
     * model to this one, so its notifications arrive in onFieldChange as local field 0. Then the
     * field is stored and bit 0x1 is set before the rebind request, so the pass reads the new
     * model. A null model is allowed: the next pass shows the no-data panel with empty texts and
     * icon 0.
     */
    public void setModel(@Nullable ProductListModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ProductListModel) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all sets 0x1 and refreshes everything, while BR.searchText sets 0x2, which only rewrites
     * etSearch. Any other property id returns false. So a single-property notification for
     * listData or the totals changes no view until the model reports _all or is set again.
     */
    private boolean onChangeModel(ProductListModel Model, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.lanletec.stock.manager.BR.searchText) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change reported while the views are
        // being written then sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSearchText = null;
        int modelListDataViewVISIBLEViewGONE = 0;
        java.lang.String modelTotalProductsFormatted = null;
        int modelListDataViewGONEViewVISIBLE = 0;
        boolean modelListData = false;
        java.lang.String modelTotalStockPriceFormatted = null;
        java.lang.String modelTotalStockInHandFormatted = null;
        java.lang.String modelNoDataText = null;
        int modelNoDataIcon = 0;
        ProductListModel model = mModel;
        java.lang.String modelNoDataDetail = null;

        // Example: a searchText notification leaves mask 0x2, so only getSearchText is read and
        // only etSearch is written. After setModel the mask holds 0x1, so every getter is read.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.totalProductsFormatted
                    modelTotalProductsFormatted = model.getTotalProductsFormatted();
                    // read model.noDataIcon
                    modelNoDataIcon = model.getNoDataIcon();
                    // read model.totalStockPriceFormatted
                    modelTotalStockPriceFormatted = model.getTotalStockPriceFormatted();
                    // read model.noDataDetail
                    modelNoDataDetail = model.getNoDataDetail();
                    // read model.totalStockInHandFormatted
                    modelTotalStockInHandFormatted = model.getTotalStockInHandFormatted();
                    // read model.listData
                    modelListData = model.isListData();
                    // read model.noDataText
                    modelNoDataText = model.getNoDataText();
                }
                // Bits 0x10 and 0x8 record which listData branch was taken, on the local copy
                // only; nothing later in this method tests them.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelListData) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read model.listData ? View.VISIBLE : View.GONE
                modelListDataViewVISIBLEViewGONE = ((modelListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.listData ? View.GONE : View.VISIBLE
                modelListDataViewGONEViewVISIBLE = ((modelListData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if (model != null) {
                // read model.searchText
                modelSearchText = model.getSearchText();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the text alone when it already matches. Writing back the value
            // the inverse listener just stored therefore does not reset the cursor or start
            // another change round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelSearchText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full refresh, not each time the model or its searchText
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
        }
        // With 0x1 or 0x4, the summary texts, panel visibility and the no-data icon, title and
        // detail are all rewritten. The values stay null, 0 or false when there is no model.
        if ((dirtyFlags & 0x5L) != 0) {

            this.linData.setVisibility(modelListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(modelListDataViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTotalProductsFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTotalStockInHandFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTotalStockPriceFormatted);
            com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter.setImage(this.mboundView7, modelNoDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelNoDataDetail);
        }
    }

}
