/*
 * Holds direct references to the 24 identified views of the adapter_page_ans layout and provides
 * the static ways to obtain such a binding. The view groups are a question area, five option rows
 * (each with an image, a text view and a web view), two text views and an answer frame with its
 * own web view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.adapter_page_ans. Both bind overloads end in ViewDataBinding.bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers use the final fields instead of
 * looking views up by id.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortazo.R;

/**
 * Abstract, so instances come only from a concrete subclass that has already located every view
 * and passes them to the constructor.
 */
public abstract class AdapterPageAnsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flQuestion;

  @NonNull
  public final ImageView ivOption1Status;

  @NonNull
  public final ImageView ivOption2Status;

  @NonNull
  public final ImageView ivOption3Status;

  @NonNull
  public final ImageView ivOption4Status;

  @NonNull
  public final ImageView ivOption5Status;

  /**
   * Only the fifth option has a container field. Options one to four expose just their status
   * image, text view and web view.
   */
  @NonNull
  public final LinearLayout llOption5;

  @NonNull
  public final TextView tvAns;

  @NonNull
  public final TextView tvMarkReview;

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

  @NonNull
  public final FrameLayout viewWebAnswer;

  @NonNull
  public final WebView wvAnswer;

  @NonNull
  public final WebView wvOption1;

  @NonNull
  public final WebView wvOption2;

  @NonNull
  public final WebView wvOption3;

  @NonNull
  public final WebView wvOption4;

  @NonNull
  public final WebView wvOption5;

  @NonNull
  public final WebView wvQuestion;

  /**
   * Parameters follow the alphabetical order of the fields and are matched by position. A subclass
   * passing views in a different order would store the wrong view in a field, or fail on a cast
   * before the call.
   */
  public AdapterPageAnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flQuestion, ImageView ivOption1Status, ImageView ivOption2Status,
      ImageView ivOption3Status, ImageView ivOption4Status, ImageView ivOption5Status,
      LinearLayout llOption5, TextView tvAns, TextView tvMarkReview, TextView tvOpt1,
      TextView tvOpt2, TextView tvOpt3, TextView tvOpt4, TextView tvOpt5, TextView tvQue,
      TextView tvQueNo, FrameLayout viewWebAnswer, WebView wvAnswer, WebView wvOption1,
      WebView wvOption2, WebView wvOption3, WebView wvOption4, WebView wvOption5,
      WebView wvQuestion) {
    // _localFieldCount tells the base class how many observable objects this binding may watch.
    // The concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flQuestion = flQuestion;
    this.ivOption1Status = ivOption1Status;
    this.ivOption2Status = ivOption2Status;
    this.ivOption3Status = ivOption3Status;
    this.ivOption4Status = ivOption4Status;
    this.ivOption5Status = ivOption5Status;
    this.llOption5 = llOption5;
    this.tvAns = tvAns;
    this.tvMarkReview = tvMarkReview;
    this.tvOpt1 = tvOpt1;
    this.tvOpt2 = tvOpt2;
    this.tvOpt3 = tvOpt3;
    this.tvOpt4 = tvOpt4;
    this.tvOpt5 = tvOpt5;
    this.tvQue = tvQue;
    this.tvQueNo = tvQueNo;
    this.viewWebAnswer = viewWebAnswer;
    this.wvAnswer = wvAnswer;
    this.wvOption1 = wvOption1;
    this.wvOption2 = wvOption2;
    this.wvOption3 = wvOption3;
    this.wvOption4 = wvOption4;
    this.wvOption5 = wvOption5;
    this.wvQuestion = wvQuestion;
  }

  @NonNull
  public static AdapterPageAnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null root and false for attachToRoot,
    // so the returned root view has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPageAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPageAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root only supplies layout parameters, if given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_page_ans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPageAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the view is created detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_page_ans, null, false, component);
  }

  public static AdapterPageAnsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPageAnsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view inflated from R.layout.adapter_page_ans.
    // The cast relies on the view coming from that layout.
    return (AdapterPageAnsBinding) ViewDataBinding.bind(component, view, R.layout.adapter_page_ans);
  }
}
