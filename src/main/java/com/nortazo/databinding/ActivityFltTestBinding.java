/*
 * Holds typed, final references to the views of the activity_flt_test layout, plus the binding of
 * its included loading-indicator layout. Instances come from the static inflate() and bind()
 * methods. The short overloads fill in DataBindingUtil's default component and delegate to the
 * overloads that take one, which pass R.layout.activity_flt_test to ViewDataBinding. The
 * constructor only receives views that were already found and cast. A concrete subclass supplies
 * them and does the binding work. Each field is set once in the constructor.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.view.EnhancedWrapContentViewPager;

public abstract class ActivityFltTestBinding extends ViewDataBinding {
  /**
   * avlContainer holds the binding of an included layout rather than a plain view, which is why it
   * alone is passed to setContainedBinding() in the constructor.
   */
  @NonNull
  public final AvlLoadingIndicatorBinding avlContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final FrameLayout detail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMarks;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvQueCount;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView tvMarkReview;

  @NonNull
  public final TextView tvRMarktxt;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvWMarktxt;

  @NonNull
  public final TextView tvWrongMark;

  @NonNull
  public final EnhancedWrapContentViewPager viewPagerQuestion;

  /**
   * Takes each view already cast to its type, in field order. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields, and the subclass passes 1 for
   * avlContainer.
   */
  public ActivityFltTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvlLoadingIndicatorBinding avlContainer, Button btnNext, Button btnPrevious,
      FrameLayout detail, ImageView ivBack, ImageView ivClose, ImageView ivInfo,
      LinearLayout llBottom, RelativeLayout rlHeader, RelativeLayout rlMain,
      RelativeLayout rlMarks, RecyclerView rvCourse, RecyclerView rvQueCount, TextView textViewTimer,
      TextView tvMarkReview, TextView tvRMarktxt, TextView tvRightCount, TextView tvTestName,
      TextView tvWMarktxt, TextView tvWrongMark, EnhancedWrapContentViewPager viewPagerQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avlContainer = avlContainer;
    // Links the included binding to this one as its container. It reads the field rather than the
    // parameter, so it must come after the assignment above.
    setContainedBinding(this.avlContainer);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.detail = detail;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.llBottom = llBottom;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.rlMarks = rlMarks;
    this.rvCourse = rvCourse;
    this.rvQueCount = rvQueCount;
    this.textViewTimer = textViewTimer;
    this.tvMarkReview = tvMarkReview;
    this.tvRMarktxt = tvRMarktxt;
    this.tvRightCount = tvRightCount;
    this.tvTestName = tvTestName;
    this.tvWMarktxt = tvWMarktxt;
    this.tvWrongMark = tvWrongMark;
    this.viewPagerQuestion = viewPagerQuestion;
  }

  /**
   * Inflates activity_flt_test using the default binding component; attachToRoot decides whether
   * the result is added to root, which may be null.
   */
  @NonNull
  public static ActivityFltTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like inflate(inflater, null, false), so the root's layout parameters are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityFltTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next method; inflateInternal inflates
   * R.layout.activity_flt_test and returns the binding created for its root.
   */
  @Deprecated
  @NonNull
  public static ActivityFltTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flt_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFltTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flt_test, null, false, component);
  }

  /**
   * Binds a view tree that already exists. The view is expected to be the root of
   * activity_flt_test, because the overload below casts the result to this type.
   */
  public static ActivityFltTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFltTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFltTestBinding)ViewDataBinding.bind(component, view, R.layout.activity_flt_test);
  }
}
