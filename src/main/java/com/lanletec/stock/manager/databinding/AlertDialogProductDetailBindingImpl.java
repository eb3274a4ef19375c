/*
 * Fills the product detail dialog's eight value texts from one ProductRowModel and keeps them
 * current while that row is observed. setRowModel moves the slot-0 observer to the new row, marks
 * the binding dirty and requests a rebind. A property change on the observed row comes in through
 * onFieldChange and onChangeRowModel, which mark the same bit. executeBindings takes and clears
 * the flags under the object lock, then copies the row's getters into the texts. The four action
 * views are only passed to the parent class.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

/**
 * Shows a product's name, ID, rate, stock figures and description. Dirty bits: 0x1 model
 * replaced or changed, 0x2 full rebind.
 */
public class AlertDialogProductDetailBindingImpl extends AlertDialogProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 8 are the root and the value texts, found by tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 hold the close icon and the three action views found by id, after the nine
        // tagged views in slots 0 to 8.
        sViewsWithIds.put(R.id.imgClose, 9);
        sViewsWithIds.put(R.id.btnTransactions, 10);
        sViewsWithIds.put(R.id.btnDelete, 11);
        sViewsWithIds.put(R.id.btnEdit, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public AlertDialogProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 to 8 from tags, 9 to 12 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AlertDialogProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holding the row model.
        super(bindingComponent, root, 1
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            );
        // Each tagged view gets its own field and has its tag cleared. The slot order fixes which
        // text shows which value; for example, slot 3 gets the buy rate.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Queues a first pass even before any row is set; with no row, every text is written as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3, which
                // covers both bits.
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
        // Only the rowModel id is handled; any other id returns false, so the caller learns this
        // binding has no such variable.
        boolean variableSet = true;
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
        // Runs first so the observer drops the previous row and watches the new one; null
        // unregisters slot 0 without a replacement.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // Set under the lock so the bit is not lost while executeBindings is copying and
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that rowModel changed, before the rebind is queued.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the row model, the only slot this binding registers.
                return onChangeRowModel((ProductRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(ProductRowModel RowModel, int fieldId) {
        // 0: all properties; 17 name, 24 productId, 8 desc
        switch (fieldId) {
            // A change with one of these four ids sets bit 0x1 and returns true, which makes the
            // base class request a rebind. Any other id returns false and leaves the flags and the
            // texts as they are.
            case com.lanletec.stock.manager.BR._all:
            case com.lanletec.stock.manager.BR.name:
            case com.lanletec.stock.manager.BR.productId:
            case com.lanletec.stock.manager.BR.desc: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives while the
            // texts are being written therefore sets a fresh bit and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        java.lang.String rowModelProductId = null;
        java.lang.String rowModelBuyRateFormatted = null;
        java.lang.String rowModelInQuantityFormatted = null;
        java.lang.String rowModelOutQuantityFormatted = null;
        java.lang.String rowModelInHandQuantityFormatted = null;
        java.lang.String rowModelStockPriceFormatted = null;
        java.lang.String rowModelDesc = null;
        // Read once into a local, so a setRowModel during this pass cannot switch rows between the
        // getters.
        ProductRowModel rowModel = mRowModel;

        // With a null row model every text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit leads here: 0x1 after a new row or a watched property change, 0x2 after
            // invalidateAll. For example, flags 0x2 give 0x2 & 0x3 = 2, so the texts are written;
            // with flags 0 nothing is read or written.
            if (rowModel != null) {
                rowModelName = rowModel.getName();
                rowModelProductId = rowModel.getProductId();
                rowModelBuyRateFormatted = rowModel.getBuyRateFormatted();
                rowModelInQuantityFormatted = rowModel.getInQuantityFormatted();
                rowModelOutQuantityFormatted = rowModel.getOutQuantityFormatted();
                rowModelInHandQuantityFormatted = rowModel.getInHandQuantityFormatted();
                rowModelStockPriceFormatted = rowModel.getStockPriceFormatted();
                rowModelDesc = rowModel.getDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips a view whose text already equals the new value,
            // and a null value on an already empty view. Repeated passes therefore leave unchanged
            // texts alone.
            TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
            TextViewBindingAdapter.setText(this.mboundView2, rowModelProductId);
            TextViewBindingAdapter.setText(this.mboundView3, rowModelBuyRateFormatted);
            TextViewBindingAdapter.setText(this.mboundView4, rowModelInQuantityFormatted);
            TextViewBindingAdapter.setText(this.mboundView5, rowModelOutQuantityFormatted);
            TextViewBindingAdapter.setText(this.mboundView6, rowModelInHandQuantityFormatted);
            TextViewBindingAdapter.setText(this.mboundView7, rowModelStockPriceFormatted);
            TextViewBindingAdapter.setText(this.mboundView8, rowModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
