/*
 * Keeps the transaction add/edit screen in step with a TransactionRowModel. setRowModel and the
 * change callbacks OR bits into mDirtyFlags; executeBindings takes and clears those bits under the
 * lock, then refreshes only the views whose bits are set. Local field 0 is the model's product row
 * model, field 1 is the model and field 2 is the included toolbar. Text typed into etDesc flows
 * back through etDescInverseListener into rowModel.setDesc, while the date, product name, stock
 * and in/out labels flow one way from the model. A new model must go through setRowModel to be
 * observed and rebound.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanletec.stock.manager.BR;
import com.lanletec.stock.manager.R;

public class ActivityTransactionAddEditBindingImpl extends ActivityTransactionAddEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots, indexes 0 to 17. The toolbar include sits at slot 9 under the root
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {9},
            new int[] {com.lanletec.stock.manager.R.layout.toolbar_binding});
        // Views with plain ids go to slots 8 and 10 to 17. Slots 1 to 7 are found through their
        // binding tags instead, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 8);
        sViewsWithIds.put(R.id.scrollRoot, 10);
        sViewsWithIds.put(R.id.linRoot, 11);
        sViewsWithIds.put(R.id.cardDate, 12);
        sViewsWithIds.put(R.id.cardProduct, 13);
        sViewsWithIds.put(R.id.imgIcon, 14);
        sViewsWithIds.put(R.id.imgScan, 15);
        sViewsWithIds.put(R.id.etQuantity, 16);
        sViewsWithIds.put(R.id.flPlaceHolder, 17);
    }
    /**
     * mboundView1 and mboundView5 have no ids and show the formatted date and current stock. They
     * are held only in this class.
     */
    @Nullable
    private final TextView mboundView1;
    @Nullable
    private final TextView mboundView5;
    /**
     * This is the write-back half of the two-way desc binding. The text watcher installed in
     * executeBindings calls onChange on each edit, and onChange copies the text into the current
     * model. When no model is set, the edit is not stored anywhere.
     */
    private InverseBindingListener etDescInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowModel.desc
            //         is rowModel.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etDesc);
            // rowModel
            com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;
            // rowModel != null
            boolean rowModelJavaLangObjectNull = false;

            // The model is read once into a local, so the null check and setDesc act on the same
            // object.
            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {
                rowModel.setDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityTransactionAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are 0 for the product row model, 1 for the row model and 2 for the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.rems.cardview.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.lanletec.stock.manager.databinding.ToolbarBindingBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cardNative.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtIn.setTag(null);
        this.txtOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the bit with no dependency behind it. Every mask tested in
                // executeBindings (0x3b, 0x22, 0x23, 0x2a, 0x32) contains it, so with only this
                // bit set all model-derived views refresh. It is also the only bit that installs
                // the etDesc text watcher.
                mDirtyFlags = 0x20L;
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
        // Only BR.rowModel is accepted. Any other id returns false, reporting that the variable
        // does not belong to this layout.
        if (BR.rowModel == variableId) {
            setRowModel((com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowModel(@Nullable com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel RowModel) {
        // Re-points local field 1 at the new model so that its property changes reach
        // onChangeRowModel. This happens before the field is replaced.
        updateRegistration(1, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // 0x2 is the whole-model bit. Every mask in executeBindings contains it, so a new
            // model refreshes every view that reads from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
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
                return onChangeRowModelProductRowModel((com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel) object, fieldId);
            case 1 :
                return onChangeRowModel((com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel) object, fieldId);
            case 2 :
                return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModelProductRowModel(com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel RowModelProductRowModel, int fieldId) {
        switch (fieldId) {
            // Any change on the product row model sets flag 0x1, which the 0x23 mask turns into a
            // fresh read of the product name.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each model property gets its own bit so that executeBindings redoes only the work that
     * depends on it: productRowModel sets 0x1, type sets 0x8 and desc sets 0x10. A whole-object
     * change sets 0x2. Other property ids return false and cause no rebind.
     */
    private boolean onChangeRowModel(com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel RowModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.productRowModel: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.type: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.desc: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.lanletec.stock.manager.databinding.ToolbarBindingBinding includedToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 is in none of the masks in executeBindings. It only makes
                        // hasPendingBindings true; the toolbar then rebinds itself through
                        // executeBindingsOn.
                        mDirtyFlags |= 0x4L;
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
            // The bits are copied and cleared under the lock, so changes that arrive while the
            // views are being set stay marked for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelProductRowModelNameLabel = null;
        com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel rowModelProductRowModel = null;
        java.lang.String rowModelDateInMillisFormatted = null;
        com.lanletec.stock.manager.appBase.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;
        java.lang.String rowModelCurrentStockFormatted = null;
        int rowModelType = 0;
        boolean rowModelTypeTransactionTypeIn = false;
        boolean rowModelTypeTransactionTypeOut = false;
        java.lang.String rowModelDesc = null;
        int txtInTextColor = 0;
        int txtInBackgroundTint = 0;
        int txtOutTextColor = 0;
        int txtOutBackgroundTint = 0;

        // 0x3b covers every model bit (0x1, 0x2, 0x8, 0x10, 0x20). When only the toolbar bit 0x4
        // is set, none of the model getters are called.
        if ((dirtyFlags & 0x3bL) != 0) {
            // The date and stock texts depend only on the whole model, so only bit 0x2 or 0x20
            // re-reads them.
            if ((dirtyFlags & 0x22L) != 0) {
                // read rowModel != null
                boolean rowModelJavaLangObjectNull = (rowModel) != (null);
                if (rowModelJavaLangObjectNull) {
                    // read rowModel.dateInMillisFormatted
                    rowModelDateInMillisFormatted = rowModel.getDateInMillisFormatted();
                    // read rowModel.currentStockFormatted
                    rowModelCurrentStockFormatted = rowModel.getCurrentStockFormatted();
                }
            }
            // The product is re-read on a model change or a productRowModel change. With a null
            // model the product stays null, so etName gets null text.
            if ((dirtyFlags & 0x23L) != 0) {
                if ((rowModel) != (null)) {
                    // read rowModel.productRowModel
                    rowModelProductRowModel = rowModel.getProductRowModel();
                }
                // Registering the product as field 0 here means that changes inside a newly
                // returned product reach onChangeRowModelProductRowModel. Passing null drops the
                // earlier registration.
                updateRegistration(0, rowModelProductRowModel);

                // read rowModel.productRowModel != null
                boolean rowModelProductRowModelJavaLangObjectNull = (rowModelProductRowModel) != (null);
                if (rowModelProductRowModelJavaLangObjectNull) {
                    // read rowModel.productRowModel.nameLabel
                    rowModelProductRowModelNameLabel = rowModelProductRowModel.getNameLabel();
                }
            }
            // The label matching the type is drawn in white on its product colour, and the other
            // label in its product colour on transparent. For example, a type equal to
            // TRANSACTION_TYPE_IN gives txtIn white text on a productIn tint; txtOut is
            // highlighted only when the type equals TRANSACTION_TYPE_OUT. With a null model the
            // type is taken as 0 and compared like any other value.
            if ((dirtyFlags & 0x2aL) != 0) {
                if ((rowModel) != (null)) {
                    // read rowModel.type
                    rowModelType = rowModel.getType();
                }
                // read rowModel.type == com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_IN
                rowModelTypeTransactionTypeIn = (rowModelType) == (com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_IN);
                // read rowModel.type == com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_OUT
                rowModelTypeTransactionTypeOut = (rowModelType) == (com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_OUT);
                if (rowModelTypeTransactionTypeIn) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                if (rowModelTypeTransactionTypeOut) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                txtInTextColor = rowModelTypeTransactionTypeIn ? getColorFromResource(txtIn, com.lanletec.stock.manager.R.color.white) : getColorFromResource(txtIn, com.lanletec.stock.manager.R.color.productIn);
                txtInBackgroundTint = rowModelTypeTransactionTypeIn ? getColorFromResource(txtIn, com.lanletec.stock.manager.R.color.productIn) : getColorFromResource(txtIn, com.lanletec.stock.manager.R.color.transparent);
                txtOutTextColor = rowModelTypeTransactionTypeOut ? getColorFromResource(txtOut, com.lanletec.stock.manager.R.color.white) : getColorFromResource(txtOut, com.lanletec.stock.manager.R.color.productOut);
                txtOutBackgroundTint = rowModelTypeTransactionTypeOut ? getColorFromResource(txtOut, com.lanletec.stock.manager.R.color.productOut) : getColorFromResource(txtOut, com.lanletec.stock.manager.R.color.transparent);
            }
        }
        // desc is re-read on a model, desc or 0x20 bit. A change of type or product alone leaves
        // the text being edited untouched.
        if ((dirtyFlags & 0x32L) != 0) {
            // read rowModel != null
            boolean rowModelJavaLangObjectNull = (rowModel) != (null);

            if (rowModelJavaLangObjectNull) {
                // read rowModel.desc
                rowModelDesc = rowModel.getDesc();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, rowModelDesc);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on passes where 0x20 is set, as after invalidateAll, so
            // ordinary model changes do not attach it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescInverseListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, rowModelProductRowModelNameLabel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelDateInMillisFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rowModelCurrentStockFormatted);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // setBackgroundTintList exists on View only from API 21. On older devices the
            // backgrounds are left as they are, and only the text colours change.
            if (getBuildSdkInt() >= 21) {

                this.txtIn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(txtInBackgroundTint));
                this.txtOut.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(txtOutBackgroundTint));
            }
            this.txtIn.setTextColor(txtInTextColor);
            this.txtOut.setTextColor(txtOutTextColor);
        }
        // The toolbar binding is flushed at the end of every pass, whatever bits were set.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel.productRowModel
        flag 1 (0x2L): rowModel
        flag 2 (0x4L): includedToolbar
        flag 3 (0x8L): rowModel.type
        flag 4 (0x10L): rowModel.desc
        flag 5 (0x20L): null
    flag mapping end*/
}
