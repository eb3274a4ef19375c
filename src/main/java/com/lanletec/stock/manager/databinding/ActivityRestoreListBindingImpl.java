/*
 * Connects a RestoreListModel to the restore-list screen. The model decides whether the list or
 * the empty-state block is shown and supplies the empty-state icon, title and detail; a fixed
 * backup-path label and the included toolbar are bound as well. setModel and setVariable feed the
 * model in, and model change callbacks arrive through onFieldChange. Each of these paths sets a
 * dirty bit under the object's lock and asks for a rebind. executeBindings then reads the bits
 * once and writes only the views they cover: 0x1 is the model, 0x2 the toolbar and 0x4 a full
 * invalidation.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.backupRestore.RestoreListModel;

public class ActivityRestoreListBindingImpl extends ActivityRestoreListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 (linMain) holds the toolbar include, whose binding is stored at slot 7. Slots 8 and 9
    // are found by id, and slots 1 to 6 are views tagged for bound values.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0
            , new String[] {"toolbar_binding"}
            , new int[] {7}
            , new int[] {R.layout.toolbar_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 8);
    sViewsWithIds.put(R.id.fabAdd, 9);
  }
  // views
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;

  public ActivityRestoreListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityRestoreListBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
    // The 2 reserves two change-tracking slots, 0 for the model and 1 for the included toolbar,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.lanletec.stock.manager.databinding.ToolbarBindingBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
    );
    setContainedBinding(this.includedToolbar);
    this.linData.setTag(null);
    this.linMain.setTag(null);
    this.linNoData.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.txtPath.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so right after construction only 0x4 is set. The model bit is
      // added later, when setModel runs.
      mDirtyFlags = 0x4L;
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
    // Only BR.model is recognised. Any other id returns false, telling the caller the value was
    // not taken.
    if (com.lanletec.stock.manager.BR.model == variableId) {
      setModel((com.lanletec.stock.manager.backupRestore.RestoreListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.lanletec.stock.manager.backupRestore.RestoreListModel Model) {
    // Registering before storing the field moves the change listener from the previous model to
    // the new one. A null model only removes the old listener.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that BR.model changed, then schedules executeBindings
    // rather than running it at once.
    notifyPropertyChanged(com.lanletec.stock.manager.BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.lanletec.stock.manager.backupRestore.RestoreListModel) object, fieldId);
      case 1 :
        return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only the BR._all notification marks the model dirty. A change reported for a single property
   * id returns false and triggers no rebind here.
   */
  private boolean onChangeModel(RestoreListModel Model, int fieldId) {
    switch (fieldId) {
      case com.lanletec.stock.manager.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(ToolbarBindingBinding IncludedToolbar, int fieldId) {
    switch (fieldId) {
      case com.lanletec.stock.manager.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelNoDataDetail = null;
    java.lang.String modelNoDataText = null;
    boolean modelIsListData = false;
    int modelIsListDataViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxModelNoDataIcon = 0;
    int modelIsListDataViewGONEViewVISIBLE = 0;
    com.lanletec.stock.manager.backupRestore.RestoreListModel model = mModel;

    // Worked case: after construction and one setModel call the flags are 0x5, so every view below
    // is refreshed. A later model change gives only 0x1, which refreshes the list views but skips
    // txtPath because 0x4 is clear.
    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x5L) != 0) {

        // With a null model the defaults stand: modelIsListData stays false, so linData is hidden
        // and linNoData is shown. The icon id passed on is 0 and both texts are null.
        if (model != null) {
          // read model.noDataDetail
          modelNoDataDetail = model.getNoDataDetail();
          // read model.noDataText
          modelNoDataText = model.getNoDataText();
          // read model.noDataIcon
          androidxDatabindingViewDataBindingSafeUnboxModelNoDataIcon = model.getNoDataIcon();
          // read model.isListData
          modelIsListData = model.isListData();
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(modelIsListData) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(!modelIsListData) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }


        // read model.isListData ? View.VISIBLE : View.GONE
        modelIsListDataViewVISIBLEViewGONE = ((modelIsListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read model.isListData ? View.GONE : View.VISIBLE
        modelIsListDataViewGONEViewVISIBLE = ((modelIsListData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The two visibilities are always opposite. When isListData is true, linData is VISIBLE and
      // linNoData is GONE; when it is false, the reverse holds, so only one block shows.
      this.linData.setVisibility(modelIsListDataViewVISIBLEViewGONE);
      this.linNoData.setVisibility(modelIsListDataViewGONEViewVISIBLE);
      // The icon is an int read from getNoDataIcon. CustomBindingAdapter.setImage decides how it
      // is applied to the ImageView.
      com.lanletec.stock.manager.appBase.utils.CustomBindingAdapter.setImage(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxModelNoDataIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNoDataText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelNoDataDetail);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The path is a fixed string that no model value feeds, so it is written only on a full
      // invalidation.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPath, "Backup Path : /storage/emulated/0/StockBackup");
    }
    // The included toolbar runs its own pending bindings on every pass, whatever bits were set
    // here.
    executeBindingsOn(includedToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): includedToolbar
      flag 2 (0x4L): null
    flag mapping end*/
}
