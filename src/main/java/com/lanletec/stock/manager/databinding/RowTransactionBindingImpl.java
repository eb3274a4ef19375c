/*
 * Fills a transaction row from a TransactionRowModel: quantity, product name and date are shown as
 * text, and a card's background color and label read IN or OUT depending on the transaction type.
 * Two observable slots are watched, slot 0 on the row model and slot 1 on its nested
 * ProductRowModel, and property changes on either only set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock and refreshes only the views they cover. The bits are
 * 0x1 for a replaced model or all properties, 0x2 for a replaced nested product model, 0x4 for
 * type, 0x8 for product name, and 0x10 for a full invalidation.
 */
package com.lanletec.stock.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;
import com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel;
import com.lanletec.stock.manager.appBase.utils.Constants;

public class RowTransactionBindingImpl extends RowTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;


    public RowTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 bound views at indices 0 to 5: the LinearLayout root, four
        // TextViews and the CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the row model and 1 for the nested product model, which is
        // registered during executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces an initial full bind; slot 1 stays unregistered until that first executeBindings
        // reads productRowModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks used by executeBindings (0x11, 0x15 and 0x1b),
                // so every view is rewritten.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the rowModel id, and other ids return false; a non-null value that is not a
        // TransactionRowModel fails the cast.
        if (com.lanletec.stock.manager.BR.rowModel == variableId) {
            setRowModel((TransactionRowModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setRowModel(@Nullable TransactionRowModel RowModel) {
        // Moves slot 0 to the new model. Slot 1 is not touched here; it is re-pointed to the new
        // nested model when executeBindings runs, because 0x1 is part of the 0x1b mask.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration, so 0 routes to the row model
        // handler and 1 to the product model handler.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((TransactionRowModel) object, fieldId);
            case 1 :
                return onChangeRowModelProductRowModel((ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * A productRowModel change sets 0x2, so only the product name path reruns. A type change sets
     * 0x4, so only the color and the IN/OUT label rerun. Other ids return false.
     */
    private boolean onChangeRowModel(TransactionRowModel RowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.productRowModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Both bits fall only inside mask 0x1b, so a nested change rewrites only the product name
     * text.
     */
    private boolean onChangeRowModelProductRowModel(ProductRowModel RowModelProductRowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock, so bits set by a change arriving
        // mid-update survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelDateInMillisFormatted = null;
        int colorRowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN = 0;
        com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel rowModelProductRowModel = null;
        com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;
        int rowModelType = 0;
        int androidxAppCompatResourcesGetColorMboundView4AndroidColorRowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN_0 = 0;
        java.lang.String rowModelProductRowModelName = null;
        boolean rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN = false;
        java.lang.String rowModelQuantityFormatted = null;
        java.lang.String rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_ININ = null;

        // 0x15 covers a full invalidation, a type change or a model change. Example: a type-only
        // change gives dirtyFlags 0x4, which passes here but fails 0x11 and 0x1b, so only the card
        // color and the IN/OUT text are rewritten.
        if ((dirtyFlags & 0x15L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {


                    // read Constants.TRANSACTION_TYPE_IN
                    colorRowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN = Constants.TRANSACTION_TYPE_IN;
            }


                // With a null model, rowModelType stays 0, so the IN or OUT choice then depends
                // only on whether Constants.TRANSACTION_TYPE_IN equals 0.
                if (rowModel != null) {
                    // read rowModel.type
                    rowModelType = rowModel.getType();
                }


                // read (rowModel.type) == (Constants.TRANSACTION_TYPE_IN)
                rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN = (rowModelType) == (colorRowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN);
            if ((dirtyFlags & 0x15L) != 0) {
                if (rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read (rowModel.type) == (Constants.TRANSACTION_TYPE_IN) ? "IN" : "OUT"
                rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_ININ = ((rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN) ? ("IN") : ("OUT"));
                // read (rowModel.type) == (Constants.TRANSACTION_TYPE_IN) ? @color/productIn : @color/productOut
                androidxAppCompatResourcesGetColorMboundView4AndroidColorRowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN_0 = ((rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN) ? (getColorFromResource(mboundView4, R.color.productIn)) : (getColorFromResource(mboundView4, R.color.productOut)));
        }
        // Date and quantity have no per-property bit, so they are reread only when the whole model
        // changed or on a full invalidation (0x11).
        if ((dirtyFlags & 0x11L) != 0) {


                if (rowModel != null) {
                    // read rowModel.dateInMillisFormatted
                    rowModelDateInMillisFormatted = rowModel.getDateInMillisFormatted();
                    // read rowModel.quantityFormatted
                    rowModelQuantityFormatted = rowModel.getQuantityFormatted();
                }
        }
        // 0x1b adds the nested bits 0x2 and 0x8 to 0x11, so a product name change alone rereads
        // the name without touching the other views.
        if ((dirtyFlags & 0x1bL) != 0) {


                if (rowModel != null) {
                    // read rowModel.productRowModel
                    rowModelProductRowModel = rowModel.getProductRowModel();
                }
                // Re-points slot 1 to the product model just read, so its later name changes reach
                // onChangeRowModelProductRowModel. It runs on every pass through this block, which
                // follows any swap of the nested model.
                updateRegistration(1, rowModelProductRowModel);


                if (rowModelProductRowModel != null) {
                    // read rowModel.productRowModel.name
                    rowModelProductRowModelName = rowModelProductRowModel.getName();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Each setter block repeats the mask of its read block above, so a view is written
            // only on passes where its value was recomputed; on other passes the locals would
            // still hold their null or zero defaults.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelQuantityFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowModelDateInMillisFormatted);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelProductRowModelName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView4.setCardBackgroundColor(androidxAppCompatResourcesGetColorMboundView4AndroidColorRowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_IN_0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rowModelTypeCom_lanletec_stock_manager_appBase_utils_ConstantsTRANSACTION_TYPE_ININ);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
