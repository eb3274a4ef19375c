/*
 * Binds one SpinnerRowModel into the spinner row: its value becomes the text of one TextView and
 * its label becomes the hint of another. The model is observed in slot 0. setRowModel and change
 * notifications only set a dirty bit and request a rebind, and executeBindings later clears the
 * bits under the lock and writes both views together. Only notifications covering all properties
 * mark the row dirty.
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
import com.lanletec.stock.manager.appBase.models.spinner.SpinnerRowModel;

public class RowCustomSpinnerItemBindingImpl extends RowCustomSpinnerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two images need an ID lookup, at slots 3 and 4. Slots 0 to 2 are the views
        // written by the binding, and they are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.imgDown, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public RowCustomSpinnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tags on the views that the binding writes to, now that they are held
        // in fields.
        this.linMain.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-invalidation bit. Mask 0x3 in executeBindings includes
                // it, so the first pass writes both views even with no row model.
                mDirtyFlags = 0x2L;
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
        if (com.lanletec.stock.manager.BR.rowModel == variableId) {
            setRowModel((SpinnerRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable SpinnerRowModel RowModel) {
        // Moves the slot 0 listener from the old row model to the new one.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((SpinnerRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(SpinnerRowModel RowModel, int fieldId) {
        // Only an all-properties notification sets the dirty bit. A single-property notification
        // returns false and causes no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelValue = null;
        SpinnerRowModel rowModel = mRowModel;
        java.lang.String rowModelLabel = null;

        // 0x3 covers both flags. With a null row model, both strings stay null, which clears the
        // text and the hint.
        if ((dirtyFlags & 0x3L) != 0) {

            if (rowModel != null) {
                // read rowModel.value
                rowModelValue = rowModel.getValue();
                // read rowModel.label
                rowModelLabel = rowModel.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rowModelValue);
            // The label is set as a hint, so it shows only while that view's text is empty.
            this.mboundView2.setHint(rowModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel._all
        flag 1 (0x2L): null
    flag mapping end*/
}
