/*
 * Holds the two views of the adapter_que_count layout, a RelativeLayout and a TextView, and
 * provides the static ways to obtain such a binding. The inflate overloads pass
 * R.layout.adapter_que_count to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public abstract class AdapterQueCountBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this RelativeLayout is the layout's root, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout rlQuesCountBg;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are alphabetical by field name and assigned by position. A subclass must keep this
   * order.
   */
  public AdapterQueCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlQuesCountBg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlQuesCountBg = rlQuesCountBg;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterQueCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToRoot false, so the view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterQueCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterQueCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_que_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterQueCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_que_count, null, false, component);
  }

  public static AdapterQueCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterQueCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.adapter_que_count.
    return (AdapterQueCountBinding) ViewDataBinding.bind(component, view, R.layout.adapter_que_count);
  }
}
