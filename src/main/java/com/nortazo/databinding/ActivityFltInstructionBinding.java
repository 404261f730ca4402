/*
 * Holds typed references to every view of the activity_flt_instruction layout, plus the binding of
 * the loading-indicator layout included in it, so callers reach views through fields instead of
 * lookups by id. The static bind and inflate methods fill in the default component from
 * DataBindingUtil and hand off to ViewDataBinding, which creates the concrete binding for the
 * layout. That concrete subclass supplies each view through the constructor. The included binding
 * is registered with this one, so its rebinds run as part of this binding's own.
 */
package com.nortazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;

public abstract class ActivityFltInstructionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A nested binding, not a View; its views are reached through its own fields or getRoot().
   */
  @NonNull
  public final AvlLoadingIndicatorBinding avlLayout;

  @NonNull
  public final Button btnReady;

  @NonNull
  public final CheckBox cbInstruction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSectionFinish;

  @NonNull
  public final LinearLayout llSectionFinishTime;

  @NonNull
  public final TextView navigateToAQuestion;

  @NonNull
  public final TextView questionPaletteInstruction;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvIns;

  @NonNull
  public final TextView toSelectAnswer;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvAnsweringAQuestion;

  @NonNull
  public final TextView tvClockInstruction;

  @NonNull
  public final TextView tvFinishAllotedTime;

  @NonNull
  public final TextView tvForMultipleChoiceType;

  @NonNull
  public final TextView tvGeneralInstructions;

  @NonNull
  public final TextView tvMarkedForReview;

  @NonNull
  public final TextView tvMarkingInstruction;

  @NonNull
  public final TextView tvNavigateInstruction1;

  @NonNull
  public final TextView tvNavigateInstruction2;

  @NonNull
  public final TextView tvNavigateInstruction3;

  @NonNull
  public final TextView tvNavigateInstruction4;

  @NonNull
  public final TextView tvNoMarksGiven;

  @NonNull
  public final TextView tvNotAnswered;

  @NonNull
  public final TextView tvNotVisited;

  @NonNull
  public final TextView tvQuestionPalette;

  @NonNull
  public final TextView tvReadInstruction;

  @NonNull
  public final TextView tvSectionStructure;

  @NonNull
  public final TextView tvTestInstruction;

  @NonNull
  public final TextView tvTimeInstruction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToChangeAnswer;

  @NonNull
  public final TextView tvToChangeTheAnswer;

  @NonNull
  public final TextView tvToDeselectAnAnswer;

  @NonNull
  public final TextView tvToMarkForReview;

  @NonNull
  public final TextView tvYouNeedToCompleteSection;

  /**
   * Views arrive in the same alphabetical order as the fields, and a subclass must pass them in
   * exactly this order, because adjacent parameters share a type and a swap would still compile.
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  public ActivityFltInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvlLoadingIndicatorBinding avlLayout, Button btnReady,
      CheckBox cbInstruction, ImageView ivBack, LinearLayout llBottom, LinearLayout llSectionFinish,
      LinearLayout llSectionFinishTime, TextView navigateToAQuestion,
      TextView questionPaletteInstruction, RelativeLayout rlHeader, RecyclerView rvIns,
      TextView toSelectAnswer, TextView tvAnswered, TextView tvAnsweringAQuestion,
      TextView tvClockInstruction, TextView tvFinishAllotedTime, TextView tvForMultipleChoiceType,
      TextView tvGeneralInstructions, TextView tvMarkedForReview, TextView tvMarkingInstruction,
      TextView tvNavigateInstruction1, TextView tvNavigateInstruction2,
      TextView tvNavigateInstruction3, TextView tvNavigateInstruction4, TextView tvNoMarksGiven,
      TextView tvNotAnswered, TextView tvNotVisited, TextView tvQuestionPalette,
      TextView tvReadInstruction, TextView tvSectionStructure, TextView tvTestInstruction,
      TextView tvTimeInstruction, TextView tvTitle, TextView tvToChangeAnswer,
      TextView tvToChangeTheAnswer, TextView tvToDeselectAnAnswer, TextView tvToMarkForReview,
      TextView tvYouNeedToCompleteSection) {
    // Must run first so the base class holds the root and component before any field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.avlLayout = avlLayout;
    // Links the included binding to this one, so a rebind it requests is routed through this
    // binding rather than scheduled on its own.
    setContainedBinding(this.avlLayout);
    this.btnReady = btnReady;
    this.cbInstruction = cbInstruction;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llSectionFinish = llSectionFinish;
    this.llSectionFinishTime = llSectionFinishTime;
    this.navigateToAQuestion = navigateToAQuestion;
    this.questionPaletteInstruction = questionPaletteInstruction;
    this.rlHeader = rlHeader;
    this.rvIns = rvIns;
    this.toSelectAnswer = toSelectAnswer;
    this.tvAnswered = tvAnswered;
    this.tvAnsweringAQuestion = tvAnsweringAQuestion;
    this.tvClockInstruction = tvClockInstruction;
    this.tvFinishAllotedTime = tvFinishAllotedTime;
    this.tvForMultipleChoiceType = tvForMultipleChoiceType;
    this.tvGeneralInstructions = tvGeneralInstructions;
    this.tvMarkedForReview = tvMarkedForReview;
    this.tvMarkingInstruction = tvMarkingInstruction;
    this.tvNavigateInstruction1 = tvNavigateInstruction1;
    this.tvNavigateInstruction2 = tvNavigateInstruction2;
    this.tvNavigateInstruction3 = tvNavigateInstruction3;
    this.tvNavigateInstruction4 = tvNavigateInstruction4;
    this.tvNoMarksGiven = tvNoMarksGiven;
    this.tvNotAnswered = tvNotAnswered;
    this.tvNotVisited = tvNotVisited;
    this.tvQuestionPalette = tvQuestionPalette;
    this.tvReadInstruction = tvReadInstruction;
    this.tvSectionStructure = tvSectionStructure;
    this.tvTestInstruction = tvTestInstruction;
    this.tvTimeInstruction = tvTimeInstruction;
    this.tvTitle = tvTitle;
    this.tvToChangeAnswer = tvToChangeAnswer;
    this.tvToChangeTheAnswer = tvToChangeTheAnswer;
    this.tvToDeselectAnAnswer = tvToDeselectAnAnswer;
    this.tvToMarkForReview = tvToMarkForReview;
    this.tvYouNeedToCompleteSection = tvYouNeedToCompleteSection;
  }

  /**
   * Passes the default component from DataBindingUtil, which may be null when none was set.
   */
  public static ActivityFltInstructionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, its layout params are applied to the inflated root view; attachToRoot
   * additionally adds that view to root.
   */
  @NonNull
  public static ActivityFltInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent, so the root element's layout_* attributes are not applied until a caller
   * adds the view to a parent.
   */
  @NonNull
  public static ActivityFltInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The return relies on activity_flt_instruction producing this binding type. Passing a different
   * layout id here would fail at the return.
   */
  @Deprecated
  @NonNull
  public static ActivityFltInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from the assignment, so no explicit cast appears; the layout id
    // fixes which concrete binding is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flt_instruction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFltInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attach, so the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flt_instruction, null, false, component);
  }

  @Deprecated
  public static ActivityFltInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was inflated from this layout without binding. If the view belongs to
    // another layout, the cast or the lookup fails.
    return (ActivityFltInstructionBinding)ViewDataBinding.bind(component, view, R.layout.activity_flt_instruction);
  }
}
