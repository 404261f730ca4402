/*
 * Holds the three views of the adapter_que layout: an ImageView, a CardView and a TextView. It
 * also provides the static ways to obtain such a binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.adapter_que, and the bind overloads in
 * ViewDataBinding.bind. Both use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

public abstract class AdapterQueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * In the concrete subclass this CardView is the layout's root, taken from slot 0 rather than
   * found by id.
   */
  @NonNull
  public final CardView rlMain;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are alphabetical by field name and assigned by position, so a subclass must pass
   * them in this order.
   */
  public AdapterQueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, CardView rlMain, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rlMain = rlMain;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterQueBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null root and attachToRoot false, so the view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only if attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_que, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_que, null, false, component);
  }

  public static AdapterQueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterQueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.adapter_que.
    return (AdapterQueBinding) ViewDataBinding.bind(component, view, R.layout.adapter_que);
  }
}
