/*
 * Wires the backup transfer layout's views into one slot array: the root LinearLayout, the
 * included toolbar binding, the WebView and the ProgressBar. The constructor maps the view tree
 * into that array, hands the slots to the superclass, registers the toolbar as a contained binding
 * and marks everything dirty. Invalidation, pending-binding checks, the lifecycle owner and
 * binding execution are each forwarded to the included toolbar, so the two bindings refresh
 * together. No variable carries data into the layout. The dirty flags track only the toolbar and
 * the initial full refresh.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

public class ActivityBackupTransferGuidBindingImpl extends ActivityBackupTransferGuidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 the included toolbar, 2 the WebView and 3 the
        // ProgressBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar_binding include that sits inside the view at slot 0 fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {1},
            new int[] {com.lanletec.stock.manager.R.layout.toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacyWebView, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBackupTransferGuidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBackupTransferGuidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: local id 0 is the included toolbar, which matches the case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lanletec.stock.manager.databinding.ToolbarBindingBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the whole-layout refresh bit. The toolbar bit 0x1 is set only
                // through onChangeIncludedToolbar.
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
        // A change still pending inside the toolbar also counts as pending here.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeIncludedToolbar(com.lanletec.stock.manager.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
            // Only a change reported for every property of the toolbar sets the dirty bit. A
            // single-property change returns false and schedules nothing.
            if (fieldId == com.lanletec.stock.manager.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the toolbar executes. A change it reports during its own
        // binding therefore sets a fresh bit for the next pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
