/*
 * Exposes typed references to the three id-bearing views of the fragment_three layout, a
 * LinearLayout and two RecyclerViews, along with static factories that create a binding for that
 * layout. Each inflate and bind overload without a component argument looks up DataBindingUtil's
 * default component and delegates to its deprecated counterpart. As a result, inflation always
 * ends in ViewDataBinding.inflateInternal, and attaching to an existing view always ends in
 * ViewDataBinding.bind. The fields are final and are filled once by the constructor, while the
 * concrete subclass decides which inflated view goes into which field.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;

public abstract class FragmentThreeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimeTaken;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvTime;

  public FragmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTimeTaken, RecyclerView rvChart, RecyclerView rvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimeTaken = llTimeTaken;
    this.rvChart = rvChart;
    this.rvTime = rvTime;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy, so the caller has to add
    // the root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_three, null, false, component);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_three, root, attachToRoot, component);
  }

  public static FragmentThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_three.
    return (FragmentThreeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_three);
  }
}
