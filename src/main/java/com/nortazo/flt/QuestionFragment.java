/*
 * Shows one multiple-choice question as a page, with the question text or an embedded image and up
 * to five radio options, and reports the chosen option and the time spent to the hosting activity.
 * The host must implement both listener interfaces, which onAttach checks. Arguments built by
 * newInstance are read in onCreateView, which fills the views, restores any saved answer and only
 * then attaches the radio listener. A QuestionTimer adds a second to quesTime on each tick while
 * the page is resumed; onPause stops it and reports the total, and on the last question the total
 * is also reported on every tick.
 */
package com.nortazo.flt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.nortazo.R;
import com.nortazo.classes.Utils;
import com.nortazo.model.Question;

import timber.log.Timber;

public class QuestionFragment extends Fragment {

    /**
     * Read from the arguments in initData; when it is null the views are left unfilled and an
     * error toast is shown.
     */
    public Question question;
    public WebView webViewQuestion;
    public AppCompatRadioButton[] radioButtonOptions;
    public RadioGroup radioGroup;
    public TextView textViewQuestion;
    /**
     * Option number as a string, "1" to "5", with "0" for none; first read from the arguments,
     * then overwritten by each radio selection and passed to OnOptionSelectedListener.
     */
    public String choice = "0";
    public int position;
    public OnOptionSelectedListener listener;
    public onQuestionPausedListener timeListener;
    public QuestionTimer questionTimer;
    /**
     * Milliseconds spent on this question; reloaded from the question in onResume and grown by
     * QuestionTimer.
     */
    public long quesTime;
    public TextView textViewQuestionNumberIcon;
    /**
     * When true, the timer reports time on every tick, not only on pause.
     */
    public boolean isLastQuestion = false;

    /**
     * Called with the page position and the option string each time a radio button becomes
     * checked.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, String option);
    }

    /**
     * Receives the page position and the accumulated milliseconds when the page pauses, and on
     * each timer tick for the last question.
     */
    public interface onQuestionPausedListener {
        void onQuestionPaused(int position, long time);
    }

