/*
 * Concrete binding that switches the selection screen between the list panel and an empty-state
 * panel and fills the empty-state icon and texts from a ProductListModel. setModel, or a
 * whole-model notification, sets bit 0x1; a later executeBindings reads all four model values
 * together and applies them in one block. The model has no per-property bits, so any accepted
 * change refreshes every model-driven view at once. The included toolbar is a child binding whose
 * invalidation, lifecycle owner and pending state follow this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.product.ProductListModel;

public class ActivityProductSelectionBindingImpl extends ActivityProductSelectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots, and the toolbar binding is stored in slot 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {6},
            new int[] {R.layout.toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id in slot 7, and executeBindings sets nothing on it.
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityProductSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes two observable slots: 0 for the model and 1 for the toolbar, matching onFieldChange.
     */
    private ActivityProductSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ToolbarBindingBinding) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[7]
            );
        setContainedBinding(this.includedToolbar);
        this.linData.setTag(null);
        this.linMain.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Makes the first pass apply the visibilities and empty-state content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is part of the 0x5 mask that gates every
                // model-driven write.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than model.
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((ProductListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ProductListModel Model) {
        // Moves the slot-0 observer to the new model, or drops it for null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of the 0x5 mask, so the next pass rereads every model value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same lifecycle owner.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ProductListModel) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ProductListModel Model, int fieldId) {
        // Only a whole-model notification (BR._all) sets a bit. Any other property id returns
        // false and schedules nothing, so the model must announce changes as a whole for them to
        // reach the views.
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.lanletec.stock.manager.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            // Bit 0x2 records a toolbar-wide change; the toolbar's own pass runs through
            // executeBindingsOn.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made during the pass
        // triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelNoDataIcon = 0;
        java.lang.String iOSDesktopAppNativeModelViewsModelNoDataDetail = null;
        int iOSDesktopAppNativeModelViewsModelLinDataVISIBLELinNoDataGONE = 0;
        java.lang.String iOSDesktopAppNativeModelViewsModelNoDataText = null;
        int iOSDesktopAppNativeModelViewsModelLinDataVISIBLELinNoDataGONEViewGONEVISIBLE = 0;
        boolean iOSDesktopAppNativeModelViewsModelListData = false;
        boolean modelListDataNot = false;
        // With a null model the defaults stay: icon 0, null texts and listData false, so the
        // empty-state panel is shown.
        ProductListModel model = mModel;

        // 0x5 combines the model bit 0x1 and the full-refresh bit 0x4. A change that only sets the
        // toolbar bit 0x2 skips both the reads and the writes.
        if ((dirtyFlags & 0x5L) != 0) {



                // All four values are read together because there are no finer dirty bits to limit
                // them.
                if (model != null) {
                    // read model.noDataIcon
                    androidxDatabindingViewDataBindingSafeUnboxModelNoDataIcon = model.getNoDataIcon();
                    // read model.listData
                    iOSDesktopAppNativeModelViewsModelListData = model.isListData();
                    // read model.noDataDetail
                    iOSDesktopAppNativeModelViewsModelNoDataDetail = model.getNoDataDetail();
                    // read model.noDataText
                    iOSDesktopAppNativeModelViewsModelNoDataText = model.getNoDataText();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(iOSDesktopAppNativeModelViewsModelListData) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.listData ? View.VISIBLE : View.GONE
                iOSDesktopAppNativeModelViewsModelLinDataVISIBLELinNoDataGONE = ((iOSDesktopAppNativeModelViewsModelListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !model.listData
                modelListDataNot = !iOSDesktopAppNativeModelViewsModelListData;
            if((dirtyFlags & 0x5L) != 0) {
                if(modelListDataNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !model.listData ? View.VISIBLE : View.GONE
                iOSDesktopAppNativeModelViewsModelLinDataVISIBLELinNoDataGONEViewGONEVISIBLE = ((modelListDataNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two visibilities are exact opposites. listData true gives linData VISIBLE and
        // linNoData GONE, and false gives the reverse, so exactly one panel shows.
        if ((dirtyFlags & 0x5L) != 0) {

            this.linData.setVisibility(iOSDesktopAppNativeModelViewsModelLinDataVISIBLELinNoDataGONE);
            this.linNoData.setVisibility(iOSDesktopAppNativeModelViewsModelLinDataVISIBLELinNoDataGONEViewGONEVISIBLE);
            // The icon value is passed on as it is, 0 when there is no model, to
            // CustomBindingAdapter.setImage.
            com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter.setImage(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelNoDataIcon);
            // setText leaves a view unchanged when its text already matches the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, iOSDesktopAppNativeModelViewsModelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, iOSDesktopAppNativeModelViewsModelNoDataDetail);
        }
        // The toolbar's pending bindings run after this screen's views.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
