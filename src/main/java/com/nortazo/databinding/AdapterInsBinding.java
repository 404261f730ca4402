/*
 * Holds typed references to the seven views of adapter_ins: the root layout, a header layout, a
 * plain View and four text views. The static inflate() and bind() overloads create instances. The
 * short ones supply DataBindingUtil's default component, and the others pass R.layout.adapter_ins
 * to ViewDataBinding.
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

public abstract class AdapterInsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View llView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field order, already cast; _localFieldCount is passed to ViewDataBinding,
   * and the subclass uses 0.
   */
  public AdapterInsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader, View llView, RelativeLayout rlMain, TextView tvCount, TextView tvMark,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.llView = llView;
    this.rlMain = rlMain;
    this.tvCount = tvCount;
    this.tvMark = tvMark;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterInsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate(inflater, null, false); the root's layout parameters are not resolved against
   * a parent.
   */
  @NonNull
  public static AdapterInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ins, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ins, null, false, component);
  }

  /**
   * The view is expected to be the root of adapter_ins, since the overload below casts the result.
   */
  public static AdapterInsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterInsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterInsBinding)ViewDataBinding.bind(component, view, R.layout.adapter_ins);
  }
}
