/*
 * Binds the settings screen layout to its views and keeps its one included toolbar binding in
 * step. A static slot table tells mapBindings where to store each found view, and the private
 * constructor hands those slots to the base class by index. The screen has no layout variables, so
 * the only tracked dependency is the toolbar. invalidateAll, onFieldChange and executeBindings set
 * and clear bits in mDirtyFlags under a lock on this object, and each rebind is passed on to the
 * toolbar.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.BR;
import com.lanletec.stock.manager.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the number of slots in the bindings array, indexes 0 to 18. The include table is
        // registered on slot 0, the root LinearLayout, and its child at slot 3 is inflated from
        // toolbar_binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {3},
            new int[] {com.lanletec.stock.manager.R.layout.toolbar_binding});
        // Views that have an id but no binding tag get a fixed slot here, and the private
        // constructor reads them back by the same index, so the two must stay in step. Slots 0 and
        // 1 are absent because those views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 2);
        sViewsWithIds.put(R.id.scrollRoot, 4);
        sViewsWithIds.put(R.id.linRoot, 5);
        sViewsWithIds.put(R.id.etLowStockWarning, 6);
        sViewsWithIds.put(R.id.flPlaceHolder, 7);
        sViewsWithIds.put(R.id.cardViewProVersion, 8);
        sViewsWithIds.put(R.id.spinnerDateFormat, 9);
        sViewsWithIds.put(R.id.txtON, 10);
        sViewsWithIds.put(R.id.txtOFF, 11);
        sViewsWithIds.put(R.id.cardViewExportedReports, 12);
        sViewsWithIds.put(R.id.cardViewTakeBackup, 13);
        sViewsWithIds.put(R.id.txtBackup, 14);
        sViewsWithIds.put(R.id.cardViewLocalBackups, 15);
        sViewsWithIds.put(R.id.cardViewDriveBackups, 16);
        sViewsWithIds.put(R.id.cardViewBackupTransferGuid, 17);
        sViewsWithIds.put(R.id.cardViewClearAll, 18);
    }

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 19-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.rems.cardview.CardView) bindings[17]
            , (com.rems.cardview.CardView) bindings[18]
            , (com.rems.cardview.CardView) bindings[16]
            , (com.rems.cardview.CardView) bindings[12]
            , (com.rems.cardview.CardView) bindings[15]
            , (com.rems.cardview.CardView) bindings[8]
            , (com.rems.cardview.CardView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.lanletec.stock.manager.databinding.ToolbarBindingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The tag was only needed so mapBindings could find this view, so it is cleared once the
        // view is captured.
        this.cardNative.setTag(null);
        // Registers the toolbar as a child binding so that its changes come back through
        // onFieldChange as field 0.
        setContainedBinding(this.includedToolbar);
        this.linMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no dependency behind it. Setting it alone makes
                // hasPendingBindings true and forces the next executeBindings pass.
                mDirtyFlags = 0x2L;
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
        // Pending work in the toolbar also counts, so flushing this binding also flushes the
        // toolbar.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.lanletec.stock.manager.databinding.ToolbarBindingBinding includedToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change of the toolbar sets bit 0x1. Any other field id returns
            // false, which tells the base class that nothing needs rebinding.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here reads a variable, so the flags are cleared without being examined, and
            // the toolbar is the only work left.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
