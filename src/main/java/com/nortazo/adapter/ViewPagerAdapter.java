/*
 * Supplies three fixed tabs for a test, in this order: question analysis (given the test id and
 * name), test summary and time analysis (each given only the id). getItem, getPageTitle and
 * getCount must be changed together when tabs are added or reordered.
 */
package com.nortazo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nortazo.flt.fragment.QuestionAnalysisFragment;
import com.nortazo.flt.fragment.TestSummaryFragment;
import com.nortazo.flt.fragment.TimeAnalysisFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public String testId;
    public String testName;

    public ViewPagerAdapter(FragmentManager fm, String testId, String testName) {
        super(fm);
        this.testId = testId;
        this.testName = testName;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {

            return QuestionAnalysisFragment.newInstance(testId, testName);

        } else if (position == 1) {

            return TestSummaryFragment.newInstance(testId);
        } else if (position == 2) {
            return TimeAnalysisFragment.newInstance(testId);
        }
        // Reached only for positions outside 0 to 2, which the pager does not request while
        // getCount returns 3.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "QUESTION ANALYSIS";

        } else if (position == 1) {
            return "TEST SUMMARY";
        } else if (position == 2) {
            return "TIME ANALYSIS";
        }
        // Titles follow the same position order as getItem.
        return null;
    }
}
