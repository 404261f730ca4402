/*
 * Shows one question as a pager page and lets the user pick at most one of up to five options,
 * reporting the pick and the time spent to the hosting activity. newInstance stores the question,
 * choice and position as fragment arguments. onCreateView inflates the binding, restores the saved
 * response into the checkboxes through initData, and only then attaches listeners. Tapping an
 * option row or its web view toggles a checkbox, and the check listener clears the other boxes,
 * updates choice and calls onOptionSelected. While the page is resumed, a one-second countdown
 * adds to quesTime and reports the total through onQuestionPaused, and a pause reports it once
 * more.
 */
package com.nortazo.flt;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.nortazo.R;
import com.nortazo.classes.QuestionUtils;
import com.nortazo.databinding.ViewpagerQuestionDetailsBinding;
import com.nortazo.model.Question;

import timber.log.Timber;

public class FltQuestionFragment extends Fragment {

    /**
     * View binding for the page; it is set in onCreateView and used by every listener and setup
     * method, so none of them may run before the view exists.
     */
    public ViewpagerQuestionDetailsBinding binding;
    /**
     * Host activity cast in onAttach and cleared in onDetach; each option change and each counted
     * tick is reported through it.
     */
    public QuestionListener questionListener;

    public Question question;
    public QuestionTimer questionTimer;
    /**
     * Milliseconds spent on this question, loaded from the question in onResume and increased by
     * the timer while resumed.
     */
    public long quesTime;
    /**
     * Selected option as a string: "0" means none is selected, and "1" to "5" name a checkbox;
     * initData overwrites the default with the "choice" argument.
     */
    public String choice = "0";

    public boolean isLastQuestion = false;
    /**
     * Zero-based page index, passed back in onOptionSelected and shown to the user as position +
     * 1.
     */
    public int position;

    public FltQuestionFragment() {
    }

