/*
 * Builds the concrete binding for fragment_three by mapping the layout's id views into an array
 * and passing them to the abstract parent in its field order. The layout declares no variables or
 * observed fields. The dirty flag therefore only moves between dirty, after construction or
 * invalidateAll, and clean, after executeBindings, and no view is ever updated from data.
 */
package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;

public class FragmentThreeBindingImpl extends FragmentThreeBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root, so indexes
    // start at 1.
    sViewsWithIds.put(R.id.llTimeTaken, 1);
    sViewsWithIds.put(R.id.rvTime, 2);
    sViewsWithIds.put(R.id.rvChart, 3);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts at -1 so hasPendingBindings already reports work before the constructor's invalidateAll
   * sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public FragmentThreeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has four slots: the root plus the three ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentThreeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows sViewsWithIds, not the parameter order. rvChart is the fifth parameter
    // but slot 3, and rvTime is the sixth but slot 2, so swapping these indexes would put each
    // list in the other's field.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Setting flag 1 marks all bindings dirty; hasPendingBindings stays true until executeBindings resets it
      // to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
