/*
 * Concrete binding for activity_flt_test: it finds the layout's views once, by tag and by id, into
 * a 21-slot array and passes them to the superclass. Its dirty state is the bit mask mDirtyFlags,
 * read and written under the lock on this. executeBindings() sets no values on this layout's own
 * views. It only clears the flags and runs the included loading-indicator binding, and
 * invalidation, pending checks and the lifecycle owner are forwarded to that binding too.
 */
package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nortazo.R;

public class ActivityFltTestBindingImpl extends ActivityFltTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root rlMain and slot 1 is taken by the include below. That leaves slots 2
        // to 20 for the 19 views with ids, 21 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Within the view in slot 0, the include tagged avl_loading_indicator is bound from that
        // layout and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"avl_loading_indicator"},
            new int[] {1},
            new int[] {R.layout.avl_loading_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTestName, 4);
        sViewsWithIds.put(R.id.textViewTimer, 5);
        sViewsWithIds.put(R.id.ivInfo, 6);
        sViewsWithIds.put(R.id.rvCourse, 7);
        sViewsWithIds.put(R.id.rvQueCount, 8);
        sViewsWithIds.put(R.id.rlMarks, 9);
        sViewsWithIds.put(R.id.tvRMarktxt, 10);
        sViewsWithIds.put(R.id.tvRightCount, 11);
        sViewsWithIds.put(R.id.tvWMarktxt, 12);
        sViewsWithIds.put(R.id.tvWrongMark, 13);
        sViewsWithIds.put(R.id.viewPagerQuestion, 14);
        sViewsWithIds.put(R.id.llBottom, 15);
        sViewsWithIds.put(R.id.tvMarkReview, 16);
        sViewsWithIds.put(R.id.btnPrevious, 17);
        sViewsWithIds.put(R.id.btnNext, 18);
        sViewsWithIds.put(R.id.detail, 19);
        sViewsWithIds.put(R.id.ivClose, 20);
    }

    public ActivityFltTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks the inflated tree once and returns the 21-slot array that the next
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityFltTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching localFieldId 0 in onFieldChange().
        super(bindingComponent, root, 1
            , (com.nortazo.databinding.AvlLoadingIndicatorBinding) bindings[1]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.nortazo.view.EnhancedWrapContentViewPager) bindings[14]
            );
        // Removes the layout tag from rlMain now that mapBindings() has read it; setRootTag() then
        // keeps this binding on root so it can be looked up from the view.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit. It narrows mDirtyFlags to 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits already set, including 0x1; the included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        avlContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings()
        // is what runs it.
        if (avlContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        avlContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled; any other id falls through to return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvlContainer((com.nortazo.databinding.AvlLoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvlContainer(com.nortazo.databinding.AvlLoadingIndicatorBinding AvlContainer, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that this binding is now dirty; any other fieldId leaves the
            // flags unchanged.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before avlContainer is handed to executeBindingsOn(), so changes marked
        // during that call stay pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(avlContainer);
    }
    /**
     * Though declared below the methods, this is set to all bits (-1) right after super() returns,
     * before the constructor body calls invalidateAll().
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avlContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
