/*
 * Holds references to the seven TextViews of the adapter_page layout and provides the static ways
 * to obtain such a binding. The inflate overloads pass R.layout.adapter_page to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The constructor stores
 * each view once in a final field, so callers reach views without looking them up by id.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public abstract class AdapterPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOpt1;

  @NonNull
  public final TextView tvOpt2;

  @NonNull
  public final TextView tvOpt3;

  @NonNull
  public final TextView tvOpt4;

  @NonNull
  public final TextView tvOpt5;

  @NonNull
  public final TextView tvQue;

  @NonNull
  public final TextView tvQueNo;

  /**
   * Views arrive in the alphabetical order of the fields and are assigned by position. A subclass
   * must pass them in exactly this order.
   */
  public AdapterPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOpt1, TextView tvOpt2, TextView tvOpt3, TextView tvOpt4, TextView tvOpt5,
      TextView tvQue, TextView tvQueNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOpt1 = tvOpt1;
    this.tvOpt2 = tvOpt2;
    this.tvOpt3 = tvOpt3;
    this.tvOpt4 = tvOpt4;
    this.tvOpt5 = tvOpt5;
    this.tvQue = tvQue;
    this.tvQueNo = tvQueNo;
  }

  @NonNull
  public static AdapterPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false for attachToRoot through the two-argument overload, so the view
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attachToRoot, as in the single-argument form.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_page, null, false, component);
  }

  public static AdapterPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.adapter_page.
    return (AdapterPageBinding) ViewDataBinding.bind(component, view, R.layout.adapter_page);
  }
}
