/*
 * Holds typed references to the five id-bearing views of the fragment_two layout, plus static
 * factories for that layout. The views are a pie chart, a summary LinearLayout, a text progress
 * bar from the round-corner progress bar library and two RecyclerViews. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * variants. Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_two. The concrete subclass supplies the views in the constructor's parameter
 * order, which is alphabetical by field name rather than layout order.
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

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.nortazo.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentTwoBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final LinearLayout llTestSummary;

  @NonNull
  public final TextRoundCornerProgressBar progressTotalPercentage;

  @NonNull
  public final RecyclerView rvIns;

  @NonNull
  public final RecyclerView rvSectionSummary;

  public FragmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chart, LinearLayout llTestSummary,
      TextRoundCornerProgressBar progressTotalPercentage, RecyclerView rvIns,
      RecyclerView rvSectionSummary) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.llTestSummary = llTestSummary;
    this.progressTotalPercentage = progressTotalPercentage;
    this.rvIns = rvIns;
    this.rvSectionSummary = rvSectionSummary;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_two, null, false, component);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With false,
    // root only supplies layout params and the caller attaches the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_two, root, attachToRoot, component);
  }

  public static FragmentTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTwoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_two);
  }
}
