/*
 * Creates the concrete fragment_two binding in three steps. The static block records which slot of
 * the bindings array each id view occupies. mapBindings then fills a six-element array from the
 * inflated tree, and the array constructor casts each slot into the parent's fields. Since the
 * layout has no variables, executeBindings only clears the dirty flag and setVariable stores
 * nothing.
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

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.nortazo.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentTwoBindingImpl extends FragmentTwoBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold the id views; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.llTestSummary, 1);
    sViewsWithIds.put(R.id.rvIns, 2);
    sViewsWithIds.put(R.id.rvSectionSummary, 3);
    sViewsWithIds.put(R.id.chart, 4);
    sViewsWithIds.put(R.id.progress_total_percentage, 5);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has to be at least one larger than the highest registered index, 5, so its size is
    // 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentTwoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot registered for that id. For example, the chart, which is the first
    // view parameter, comes from slot 4, and the progress bar comes from slot 5.
    super(bindingComponent, root, 0, (PieChart) bindings[4], (LinearLayout) bindings[1], (TextRoundCornerProgressBar) bindings[5], (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Marks everything dirty; the flag returns to 0 only through executeBindings.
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
    // Returns true for any variable id without keeping the value.
    return true;
  }
}
