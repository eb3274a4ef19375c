/*
 * Binds one ToolbarModel to the toolbar views. setModel, and each of six tracked property events,
 * sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then reads all six values and
 * rewrites the title and all five visibilities in one pass, since every change shares that single
 * bit. The constructor hands the sixteen views found by mapBindings to the superclass and clears
 * the tags of the seven bound ones. It then calls invalidateAll, which sets 0x2 so the first pass
 * runs even before a model is set.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;

/**
 * Binds a ToolbarModel to the toolbar: the title text and the visibility of the back, search,
 * delete, add and other icons. Dirty bits: 0x1 model replaced or changed, 0x2 full rebind.
 */
public class ToolbarBindingBindingImpl extends ToolbarBindingBinding {

    /**
     * No included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are the root and the views with expressions, found by tag. The views below
        // have an id only.
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with each id at the slot given here, so these numbers must
        // line up with the casts in the constructor; for example, R.id.etOther at 13 becomes the
        // EditText argument.
        sViewsWithIds.put(R.id.linMainTool, 7);
        sViewsWithIds.put(R.id.linBack, 8);
        sViewsWithIds.put(R.id.imgDrawer, 9);
        sViewsWithIds.put(R.id.imageHome, 10);
        sViewsWithIds.put(R.id.linMenu, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.etOther, 13);
        sViewsWithIds.put(R.id.progressbar, 14);
        sViewsWithIds.put(R.id.imgShare, 15);
    }

    public ToolbarBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: tagged slots 0 to 6 plus id-only slots 7 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the views in its own parameter order, not slot order: slot 13 comes
     * first and slot 0, the Toolbar root, comes last. Any index change must match sViewsWithIds or
     * the tag order in the layout.
     */
    private ToolbarBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the toolbar model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // These are the seven views with expressions, and so the seven with binding tags; the
        // id-only views are not touched.
        this.imgAdd.setTag(null);
        this.imgBack.setTag(null);
        this.imgDelete.setTag(null);
        this.imgOther.setTag(null);
        this.search.setTag(null);
        this.textTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The first bind happens on the rebind that invalidateAll requests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits inside the 0x3 mask that guards every write, so assigning it drops
                // nothing that a pending 0x1 would have caused.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change or a refresh has not been written to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than model returns false, so a caller can tell the variable is not used
        // here.
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ToolbarModel Model) {
        // Moves the change listener in slot 0 to the new model, so its later notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // One bit stands for all of the model's values, so any new model, or null, rewrites
            // the title and every icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ToolbarModel) object, fieldId);
        }
        return false;
    }
    /**
     * The whole-model id and the six tracked ids all set the same bit, so a change to one icon
     * flag redraws the whole toolbar. Any other property id returns false and starts no rebind.
     */
    private boolean onChangeModel(ToolbarModel Model, int fieldId) {
        // 0: all properties; 36 title, 3 back, 1 add, 7 delete, 29 searchMenu, 22 otherMenu.
        switch (fieldId) {
            case com.lanletec.stock.manager.BR._all:
            case com.lanletec.stock.manager.BR.title:
            case com.lanletec.stock.manager.BR.back:
            case com.lanletec.stock.manager.BR.add:
            case com.lanletec.stock.manager.BR.delete:
            case com.lanletec.stock.manager.BR.searchMenu:
            case com.lanletec.stock.manager.BR.otherMenu: {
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
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        boolean modelBack = false;
        boolean modelAdd = false;
        boolean modelDelete = false;
        boolean modelSearchMenu = false;
        boolean modelOtherMenu = false;
        // mModel is read once, so all six getters run on the same model.
        ToolbarModel model = mModel;

        // With a null model the title is cleared and every icon is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // All six getters run together because no separate bits show which property changed.
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.back
                modelBack = model.isBack();
                // read model.add
                modelAdd = model.isAdd();
                // read model.delete
                modelDelete = model.isDelete();
                // read model.searchMenu
                modelSearchMenu = model.isSearchMenu();
                // read model.otherMenu
                modelOtherMenu = model.isOtherMenu();
            }
        }
        // Example: back true and add false give imgBack VISIBLE and imgAdd GONE. GONE, unlike
        // INVISIBLE, frees the icon's space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, modelTitle);
            this.imgBack.setVisibility(modelBack ? android.view.View.VISIBLE : android.view.View.GONE);
            this.search.setVisibility(modelSearchMenu ? android.view.View.VISIBLE : android.view.View.GONE);
            this.imgDelete.setVisibility(modelDelete ? android.view.View.VISIBLE : android.view.View.GONE);
            this.imgAdd.setVisibility(modelAdd ? android.view.View.VISIBLE : android.view.View.GONE);
            this.imgOther.setVisibility(modelOtherMenu ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
