/*
 * Shows how long was spent on each section of a test, as a table of per-section totals and a list
 * of charts of per-question times. Section ids and names come from JSON in the "user" shared
 * preferences. For each section, the local database supplies the total time taken and the list of
 * question times. The loop fills three lists in the same section order: one for TimeAdapter, and
 * two parallel ones for ChartAdapter.
 */
package com.nortazo.flt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.adapter.ChartAdapter;
import com.nortazo.adapter.TimeAdapter;
import com.nortazo.classes.Utils;
import com.nortazo.databinding.FragmentThreeBinding;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.InsDTO;
import com.nortazo.model.Section;
import com.nortazo.model.SectionRepo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TimeAnalysisFragment extends Fragment {

    public FragmentThreeBinding binding;
    public TimeAdapter timeAdapter;
    public LinearLayoutManager layoutManager;

    public String testId;

    public TimeAnalysisFragment() {

    }

    /**
     * Only the test id travels in the arguments. onCreateView reads it back and throws if the
     * bundle is absent.
     */
    public static TimeAnalysisFragment newInstance(String testId) {
        Bundle args = new Bundle();
        args.putString("test_id", testId);
        TimeAnalysisFragment fragment = new TimeAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_three, container, false);

        ArrayList<InsDTO> list = new ArrayList<>();
        // Holds one single-entry map per section, keyed by the section's display name and holding
        // that section's per-question times.
        List<HashMap<String, List<Long>>> sectionQuestionTime = new ArrayList<>();
        List<String> sectionNames = new ArrayList<>();

        Bundle bundle = getArguments();
        testId = bundle.getString("test_id");

        Timber.d("onCreateView testId: %s", testId);

        // This reads the same "test_section" JSON as the summary view. When it is empty the loop
        // is skipped and both adapters receive empty lists.
        String data = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("test_section", "");

        if(!data.isEmpty()){
            Timber.d(data);
            SectionRepo sectionRepo = new Gson().fromJson(data, SectionRepo.class);

            DatabaseManager.getInstance().openDatabase();

            for (Section section : sectionRepo.getSectionData()){
                Timber.d("section: %s", section.toString());
                String sectionName = section.getSectionName();

                // Keeps the text between the first and second underscore, so "S2_Chemistry" shows
                // as "Chemistry".
                if (sectionName.contains("_")){
                    String[] splitData = sectionName.split("_");
                    sectionName = splitData[1];
                }


                // Names are added in loop order, so index i here matches index i of
                // sectionQuestionTime.
                sectionNames.add(sectionName);

                long totalTimeTaken = DatabaseManager.getInstance().getTotalTimeTakenForSection(testId, section.getSectionId());
                List<Long> questionTimeTaken = DatabaseManager.getInstance().getQuestionTimeTakenForSection(testId, section.getSectionId());


                HashMap<String, List<Long>> mapQuestionTime = new HashMap<>();
                mapQuestionTime.put(sectionName, questionTimeTaken);

                sectionQuestionTime.add(mapQuestionTime);

                TimeUnit.MILLISECONDS.toMinutes(totalTimeTaken);

                // The row carries the section's question count as given in the JSON, an empty
                // third field, and the total time formatted from milliseconds by
                // Utils.getTimeFromMillis.
                list.add(new InsDTO(sectionName, section.getSectionTotalQuestion(), "",  Utils.getTimeFromMillis(totalTimeTaken)));
            }

            DatabaseManager.getInstance().closeDatabase();
        }

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvTime.setLayoutManager(layoutManager);

        timeAdapter = new TimeAdapter(getActivity(), list);
        binding.rvTime.setAdapter(timeAdapter);

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // Receives the two parallel lists built above, which have one entry per section in the
        // same order.
        ChartAdapter chartAdapter = new ChartAdapter(getActivity(), sectionQuestionTime, sectionNames);

        binding.rvChart.setLayoutManager(linearLayoutManager);
        binding.rvChart.setAdapter(chartAdapter);

        return binding.getRoot();
    }
}