    /**
     * Expects the arguments written by newInstance and runs from onCreateView before setListener,
     * so restoring the checked states here fires no listener and reports nothing back to the host.
     */
    private void initData() {
        Bundle bundle = this.getArguments();
        question = bundle.getParcelable("question");
        choice = bundle.getString("choice");
        position = bundle.getInt("position");

        if (question != null) {
            setUpQuestions();

            // A switch on a String throws NullPointerException when the value is null, so
            // getUserResponse must return a non-null value; "1" to "5" check the matching box and
            // anything else clears all five.
            switch (question.getUserResponse()) {
                case "0":
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(false);
                    break;
                case "1":
                    binding.checkbox1.setChecked(true);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(false);
                    break;
                case "2":
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(true);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(false);
                    break;
                case "3":
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(true);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(false);
                    break;
                case "4":
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(true);
                    binding.checkbox5.setChecked(false);
                    break;
                case "5":
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(true);
                    break;
                default:
                    Timber.d("initData:  switch default:");
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(false);
                    break;
            }

        } else {
            // With no question the page only shows an error toast and leaves every view unfilled.
            Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fragment arguments are restored by the framework when the fragment is recreated, so state
     * read from them in initData survives that without extra saving.
     */
    public static FltQuestionFragment newInstance(Question question, String choice, int position, boolean isLastQuestion) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", question);
        bundle.putString("choice", choice);
        bundle.putInt("position", position);
        bundle.putBoolean("is_last_question", isLastQuestion);
        FltQuestionFragment questionFragment = new FltQuestionFragment();
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        try {
            // The cast fails fast when the host does not implement QuestionListener, so later
            // listener calls can rely on a non-null listener while the fragment is attached.
            questionListener = (QuestionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnItemSelectedListener");
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so that the detached fragment no longer holds the
        // activity.
        questionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root is not attached to the container here because the pager adds the returned view
        // itself.
        binding = ViewpagerQuestionDetailsBinding.inflate(inflater, container, false);
        initData();
        // Listeners are attached only after initData has set the initial checked states.
        setListener();

        return binding.getRoot();
    }

    private void setListener() {
        // All five boxes share one listener, which tells them apart by view id.
        binding.checkbox1.setOnCheckedChangeListener(checkedChangeListener);
        binding.checkbox2.setOnCheckedChangeListener(checkedChangeListener);
        binding.checkbox3.setOnCheckedChangeListener(checkedChangeListener);
        binding.checkbox4.setOnCheckedChangeListener(checkedChangeListener);
        binding.checkbox5.setOnCheckedChangeListener(checkedChangeListener);

        // The option rows and their web views are bound to the same toggle listener, so a tap
        // anywhere on an option selects it.
        binding.llOption1.setOnClickListener(optionClickListener);
        binding.llOption2.setOnClickListener(optionClickListener);
        binding.llOption3.setOnClickListener(optionClickListener);
        binding.llOption4.setOnClickListener(optionClickListener);
        binding.llOption5.setOnClickListener(optionClickListener);

        binding.wvOption1.setOnClickListener(optionClickListener);
        binding.wvOption2.setOnClickListener(optionClickListener);
        binding.wvOption3.setOnClickListener(optionClickListener);
        binding.wvOption4.setOnClickListener(optionClickListener);
        binding.wvOption5.setOnClickListener(optionClickListener);
    }

    // Keeps at most one option checked and reports the current choice
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // choice is reset first so that an unchecking event, which sets no value, reports "0".
            choice = "0";
            switch (buttonView.getId()) {
                case R.id.checkbox1:
                    if (isChecked) {
                        // setChecked only fires the listener when the state actually changes, so
                        // re-checking the box that sent this event does nothing. Unchecking a
                        // sibling does fire, and it re-enters this listener with isChecked false.
                        // Example: box 1 is checked and the user checks box 2; the nested call for
                        // box 1 sets choice to "0" and reports "0", and then this call sets choice
                        // to "2" and reports "2".
                        binding.checkbox1.setChecked(true);

                        binding.checkbox2.setChecked(false);
                        binding.checkbox3.setChecked(false);
                        binding.checkbox4.setChecked(false);
                        binding.checkbox5.setChecked(false);
                        // choice is assigned only after the siblings are cleared, because the
                        // nested calls reset this shared field to "0" and assigning it earlier
                        // would be overwritten.
                        choice = "1";
                    } else {
                        binding.checkbox1.setChecked(false);
                    }
                    break;
                case R.id.checkbox2:
                    if (isChecked) {
                        binding.checkbox2.setChecked(true);

                        binding.checkbox1.setChecked(false);
                        binding.checkbox3.setChecked(false);
                        binding.checkbox4.setChecked(false);
                        binding.checkbox5.setChecked(false);
                        choice = "2";
                    } else {
                        binding.checkbox2.setChecked(false);
                    }
                    break;
                case R.id.checkbox3:
                    if (isChecked) {
                        binding.checkbox3.setChecked(true);

                        binding.checkbox1.setChecked(false);
                        binding.checkbox2.setChecked(false);
                        binding.checkbox4.setChecked(false);
                        binding.checkbox5.setChecked(false);
                        choice = "3";
                    } else {
                        binding.checkbox3.setChecked(false);
                    }
                    break;
                case R.id.checkbox4:
                    if (isChecked) {
                        binding.checkbox4.setChecked(true);

                        binding.checkbox1.setChecked(false);
                        binding.checkbox2.setChecked(false);
                        binding.checkbox3.setChecked(false);
                        binding.checkbox5.setChecked(false);
                        choice = "4";
                    } else {
                        binding.checkbox4.setChecked(false);
                    }
                    break;
                case R.id.checkbox5:
                    if (isChecked) {
                        binding.checkbox5.setChecked(true);

                        binding.checkbox1.setChecked(false);
                        binding.checkbox2.setChecked(false);
                        binding.checkbox3.setChecked(false);
                        binding.checkbox4.setChecked(false);
                        choice = "5";
                    } else {
                        binding.checkbox5.setChecked(false);
                    }
                    break;
                // Any id other than the five boxes clears every box and reports no choice.
                default:
                    binding.checkbox1.setChecked(false);
                    binding.checkbox2.setChecked(false);
                    binding.checkbox3.setChecked(false);
                    binding.checkbox4.setChecked(false);
                    binding.checkbox5.setChecked(false);
                    choice = "0";
                    break;
            }

            // Runs on every event, including the nested events for unchecked siblings, so the host
            // can receive "0" just before the new choice.
            questionListener.onOptionSelected(position, choice);

        }
    };

    // Toggles the checkbox belonging to the tapped option row or its web view
    public View.OnClickListener optionClickListener = v -> {
        // Each branch flips its box, and that state change goes through checkedChangeListener,
        // which keeps a single selection and reports it. Ids that match no branch are ignored.
        switch (v.getId()) {
            case R.id.llOption1:
                if (binding.checkbox1.isChecked()) {
                    binding.checkbox1.setChecked(false);
                } else {
                    binding.checkbox1.setChecked(true);
                }
                break;
            case R.id.llOption2:
                if (binding.checkbox2.isChecked()) {
                    binding.checkbox2.setChecked(false);
                } else {
                    binding.checkbox2.setChecked(true);
                }
                break;
            case R.id.llOption3:
                if (binding.checkbox3.isChecked()) {
                    binding.checkbox3.setChecked(false);
                } else {
                    binding.checkbox3.setChecked(true);
                }
                break;
            case R.id.llOption4:
                if (binding.checkbox4.isChecked()) {
                    binding.checkbox4.setChecked(false);
                } else {
                    binding.checkbox4.setChecked(true);
                }
                break;
            case R.id.llOption5:
                if (binding.checkbox5.isChecked()) {
                    binding.checkbox5.setChecked(false);
                } else {
                    binding.checkbox5.setChecked(true);
                }
                break;
            case R.id.wvOption1:
                if (binding.checkbox1.isChecked()) {
                    binding.checkbox1.setChecked(false);
                } else {
                    binding.checkbox1.setChecked(true);
                }
                break;
            case R.id.wvOption2:
                if (binding.checkbox2.isChecked()) {
                    binding.checkbox2.setChecked(false);
                } else {
                    binding.checkbox2.setChecked(true);
                }
                break;
            case R.id.wvOption3:
                if (binding.checkbox3.isChecked()) {
                    binding.checkbox3.setChecked(false);
                } else {
                    binding.checkbox3.setChecked(true);
                }
                break;
            case R.id.wvOption4:
                if (binding.checkbox4.isChecked()) {
                    binding.checkbox4.setChecked(false);
                } else {
                    binding.checkbox4.setChecked(true);
                }
                break;
            case R.id.wvOption5:
                if (binding.checkbox5.isChecked()) {
                    binding.checkbox5.setChecked(false);
                } else {
                    binding.checkbox5.setChecked(true);
                }
                break;
        }
    };

    private void setUpQuestions() {
        Timber.d("setUpQuestions:  %s", question.toString());
        // Shows a one-based number, so position 0 is displayed as question 1.
        binding.tvQuestionNumber.setText(String.format(getResources().getString(R.string.question_number_flt), position + 1));

        // Each text goes through QuestionUtils.setData together with a TextView and a WebView;
        // options 1 to 4 are always filled.
        QuestionUtils.setData(question.getQuesDescription(), binding.tvQuestionText, binding.webView);
        QuestionUtils.setData(question.getOption1(), binding.tvOption1, binding.wvOption1);
        QuestionUtils.setData(question.getOption2(), binding.tvOption2, binding.wvOption2);
        QuestionUtils.setData(question.getOption3(), binding.tvOption3, binding.wvOption3);
        QuestionUtils.setData(question.getOption4(), binding.tvOption4, binding.wvOption4);

        // A null or empty fifth option hides its whole row, which leaves four choices; otherwise
        // it is filled like the others.
        if (question.getOption5() == null || question.getOption5().isEmpty()) {
            binding.llOption5.setVisibility(View.GONE);
        } else {
            QuestionUtils.setData(question.getOption5(), binding.tvOption5, binding.wvOption5);
        }

    }

    public interface QuestionListener {
        /**
         * choice is "0" when nothing is selected, or "1" to "5".
         */
        void onOptionSelected(int quesPosition, String choice);

        /**
         * Called on every counted tick and on each pause, with the total milliseconds accumulated
         * for that question id.
         */
        void onQuestionPaused(String quesId, long quesTime);
    }

    /**
     * An inner class so that it can read and update the fragment's quesTime, question and listener
     * directly.
     */
    public class QuestionTimer extends CountDownTimer {

        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Starts the countdown again once its full duration has elapsed, so time on a page
            // that stays resumed keeps being counted.
            questionTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Time only accrues while the fragment is resumed. A tick that still arrives while it
            // is paused or offscreen in the pager is ignored.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                // Each counted tick adds a fixed 1000 ms, equal to the tick interval, so quesTime
                // counts ticks rather than measuring wall-clock time. Starting from a stored
                // "5000", three resumed ticks report 6000, 7000 and 8000.
                quesTime = quesTime + 1000L;
                Timber.d("onTick %s, %d", question.getQuesId(), quesTime);
                questionListener.onQuestionPaused(question.getQuesId(), quesTime);
            }

        }
    }

    @Override
    public void onPause() {
        Timber.d("onPause");
        // Stops the timer, which onResume starts again, and reports the time accumulated so far
        // before the fragment leaves the resumed state. This relies on question and
        // questionListener still being set at this point.
        questionTimer.cancel();
        questionListener.onQuestionPaused(question.getQuesId(), quesTime);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume %s", question.getQuesId());
        // quesTime is reloaded from the question on every resume, so any time carried over between
        // pauses comes from this string; a value that is not numeric makes parseLong throw
        // NumberFormatException. For example, "12000" resumes counting at 12000 ms.
        if (question.getQuesTime() == null || question.getQuesTime().isEmpty()) {
            quesTime = 0L;
        } else {
            quesTime = Long.parseLong(question.getQuesTime());
        }

        Timber.d("questime: %d", quesTime);
        // After the first resume the existing timer is reused: onPause cancelled it, and start()
        // here begins a fresh countdown.
        if (questionTimer != null) {
            questionTimer.start();
        } else {
            // 1000000 ms with a 1000 ms interval gives about 1000 ticks, roughly 16.6 minutes of
            // ticking, before onFinish starts it again. Only one timer is created per fragment
            // instance; later resumes restart that same timer, which onPause stopped.
            questionTimer = new QuestionTimer(1000000L, 1000L);
            questionTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        // Nothing is released here: a fragment that was resumed has already passed through
        // onPause, which cancelled the timer.
        super.onDestroy();
    }

}
