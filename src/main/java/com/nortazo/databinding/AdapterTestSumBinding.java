/*
 * Gives typed fields for the views of adapter_test_sum: header, line, root, and the title, count,
 * mark and time texts. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind, both with this layout's id. The shorter overloads only add the
 * default binding component. The views reach the fields through the constructor, which
 * AdapterTestSumBindingImpl calls with the views it finds in the inflated tree.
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
 * Views of R.layout.adapter_test_sum, one section row of the test summary (correct, incorrect and
 * unattempted counts); the header and the line show on the first row only.
 */
public abstract class AdapterTestSumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  /**
   * Declared as a plain View, so only View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View llView;

  /**
   * The layout's root view.
   */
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
   * Parameters follow the alphabetical order of the field names, and the Impl passes its views in
   * that order.
   */
  public AdapterTestSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * With a parent and attachToRoot false, as in a RecyclerView, the root gets its layout params
   * from the parent without being added.
   */
  @NonNull
  public static AdapterTestSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterTestSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTestSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_test_sum, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterTestSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_test_sum, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_test_sum instead of inflating a new one.
   */
  public static AdapterTestSumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTestSumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout.
    return (AdapterTestSumBinding) ViewDataBinding.bind(component, view, R.layout.adapter_test_sum);
  }
}
