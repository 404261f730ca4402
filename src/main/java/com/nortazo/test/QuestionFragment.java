/*
 * Shows one multiple-choice question with up to five options and reports the option the user picks
 * back to the hosting Activity. newInstance packs the question, a choice and the position into the
 * arguments. onCreateView then finds the views, reads the arguments, renders text or inline base64
 * images, restores the saved answer, and only after that attaches the radio listener. Each later
 * check is mapped to a 1-based option number and passed, with the position, to the
 * OnItemSelectedListener that onAttach takes from the host context and onDetach clears.
 */
package com.nortazo.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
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

import com.nortazo.R;
import com.nortazo.classes.Utils;
import com.nortazo.model.Question;

import timber.log.Timber;

public class QuestionFragment extends Fragment {

    private Question question;
    private TextView textViewQuestion;
    private RadioGroup radioGroup;
    /**
     * Indexed 0 to 4 for options 1 to 5. initViews fills it, and setUpQuestions, showOption and
     * the restore switch use it.
     */
    private AppCompatRadioButton[] radioButtonOptions;
    private WebView webViewQuestion;
    private TextView textViewQuestionNumberIcon;
    private OnItemSelectedListener listener;
    /**
     * Holds the 1-based option number (1 to 5) last reported, with 0 meaning nothing chosen yet.
     * It is seeded from the arguments, then overwritten by each check.
     */
    private int choice = 0;
    /**
     * Zero-based index of the question in the test, echoed to the listener and shown to the user
     * as position + 1.
     */
    private int position;

    public QuestionFragment() {

    }

