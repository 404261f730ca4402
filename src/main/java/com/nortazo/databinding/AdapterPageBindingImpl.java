/*
 * Concrete binding for adapter_page that locates its seven identified TextViews plus the root
 * LinearLayout. mapBindings fills an eight-slot array using sViewsWithIds. The constructor casts
 * the slots into the parent's fields and keeps the root in mboundView0. No variables or
 * expressions are bound, so invalidateAll only sets a dirty bit and requests a rebind, and
 * executeBindings only clears it. Dirty-flag access is synchronized on this binding.
 */
package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public class AdapterPageBindingImpl extends AdapterPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7. Slot 0 is left for the root view.
        sViewsWithIds.put(R.id.tvQueNo, 1);
        sViewsWithIds.put(R.id.tvQue, 2);
        sViewsWithIds.put(R.id.tvOpt1, 3);
        sViewsWithIds.put(R.id.tvOpt2, 4);
        sViewsWithIds.put(R.id.tvOpt3, 5);
        sViewsWithIds.put(R.id.tvOpt4, 6);
        sViewsWithIds.put(R.id.tvOpt5, 7);
    }
    /**
     * Starts at -1 so hasPendingBindings is true from construction.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AdapterPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the seven identified TextViews plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdapterPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are matched to the alphabetical parameters. For example, tvOpt1 comes from
        // slot 3, tvQue from slot 2 and tvQueNo from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Root from slot 0. It has no field in the parent, so it is held here. Its tag is then
        // cleared, and setRootTag attaches this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just bit 0. requestRebind then defers
                // executeBindings to a later frame.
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
        // No variable is kept. Any id is reported as set.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is all the rebind does, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
