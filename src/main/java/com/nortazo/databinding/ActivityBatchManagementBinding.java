/*
 * Holds the single RecyclerView of the activity_batch_management layout. Its static inflate and
 * bind entry points end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The short forms fill in DataBindingUtil.getDefaultComponent(), and a subclass
 * supplies the resolved view through the constructor.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;

public abstract class ActivityBatchManagementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * rvList is assigned once here, so the final field is set as soon as the object exists;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityBatchManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityBatchManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the root view gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatchManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded through inflateInternal to the LayoutInflater call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBatchManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_management, null, false, component);
  }

  public static ActivityBatchManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the one the view was inflated from, or the library cannot build
    // this binding type for it.
    return (ActivityBatchManagementBinding) ViewDataBinding.bind(component, view, R.layout.activity_batch_management);
  }
}
