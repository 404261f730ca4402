/*
 * Builds the concrete instruction-screen binding by letting mapBindings fill a 39-slot array from
 * the inflated tree. Slot 0 holds the root, slot 1 holds the included loading-indicator binding,
 * and slots 2 to 38 hold views found by id. The constructor then casts each slot into the base
 * constructor. mDirtyFlags records pending work: bit 0 is set when the included binding reports a
 * change, and bit 1 is set by invalidateAll. executeBindings clears the flags and only forwards
 * execution to the included binding, since the layout has no variables or expressions of its own.
 */
package com.nortazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFltInstructionBindingImpl extends ActivityFltInstructionBinding  {

    /**
     * Tells mapBindings that the view in slot 0 contains an avl_loading_indicator include whose
     * binding goes into slot 1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must equal the total slot count (39), the same number passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"avl_loading_indicator"},
            new int[] {1},
            new int[] {com.nortazo.R.layout.avl_loading_indicator});
        // Maps each view id to its slot. For example, the view with id btnReady lands in slot 38,
        // which the constructor passes as the btnReady argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nortazo.R.id.rlHeader, 2);
        sViewsWithIds.put(com.nortazo.R.id.ivBack, 3);
        sViewsWithIds.put(com.nortazo.R.id.tvTitle, 4);
        sViewsWithIds.put(com.nortazo.R.id.tvTestInstruction, 5);
        sViewsWithIds.put(com.nortazo.R.id.tvGeneralInstructions, 6);
        sViewsWithIds.put(com.nortazo.R.id.tvSectionStructure, 7);
        sViewsWithIds.put(com.nortazo.R.id.rvIns, 8);
        sViewsWithIds.put(com.nortazo.R.id.question_palette_instruction, 9);
        sViewsWithIds.put(com.nortazo.R.id.tvNotVisited, 10);
        sViewsWithIds.put(com.nortazo.R.id.tvAnswered, 11);
        sViewsWithIds.put(com.nortazo.R.id.tvNotAnswered, 12);
        sViewsWithIds.put(com.nortazo.R.id.tvMarkedForReview, 13);
        sViewsWithIds.put(com.nortazo.R.id.tvTimeInstruction, 14);
        sViewsWithIds.put(com.nortazo.R.id.tvClockInstruction, 15);
        sViewsWithIds.put(com.nortazo.R.id.tvQuestionPalette, 16);
        sViewsWithIds.put(com.nortazo.R.id.tvMarkingInstruction, 17);
        sViewsWithIds.put(com.nortazo.R.id.tvNoMarksGiven, 18);
        sViewsWithIds.put(com.nortazo.R.id.navigateToAQuestion, 19);
        sViewsWithIds.put(com.nortazo.R.id.tvNavigateInstruction1, 20);
        sViewsWithIds.put(com.nortazo.R.id.tvNavigateInstruction2, 21);
        sViewsWithIds.put(com.nortazo.R.id.tvNavigateInstruction3, 22);
        sViewsWithIds.put(com.nortazo.R.id.tvNavigateInstruction4, 23);
        sViewsWithIds.put(com.nortazo.R.id.tvAnsweringAQuestion, 24);
        sViewsWithIds.put(com.nortazo.R.id.tvForMultipleChoiceType, 25);
        sViewsWithIds.put(com.nortazo.R.id.toSelectAnswer, 26);
        sViewsWithIds.put(com.nortazo.R.id.tvToChangeAnswer, 27);
        sViewsWithIds.put(com.nortazo.R.id.tvToDeselectAnAnswer, 28);
        sViewsWithIds.put(com.nortazo.R.id.tvToMarkForReview, 29);
        sViewsWithIds.put(com.nortazo.R.id.tvToChangeTheAnswer, 30);
        sViewsWithIds.put(com.nortazo.R.id.llSectionFinishTime, 31);
        sViewsWithIds.put(com.nortazo.R.id.tvYouNeedToCompleteSection, 32);
        sViewsWithIds.put(com.nortazo.R.id.llSectionFinish, 33);
        sViewsWithIds.put(com.nortazo.R.id.tvFinishAllotedTime, 34);
        sViewsWithIds.put(com.nortazo.R.id.llBottom, 35);
        sViewsWithIds.put(com.nortazo.R.id.cbInstruction, 36);
        sViewsWithIds.put(com.nortazo.R.id.tvReadInstruction, 37);
        sViewsWithIds.put(com.nortazo.R.id.btnReady, 38);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root once and returns the filled array; 39 is one more than
     * the highest slot index, 38.
     */
    public ActivityFltInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout's view at that id has that type; a mismatch throws
     * ClassCastException here, at construction.
     */
    public ActivityFltInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single local field, avlLayout, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.nortazo.databinding.AvlLoadingIndicatorBinding) bindings[1]
            , (android.widget.Button) bindings[38]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then stores this binding on root so
        // a later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which onChangeAvlLayout and executeBindings also write.
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit 0 is replaced by bit 1; both still
                // mean "rebind needed".
                mDirtyFlags = 0x2L;
        }
        // The included binding has its own dirty state, so it must be invalidated separately.
        avlLayout.invalidateAll();
        // Schedules executePendingBindings for the next frame instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a concurrent writer cannot be half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (avlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is avlLayout, the only tracked field, matching the count of 1 given to the
        // base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAvlLayout((com.nortazo.databinding.AvlLoadingIndicatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change matters, which leads it to request a rebind.
     */
    private boolean onChangeAvlLayout(com.nortazo.databinding.AvlLoadingIndicatorBinding AvlLayout, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 without clearing bit 1, so an earlier invalidateAll is not lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to specific properties of the included binding are ignored here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class needs the owner to observe LiveData for this binding.
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner and stops when this one
        // does.
        avlLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits at once because nothing in this layout depends on which bit was set.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, as part of this pass.
        ViewDataBinding.executeBindingsOn(avlLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value, since the layout declares no
        // variables.
        return true;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avlLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
