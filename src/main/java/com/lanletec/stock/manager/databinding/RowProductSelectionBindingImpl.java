/*
 * Keeps a product-selection row in sync with its ProductRowModel: a name label goes into a
 * TextView and a check or un_check drawable into an ImageView, inside a LinearLayout root.
 * setRowModel and the property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views the bits cover. Bit 0x1 means the model reference or all of its properties changed, 0x2
 * means only selected changed, and 0x4 marks a full invalidation.
 */
package com.lanletec.stock.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel;

public class RowProductSelectionBindingImpl extends RowProductSelectionBinding {

    /**
     * Both static tables are null because the layout has no included layouts and no views with
     * ids, so mapBindings returns only the tagged views.
     */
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
    private final android.widget.ImageView mboundView2;


    public RowProductSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 bound views into the array passed to the private constructor, at
        // indices 0 to 2 as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowProductSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing the row model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried from the layout once the view has been captured into
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures a first executeBindings runs even if setRowModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 by itself falls inside both masks tested in
                // executeBindings (0x5 and 0x7), so every view is refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rowModel variable id is accepted and any other id returns false; a non-null
        // value that is not a ProductRowModel fails the cast with ClassCastException.
        if (com.lanletec.stock.manager.BR.rowModel == variableId) {
            setRowModel((ProductRowModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setRowModel(@Nullable ProductRowModel RowModel) {
        // Moves the slot-0 listener to the new model, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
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
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * _all asks for a full reread (0x1), while selected alone sets 0x2, which later skips
     * rereading the name. Any other property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeRowModel(ProductRowModel RowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.selected) {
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
        // The flags are copied and zeroed together under the lock, so a change that lands during
        // the view update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelNameLabel = null;
        boolean rowModelSelected = false;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableRowModelSelectedMboundView2AndroidDrawableCheckMboundView2AndroidDrawableUnCheck = null;
        com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel rowModel = mRowModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, selected stays false, so the un_check drawable is shown and
                // the text is set to null.
                if (rowModel != null) {
                    // Example: when only selected changed, dirtyFlags is 0x2, so this test fails
                    // and nameLabel is neither read nor written, while the selection icon is still
                    // rebuilt.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read rowModel.nameLabel
                        rowModelNameLabel = rowModel.getNameLabel();
                    }
                    // read rowModel.selected
                    rowModelSelected = rowModel.isSelected();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (rowModelSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read AppCompatResources.getDrawable(rowModel.selected ? check : un_check)
                androidxAppCompatResourcesGetDrawableRowModelSelectedMboundView2AndroidDrawableCheckMboundView2AndroidDrawableUnCheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), rowModelSelected ? R.drawable.check : R.drawable.un_check);
        }
        // 0x5 is a model change (0x1) or a full invalidation (0x4); a selected-only change skips
        // the text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelNameLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxAppCompatResourcesGetDrawableRowModelSelectedMboundView2AndroidDrawableCheckMboundView2AndroidDrawableUnCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
