/*
 * Shows the result of one finished test. On creation it reads the test's id and name from the
 * launching intent, pulls question counts, time taken and mark totals from DatabaseManager, and
 * turns the marks into a percentage clamped at zero. The screen then fills a tabbed ViewPager for
 * the test, shows the time, marks and a pass or fail line, and opens AnswerActivity from the
 * answer button. Leaving by back deletes the test's stored questions before returning to
 * FltListActivity.
 */
package com.nortazo.flt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nortazo.R;
import com.nortazo.adapter.ViewPagerAdapter;
import com.nortazo.classes.Utils;
import com.nortazo.databinding.ActivityFltResultBinding;
import com.nortazo.db.DatabaseManager;

import java.util.Locale;

import timber.log.Timber;

public class FltResActivity extends AppCompatActivity {

    public ActivityFltResultBinding binding;
    public Context mContext;
    public String testId = "";
    public String testName = "";
    public long totalQuestion = 0;
    public long totalCorrectQuestion = 0;
    public long totalTimeTakenForTest = 0;
    /**
     * Percentage of marks obtained after negative marking, never below zero; set in initializeData
     * and compared against the required percentage in setUIAction.
     */
    public double percentage;
    public ViewPagerAdapter viewPagerAdapter;

    private void initializeData() {
        testId = getIntent().getStringExtra("test_id");
        testName = getIntent().getStringExtra("test_name");
        // The database is opened once for all six queries and closed right after them.
        DatabaseManager.getInstance().openDatabase();
        totalQuestion = DatabaseManager.getInstance().getTotalQuestion(testId);
        totalCorrectQuestion = DatabaseManager.getInstance().getTotalCorrectQuestion(testId);
        totalTimeTakenForTest = DatabaseManager.getInstance().getTotalTimeTaken(testId);
        double totalPositiveMarks = DatabaseManager.getInstance().getTotalPositiveMarksObtainForTest(testId);
        double totalNegativeMarks = DatabaseManager.getInstance().getTotalNegativeMarksObtainForTest(testId);
        double totalMarkObtain = totalPositiveMarks - totalNegativeMarks;
        double totalMarks = DatabaseManager.getInstance().getTotalMarksForTest(testId);
        DatabaseManager.getInstance().closeDatabase();
        Timber.d("count : %d, %d ", totalCorrectQuestion, totalQuestion);
        Timber.d("totalMarkObtain : %f %s", totalMarkObtain, totalMarks);
        Timber.d("count : %s, %s ", testId, testName);
        try {
            // Net marks over total marks: 30 positive minus 5 negative out of 50 gives 25 / 50 *
            // 100 = 50. A net of -6 would give a negative value, which the next check turns into
            // 0.
            percentage = ((totalMarkObtain / totalMarks) * 100.0);
            if (percentage < 0)
                percentage = 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            percentage = 0;
        }
        Timber.d("percentage %f", percentage);
    }

    private void setUIAction() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), testId, testName);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The marks shown come from the intent's marks extra, defaulting to 0.0, not from the net
        // marks computed in initializeData.
        double totalMarkObtain = getIntent().getDoubleExtra("marks", 0.0);
        binding.tvTimeTaken.setText(Utils.getTimeFromMillis(totalTimeTakenForTest));
        binding.tvResultDate.setText(String.format(Locale.getDefault(), "%.2f Mark", totalMarkObtain));
        binding.tvTitle.setText(testName);
        String reqPercentage = getIntent().getStringExtra("req_percentage");
        if (Utils.isNumeric(reqPercentage)) {
            double perc = Double.parseDouble(reqPercentage);
            Timber.d("Numeric %f", perc);
            Timber.d("Numeric percentage %f", percentage);
            // A required value equal to the score counts as a pass: required 40 and percentage 40
            // shows Pass: 40.00%. A non-numeric or absent required value shows the bare
            // percentage.
            if (perc > percentage)
                binding.tvPercentage.setText(String.format("Fail: %.2f%s", percentage, "%"));
            else
                binding.tvPercentage.setText(String.format("Pass: %.2f%s", percentage, "%"));
        } else {
            binding.tvPercentage.setText(String.format("%.2f%s", percentage, "%"));
        }
        binding.btnAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, AnswerActivity.class);
                i.putExtra("test_id", testId);
                i.putExtra("test_name", testName);
                // Position 0 opens the answers at the first question.
                i.putExtra("position", 0);
                startActivity(i);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed: ");
        // The test's questions are deleted on every back exit, whichever branch runs below.
        DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().deleteAllQuestionsByTest(testId);
        DatabaseManager.getInstance().closeDatabase();
        String src = getIntent().getStringExtra("src");
        // When opened from FltListActivity, finishing returns to it; otherwise FltListActivity is
        // started with CLEAR_TOP, which removes the activities above an existing instance of it.
        if (src.equals("FltListActivity")) {
            finish();
            overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
        } else {
            Intent intent = new Intent(FltResActivity.this, FltListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flt_result);
        mContext = this;
        // initializeData must run before setUIAction so testId, testName and the totals are
        // filled, and mContext must already be set because the click handlers build intents from
        // it.
        initializeData();
        setUIAction();
    }
}
