/*
 * Concrete binding that keeps three EditTexts and a ProductRowModel in step in both directions.
 * Model changes reach onFieldChange, which sets bits in mDirtyFlags, and a later executeBindings
 * snapshots and clears those bits and writes only the affected name, product id and description
 * strings into the fields. User edits fire the three InverseBindingListeners, which read the text
 * back and call the model's setters. The watchers that carry those listeners are attached only
 * when the full-refresh bit is set, and the constructor sets it once through invalidateAll.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

public class ActivityProductAddEditBindingImpl extends ActivityProductAddEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots in all. Slot 6 of the root is filled by inflating
        // toolbar_binding and storing its binding object.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {6},
            new int[] {R.layout.toolbar_binding});
        // Maps view ids to binding slots. Each number must match the index the private constructor
        // casts from; for example, R.id.etBuyRate goes to slot 10, which becomes etBuyRate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 5);
        sViewsWithIds.put(R.id.scrollRoot, 7);
        sViewsWithIds.put(R.id.linRoot, 8);
        sViewsWithIds.put(R.id.imgScan, 9);
        sViewsWithIds.put(R.id.etBuyRate, 10);
        sViewsWithIds.put(R.id.flPlaceHolder, 11);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowModel.desc
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etDesc);
            ProductRowModel rowModel = mRowModel;
            if (rowModel != null) {
                rowModel.setDesc(callbackArg_0);
            }
        }
    };
    /**
     * Same as the description listener, but the text goes to setName.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowModel.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            ProductRowModel rowModel = mRowModel;
            if (rowModel != null) {
                rowModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the product id field, written through setProductId.
     */
    private InverseBindingListener etProductIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowModel.productId
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etProductId);
            ProductRowModel rowModel = mRowModel;
            if (rowModel != null) {
                rowModel.setProductId(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated hierarchy once and returns a 12-element array indexed by the
     * slot numbers above.
     */
    public ActivityProductAddEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 observable slots: 0 for the row model and 1 for the included toolbar, matching the
     * cases in onFieldChange. etBuyRate, taken from slot 10, is never written by executeBindings.
     */
    private ActivityProductAddEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CardView) bindings[4]
            , (EditText) bindings[10]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ToolbarBindingBinding) bindings[6]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[7]
            , (View) bindings[5]
            );
        // Clears the tags on the views located by tag so no binding markers stay on the live
        // views. Views located by id keep their tags.
        this.cardNative.setTag(null);
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.etProductId.setTag(null);
        // Registers the toolbar as a child binding; its own pass runs from executeBindings through
        // executeBindingsOn.
        setContainedBinding(this.includedToolbar);
        this.linMain.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first pass set every text and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask tested in executeBindings includes
                // it. That is why plain assignment is enough here: the other bits would add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        // A full refresh of this form also rebinds the toolbar.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; when none is set, the toolbar's own state decides.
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
        // Returns false for any id other than rowModel, so callers can tell the variable does not
        // belong to this layout.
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
        // Moves the slot-0 observer from the previous model to this one, or drops it for null, so
        // later notifications come from the current model only.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // Every model read in executeBindings tests bit 0x1, so all three texts are refreshed
            // from the new object.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own rowModel property that the model was swapped.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included toolbar observes under the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((ProductRowModel) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(ProductRowModel RowModel, int fieldId) {
        // A whole-object notification sets 0x1 and so dirties all three texts; a named property
        // sets only its own bit (name 0x4, productId 0x8, desc 0x10). For example, a name change
        // sets 0x4, which passes the 0x25 test but not 0x31 or 0x29, so only etName is rewritten.
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // rowModel.name
        else if (fieldId == com.lanletec.stock.manager.BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rowModel.productId
        else if (fieldId == com.lanletec.stock.manager.BR.productId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // rowModel.desc
        else if (fieldId == com.lanletec.stock.manager.BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id returns false, so it schedules no rebind.
        return false;
    }
    private boolean onChangeIncludedToolbar(com.lanletec.stock.manager.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
        // Bit 0x2 records a change to the whole toolbar; the toolbar's own work runs through
        // executeBindingsOn at the end of executeBindings.
        if (fieldId == com.lanletec.stock.manager.BR._all) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iOSDesktopAppRowModelDesc = null;
        java.lang.String iOSDesktopAppRowModelName = null;
        java.lang.String iOSDesktopAppRowModelProductId = null;
        // The model field is read once, so all three values come from the same object. With a null
        // model, each string stays null and the fields are set to null text.
        ProductRowModel rowModel = mRowModel;

        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20 combined. A change that only sets the toolbar bit
        // 0x2 therefore skips every getter.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x25 covers a model swap (0x1), a name change (0x4) or a full refresh (0x20).
            if ((dirtyFlags & 0x25L) != 0) {

                if (rowModel != null) {
                    // read rowModel.name
                    iOSDesktopAppRowModelName = rowModel.getName();
                }
            }
            // 0x31 covers a model swap, a description change (0x10) or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                if (rowModel != null) {
                    // read rowModel.desc
                    iOSDesktopAppRowModelDesc = rowModel.getDesc();
                }
            }
            // 0x29 covers a model swap, a product id change (0x8) or a full refresh.
            if ((dirtyFlags & 0x29L) != 0) {

                if (rowModel != null) {
                    // read rowModel.productId
                    iOSDesktopAppRowModelProductId = rowModel.getProductId();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // value that just came from the description listener is not pushed back into the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, iOSDesktopAppRowModelDesc);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These run only under the full-refresh bit, so each watcher is attached once per
            // invalidateAll. Only the inverse listener is supplied; the three callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProductId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProductIdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, iOSDesktopAppRowModelName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProductId, iOSDesktopAppRowModelProductId);
        }
        // The toolbar's pending bindings run last, after this form's fields.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
