/*
 * Concrete binding for adapter_section_summary, which has no variables or expressions. The
 * constructor maps the inflated tree into an array of three views: slot 0 is the root, and slots 1
 * and 2 are the views listed in sViewsWithIds. It passes them to the abstract class. After that,
 * the dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public class AdapterSectionSummaryBindingImpl extends AdapterSectionSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSectionName, 1);
        sViewsWithIds.put(R.id.progress_section_percentage, 2);
    }

    public AdapterSectionSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterSectionSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the progress bar) comes first because the parameters follow the abstract class's
        // order, not the slot order.
        super(bindingComponent, root, 0
            , (com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag tags the root with this binding.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need their own
                // flags.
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

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
