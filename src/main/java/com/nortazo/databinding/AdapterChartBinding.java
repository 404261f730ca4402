/*
 * Holds typed references to the three views of adapter_chart: the root layout, a line chart and a
 * section-name text view. The static inflate() and bind() overloads create instances. The short
 * ones fill in the default binding component and delegate to the ones that take it, which pass
 * R.layout.adapter_chart to ViewDataBinding.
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
import com.github.mikephil.charting.charts.LineChart;

public abstract class AdapterChartBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final LineChart timeChart;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Stores each view once; _localFieldCount goes to ViewDataBinding, and the subclass passes 0.
   */
  public AdapterChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMain, LineChart timeChart, TextView tvSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMain = rlMain;
    this.timeChart = timeChart;
    this.tvSectionName = tvSectionName;
  }

  @NonNull
  public static AdapterChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static AdapterChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chart, null, false, component);
  }

  /**
   * The view should be the root of adapter_chart, since the overload below casts the result to
   * this type.
   */
  public static AdapterChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterChartBinding)ViewDataBinding.bind(component, view, R.layout.adapter_chart);
  }
}
