/*
 * Builds the concrete result-screen binding from a 12-slot array that mapBindings fills, with the
 * root in slot 0 and views found by id in slots 1 to 11. The constructor casts each slot into the
 * base constructor. There are no variables, expressions or observed fields, so mDirtyFlags uses
 * only bit 0, which invalidateAll sets and executeBindings clears.
 */
package com.nortazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFltResultBindingImpl extends ActivityFltResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Maps each id to its slot; for example, the view with id btnAns goes to slot 11, which
        // the constructor passes as btnAns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nortazo.R.id.rlHeader, 1);
        sViewsWithIds.put(com.nortazo.R.id.ivBack, 2);
        sViewsWithIds.put(com.nortazo.R.id.tvTitle, 3);
        sViewsWithIds.put(com.nortazo.R.id.rlOne, 4);
        sViewsWithIds.put(com.nortazo.R.id.tvResultDate, 5);
        sViewsWithIds.put(com.nortazo.R.id.tvPercentage, 6);
        sViewsWithIds.put(com.nortazo.R.id.tvTimeTaken, 7);
        sViewsWithIds.put(com.nortazo.R.id.tabs, 8);
        sViewsWithIds.put(com.nortazo.R.id.viewPager, 9);
        sViewsWithIds.put(com.nortazo.R.id.llBottom, 10);
        sViewsWithIds.put(com.nortazo.R.id.btnAns, 11);
    }

    public ActivityFltResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven id slots, so one more than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * A cast fails with ClassCastException if a view at an id is not the expected type.
     */
    public ActivityFltResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // rlMain is slot 0, the root, so its tag is cleared before setRootTag stores this binding
        // on it.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is nothing finer to track.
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
        // Reports success for any id without storing the value, as no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no local fields are observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
