/*
 * Fills the transaction detail dialog from a TransactionRowModel and keeps it current while the
 * dialog is open. setRowModel and property changes on the model or its product only set dirty bits
 * and request a rebind. Later, executeBindings copies and clears those bits, reads the model once,
 * and rewrites just the views the set bits cover. The model is observed in slot 0 and its product
 * in slot 1. The product registration is moved each time the product is read, so it tracks the
 * model's current product.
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
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.Constants;

/**
 * Shows a transaction's product, type, quantity, date and description. Dirty bits: 0x1 row model
 * replaced or changed, 0x2 its product replaced or renamed, 0x4 full rebind.
 */
public class AlertDialogTransationDetailBindingImpl extends AlertDialogTransationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 are the root and the value texts, found by tag.
        sViewsWithIds = new SparseIntArray();
        // The close, delete and edit views get slots 6 to 8, after the tagged slots.
        sViewsWithIds.put(R.id.imgClose, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
        sViewsWithIds.put(R.id.btnEdit, 8);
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

    public AlertDialogTransationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five tagged texts and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertDialogTransationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the row model and slot 1 its product row model.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            );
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
        setRootTag(root);
        // Starting with a full invalidation schedules the first fill of every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both checks in executeBindings include (0x7 and 0x5),
                // so every text is rewritten.
                mDirtyFlags = 0x4L;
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
        // Only the rowModel id is accepted; any other id returns false and changes nothing.
        if (com.lanletec.stock.manager.BR.rowModel == variableId) {
            setRowModel((TransactionRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable TransactionRowModel RowModel) {
        // Moves slot 0's listener from any previous model to this one; null just drops it.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // Bit 0x1 alone still triggers both blocks of executeBindings, since it lies in both
            // 0x7 and 0x5. So the product is re-read and re-registered as well.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        // Only schedules the rebind; the views change when executeBindings runs, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as relevant, after which the base class requests a
        // rebind; false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((TransactionRowModel) object, fieldId);
            case 1 :
                return onChangeRowModelProductRowModel((ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Type and desc mark the full model bit 0x1, so type, quantity, date and desc are all re-read
     * in one pass.
     */
    private boolean onChangeRowModel(TransactionRowModel RowModel, int fieldId) {
        // 0: all properties; 41 type, 8 desc; 25 productRowModel only touches the product name.
        switch (fieldId) {
            case com.lanletec.stock.manager.BR._all:
            case com.lanletec.stock.manager.BR.type:
            case com.lanletec.stock.manager.BR.desc: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 lies only in the 0x7 check. Re-registration and the name text run, while the
            // other four texts are skipped.
            case com.lanletec.stock.manager.BR.productRowModel: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires for the product currently registered in slot 1; a rename sets 0x2 so the product name
     * text is refreshed.
     */
    private boolean onChangeRowModelProductRowModel(ProductRowModel RowModelProductRowModel, int fieldId) {
        // 0: all properties; 17: name
        if (fieldId == com.lanletec.stock.manager.BR._all || fieldId == com.lanletec.stock.manager.BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and gets its own rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductRowModel rowModelProductRowModel = null;
        java.lang.String rowModelProductRowModelName = null;
        boolean rowModelTypeIn = false;
        java.lang.String rowModelTypeText = null;
        int rowModelTypeColor = 0;
        java.lang.String rowModelQuantityFormatted = null;
        java.lang.String rowModelDateInMillisFormatted = null;
        java.lang.String rowModelDesc = null;
        // Read once, so the whole pass works on one model reference.
        TransactionRowModel rowModel = mRowModel;

        // Example: a product rename gives dirtyFlags 0x2. 0x2 & 0x7 is 2, so this block runs; but
        // 0x2 & 0x5 is 0, so the type, quantity, date and desc texts are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (rowModel != null) {
                // read rowModel.productRowModel
                rowModelProductRowModel = rowModel.getProductRowModel();
            }
            // Slot 1 follows the current product, so a rename shows while the dialog is open.
            updateRegistration(1, rowModelProductRowModel);
            if (rowModelProductRowModel != null) {
                // read rowModel.productRowModel.name
                rowModelProductRowModelName = rowModelProductRowModel.getName();
            }
        }
        // With no model the type reads as OUT and the other texts are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (rowModel != null) {
                // read rowModel.type == Constants.TRANSACTION_TYPE_IN
                rowModelTypeIn = rowModel.getType() == Constants.TRANSACTION_TYPE_IN;
                rowModelQuantityFormatted = rowModel.getQuantityFormatted();
                rowModelDateInMillisFormatted = rowModel.getDateInMillisFormatted();
                rowModelDesc = rowModel.getDesc();
            }
            // read rowModel.type == IN ? @string/stock_in : @string/stock_out, and the matching colour
            rowModelTypeText = rowModelTypeIn ? mboundView2.getResources().getString(R.string.stock_in) : mboundView2.getResources().getString(R.string.stock_out);
            // The colour uses the same test as the text, so stock_in always pairs with productIn
            // and stock_out with productOut.
            rowModelTypeColor = rowModelTypeIn ? getColorFromResource(mboundView2, R.color.productIn) : getColorFromResource(mboundView2, R.color.productOut);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same mask as the read above, so this text never lags the registered
            // product.
            TextViewBindingAdapter.setText(this.mboundView1, rowModelProductRowModelName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, rowModelTypeText);
            // setTextColor takes the resolved colour int, not a resource id. The 0x5 block always
            // resolves one of the two colours before this line runs.
            this.mboundView2.setTextColor(rowModelTypeColor);
            TextViewBindingAdapter.setText(this.mboundView3, rowModelQuantityFormatted);
            TextViewBindingAdapter.setText(this.mboundView4, rowModelDateInMillisFormatted);
            TextViewBindingAdapter.setText(this.mboundView5, rowModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): rowModel.productRowModel
        flag 2 (0x4L): null
    flag mapping end*/
}
