package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The merged view avi carries the tag "layout/avl_loading_indicator_0", so mapBindings puts it in
 * slot 0 by its tag; no id lookup is needed. It is also the binding's root.
 */
public class AvlLoadingIndicatorBindingImpl extends AvlLoadingIndicatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed because the only view is found by its tag.
        sViewsWithIds = null;
    }

    public AvlLoadingIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // root holds the merged views in inflation order. mapBindings walks each of them to fill
        // the one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvlLoadingIndicatorBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A merge layout has no root view of its own: its first view stands as the root.
        super(bindingComponent, root[0], 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[0]
            );
        // Clears the layout tag after mapping. setRootTag then marks every merged view in the
        // array with this binding.
        this.avi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is one dirty bit because there are no variables. executeBindings has
                // nothing to set and only clears it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
