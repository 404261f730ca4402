/*
 * Holds the RecyclerView of the fragment_one layout, so a fragment can set its adapter and layout
 * manager without a view lookup. Every inflate and bind method reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_one. The
 * overloads with no component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Views of R.layout.fragment_one: the question grid of the result's QUESTION ANALYSIS tab.
 */
public abstract class FragmentOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQueCount;

  public FragmentOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQueCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQueCount = rvQueCount;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment's onCreateView the container is passed with attachToRoot false, because the
    // fragment manager adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_one, null, false, component);
  }

  public static FragmentOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_one layout.
    return (FragmentOneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_one);
  }
}
