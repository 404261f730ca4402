/*
 * Gives typed fields for the views of adapter_section_summary: the progress bar, the root
 * RelativeLayout and the section name. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The shorter
 * overloads only add the default binding component. AdapterSectionSummaryBindingImpl, which the
 * data binding library creates for this layout, passes the views to the constructor.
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
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

/**
 * Views of R.layout.adapter_section_summary: a section name and its score as a percentage bar.
 */
public abstract class AdapterSectionSummaryBinding extends ViewDataBinding {
  /**
   * Progress bar with a text label, for the section's percentage.
   */
  @NonNull
  public final TextRoundCornerProgressBar progressSectionPercentage;

  /**
   * The layout's root view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvSectionName;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  public AdapterSectionSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextRoundCornerProgressBar progressSectionPercentage, RelativeLayout rlMain,
      TextView tvSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressSectionPercentage = progressSectionPercentage;
    this.rlMain = rlMain;
    this.tvSectionName = tvSectionName;
  }

  /**
   * With a parent and attachToRoot false, as in a RecyclerView, the root gets its layout params
   * from the parent without being added to it.
   */
  @NonNull
  public static AdapterSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_section_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_section_summary, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_section_summary instead of inflating a new one.
   */
  public static AdapterSectionSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSectionSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, whose binding is this type.
    return (AdapterSectionSummaryBinding) ViewDataBinding.bind(component, view, R.layout.adapter_section_summary);
  }
}
