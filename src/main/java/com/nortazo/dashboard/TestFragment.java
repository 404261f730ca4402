/*
 * Lists the attempted tests stored in the local database as one line of text each. onCreateView
 * opens the shared DatabaseManager, reads the tests and closes it again. It then formats each test
 * through the test_marks string and shows the lines in a simple_list_item_1 ArrayAdapter, with
 * tvNoTest shown when the list is empty.
 */
package com.nortazo.dashboard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nortazo.R;
import com.nortazo.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's Test tab: the stored tests that were attempted, with their marks.
 */
public class TestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_fragment, container, false);
        ListView listView = view.findViewById(R.id.lvTests);
        listView.setEmptyView(view.findViewById(R.id.tvNoTest));

        // Open and close bracket the one read, which runs on the main thread while the view is
        // created.
        DatabaseManager.getInstance().openDatabase();
        List<String[]> tests = DatabaseManager.getInstance().getAttemptedTests();
        DatabaseManager.getInstance().closeDatabase();

        List<String> rows = new ArrayList<>();
        for (String[] test : tests) {
            // Each array needs at least three elements; indexes 0, 1 and 2 fill the format
            // arguments of test_marks in that order.
            rows.add(getString(R.string.test_marks, test[0], test[1], test[2]));
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        return view;
    }
}
