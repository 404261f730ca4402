/*
 * Creates the concrete binding for viewpager_question_details. The static block assigns each of
 * the 24 id views a slot in the bindings array, in the order the ids are registered. mapBindings
 * fills a 25-element array from the inflated tree, and the array constructor casts each slot into
 * the parent's alphabetically ordered fields. With no layout variables or observed fields, the
 * dirty flag only switches between set and cleared, and no binding pass changes a view.
 */
package com.nortazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public class ViewpagerQuestionDetailsBindingImpl extends ViewpagerQuestionDetailsBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvQuestionNumber, 1);
    sViewsWithIds.put(R.id.viewWebQues, 2);
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.tvQuestionText, 4);
    sViewsWithIds.put(R.id.llOption1, 5);
    // Each option takes four consecutive slots, in the order layout, checkbox, text, web view, so
    // option n starts at slot 4n+1. For example, option 2 starts at 9 and option 5 at 21.
    sViewsWithIds.put(R.id.checkbox1, 6);
    sViewsWithIds.put(R.id.tvOption1, 7);
    sViewsWithIds.put(R.id.wvOption1, 8);
    sViewsWithIds.put(R.id.llOption2, 9);
    sViewsWithIds.put(R.id.checkbox2, 10);
    sViewsWithIds.put(R.id.tvOption2, 11);
    sViewsWithIds.put(R.id.wvOption2, 12);
    sViewsWithIds.put(R.id.llOption3, 13);
    sViewsWithIds.put(R.id.checkbox3, 14);
    sViewsWithIds.put(R.id.tvOption3, 15);
    sViewsWithIds.put(R.id.wvOption3, 16);
    sViewsWithIds.put(R.id.llOption4, 17);
    sViewsWithIds.put(R.id.checkbox4, 18);
    sViewsWithIds.put(R.id.tvOption4, 19);
    sViewsWithIds.put(R.id.wvOption4, 20);
    sViewsWithIds.put(R.id.llOption5, 21);
    sViewsWithIds.put(R.id.checkbox5, 22);
    sViewsWithIds.put(R.id.tvOption5, 23);
    sViewsWithIds.put(R.id.wvOption5, 24);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ViewpagerQuestionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 25 is one more than the highest slot, 24, because slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public ViewpagerQuestionDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first five casts take slots 6, 10, 14, 18 and 22, the checkboxes, stepping by four. Any
    // id inserted earlier in the static block shifts every later slot, and each index here has to
    // move with it.
    super(bindingComponent, root, 0, (CheckBox) bindings[6], (CheckBox) bindings[10], (CheckBox) bindings[14], (CheckBox) bindings[18], (CheckBox) bindings[22], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[13], (LinearLayout) bindings[17], (LinearLayout) bindings[21], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[19], (TextView) bindings[23], (TextView) bindings[1], (TextView) bindings[4], (FrameLayout) bindings[2], (WebView) bindings[3], (WebView) bindings[8], (WebView) bindings[12], (WebView) bindings[16], (WebView) bindings[20], (WebView) bindings[24]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that identified the root during mapping, and setRootTag then attaches this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Flag 1 marks the binding dirty until executeBindings clears it.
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
