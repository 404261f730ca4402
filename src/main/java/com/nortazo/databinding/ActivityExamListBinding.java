/*
 * Exposes the views of the activity_exam_list layout, including avlContainer, which is a nested
 * binding for an included loading-indicator layout rather than a plain view. The constructor
 * stores each view and registers avlContainer with setContainedBinding, so the nested binding
 * records this one as its container. Static inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.activity_exam_list. The short forms add DataBindingUtil.getDefaultComponent().
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public abstract class ActivityExamListBinding extends ViewDataBinding {
  @NonNull
  public final AvlLoadingIndicatorBinding avlContainer;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * The view parameters must arrive in this order from the subclass; avlContainer comes in as an
   * already built binding object, not a View.
   */
  public ActivityExamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvlLoadingIndicatorBinding avlContainer, ExpandableListView expandableListView,
      ImageView ivBack, RelativeLayout rlHeader, RelativeLayout rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avlContainer = avlContainer;
    // Called after the field is assigned, so setContainedBinding receives the same object the field holds.
    setContainedBinding(this.avlContainer);
    this.expandableListView = expandableListView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, the same as the four-argument overload with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the overload below, and only this one passes a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_list, null, false, component);
  }

  public static ActivityExamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamListBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the library returns a binding of a different type for this
    // view.
    return (ActivityExamListBinding) ViewDataBinding.bind(component, view, R.layout.activity_exam_list);
  }
}