    /**
     * Question text holding an inline data:image URI is rendered as HTML in the WebView; anything
     * else is converted from HTML into the TextView with trailing blank lines removed, so only one
     * of the two views is visible.
     */
    private void description(String ques) {
        if (ques.contains("data:image")) {
            webViewQuestion.setVisibility(View.VISIBLE);
            textViewQuestion.setVisibility(View.GONE);
            webViewQuestion.loadData(ques, "text/html; charset=utf-8", null);
            webViewQuestion.getSettings().setLoadWithOverviewMode(true);
        } else {
            textViewQuestion.setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(ques.trim())));
            webViewQuestion.setVisibility(View.GONE);
            textViewQuestion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after initViews, since it fills and checks the radio buttons found there.
     */
    private void initData() {
        Bundle bundle = getArguments();
        question = bundle.getParcelable("question");
        choice = bundle.getString("choice");
        position = bundle.getInt("position");
        isLastQuestion = bundle.getBoolean("is_last_question");
        if (question != null) {
            setUpQuestions();
            // Restores the saved answer: response "1" to "5" checks button index 0 to 4, so "3"
            // checks the third button; "0" and any other value leave all five unchecked. This runs
            // before setListener, so restoring does not call OnOptionSelectedListener.
            switch (question.getUserResponse()) {
                case "0":
                    radioButtonOptions[0].setChecked(false);
                    radioButtonOptions[1].setChecked(false);
                    radioButtonOptions[2].setChecked(false);
                    radioButtonOptions[3].setChecked(false);
                    radioButtonOptions[4].setChecked(false);
                    break;
                case "1":
                    radioButtonOptions[0].setChecked(true);
                    radioButtonOptions[1].setChecked(false);
                    radioButtonOptions[2].setChecked(false);
                    radioButtonOptions[3].setChecked(false);
                    radioButtonOptions[4].setChecked(false);
                    break;
                case "2":
                    radioButtonOptions[0].setChecked(false);
                    radioButtonOptions[1].setChecked(true);
                    radioButtonOptions[2].setChecked(false);
                    radioButtonOptions[3].setChecked(false);
                    radioButtonOptions[4].setChecked(false);
                    break;
                case "3":
                    radioButtonOptions[0].setChecked(false);
                    radioButtonOptions[1].setChecked(false);
                    radioButtonOptions[2].setChecked(true);
                    radioButtonOptions[3].setChecked(false);
                    radioButtonOptions[4].setChecked(false);
                    break;
                case "4":
                    radioButtonOptions[0].setChecked(false);
                    radioButtonOptions[1].setChecked(false);
                    radioButtonOptions[2].setChecked(false);
                    radioButtonOptions[3].setChecked(true);
                    radioButtonOptions[4].setChecked(false);
                    break;
                case "5":
                    radioButtonOptions[0].setChecked(false);
                    radioButtonOptions[1].setChecked(false);
                    radioButtonOptions[2].setChecked(false);
                    radioButtonOptions[3].setChecked(false);
                    radioButtonOptions[4].setChecked(true);
                    break;
                default:
                    Timber.d("initData:  switch default:");
                    radioButtonOptions[0].setChecked(false);
                    radioButtonOptions[1].setChecked(false);
                    radioButtonOptions[2].setChecked(false);
                    radioButtonOptions[3].setChecked(false);
                    radioButtonOptions[4].setChecked(false);
                    break;
            }
        } else {
            Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews(View view) {
        textViewQuestion = view.findViewById(R.id.textViewQuestion);
        // Five options are fixed; the array index is the option number minus one, matching choice
        // and the user response.
        radioButtonOptions = new AppCompatRadioButton[5];
        radioButtonOptions[0] = view.findViewById(R.id.radioButton11);
        radioButtonOptions[1] = view.findViewById(R.id.radioButton22);
        radioButtonOptions[2] = view.findViewById(R.id.radioButton33);
        radioButtonOptions[3] = view.findViewById(R.id.radioButton44);
        radioButtonOptions[4] = view.findViewById(R.id.radioButton55);
        radioGroup = view.findViewById(R.id.radioGroup);
        webViewQuestion = view.findViewById(R.id.webView);
        textViewQuestionNumberIcon = view.findViewById(R.id.textViewQuestionNoIcon);
    }

    /**
     * Stores every value the page needs in the arguments Bundle, which initData reads back under
     * the same keys.
     */
    public static QuestionFragment newInstance(Question que, String choice, int position, boolean isLastQuestion) {
        Bundle b = new Bundle();
        b.putParcelable("question", que);
        b.putString("choice", choice);
        b.putInt("position", position);
        b.putBoolean("is_last_question", isLastQuestion);
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(b);
        return questionFragment;
    }

    private void setListener() {
        // store the selected option and notify the listener
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id with no match shows a toast and leaves choice unchanged, and the listener
                // is still called with that previous value.
                switch (checkedId) {
                    case R.id.radioButton11:
                        choice = "1";
                        break;
                    case R.id.radioButton22:
                        choice = "2";
                        break;
                    case R.id.radioButton33:
                        choice = "3";
                        break;
                    case R.id.radioButton44:
                        choice = "4";
                        break;
                    case R.id.radioButton55:
                        choice = "5";
                        break;
                    default:
                        Toast.makeText(getActivity(), "No id match ", Toast.LENGTH_SHORT).show();
                }
                listener.onOptionSelected(position, choice);
            }
        });
    }

    private void setUpQuestions() {
        description(question.getQuesDescription());
        showOption(question.getOption1(), 0);
        showOption(question.getOption2(), 1);
        showOption(question.getOption3(), 2);
        showOption(question.getOption4(), 3);
        // The fifth option is optional: a null or empty value hides its button, while options one
        // to four are always filled.
        if (question.getOption5() == null || question.getOption5().isEmpty()) {
            radioButtonOptions[4].setVisibility(View.GONE);
        } else {
            showOption(question.getOption5(), 4);
        }
        // The number shown is one-based, so position 0 shows as question 1.
        textViewQuestionNumberIcon.setText(String.format(getResources().getString(R.string.question_number), position + 1));
    }

    /**
     * For an option with an inline base64 image, decodes the data between the comma and the next
     * double quote into a bitmap, tripled in size and set as the button's left drawable, with the
     * HTML around the img tag kept as text.
     */
    private void showOption(String option, int buttonNo) {
        if (option.contains("data:image")) {
            // 7 is the length of ";base64" without the comma; the pre-increment in the next line
            // steps past the comma to the first data character, whatever the image type (PNG,
            // JPEG, GIF).
            int startingIndex = option.indexOf(";base64,") + 7;
            // If ";base64," starts at index 20, startingIndex is 27, the pre-increment makes it 28
            // (20 plus the 8 characters of the marker), and dataEndIndex is the next double quote
            // after that.
            int dataEndIndex = option.indexOf("\"", ++startingIndex);
            String encodedData = option.substring(startingIndex, dataEndIndex);
            byte[] imageAsBytes = Base64.decode(encodedData, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

            // Scaled without filtering, since the last argument is false; a 40 by 20 image becomes
            // 120 by 60.
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * 3, bmp.getHeight() * 3, false);

            BitmapDrawable d = new BitmapDrawable(getResources(), bmp);
            radioButtonOptions[buttonNo].setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            // On API 18 and below only, the button gets 40 px of left padding.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                radioButtonOptions[buttonNo].setPadding(40, 0, 0, 0);
            }
            String textBefore = option.substring(0, option.indexOf("<img"));
            // The text after the image starts just past the two characters of the first "/>" after
            // the image data.
            String textAfter = option.substring(option.indexOf("/>", dataEndIndex) + 2, option.length());
            String textWithoutImage = textBefore + textAfter;
            // An option that is only the image inside an empty paragraph gets no text, only a log
            // line; otherwise the paragraph tags are stripped and the rest shown as text.
            if (textWithoutImage.equals("<p></p>"))
                Timber.d("textWithoutImage: %s", textWithoutImage);
            else
                radioButtonOptions[buttonNo].setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(textWithoutImage.replace("<p>", "").replace("</p>", ""))));
        } else {
            radioButtonOptions[buttonNo].setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(option.replace("<p>", "").replace("</p>", ""))));
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            // Both casts must succeed; a host missing either interface fails here with a
            // ClassCastException.
            listener = (OnOptionSelectedListener) context;
            timeListener = (onQuestionPausedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnItemSelectedListener");
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_question, container, false);
        // Views must be looked up before initData fills them.
        initViews(v);
        initData();
        setListener();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        Timber.d("onPause");
        // Stops counting before reporting, so the reported value is the time up to this pause.
        questionTimer.cancel();
        timeListener.onQuestionPaused(position, quesTime);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume %s", question.getQuesId());
        // quesTime restarts from the question's stored value on every resume, not from what was
        // counted before the last pause; a stored value that is not a plain number makes parseLong
        // throw.
        if (question.getQuesTime() != null && !question.getQuesTime().isEmpty())
            quesTime = Long.parseLong(question.getQuesTime());
        else
            quesTime = 0;
        Timber.d("questime: %d", quesTime);
        // A timer kept from an earlier resume is restarted rather than replaced.
        if (questionTimer != null)
            questionTimer.start();
        else {
            // 1,000,000 ms with 1,000 ms ticks allows about 1,000 ticks, roughly 16 minutes,
            // before onFinish starts it again.
            questionTimer = new QuestionTimer(1000000, 1000);
            questionTimer.start();
        }
    }

    /**
     * Counts up rather than down: each tick while resumed adds one second to quesTime, and the
     * long countdown starts again each time it ends.
     */
    public class QuestionTimer extends CountDownTimer {
        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // starts again, so time on a page that stays resumed keeps being counted
            questionTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks arriving while the page is not resumed add nothing.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                quesTime = quesTime + 1000L;
            }
            // The last page reports after every tick, so its host gets the running time even
            // before any pause.
            if (isLastQuestion) {
                timeListener.onQuestionPaused(position, quesTime);
            }
        }
    }
}
