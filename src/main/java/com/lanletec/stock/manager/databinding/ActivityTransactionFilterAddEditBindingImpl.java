/*
 * Keeps the transaction filter screen's views in step with a TransactionFilterModel. The
 * constructor maps the inflated layout into a fixed 38-slot view array, passes the typed views to
 * the base class and calls invalidateAll so the first pass fills every view. setRowModel and the
 * model's property notifications, routed through onFieldChange, set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads only the model
 * properties whose bits are set, and writes radio icons, visibilities and texts to the views. The
 * included toolbar binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed alongside this one.
 */
package com.lanletec.stock.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletec.stock.manager.R;

public class ActivityTransactionFilterAddEditBindingImpl extends ActivityTransactionFilterAddEditBinding {

    /**
     * Static layout metadata shared by every instance; mapBindings reads it on each construction
     * to know where included layouts and id-only views go.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 38, the same slot count passed to mapBindings, so slots 0 to 37 can hold every
        // view that this class or its base class reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // The toolbar layout is included inside the view at slot 0, and its binding object lands
        // in slot 18, which the constructor later casts to ToolbarBindingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {18},
            new int[] {R.layout.toolbar_binding});
        // Views that have an id but no binding expression are found by id instead of by tag. Each
        // maps to a fixed slot (17 and 19 to 37), which leaves 0 to 16 for tagged views and 18 for
        // the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 17);
        sViewsWithIds.put(R.id.scrollRoot, 19);
        sViewsWithIds.put(R.id.linRoot, 20);
        sViewsWithIds.put(R.id.radioSortAll, 21);
        sViewsWithIds.put(R.id.radioSortToday, 22);
        sViewsWithIds.put(R.id.radioSortYesterday, 23);
        sViewsWithIds.put(R.id.radioSortLastWeek, 24);
        sViewsWithIds.put(R.id.radioSortThisMonth, 25);
        sViewsWithIds.put(R.id.radioSortLastMonth, 26);
        sViewsWithIds.put(R.id.radioDateFilter, 27);
        sViewsWithIds.put(R.id.linFromDate, 28);
        sViewsWithIds.put(R.id.linToDate, 29);
        sViewsWithIds.put(R.id.radioGroupExpense, 30);
        sViewsWithIds.put(R.id.radioTypeAll, 31);
        sViewsWithIds.put(R.id.radioTypeIncome, 32);
        sViewsWithIds.put(R.id.radioTypeExpense, 33);
        sViewsWithIds.put(R.id.cardProduct, 34);
        sViewsWithIds.put(R.id.imgIcon, 35);
        sViewsWithIds.put(R.id.imgScan, 36);
        sViewsWithIds.put(R.id.flPlaceHolder, 37);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Radio icons for the transaction type filter: mboundView11 is radio_on for
     * TRANSACTION_TYPE_All, mboundView12 for TRANSACTION_TYPE_IN and mboundView13 for
     * TRANSACTION_TYPE_OUT.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Set to GONE while the model's noProductFilter is true and VISIBLE otherwise, including when
     * the model is null.
     */
    @NonNull
    private final com.rems.cardview.CardView mboundView14;
    /**
     * mboundView2 to mboundView6 show radio_on for the today, yesterday, last week, this month and
     * last month sort types respectively; mboundView1 is tied to SORT_TYPE_ALL.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Shows radio_on while the model's dateFilter is true; the same flag controls whether linDates
     * is visible.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * Entry point used once the layout is inflated. mapBindings walks root a single time and fills
     * the 38-slot array from the view tags, the included toolbar and the id table above.
     */
    public ActivityTransactionFilterAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the base class is the number of observable slots: toolbar, product and
     * model, matching onFieldChange cases 0 to 2. Each cast here must match the view type in the
     * layout, or construction fails with ClassCastException.
     */
    private ActivityTransactionFilterAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (com.lanletec.stock.manager.databinding.ToolbarBindingBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioGroup) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound view's tag is cleared once the view has been mapped, because the tag was
        // needed only to locate it.
        this.cardNative.setTag(null);
        this.etName.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includedToolbar);
        this.linDates.setTag(null);
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.rems.cardview.CardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtFromDate.setTag(null);
        this.txtToDate.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately before the
        // rebind is requested.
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
        if (com.lanletec.stock.manager.BR.rowModel == variableId) {
            setRowModel((com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel RowModel) {
        updateRegistration(2, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that rowModel changed before the rebind is scheduled.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.rowModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar is given the same owner, so any LiveData it binds follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
            case 1 :
                return onChangeRowModelProductRowModel((com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel) object, fieldId);
            case 2 :
                return onChangeRowModel((com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any toolbar change arrives as BR._all and sets only bit 0x1. That bit skips every model
     * read, so the next pass just reruns the toolbar's bindings.
     */
    private boolean onChangeIncludedToolbar(com.lanletec.stock.manager.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) on the product counts. Notifications for its single
     * properties return false, so etName is not rewritten until a bit covering it (0x2, 0x4 or
     * 0x80) is set.
     */
    private boolean onChangeRowModelProductRowModel(com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel RowModelProductRowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each model property id to its own bit. A product swap reuses 0x2, so the product
     * listener is moved and etName is re-read. Any unlisted id returns false, which is why the
     * from/to date texts refresh only on 0x4 or 0x80.
     */
    private boolean onChangeRowModel(com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel RowModel, int fieldId) {
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.sortType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.dateFilter) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.filterType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.noProductFilter) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.productRowModel) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when rowModel is null. A null model reads as dateFilter false,
        // noProductFilter false, no product, and sort and filter types of 0.
        java.lang.String productRowModelNameLabel = null;
        boolean rowModelIsDateFilter = false;
        int rowModelFilterType = 0;
        int rowModelSortType = 0;
        java.lang.String rowModelFromDateFormatted = null;
        java.lang.String rowModelToDateFormatted = null;
        boolean rowModelIsNoProductFilter = false;
        com.lanletec.stock.manager.appBase.roomsDB.product.ProductRowModel rowModelProductRowModel = null;
        com.lanletec.stock.manager.appBase.models.transaction.TransactionFilterModel rowModel = mRowModel;
        int constantsSORTTYPETODAY = 0;
        int constantsSORTTYPELASTWEEK = 0;
        int constantsSORTTYPELASTMONTH = 0;
        int constantsSORTTYPEYESTERDAY = 0;
        int constantsSORTTYPEALL = 0;
        int constantsSORTTYPETHISMONTH = 0;
        int constantsTRANSACTIONTYPEOUT = 0;
        int constantsTRANSACTIONTYPEAll = 0;
        int constantsTRANSACTIONTYPEIN = 0;
        boolean rowModelFilterTypeTRANSACTIONTYPEIN = false;
        boolean rowModelFilterTypeTRANSACTIONTYPEAll = false;
        boolean rowModelFilterTypeTRANSACTIONTYPEOUT = false;
        boolean rowModelSortTypeSORTTYPEALL = false;
        boolean rowModelSortTypeSORTTYPETHISMONTH = false;
        boolean rowModelSortTypeSORTTYPELASTWEEK = false;
        boolean rowModelSortTypeSORTTYPETODAY = false;
        boolean rowModelSortTypeSORTTYPEYESTERDAY = false;
        boolean rowModelSortTypeSORTTYPELASTMONTH = false;
        boolean rowModelSortTypeSORTTYPEBETWEENDATES = false;
        boolean rowModelSortTypeSORTTYPEALLRowModelSortTypeSORTTYPEBETWEENDATES = false;
        int rowModelIsDateFilterViewVISIBLEViewGone = 0;
        int rowModelIsNoProductFilterViewGoneViewVISIBLE = 0;
        android.graphics.drawable.Drawable mboundView1Java = null;
        android.graphics.drawable.Drawable mboundView2Java = null;
        android.graphics.drawable.Drawable mboundView3Java = null;
        android.graphics.drawable.Drawable mboundView4Java = null;
        android.graphics.drawable.Drawable mboundView5Java = null;
        android.graphics.drawable.Drawable mboundView6Java = null;
        android.graphics.drawable.Drawable mboundView7Java = null;
        android.graphics.drawable.Drawable mboundView11Java = null;
        android.graphics.drawable.Drawable mboundView12Java = null;
        android.graphics.drawable.Drawable mboundView13Java = null;

        // The sort constants are read only when a sort icon may change, meaning bit 0x8
        // (sortType), 0x4 (model) or 0x80 (all) is set.
        if ((dirtyFlags & 0x8cL) != 0) {
            // read Constants sort types
            constantsSORTTYPETODAY = com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_TODAY;
            constantsSORTTYPELASTWEEK = com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_LAST_WEEK;
            constantsSORTTYPELASTMONTH = com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_LAST_MONTH;
            constantsSORTTYPEYESTERDAY = com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_YESTERDAY;
            constantsSORTTYPEALL = com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_ALL;
            constantsSORTTYPETHISMONTH = com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_THIS_MONTH;
        }
        // 0xa4 is filterType, model or all, the same condition under which the three transaction
        // type icons are recomputed.
        if ((dirtyFlags & 0xa4L) != 0) {
            // read Constants transaction types
            constantsTRANSACTIONTYPEOUT = com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_OUT;
            constantsTRANSACTIONTYPEAll = com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_All;
            constantsTRANSACTIONTYPEIN = com.lanletec.stock.manager.appBase.utils.Constants.TRANSACTION_TYPE_IN;
        }
        // 0xfe is every bit except the toolbar's 0x1, so a change that touches only the toolbar
        // skips all model reads.
        if ((dirtyFlags & 0xfeL) != 0) {
            // 0x94 is dateFilter, model or all. Example: dateFilter true gives radio_on on
            // mboundView7 and VISIBLE on linDates; false gives radio_off and GONE.
            if ((dirtyFlags & 0x94L) != 0) {
                if (rowModel != null) {
                    // read rowModel.dateFilter
                    rowModelIsDateFilter = rowModel.isDateFilter();
                }
                if((dirtyFlags & 0x94L) != 0) {
                    // The bits set in this and the later branches go only into the local copy.
                    // They record which side of each condition this pass took and leave
                    // mDirtyFlags untouched.
                    if(rowModelIsDateFilter) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read rowModel.dateFilter ? @drawable/radio_on : @drawable/radio_off
                mboundView7Java = (rowModelIsDateFilter) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.radio_off));
                // read rowModel.dateFilter ? View.VISIBLE : View.GONE
                rowModelIsDateFilterViewVISIBLEViewGone = (rowModelIsDateFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The date texts have no property bit of their own, so they are read only on a model
            // swap or a full invalidate (0x84).
            if ((dirtyFlags & 0x84L) != 0) {
                if (rowModel != null) {
                    // read rowModel.fromDateFormatted
                    rowModelFromDateFormatted = rowModel.getFromDateFormatted();
                    // read rowModel.toDateFormatted
                    rowModelToDateFormatted = rowModel.getToDateFormatted();
                }
            }
            // Each icon is radio_on exactly when filterType equals its constant. A filterType that
            // matches none of the three leaves all of them radio_off.
            if ((dirtyFlags & 0xa4L) != 0) {
                if (rowModel != null) {
                    // read rowModel.filterType
                    rowModelFilterType = rowModel.getFilterType();
                }
                rowModelFilterTypeTRANSACTIONTYPEIN = (rowModelFilterType == constantsTRANSACTIONTYPEIN);
                rowModelFilterTypeTRANSACTIONTYPEAll = (rowModelFilterType == constantsTRANSACTIONTYPEAll);
                rowModelFilterTypeTRANSACTIONTYPEOUT = (rowModelFilterType == constantsTRANSACTIONTYPEOUT);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(rowModelFilterTypeTRANSACTIONTYPEIN) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(rowModelFilterTypeTRANSACTIONTYPEAll) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(rowModelFilterTypeTRANSACTIONTYPEOUT) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read (rowModel.filterType == Constants.TRANSACTION_TYPE_IN) ? @drawable/radio_on : @drawable/radio_off
                mboundView12Java = (rowModelFilterTypeTRANSACTIONTYPEIN) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.radio_off));
                // read (rowModel.filterType == Constants.TRANSACTION_TYPE_All) ? @drawable/radio_on : @drawable/radio_off
                mboundView11Java = (rowModelFilterTypeTRANSACTIONTYPEAll) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.radio_off));
                // read (rowModel.filterType == Constants.TRANSACTION_TYPE_OUT) ? @drawable/radio_on : @drawable/radio_off
                mboundView13Java = (rowModelFilterTypeTRANSACTIONTYPEOUT) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.radio_off));
            }
            // 0x86 covers a product swap on the model, plus model and all. Re-registering slot 1
            // moves the product listener to the current product, or clears it when the product or
            // model is null; in that case etName receives null text.
            if ((dirtyFlags & 0x86L) != 0) {
                if (rowModel != null) {
                    // read rowModel.productRowModel
                    rowModelProductRowModel = rowModel.getProductRowModel();
                }
                updateRegistration(1, rowModelProductRowModel);
                if (rowModelProductRowModel != null) {
                    // read rowModel.productRowModel.nameLabel
                    productRowModelNameLabel = rowModelProductRowModel.getNameLabel();
                }
            }
            // Example: if sortType equals SORT_TYPE_TODAY, only mboundView2 among mboundView2 to
            // mboundView6 gets radio_on, and the rest get radio_off.
            if ((dirtyFlags & 0x8cL) != 0) {
                if (rowModel != null) {
                    // read rowModel.sortType
                    rowModelSortType = rowModel.getSortType();
                }
                rowModelSortTypeSORTTYPEALL = (rowModelSortType == constantsSORTTYPEALL);
                rowModelSortTypeSORTTYPETHISMONTH = (rowModelSortType == constantsSORTTYPETHISMONTH);
                rowModelSortTypeSORTTYPELASTWEEK = (rowModelSortType == constantsSORTTYPELASTWEEK);
                rowModelSortTypeSORTTYPETODAY = (rowModelSortType == constantsSORTTYPETODAY);
                rowModelSortTypeSORTTYPEYESTERDAY = (rowModelSortType == constantsSORTTYPEYESTERDAY);
                rowModelSortTypeSORTTYPELASTMONTH = (rowModelSortType == constantsSORTTYPELASTMONTH);
                if((dirtyFlags & 0x8cL) != 0) {
                    if(rowModelSortTypeSORTTYPEALL) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(rowModelSortTypeSORTTYPETHISMONTH) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(rowModelSortTypeSORTTYPELASTWEEK) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(rowModelSortTypeSORTTYPETODAY) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(rowModelSortTypeSORTTYPEYESTERDAY) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x8cL) != 0) {
                    if(rowModelSortTypeSORTTYPELASTMONTH) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read rowModel.sortType == Constants.SORT_TYPE_THIS_MONTH ? @drawable/radio_on : @drawable/radio_off
                mboundView5Java = (rowModelSortTypeSORTTYPETHISMONTH) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.radio_off));
                // read rowModel.sortType == Constants.SORT_TYPE_LAST_WEEK ? @drawable/radio_on : @drawable/radio_off
                mboundView4Java = (rowModelSortTypeSORTTYPELASTWEEK) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.radio_off));
                // read rowModel.sortType == Constants.SORT_TYPE_TODAY ? @drawable/radio_on : @drawable/radio_off
                mboundView2Java = (rowModelSortTypeSORTTYPETODAY) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.radio_off));
                // read rowModel.sortType == Constants.SORT_TYPE_YESTERDAY ? @drawable/radio_on : @drawable/radio_off
                mboundView3Java = (rowModelSortTypeSORTTYPEYESTERDAY) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.radio_off));
                // read rowModel.sortType == Constants.SORT_TYPE_LAST_MONTH ? @drawable/radio_on : @drawable/radio_off
                mboundView6Java = (rowModelSortTypeSORTTYPELASTMONTH) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.radio_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.radio_off));
            }
            // 0xc4 is noProductFilter, model or all. True hides the product card with GONE; false
            // shows it.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (rowModel != null) {
                    // read rowModel.noProductFilter
                    rowModelIsNoProductFilter = rowModel.isNoProductFilter();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(rowModelIsNoProductFilter) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read rowModel.noProductFilter ? View.GONE : View.VISIBLE
                rowModelIsNoProductFilterViewGoneViewVISIBLE = (rowModelIsNoProductFilter) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // only evaluated when the sort type is not SORT_TYPE_ALL
        if ((dirtyFlags & 0x4000L) != 0) {
            // read rowModel.sortType == Constants.SORT_TYPE_BETWEEN_DATES
            rowModelSortTypeSORTTYPEBETWEENDATES = (rowModelSortType == com.lanletec.stock.manager.appBase.utils.Constants.SORT_TYPE_BETWEEN_DATES);
        }
        // The first radio is on for SORT_TYPE_ALL only; SORT_TYPE_BETWEEN_DATES shows on the
        // between-dates radio alone.
        if ((dirtyFlags & 0x8cL) != 0) {
            // read rowModel.sortType == Constants.SORT_TYPE_ALL
            rowModelSortTypeSORTTYPEALLRowModelSortTypeSORTTYPEBETWEENDATES = rowModelSortTypeSORTTYPEALL;
            if((dirtyFlags & 0x8cL) != 0) {
                if(rowModelSortTypeSORTTYPEALLRowModelSortTypeSORTTYPEBETWEENDATES) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Unlike the other icons, this one picks the resource id first and then does a single
            // drawable lookup.
            mboundView1Java = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), (rowModelSortTypeSORTTYPEALLRowModelSortTypeSORTTYPEBETWEENDATES) ? (R.drawable.radio_on) : (R.drawable.radio_off));
        }
        // Views are written only for the sections whose bits were dirty, using the values computed
        // above; sections that were not dirty keep their current content.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView14.setVisibility(rowModelIsNoProductFilterViewGoneViewVISIBLE);
        }
        // etName shows the product's nameLabel. The adapter skips the write when the text is
        // unchanged.
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, productRowModelNameLabel);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.linDates.setVisibility(rowModelIsDateFilterViewVISIBLEViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7Java);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, mboundView12Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, mboundView13Java);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Java);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Java);
        }

        // Both date labels change together, since they are read from the model under the same 0x84
        // condition.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFromDate, rowModelFromDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtToDate, rowModelToDateFormatted);
        }
        // The toolbar's pending bindings run on every pass, even when none of this binding's own
        // sections were dirty.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): rowModel.productRowModel
        flag 2 (0x4L): rowModel
        flag 3 (0x8L): rowModel.sortType
        flag 4 (0x10L): rowModel.dateFilter
        flag 5 (0x20L): rowModel.filterType
        flag 6 (0x40L): rowModel.noProductFilter
        flag 7 (0x80L): invalidate all
        flag 14 (0x4000L): rowModel.sortType != Constants.SORT_TYPE_ALL
    flag mapping end*/
}
