/*
 * Maps the activity_fragment layout into a five-slot array and passes the views to the superclass:
 * the root LinearLayout, an included app_bar_main binding, a LinearLayout, a RecyclerView and a
 * Button. The included app bar is registered as a contained child. Invalidation, pending-binding
 * checks, the lifecycle owner and binding execution are each forwarded to it, so parent and child
 * refresh together. No variable is bound. The dirty flags record only the initial full refresh and
 * changes that the included binding reports.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

public class ActivityFragmentBindingImpl extends ActivityFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the include, 2 linMain, 3 recycler and 4
        // btnAddEdit.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The app_bar_main include inside the root at slot 0 occupies slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {com.lanletec.stock.manager.R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linMain, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.btnAddEdit, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the include at local id 0. The superclass takes the button
        // first, so it gets slot 4, followed by the include, linMain and recycler from slots 1 to
        // 3.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.lanletec.stock.manager.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Links the app bar binding to this one as its container.
        setContainedBinding(this.includedMainView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and 0x1 is set only by changes from the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        includedMainView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still pending inside the app bar also counts as pending here.
        if (includedMainView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both bindings observe under one lifecycle.
        includedMainView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeIncludedMainView((com.lanletec.stock.manager.databinding.AppBarMainBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeIncludedMainView(com.lanletec.stock.manager.databinding.AppBarMainBinding IncludedMainView, int fieldId) {
            // Only BR._all from the app bar sets the dirty bit. Any other property id is ignored
            // and returns false.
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
        // The flags are reset before the child runs, so a change it reports while binding is kept
        // for the next pass.
        executeBindingsOn(includedMainView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedMainView
        flag 1 (0x2L): null
    flag mapping end*/
}
