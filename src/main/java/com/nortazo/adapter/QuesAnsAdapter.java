/*
 * Builds ViewPager pages that review one answered question each: the question, its explanation, up
 * to five options, and status icons marking the correct option and a wrong choice. Each
 * instantiateItem call inflates a fresh page, fills every text slot through QuestionUtils.setData,
 * adds the page to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem rely on that key being the view. The fields pageBinding and pageView are overwritten
 * on every call, so they hold only the most recently created page.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.nortazo.R;
import com.nortazo.classes.QuestionUtils;
import com.nortazo.databinding.AdapterPageAnsBinding;
import com.nortazo.model.Question;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class QuesAnsAdapter extends PagerAdapter {

    public List<Question> questionList;
    public Context mContext;

    public AdapterPageAnsBinding pageBinding;
    public View pageView;
    public LayoutInflater inflater;

    public QuesAnsAdapter(Context context, List<Question> data) {
        this.mContext = context;
        // Taken from the constructor's context and used for every page inflation.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.questionList = data;
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page's root view as its key
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        pageBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_page_ans, container, false);
        pageView = pageBinding.getRoot();

        // Locale.ENGLISH keeps the digits Western whatever the device locale; position 0 shows
        // "Question 1".
        pageBinding.tvQueNo.setText(String.format(Locale.ENGLISH, "Question %d", position + 1));

        // Each slot hands setData both a TextView and a WebView for the same content; which one
        // displays it is decided inside QuestionUtils.
        QuestionUtils.setData(questionList.get(position).getQuesDescription(), pageBinding.tvQue, pageBinding.wvQuestion);
        QuestionUtils.setData(questionList.get(position).getQuesExplanation(), pageBinding.tvAns, pageBinding.wvAnswer);

        QuestionUtils.setData(questionList.get(position).getOption1(), pageBinding.tvOpt1, pageBinding.wvOption1);
        QuestionUtils.setData(questionList.get(position).getOption2(), pageBinding.tvOpt2, pageBinding.wvOption2);
        QuestionUtils.setData(questionList.get(position).getOption3(), pageBinding.tvOpt3, pageBinding.wvOption3);
        QuestionUtils.setData(questionList.get(position).getOption4(), pageBinding.tvOpt4, pageBinding.wvOption4);
        // A null or empty fifth option hides its whole row; its status icon is still set below,
        // but the row stays gone.
        if (questionList.get(position).getOption5() == null || questionList.get(position).getOption5().isEmpty()) {
            pageBinding.llOption5.setVisibility(View.GONE);
        } else {
            QuestionUtils.setData(questionList.get(position).getOption5(), pageBinding.tvOpt5, pageBinding.wvOption5);
        }

        Timber.d("Correct option %s ", questionList.get(position).getCorrectOption());
        // The correct option is a string from "1" to "5". The matching icon gets right_filled and
        // the other four get unchecked. Any other value, such as "0", leaves all five unchecked.
        switch (questionList.get(position).getCorrectOption()) {
            case "1":
                pageBinding.ivOption1Status.setImageResource(R.drawable.right_filled);
                pageBinding.ivOption2Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption3Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption4Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption5Status.setImageResource(R.drawable.unchecked);
                break;

            case "2":
                pageBinding.ivOption1Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption2Status.setImageResource(R.drawable.right_filled);
                pageBinding.ivOption3Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption4Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption5Status.setImageResource(R.drawable.unchecked);
                break;

            case "3":
                pageBinding.ivOption1Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption2Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption3Status.setImageResource(R.drawable.right_filled);
                pageBinding.ivOption4Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption5Status.setImageResource(R.drawable.unchecked);
                break;

            case "4":
                pageBinding.ivOption1Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption2Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption3Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption4Status.setImageResource(R.drawable.right_filled);
                pageBinding.ivOption5Status.setImageResource(R.drawable.unchecked);
                break;

            case "5":
                pageBinding.ivOption1Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption2Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption3Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption4Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption5Status.setImageResource(R.drawable.right_filled);
                break;

            default:
                pageBinding.ivOption1Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption2Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption3Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption4Status.setImageResource(R.drawable.unchecked);
                pageBinding.ivOption5Status.setImageResource(R.drawable.unchecked);
        }

        // Case-insensitive comparison; on a match nothing further changes, since the correct
        // option is already marked.
        if (questionList.get(position).getUserResponse().equalsIgnoreCase(questionList.get(position).getCorrectOption())) {
            Timber.d("Correct answer");
        } else {
            Timber.d("Wrong answer : %s", questionList.get(position).getUserResponse());

            // On a mismatch, the user's chosen option gets the wrong icon, and the correct option
            // keeps right_filled. With correct "2" and response "4", option 2 shows right_filled
            // and option 4 shows wrong. A response such as "" or "0" matches no case, so only the
            // correct mark shows.
            switch (questionList.get(position).getUserResponse()) {
                case "1":
                    pageBinding.ivOption1Status.setImageResource(R.drawable.wrong);
                    break;

                case "2":
                    pageBinding.ivOption2Status.setImageResource(R.drawable.wrong);
                    break;

                case "3":
                    pageBinding.ivOption3Status.setImageResource(R.drawable.wrong);
                    break;

                case "4":
                    pageBinding.ivOption4Status.setImageResource(R.drawable.wrong);
                    break;

                case "5":
                    pageBinding.ivOption5Status.setImageResource(R.drawable.wrong);
                    break;
            }

        }

        // The page must be attached to the container before it is returned, as the PagerAdapter
        // contract requires.
        container.addView(pageView);

        return pageView;
    }
}
