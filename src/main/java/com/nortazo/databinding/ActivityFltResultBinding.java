/*
 * Holds typed references to the twelve views of the activity_flt_result layout, with no included
 * bindings. The static bind and inflate methods fill in DataBindingUtil's default component and
 * hand off to ViewDataBinding. ViewDataBinding then creates the concrete subclass, and that
 * subclass supplies the views through the constructor.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFltResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnAns;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Filled with the layout's root view, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvResultDate;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the alphabetical field order. Several adjacent ones share a type, such as
   * the three RelativeLayouts and the four TextViews, so a swapped argument would compile but wire
   * the wrong view.
   */
  public ActivityFltResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAns, ImageView ivBack, LinearLayout llBottom, RelativeLayout rlHeader,
      RelativeLayout rlMain, RelativeLayout rlOne, TabLayout tabs, TextView tvPercentage,
      TextView tvResultDate, TextView tvTimeTaken, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAns = btnAns;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.rlOne = rlOne;
    this.tabs = tabs;
    this.tvPercentage = tvPercentage;
    this.tvResultDate = tvResultDate;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component, which may be null when none was set.
   */
  public static ActivityFltResultBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view; attachToRoot decides whether the view is
   * also added to root.
   */
  @NonNull
  public static ActivityFltResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityFltResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The return assumes activity_flt_result yields this binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityFltResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding is returned; its type is inferred from the
    // assignment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flt_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFltResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_* attributes are not applied at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flt_result, null, false, component);
  }

  @Deprecated
  public static ActivityFltResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; a view from another layout makes the lookup
    // or cast fail.
    return (ActivityFltResultBinding)ViewDataBinding.bind(component, view, R.layout.activity_flt_result);
  }
}
