/*
 * Fills the abstract reports-list binding with concrete views and binds one text value, the report
 * folder path, into a TextView that has no id. The constructor maps the inflated tree into ten
 * slots, passes the typed views up, clears the binding tags and calls invalidateAll, which
 * schedules executeBindings. Two dirty bits drive rebinding: 0x1 marks a toolbar change and 0x2
 * marks a full invalidation. Only 0x2 rewrites the path text, while the included toolbar is
 * rebound on every pass.
 */
package com.lanletec.stock.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.utils.AppConstants;

public class ActivityReportsListBindingImpl extends ActivityReportsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 (linMain) contains the include of toolbar_binding, whose binding is stored at slot 2.
    // Slot 1 is the path TextView, found through its binding tag, and the id-bearing views take
    // slots 3 to 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0
        , new String[] {"toolbar_binding"}
        , new int[] {2}
        , new int[] {R.layout.toolbar_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linData, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.linNoData, 5);
    sViewsWithIds.put(R.id.adLayout, 6);
    sViewsWithIds.put(R.id.frmMainBannerView, 7);
    sViewsWithIds.put(R.id.frmShimmer, 8);
    sViewsWithIds.put(R.id.bannerView, 9);
  }
  // views
  @NonNull
  private final TextView mboundView1;

  public ActivityReportsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityReportsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (com.lanletec.stock.manager.databinding.ToolbarBindingBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    setContainedBinding(this.includedToolbar);
    // Clearing the tags removes the lookup markers, so later code that reads view tags does not
    // see them. setRootTag then links root back to this binding.
    this.linMain.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR discards the all-ones starting value. After construction
        // only bit 0x2 is set, so the first pass writes the path text.
        mDirtyFlags = 0x2L;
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
    return true;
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
            return onChangeIncludedToolbar((com.lanletec.stock.manager.databinding.ToolbarBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(ToolbarBindingBinding IncludedToolbar, int fieldId) {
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

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, a toolbar change on its own leaves only 0x1. The path text is then skipped, but
    // executeBindingsOn below still refreshes the toolbar.
    if ((dirtyFlags & 0x2L) != 0) {
      // AppConstants.getPublicPDFRootPath() is read only when bit 0x2 is set, so a changed path
      // appears only after invalidateAll runs again.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "Report Path : " + AppConstants.getPublicPDFRootPath());
    }
    executeBindingsOn(includedToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
