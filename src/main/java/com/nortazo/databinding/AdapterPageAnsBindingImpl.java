/*
 * Concrete binding for adapter_page_ans that finds the layout's views and gives them to the
 * abstract parent. sViewsWithIds maps each view id to a slot number. mapBindings walks the root
 * view and fills an array by those slots, and the three-argument constructor casts each slot into
 * the matching field. The layout has no variables or expressions, so the dirty-flag cycle uses one
 * bit: invalidateAll sets it and requests a rebind, and executeBindings clears it without writing
 * to any view. Reads and writes of mDirtyFlags are synchronized on this binding.
 */
package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public class AdapterPageAnsBindingImpl extends AdapterPageAnsBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, so ids start at slot 1. Every slot number must be unique and
        // smaller than the 25 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvQueNo, 1);
        sViewsWithIds.put(R.id.flQuestion, 2);
        sViewsWithIds.put(R.id.wvQuestion, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.ivOption1Status, 5);
        sViewsWithIds.put(R.id.tvOpt1, 6);
        sViewsWithIds.put(R.id.wvOption1, 7);
        sViewsWithIds.put(R.id.ivOption2Status, 8);
        sViewsWithIds.put(R.id.tvOpt2, 9);
        sViewsWithIds.put(R.id.wvOption2, 10);
        sViewsWithIds.put(R.id.ivOption3Status, 11);
        sViewsWithIds.put(R.id.tvOpt3, 12);
        sViewsWithIds.put(R.id.wvOption3, 13);
        sViewsWithIds.put(R.id.ivOption4Status, 14);
        sViewsWithIds.put(R.id.tvOpt4, 15);
        sViewsWithIds.put(R.id.wvOption4, 16);
        sViewsWithIds.put(R.id.llOption5, 17);
        sViewsWithIds.put(R.id.ivOption5Status, 18);
        sViewsWithIds.put(R.id.tvOpt5, 19);
        sViewsWithIds.put(R.id.wvOption5, 20);
        sViewsWithIds.put(R.id.tvMarkReview, 21);
        sViewsWithIds.put(R.id.tvAns, 22);
        sViewsWithIds.put(R.id.viewWebAnswer, 23);
        sViewsWithIds.put(R.id.wvAnswer, 24);
    }
    /**
     * Starts at -1, all bits set, so a new binding reports pending work before invalidateAll first
     * runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0. The abstract parent has no field for it, so it is kept
     * here.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AdapterPageAnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are 24 identified views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public AdapterPageAnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the slot given in sViewsWithIds. For example, flQuestion is slot 2
        // and wvQuestion slot 3, matching the map above. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[23]
            , (android.webkit.WebView) bindings[24]
            , (android.webkit.WebView) bindings[7]
            , (android.webkit.WebView) bindings[10]
            , (android.webkit.WebView) bindings[13]
            , (android.webkit.WebView) bindings[16]
            , (android.webkit.WebView) bindings[20]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's own tag. setRootTag then records this binding on root, so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the initial -1.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings on a later frame rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. This is true for both the initial -1 and the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. Every variable id and value is accepted and ignored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view value depends on a variable.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so no field change causes a rebind.
        return false;
    }
}