    /**
     * HTML that contains an inline image (any data:image) goes to the WebView, which can render
     * it, while plain HTML goes to the TextView after trimming; only one of the two views is made
     * visible.
     */
    private void description(String questionData) {
        if (questionData.contains("data:image")) {
            webViewQuestion.setVisibility(View.VISIBLE);
            textViewQuestion.setVisibility(View.GONE);
            webViewQuestion.loadData(questionData, "text/html; charset=utf-8", null);
            webViewQuestion.getSettings().setLoadWithOverviewMode(true);
        } else {
            textViewQuestion.setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(questionData.trim())));
            webViewQuestion.setVisibility(View.GONE);
            textViewQuestion.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Must run after initViews, since it fills the views, and before setListener, so that
     * restoring the saved answer with setChecked does not fire onCheckedChanged and report it
     * again as a fresh choice.
     */
    private void initData() {

        question = getArguments().getParcelable("question");
        choice = getArguments().getInt("choice");
        position = getArguments().getInt("position");

        if (question != null) {

            setUpQuestions();

            String userResponse;

            userResponse = question.getUserResponse();

            // The answer is held as text, where "1" to "5" check options 1 to 5 (array index one
            // less), and "0" or any other value clears all five; for example "3" checks
            // radioButtonOptions[2] only.
            switch (userResponse) {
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
            // Without a question nothing is rendered, and the views keep their layout defaults.
            Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();

        }
    }

    private void initViews(View view) {
        textViewQuestion = view.findViewById(R.id.textViewQuestion);
        // The array order fixes the mapping, so index i is option i+1, matching the ids that
        // setListener translates.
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
     * Arguments travel in a Bundle so they survive the system recreating the fragment through the
     * empty constructor, and Question must be Parcelable for putParcelable.
     */
    public static QuestionFragment newInstance(Question question, int choice, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", question);
        bundle.putInt("choice", choice);
        bundle.putInt("position", position);
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(bundle);

        return questionFragment;
    }

    private void setListener() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked id to option numbers 1 to 5. Any other id, such as -1 when the
                // group is cleared, shows a toast and leaves choice unchanged, and that old value
                // is still reported.
                switch (checkedId) {
                    case R.id.radioButton11:
                        choice = 1;
                        break;
                    case R.id.radioButton22:
                        choice = 2;
                        break;
                    case R.id.radioButton33:
                        choice = 3;
                        break;
                    case R.id.radioButton44:
                        choice = 4;
                        break;
                    case R.id.radioButton55:
                        choice = 5;
                        break;

                    default:
                        Toast.makeText(getActivity(), "No id match ", Toast.LENGTH_SHORT).show();
                }

                // Runs on every check change. listener is non-null only between onAttach and
                // onDetach.
                listener.onItemSelected(position, choice);

            }
        });
    }

    /**
     * Fails at attach time, with a message naming the host, if the host does not implement
     * OnItemSelectedListener, rather than failing later at the first selection.
     */
    @Override
    public void onAttach(Context context) {
        try {
            listener = (OnItemSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnItemSelectedListener");
        }
        super.onAttach(context);
    }

    /**
     * Options 1 to 4 are always rendered, and option 5 is hidden when it is null or empty, so a
     * four-option question shows four buttons.
     */
    private void setUpQuestions() {

        description(question.getQuesDescription());
        showOption(question.getOption1(), 0);
        showOption(question.getOption2(), 1);
        showOption(question.getOption3(), 2);
        showOption(question.getOption4(), 3);
        if (question.getOption5() != null && !question.getOption5().isEmpty()) {
            showOption(question.getOption5(), 4);
        } else {
            radioButtonOptions[4].setVisibility(View.GONE);
        }
        // position is zero-based, so position 0 is labelled 1 through the question_number format.
        textViewQuestionNumberIcon.setText(String.format(getResources().getString(R.string.question_number), position + 1));

    }

    /**
     * For an option holding an inline image, the first base64 payload becomes a left drawable, and
     * the <img .../> tag is cut out of the HTML before any remaining text is set.
     */
    private void showOption(String optionWithOrWithoutImage, int index) {
        if (optionWithOrWithoutImage.contains("data:image")) {

            String base64Image;
            // The payload follows the ";base64," of the first data:image, whatever its type.
            int indexOfrawImage = optionWithOrWithoutImage.indexOf(";base64,", optionWithOrWithoutImage.indexOf("data:image"));

            // skip past the ";base64," prefix up to the closing quote
            int start = indexOfrawImage + 8;
            int end = optionWithOrWithoutImage.indexOf("\"", start);
            base64Image = optionWithOrWithoutImage.substring(start, end);

            byte[] imageAsBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

            // Enlarged three times without filtering, so for example a 40x20 image becomes 120x60
            // pixels.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3, bitmap.getHeight() * 3, false);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), scaledBitmap);

            radioButtonOptions[index].setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // On API 18 and below the button gets a fixed 40-pixel left padding beside the
            // drawable.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                radioButtonOptions[index].setPadding(40, 0, 0, 0);
            }

            // Removes everything from the first "<img" through the "/>" found after the payload
            // (+2 skips those two characters). For <p><img src="data:image/png;base64,..." /></p>
            // this leaves "<p></p>".
            optionWithOrWithoutImage = optionWithOrWithoutImage.substring(0, optionWithOrWithoutImage.indexOf("<img"))
                    + optionWithOrWithoutImage.substring(optionWithOrWithoutImage.indexOf("/>", end) + 2, optionWithOrWithoutImage.length());

            // An image-only option leaves exactly "<p></p>", so no text is set and the drawable
            // shows alone.
            if (optionWithOrWithoutImage.equals("<p></p>")) {
                Timber.d("textEmpty: %s", optionWithOrWithoutImage);
            } else {
                radioButtonOptions[index].setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(optionWithOrWithoutImage.replace("<p>", "").replace("</p>", ""))));
            }
        } else {
            // Paragraph tags are stripped before the HTML conversion, so the option text does not
            // gain the paragraph's extra blank lines.
            radioButtonOptions[index].setText(Utils.removeTrailingWhiteLines(Utils.fromHtml(optionWithOrWithoutImage.replace("<p>", "").replace("</p>", ""))));

        }
    }

    /**
     * Clears the host reference so the detached fragment no longer holds the Activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        initViews(view);
        initData();
        setListener();

        return view;
    }


    /**
     * Implemented by the host Activity, which receives the question's position and the 1-based
     * option number.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, int selectedOption);

    }
}
