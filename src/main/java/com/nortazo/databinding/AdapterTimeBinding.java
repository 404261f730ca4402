/*
 * Holds typed references to the six views of the adapter_time layout, so a list adapter can set
 * text and visibility without looking views up. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.adapter_time, and the data
 * binding library returns the concrete subclass from that call. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

/**
 * Views of R.layout.adapter_time, one section row of the time analysis: title, time and count,
 * with the header and the line on the first row only.
 */
public abstract class AdapterTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  /**
   * llView is typed as a plain View, so only View methods such as setVisibility can be used on it
   * without a cast.
   */
  @NonNull
  public final View llView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public AdapterTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader, View llView, RelativeLayout rlMain, TextView tvCount, TextView tvTime,
      TextView tvTitle) {
    // The superclass takes the binding component, the root view and the count of observed local
    // fields; the final view fields are then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.llView = llView;
    this.rlMain = rlMain;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; a RecyclerView adapter passes the
    // parent with false, so the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_time, null, false, component);
  }

  public static AdapterTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_time layout.
    return (AdapterTimeBinding) ViewDataBinding.bind(component, view, R.layout.adapter_time);
  }
}
