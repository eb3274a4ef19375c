/*
 * Keeps the dashboard fragment's views in step with a TransactionListModel. setModel, or a
 * property notice from the model, sets dirty bits under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits, reads the model once, and pushes visibility,
 * icon and texts into the views. The model is watched through observable slot 0, so onFieldChange
 * sends its notices on to onChangeModel. The chart, totals, recycler and action buttons are only
 * located and handed to the parent binding; no method here writes to them.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.transaction.TransactionListModel;
import com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter;

/**
 * Binds the list model's empty state: which of the list and the no-data panel shows, and the
 * no-data icon and texts. Dirty bits: 0x1 model replaced or changed, 0x2 full rebind.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry no expression and are
     * found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 are the root and the views with expressions, found by tag.
        sViewsWithIds = new SparseIntArray();
        // For example, the chart lands in bindings[6], which the constructor then casts to
        // PieChart.
        sViewsWithIds.put(R.id.chart, 6);
        sViewsWithIds.put(R.id.txtIn, 7);
        sViewsWithIds.put(R.id.txtOut, 8);
        sViewsWithIds.put(R.id.txtInHand, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.fam, 11);
        sViewsWithIds.put(R.id.fabIn, 12);
        sViewsWithIds.put(R.id.fabOut, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    /**
     * Scans root into a 14-entry array, one entry per slot 0 to 13, and passes it to the private
     * constructor.
     */
    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, holding the model.
        super(bindingComponent, root, 1
            , (PieChart) bindings[6]
            , (FloatingActionButton) bindings[12]
            , (FloatingActionButton) bindings[13]
            , (FloatingActionMenu) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // The tag that located each expression view is cleared once that view is held in a field.
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds all views. It replaces
        // the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 mask, so any pending
                // 0x1 would add nothing.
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
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((TransactionListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TransactionListModel Model) {
        // Moves the listener to the new model, or drops it for null, before the field changes, so
        // later notices from the old model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TransactionListModel) object, fieldId);
        }
        return false;
    }
    /**
     * Both accepted ids set the same bit, because the views always read every property together. A
     * notice for any other property id returns false and leaves the views as they are.
     */
    private boolean onChangeModel(TransactionListModel Model, int fieldId) {
        // 0: all properties; 2: arrayList
        if (fieldId == com.lanletec.stock.manager.BR._all || fieldId == com.lanletec.stock.manager.BR.arrayList) {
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
        // Copying and zeroing the flags under the lock means a change that arrives during the view
        // writes sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelNoDataIcon = 0;
        java.lang.String modelNoDataText = null;
        java.lang.String modelNoDataDetail = null;
        boolean modelIsListData = false;
        // Read once into a local, so the whole pass uses one instance even if setModel runs
        // meanwhile.
        TransactionListModel model = mModel;

        // With a null model isListData stays false, so the no-data panel shows with icon 0 and
        // null texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.isListData
                modelIsListData = model.isListData();
                // read model.noDataIcon
                modelNoDataIcon = model.getNoDataIcon();
                // read model.noDataText
                modelNoDataText = model.getNoDataText();
                // read model.noDataDetail
                modelNoDataDetail = model.getNoDataDetail();
            }
        }
        // Example: isListData true shows linData and sets linNoData to GONE, so the hidden panel
        // takes no layout space; false does the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.isListData ? View.VISIBLE : View.GONE, and the reverse for linNoData
            this.linData.setVisibility(modelIsListData ? View.VISIBLE : View.GONE);
            this.linNoData.setVisibility(!modelIsListData ? View.VISIBLE : View.GONE);
            // The icon goes through the app's own adapter with the int read above, which is 0 when
            // there is no model.
            CustomBindingAdapter.setImage(this.mboundView3, modelNoDataIcon);
            TextViewBindingAdapter.setText(this.mboundView4, modelNoDataText);
            TextViewBindingAdapter.setText(this.mboundView5, modelNoDataDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
