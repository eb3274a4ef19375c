/*
 * Binds the low product list views to a ProductListModel with the same dirty-bit scheme as the
 * full list binding, minus the total texts. setModel, onChangeModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the mask and writes only the views
 * those bits select. The listener on etSearch sends typed text back to the model's searchText. The
 * bindings array from mapBindings has 14 slots, and the constructor's index casts must agree with
 * sViewsWithIds and the layout.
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

public class FragmentProductListLowBindingImpl extends FragmentProductListLowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout ids of views that executeBindings never writes, with their slots 7 to 13. Slots 0
        // to 6 are cast by the constructor, and all of them except slot 0 are written in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linMain, 7);
        sViewsWithIds.put(R.id.imgClose, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.adLayout, 10);
        sViewsWithIds.put(R.id.frmMainBannerView, 11);
        sViewsWithIds.put(R.id.frmShimmer, 12);
        sViewsWithIds.put(R.id.bannerView, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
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
     * 0x1 means the model was replaced or all its properties changed, 0x2 means searchText
     * changed, and 0x4 means a full refresh. 0x8 and 0x10 appear only on the local copy in
     * executeBindings. The initial -1 is replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductListLowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentProductListLowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, since only the model, slot 0 of updateRegistration, is observed.
        // Index 0 is frameMain, 1 the search field, and 2 and 3 the data and no-data panels.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
        this.etSearch.setTag(null);
        this.frameMain.setTag(null);
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs the first pass with mask 0x4, filling all bound views and attaching the search
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes every mask test in executeBindings, so replacing other pending bits loses
            // nothing.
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
        // Only BR.model is accepted; other ids return false without side effects.
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((ProductListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ProductListModel Model) {
        // Switches change listening from the old model to this one before storing it and setting
        // 0x1, so later notifications from this model reach onFieldChange. Passing null shows the
        // no-data panel with empty texts and icon 0 on the next pass.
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

    private boolean onChangeModel(ProductListModel Model, int fieldId) {
        // _all refreshes everything through 0x1, and searchText refreshes only etSearch through
        // 0x2. Other property ids return false, so a lone listData notification changes no view.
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
        // Snapshot and reset under the lock, so changes reported during the pass schedule a new
        // one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSearchText = null;
        int modelListDataViewVISIBLEViewGONE = 0;
        int modelListDataViewGONEViewVISIBLE = 0;
        boolean modelListData = false;
        java.lang.String modelNoDataText = null;
        int modelNoDataIcon = 0;
        ProductListModel model = mModel;
        java.lang.String modelNoDataDetail = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With 0x1 or 0x4 every getter is read; with only 0x2, just getSearchText. Without a
            // model the values stay null, 0 and false.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.noDataIcon
                    modelNoDataIcon = model.getNoDataIcon();
                    // read model.noDataDetail
                    modelNoDataDetail = model.getNoDataDetail();
                    // read model.listData
                    modelListData = model.isListData();
                    // read model.noDataText
                    modelNoDataText = model.getNoDataText();
                }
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

            // The adapter skips unchanged text, so echoing back what the user typed leaves the
            // cursor where it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelSearchText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.linData.setVisibility(modelListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(modelListDataViewGONEViewVISIBLE);
            // The no-data icon value goes to CustomBindingAdapter.setImage as read, 0 when there
            // is no model.
            com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter.setImage(this.mboundView4, modelNoDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelNoDataDetail);
        }
    }

}
