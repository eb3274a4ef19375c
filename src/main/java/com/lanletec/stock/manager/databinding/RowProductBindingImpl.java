/*
 * Shows one ProductRowModel in a product row: name, product ID and formatted in-hand quantity in
 * three text views. Whole-model, name and productId notices from the model each set their own
 * dirty bit. executeBindings reads and writes only the texts whose masks those bits hit, so a name
 * change rewrites just the name. The model is observed through slot 0, and the two image views are
 * only located and passed to the parent binding.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

/**
 * Dirty bits: 0x1 model replaced or fully changed, 0x2 name changed, 0x4 productId changed, 0x8
 * full refresh. Masks in executeBindings: 0xb the name, 0xd the product ID and 0x9 the stock in
 * hand, which changes only with a whole-model notification.
 */
public class RowProductBindingImpl extends RowProductBinding {

    /**
     * Null because row_product includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two images carry no expression and are found by id, into slots 4 and 5.
        sViewsWithIds.put(R.id.imgArrow, 4);
        sViewsWithIds.put(R.id.imgAdd, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;


    public RowProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: the row and three texts by tag, then the two images by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the row model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The expression views are kept in fields, and the tags that located them are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside all three read/write masks (0xb, 0xd, 0x9), so it alone
                // refreshes every text.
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
        // Only rowModel is accepted; other ids return false, and a wrong type throws
        // ClassCastException.
        if (com.lanletec.stock.manager.BR.rowModel == variableId) {
            setRowModel((ProductRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable ProductRowModel RowModel) {
        // Moves the slot 0 listener to the new model before storing it, so a replaced model's
        // notices stop dirtying this row; null unregisters.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about rowModel, then schedules a rebind.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; slots other than 0 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each accepted id sets its own bit, so executeBindings can skip unaffected texts. Any other
     * property id returns false and triggers nothing.
     */
    private boolean onChangeRowModel(ProductRowModel RowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.productId) {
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
        // Taking and zeroing the flags under the lock lets a change during the view writes start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        java.lang.String rowModelProductId = null;
        java.lang.String rowModelInHandQuantityFormatted = null;
        ProductRowModel rowModel = mRowModel;

        // With no model all three texts are cleared.
        if ((dirtyFlags & 0xfL) != 0) {
            if (rowModel != null) {
                // Example: a name notice leaves only 0x2 set. 0x2 & 0xb is nonzero, so the name is
                // read, while 0x2 & 0xd and 0x2 & 0x9 are 0, so productId and the quantity are not
                // read.
                if ((dirtyFlags & 0xbL) != 0) {
                    // read rowModel.name
                    rowModelName = rowModel.getName();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read rowModel.productId
                    rowModelProductId = rowModel.getProductId();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // read rowModel.inHandQuantityFormatted
                    rowModelInHandQuantityFormatted = rowModel.getInHandQuantityFormatted();
                }
            }
        }
        // Writes use the same masks as the reads. Writing outside them would put the unread
        // locals' null onto the other texts and blank them.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelProductId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowModelInHandQuantityFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): rowModel.name
        flag 2 (0x4L): rowModel.productId
        flag 3 (0x8L): null
    flag mapping end*/
}
