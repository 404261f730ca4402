/*
 * Builds a score summary for one test from per-section results in the local database. The section
 * list arrives as JSON from the "user" shared preferences. onCreateView walks that list once: for
 * each section it queries counts and marks, adds them to the fragment's totals, and collects one
 * row for each of two lists. The totals then drive a pie chart of correct, incorrect and
 * unanswered counts and a bar showing obtained marks as a percentage of maximum marks. setUpChart
 * and setProgress read the total fields, so they give real figures only after the loop has filled
 * them.
 */
package com.nortazo.flt.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.adapter.InsAdapterNew;
import com.nortazo.adapter.SummaryAdapter;
import com.nortazo.databinding.FragmentTwoBinding;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.InsDTO;
import com.nortazo.model.Section;
import com.nortazo.model.SectionRepo;
import com.nortazo.model.SummaryDTO;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TestSummaryFragment extends Fragment {

    public FragmentTwoBinding binding;
    public InsAdapterNew adapter;
    public SummaryAdapter summaryAdapter;

    public LinearLayoutManager layoutManagerIns, layoutManagerSummary;

    public String testId = "";

    public long totalCorrect = 0;
    public long totalIncorrect = 0;
    public long totalUnattempted = 0;
    public double totalObtainedMarks;
    public double totalMarks;


    public TestSummaryFragment() {

    }

    /**
     * Only the test id is passed in the arguments; the section data is read from shared
     * preferences instead.
     */
    public static TestSummaryFragment newInstance(String testId) {
        Bundle args = new Bundle();
        args.putString("test_id", testId);
        TestSummaryFragment fragment = new TestSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns the mark totals into a percentage of maximum marks and writes it as both the bar value
     * and its label.
     */
    private void setProgress() {
        
        // With 45 marks obtained out of 60 this gives 45 * 100 / 60 = 75, shown as "75.00%". With
        // no sections both totals are zero, and 0 / 0 yields NaN.
        float percentage = (float) (totalObtainedMarks * 100 / totalMarks);

        Timber.d("setProgress : percentage %f", percentage);

        // Negative marking can push the obtained total below zero; the bar is clamped at 0 so it
        // never shows a negative value, and NaN (no marks at all) shows 0 too.
        if (percentage < 0 || Float.isNaN(percentage))
            percentage = 0;

        binding.progressTotalPercentage.setProgress(percentage);
        binding.progressTotalPercentage.setProgressText(String
                .format("%.2f%s", percentage, "%"));
    }

    /**
     * Builds a three-slice chart from the count totals; entries, colors and legend labels line up
     * by position: Correct, Incorrect, Not Answered.
     */
    private void setUpChart() {
        PieChart pieChart = binding.chart;

        List<PieEntry> value = new ArrayList<>();
        value.add(new PieEntry(totalCorrect, "Correct"));
        value.add(new PieEntry(totalIncorrect, "Incorrect"));
        value.add(new PieEntry(totalUnattempted, "Not Answered"));

        PieDataSet dataSet = new PieDataSet(value, "");
        dataSet.setValueTextColor(Color.BLACK);

        // Colors are applied in entry order, so orange is correct, red is incorrect and indigo is
        // not answered. Reordering one list without the other swaps the colors.
        dataSet.setColors(getResources().getColor(R.color.orange), getResources().getColor(R.color.red), getResources().getColor(R.color.md_indigo_500));
        PieData data = new PieData(dataSet);

        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawMarkers(false);
        // Clicks, rotation and tap highlighting are all turned off, so the chart is display only.
        pieChart.setClickable(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        // Both radii are percentages of the chart radius, so the 45 percent translucent ring sits
        // just outside the 40 percent transparent hole.
        pieChart.setTransparentCircleRadius(45);
        pieChart.setHoleRadius(40);
        pieChart.setHoleColor(Color.TRANSPARENT);

        Legend legend = pieChart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.font));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        pieChart.animateXY(1000, 1000);
        pieChart.setData(data);
        pieChart.setDescription(null);
        // Each slice shows its count as a share of the sum: 6 correct, 3 incorrect and 1
        // unanswered read as 60%, 30% and 10%.
        pieChart.setUsePercentValues(true);
        pieChart.invalidate();
    }

    /**
     * Sums per-section results into the fragment totals; onCreateView runs again when the view is
     * recreated, so the totals start again from zero each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_two, container, false);

        Bundle bundle = getArguments();
        testId = bundle.getString("test_id");

        Timber.d("onCreateView testId: %s", testId);

        ArrayList<InsDTO> insDTOList = new ArrayList<>();
        ArrayList<SummaryDTO> summaryDTOS = new ArrayList<>();

        // The section list is stored as JSON under "test_section". With the empty default the loop
        // is skipped, leaving all totals at zero and both lists empty.
        String data = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("test_section", "");
        totalCorrect = totalIncorrect = totalUnattempted = 0;
        totalObtainedMarks = totalMarks = 0;

        if(!data.isEmpty()) {
            Timber.d(data);
            SectionRepo sectionRepo = new Gson().fromJson(data, SectionRepo.class);

            // All section queries run between this open and the closeDatabase call after the loop.
            DatabaseManager.getInstance().openDatabase();

            for (Section section : sectionRepo.getSectionData()){

                String sectionName = section.getSectionName();

                // Only the text between the first and second underscore is shown, so "S1_Physics"
                // becomes "Physics". Names without an underscore are kept whole.
                if (sectionName.contains("_")){
                    String[] splitData = sectionName.split("_");
                    sectionName = splitData[1];
                }

                DatabaseManager.getInstance().getTotalQuestionForSection(testId, section.getSectionId());
                long totalCorrectQuestion = DatabaseManager.getInstance().getTotalCorrectQuestionForSection(testId, section.getSectionId());
                long totalInCorrectQuestion = DatabaseManager.getInstance().getTotalInCorrectQuestionForSection(testId, section.getSectionId());
                long totalUnAttemptedQuestion = DatabaseManager.getInstance().getTotalUnAttemptedQuestionForSection(testId, section.getSectionId());
                double totalPositiveMarksObtain = DatabaseManager.getInstance().getTotalPositiveMarksObtainForSection(testId, section.getSectionId());
                double totalNegativeMarksObtain = DatabaseManager.getInstance().getTotalNegativeMarksObtainForSection(testId, section.getSectionId());

                // The net section score is positive marks minus negative marks: 20 less 2.5 gives
                // 17.5. It can go below zero when penalties exceed credit.
                double obtainedMarks = totalPositiveMarksObtain - totalNegativeMarksObtain;

                Timber.d("%f, %f, %f ", totalPositiveMarksObtain, totalNegativeMarksObtain, obtainedMarks);

                totalCorrect = totalCorrect + totalCorrectQuestion;
                totalIncorrect = totalIncorrect + totalInCorrectQuestion;
                totalUnattempted = totalUnattempted + totalUnAttemptedQuestion;
                totalObtainedMarks = totalObtainedMarks + obtainedMarks;
                // The maximum mark arrives as text. A value that is not a number makes parseDouble
                // throw, and onCreateView fails with it.
                double sectionTotalMark = Double.parseDouble(section.getSectionTotalMark());
                totalMarks = totalMarks + sectionTotalMark;

                // InsAdapterNew's rows get the counts as strings, while SummaryDTO keeps them as
                // numbers together with the section's maximum and net marks.
                insDTOList.add(new InsDTO(sectionName, String.valueOf(totalCorrectQuestion),
                        String.valueOf(totalInCorrectQuestion), String.valueOf(totalUnAttemptedQuestion)));

                summaryDTOS.add(new SummaryDTO(sectionName, totalCorrectQuestion, totalInCorrectQuestion, totalUnAttemptedQuestion, sectionTotalMark, obtainedMarks));
            }

            DatabaseManager.getInstance().getTotalQuestion(testId);

            DatabaseManager.getInstance().closeDatabase();

            Timber.d("Total Marks: %f, %f", totalObtainedMarks, totalMarks);
        }

        setUpChart();

        layoutManagerIns = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvIns.setLayoutManager(layoutManagerIns);

        layoutManagerSummary = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvSectionSummary.setLayoutManager(layoutManagerSummary);

        adapter = new InsAdapterNew(getActivity(), insDTOList);
        binding.rvIns.setAdapter(adapter);

        summaryAdapter = new SummaryAdapter(getActivity(), summaryDTOS);
        binding.rvSectionSummary.setAdapter(summaryAdapter);


        setUpChart();
        // This runs after the loop because it reads totalObtainedMarks and totalMarks, which the
        // loop fills.
        setProgress();

        return binding.getRoot();

    }
}
