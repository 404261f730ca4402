/*
 * Shows the results for one test's questions in a three-column grid. newInstance stores the test
 * id and name in the arguments bundle. onCreateView reads them back, loads the question list
 * returned for that test id from the shared DatabaseManager, and hands it, with the test name, to
 * QuestionResultAdapter.
 */
package com.nortazo.flt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.FragmentOneBinding;
import com.nortazo.db.DatabaseManager;
import com.nortazo.flt.QuestionResultAdapter;
import com.nortazo.model.Question;

import java.util.List;

import timber.log.Timber;

public class QuestionAnalysisFragment extends Fragment {

    public FragmentOneBinding binding;
    public List<Question> questionList;

    public GridLayoutManager layoutManagerQueCount;

    public String testId = "";
    public String testName = "";

    public QuestionAnalysisFragment() {
    }

    /**
     * Both values are stored in the arguments bundle under "test_id" and "test_name", so they
     * survive the framework recreating the fragment through the empty constructor.
     */
    public static QuestionAnalysisFragment newInstance(String testId, String testName) {
        Bundle args = new Bundle();
        args.putString("test_id", testId);
        args.putString("test_name", testName);
        QuestionAnalysisFragment fragment = new QuestionAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one, container, false);
        // The grid fills row by row in three columns, so ten questions take four rows of 3, 3, 3
        // and 1.
        layoutManagerQueCount = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);

        // Only newInstance sets the arguments. A fragment built with the empty constructor has a
        // null bundle, and the getString calls below then throw.
        Bundle bundle = getArguments();
        testId = bundle.getString("test_id");
        testName = bundle.getString("test_name");

        Timber.d("onCreateView testId: %s", testId);

        DatabaseManager.getInstance().openDatabase();
        questionList = DatabaseManager.getInstance().getQuestionList(testId);
        DatabaseManager.getInstance().closeDatabase();

        QuestionResultAdapter adapter = new QuestionResultAdapter(getActivity(), questionList, testName);
        binding.rvQueCount.setLayoutManager(layoutManagerQueCount);
        binding.rvQueCount.setAdapter(adapter);
        return binding.getRoot();
    }
}
