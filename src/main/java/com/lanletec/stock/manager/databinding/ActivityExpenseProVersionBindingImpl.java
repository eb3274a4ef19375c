/*
 * Pulls the fifteen id-bearing views and the root RelativeLayout out of the inflated pro-version
 * layout. mapBindings fills a sixteen-slot array from the id-to-slot table, and the constructor
 * passes those slots to the superclass in its parameter order. The layout declares no variables
 * and observes nothing. The cycle of invalidateAll, hasPendingBindings and executeBindings
 * therefore tracks only the initial refresh and sets nothing on any view.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lanletec.stock.manager.R;

public class ActivityExpenseProVersionBindingImpl extends ActivityExpenseProVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags.
        sIncludes = null;
        // Slots 1 to 15 follow the order of the ids listed here, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.label_price, 4);
        sViewsWithIds.put(R.id.label_description, 5);
        sViewsWithIds.put(R.id.anim_btn, 6);
        sViewsWithIds.put(R.id.share_bluetooth_other, 7);
        sViewsWithIds.put(R.id.tick_1, 8);
        sViewsWithIds.put(R.id.one_time_purchase, 9);
        sViewsWithIds.put(R.id.tick_2, 10);
        sViewsWithIds.put(R.id.Ads_free_version, 11);
        sViewsWithIds.put(R.id.tick_3, 12);
        sViewsWithIds.put(R.id.backup_and_restore, 13);
        sViewsWithIds.put(R.id.llBottom, 14);
        sViewsWithIds.put(R.id.cardBuyPlan, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExpenseProVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpenseProVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. The slots are reordered to match the superclass's
        // parameter list; for example, AdsFreeVersion comes from slot 11 and topLayout from slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (CardView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (CardView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, 0x1, stands for the whole layout.
                mDirtyFlags = 0x1L;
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
        return true;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing is registered for observation, so no field change can mark this binding
            // dirty.
            return false;
        }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step. Afterwards, hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
