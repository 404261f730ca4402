package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Views of R.layout.avl_loading_indicator, a merge layout included by the screens that show a
 * busy indicator. A merge layout has no root view of its own: it is bound from the array of the
 * merged views, the first of which is the binding's root.
 */
public abstract class AvlLoadingIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avi;

  public AvlLoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
  }

  /**
   * A merge layout can only be inflated into a parent, so root must not be null and attachToRoot
   * must be true.
   */
  @NonNull
  public static AvlLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvlLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root or attachToRoot false, the inflater rejects a merge layout with an
    // InflateException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.avl_loading_indicator, root, attachToRoot, component);
  }

  public static AvlLoadingIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvlLoadingIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that belongs to the avl_loading_indicator layout.
    return (AvlLoadingIndicatorBinding) ViewDataBinding.bind(component, view, R.layout.avl_loading_indicator);
  }
}
