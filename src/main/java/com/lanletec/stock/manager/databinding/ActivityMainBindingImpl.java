/*
 * Colours the main layout's dashboard menu entry according to the observable MainActivityModel.
 * setModel registers the model at local id 0 and marks it dirty. After that, onFieldChange turns a
 * whole-model or menuType notification into a dirty bit. executeBindings then snapshots and clears
 * the bits, reads menuType once, and sets the dashboard card background, an image tint and a text
 * colour. When menuType is 0, the card takes the actionbar colour and the image and text turn
 * white. Any other value gives a white card, an actionbar tint and regular text. The remaining
 * views are only resolved into fields.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.lanletec.stock.manager.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 are found by id. Slots 1 to 3 hold id-less views that carry binding
        // expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.imgAdd, 6);
        sViewsWithIds.put(R.id.horizontalScrollView, 7);
        sViewsWithIds.put(R.id.cardMenuProducts, 8);
        sViewsWithIds.put(R.id.cardMenuLowStock, 9);
        sViewsWithIds.put(R.id.cardMenuAllTransaction, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.frameContainer, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the model at local id 0. cardMenuDashboard comes from slot
        // 1, and the other superclass views come from slots 4 to 13 in parameter order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[13]
            , (com.rems.cardview.CardView) bindings[10]
            , (com.rems.cardview.CardView) bindings[1]
            , (com.rems.cardview.CardView) bindings[9]
            , (com.rems.cardview.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.cardMenuDashboard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. Bit 0x1 marks a new or wholly changed model,
                // and 0x2 marks a menuType change.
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
        // Only BR.model is accepted. Any other id returns false, telling the caller the value was
        // not applied.
        boolean variableSet = true;
        if (com.lanletec.stock.manager.BR.model == variableId) {
            setModel((com.lanletec.stock.manager.appBase.models.main.MainActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanletec.stock.manager.appBase.models.main.MainActivityModel Model) {
        // Moves observation from any previous model to this one at local id 0, so this model's
        // property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model property changed, before the rebind is
        // requested.
        notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanletec.stock.manager.appBase.models.main.MainActivityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanletec.stock.manager.appBase.models.main.MainActivityModel Model, int fieldId) {
        // A whole-model change sets 0x1 and a menuType change sets 0x2. Any other property returns
        // false and schedules nothing.
        if (fieldId == com.lanletec.stock.manager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.lanletec.stock.manager.BR.menuType) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while the views are
        // being updated therefore set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMenuTypeColorWhiteInt0 = 0;
        int modelMenuTypeColorActionbarInt1 = 0;
        com.lanletec.stock.manager.appBase.models.main.MainActivityModel model = mModel;
        int modelMenuTypeGetCardBackgroudRes0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMenuType0 = false;
        boolean modelMenuType01 = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelMenuType = 0;

        // Mask 0x7 covers all three source bits, so any one of them recomputes all three colours.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, menuType stays 0 and the dashboard entry is drawn in its
                // highlighted colours.
                if (model != null) {
                    // read model.menuType
                    androidxDatabindingViewDataBindingSafeUnboxModelMenuType = model.getMenuType();
                }
                // read model.menuType == 0
                androidxDatabindingViewDataBindingSafeUnboxModelMenuType0 = androidxDatabindingViewDataBindingSafeUnboxModelMenuType == 0;
                modelMenuType01 = androidxDatabindingViewDataBindingSafeUnboxModelMenuType != 0;
            // Bits 0x8 to 0x100 record which branch each colour took, but only in the local copy;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelMenuType0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelMenuType01) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelMenuType01) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.menuType == 0 ? @color/actionbar : @color/white
                modelMenuTypeColorActionbarInt1 = ((androidxDatabindingViewDataBindingSafeUnboxModelMenuType0) ? (getColorFromResource(cardMenuDashboard, R.color.actionbar)) : (getColorFromResource(cardMenuDashboard, R.color.white)));
                // read model.menuType != 0 ? @color/actionbar : @color/white
                modelMenuTypeColorWhiteInt0 = ((modelMenuType01) ? (getColorFromResource(mboundView2, R.color.actionbar)) : (getColorFromResource(mboundView2, R.color.white)));
                // read model.menuType != 0 ? @color/textColorRegular : @color/white
                modelMenuTypeGetCardBackgroudRes0 = ((modelMenuType01) ? (getColorFromResource(mboundView3, R.color.textColorRegular)) : (getColorFromResource(mboundView3, R.color.white)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, with menuType 3 the card turns white, the text takes textColorRegular
            // and the image tint becomes actionbar. With menuType 0 the card is actionbar and both
            // text and tint are white.
            this.cardMenuDashboard.setCardBackgroundColor(modelMenuTypeColorActionbarInt1);
            this.mboundView3.setTextColor(modelMenuTypeGetCardBackgroudRes0);
                // setImageTintList exists only from API 21. On older devices the image keeps its
                // layout tint, while the card and text still change.
                if(getBuildSdkInt() >= 21) {

                    this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(modelMenuTypeColorWhiteInt0));
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.menuType
        flag 2 (0x4L): null
    flag mapping end*/
}
