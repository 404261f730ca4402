/*
 * Pages one FltQuestionFragment per question. The behavior flag lets only the visible page's
 * fragment reach the resumed state, and the state adapter keeps saved state rather than live
 * fragments for pages out of range.
 */
package com.nortazo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nortazo.flt.FltQuestionFragment;
import com.nortazo.model.Question;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuestionAdapter extends FragmentStatePagerAdapter {

    public List<Question> questionList;

    public QuestionAdapter(FragmentManager fm, List<Question> list) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.questionList = list;
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // The last flag is true only at size - 1; with 10 questions, only position 9 gets true.
        return FltQuestionFragment.newInstance(questionList.get(position), questionList.get(position).getUserResponse(), position, position == questionList.size() - 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gives "Q1".
        return "Q" + (position + 1);
    }
}
