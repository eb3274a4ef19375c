/*
 * Shows one SpinnerRowModel in an open spinner row: the label in the first text view, the value in
 * the second, and the arrow only for a selected row. setRowModel, or a selected or whole-model
 * notice, sets bit 0x1 under the lock and requests a rebind. executeBindings then takes the bits
 * and, if 0x1 or 0x2 is set, reads all three properties and rewrites all three views. The row
 * model sits in observable slot 0, so its notices reach onChangeRowModel through onFieldChange.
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

/**
 * Implementation with two dirty flags (see the mapping at the end): bit 0 for the row model, bit 1
 * set by invalidateAll. The label is shown first, the value under it, and the arrow marks
 * the selected row.
 */
public class RowCustomSpinnerItemOpenBindingImpl extends RowCustomSpinnerItemOpenBinding  {

    /**
     * Null because this row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bottom view has no expression and goes by id into slot 4. Slots 0 to 3 hold the row,
        // the two texts and the arrow, which are found by tag.
        sViewsWithIds.put(R.id.viewBottom, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public RowCustomSpinnerItemOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, matching the indices the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holding the row model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (View) bindings[4]
            );
        // The tags used to find these views are cleared once the views are held in fields.
        this.imgArrow.setTag(null);
        this.linMain.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every field set and the flags reset from all ones to
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x2 alone passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a model change or a full invalidation, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rowModel id is accepted. Other ids return false, and a value that is not a
        // SpinnerRowModel throws ClassCastException.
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
        // Re-registers slot 0 on the new row model before storing it, so notices from a replaced
        // model stop dirtying this row. A null value just drops the listener.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know rowModel changed, then schedules a rebind.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true here is what makes the base class schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((SpinnerRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notice for any other property id returns false. A selected change still rewrites both
     * texts as well as the arrow, because all three views share bit 0x1.
     */
    private boolean onChangeRowModel(SpinnerRowModel RowModel, int fieldId) {
        // 0: all properties; 31: selected
        if (fieldId == com.lanletec.stock.manager.BR._all || fieldId == com.lanletec.stock.manager.BR.selected) {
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
        // Taking and zeroing the flags under the lock lets a change during the view writes start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelValue = null;
        java.lang.String rowModelLabel = null;
        boolean rowModelSelected = false;
        SpinnerRowModel rowModel = mRowModel;

        // With a null row model both texts are cleared and the arrow is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            if (rowModel != null) {
                // read rowModel.value
                rowModelValue = rowModel.getValue();
                // read rowModel.label
                rowModelLabel = rowModel.getLabel();
                // read rowModel.selected
                rowModelSelected = rowModel.isSelected();
            }
        }
        // INVISIBLE, rather than GONE, keeps the arrow's space, so the texts stay in place when
        // selection changes.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rowModelLabel);
            TextViewBindingAdapter.setText(this.mboundView2, rowModelValue);
            // read rowModel.selected ? View.VISIBLE : View.INVISIBLE
            this.imgArrow.setVisibility(rowModelSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel._all
        flag 1 (0x2L): null
    flag mapping end*/
}
