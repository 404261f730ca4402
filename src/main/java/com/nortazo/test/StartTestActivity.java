/*
 * Runs a timed test over the question list from SharedData. Each ViewPager page is a
 * QuestionFragment whose callbacks write the chosen option and the time spent into the shared
 * Question objects. A CountDownTimer built from the "time" extra drives the clock and, when it
 * ends, calls submit, as the Submit button does. submit serializes every question, posts them with
 * the stored user id and hash, and on flag "1" replaces the pager with the result and stores the
 * score. The submitted flag blocks a second send and is cleared after any failure.
 */
package com.nortazo.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.R;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.SharedData;
import com.nortazo.constants.URL;
import com.nortazo.db.DatabaseManager;
import com.nortazo.flt.QuestionFragment;
import com.nortazo.model.Question;
import com.nortazo.model.RestApi;
import com.nortazo.model.ResultRepo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Plays an older test: the questions SharedData holds, one page each, under a timer of the "time"
 * extra (minutes). Submit (or the end of the time) sends each question's id, response and time;
 * the server's result is shown and stored on the test's row as its attempt.
 */
public class StartTestActivity extends AppCompatActivity implements QuestionFragment.OnOptionSelectedListener,
        QuestionFragment.onQuestionPausedListener {

    public List<Question> questions;
    public ViewPager viewPager;
    public TextView timerView;
    public TextView resultView;
    public AVLoadingIndicatorView avi;
    public CountDownTimer timer;
    public boolean submitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_test);
        // The same list is read by the adapter, written by both listener methods and serialized by
        // getQuesString.
        questions = SharedData.getQuestions();
        ((TextView) findViewById(R.id.center_text2)).setText(getIntent().getStringExtra("test_name"));
        timerView = findViewById(R.id.tvTimer);
        resultView = findViewById(R.id.tvResult);
        avi = findViewById(R.id.avi);
        viewPager = findViewById(R.id.viewPagerQuestion);
        // Each page is built from its Question and handed the response stored so far. The last
        // argument is true only for the final page; with 3 questions, only position 2.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Question question = questions.get(position);
                return QuestionFragment.newInstance(question, question.getUserResponse(), position, position == questions.size() - 1);
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        });
        // ViewPager clamps out-of-range indexes, so Previous on the first page and Next on the
        // last leave the page unchanged.
        findViewById(R.id.btnPrevious).setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        findViewById(R.id.btnNext).setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
        // The extra holds minutes as a string: "30" gives 30 * 60000 = 1,800,000 ms, ticking once
        // a second.
        timer = new CountDownTimer(Long.parseLong(getIntent().getStringExtra("time")) * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and the remaining seconds: 754,321 ms gives 754321 / 60000 =
                // 12 and 754321 / 1000 % 60 = 34, so 12:34. Minutes are not capped at 59.
                timerView.setText(String.format(Locale.ENGLISH, "%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                // Calls the same submit as the button, so the submitted guard covers both paths.
                submit();
            }
        };
        timer.start();
    }

    @Override
    public void onOptionSelected(int position, String option) {
        // position is the adapter index of the page, so the answer lands on that page's Question.
        questions.get(position).setUserResponse(option);
    }

    @Override
    public void onQuestionPaused(int position, long time) {
        // Stores the time as decimal text, the form getQuesString sends.
        questions.get(position).setQuesTime(String.valueOf(time));
    }

    /** Each question as "id#response#time", joined by "|". */
    private String getQuesString() {
        // Example: ids 7 and 8 with responses "B" and null and times "12" and "5" give
        // "7#B#12|8#null#5". StringBuilder writes a null value as the text null.
        StringBuilder builder = new StringBuilder();
        for (Question question : questions) {
            // The separator goes before every entry except the first, so there is no trailing bar;
            // an empty list gives an empty string.
            if (builder.length() > 0) {
                builder.append('|');
            }
            builder.append(question.getQuesId()).append('#').append(question.getUserResponse()).append('#').append(question.getQuesTime());
        }
        return builder.toString();
    }

    private void submit() {
        // Ignores a call while a send is pending or after one succeeded; only the two failure
        // paths reset the flag.
        if (submitted) {
            return;
        }
        submitted = true;
        // After a failed send the timer stays cancelled, so only the button can send again.
        timer.cancel();
        avi.show();
        // Missing preference values are sent as empty strings.
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        RestApi restApi = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);
        // The two marks default to 0 when the intent lacks them. The last argument is always an
        // empty string.
        restApi.submitTestResult(preferences.getString("user_id", ""), preferences.getString("user_hash", ""),
                getIntent().getStringExtra("test_id"), getIntent().getDoubleExtra("positive_mark", 0),
                getIntent().getDoubleExtra("negative_mark", 0), getQuesString(), "").enqueue(new Callback<ResultRepo>() {
            @Override
            public void onResponse(Call<ResultRepo> call, Response<ResultRepo> response) {
                avi.hide();
                // Success needs an HTTP 2xx, a parsed body and the flag "1"; anything else takes
                // the retry path below.
                if (response.isSuccessful() && response.body() != null && "1".equals(response.body().getFlag())) {
                    ResultRepo result = response.body();
                    viewPager.setVisibility(View.GONE);
                    findViewById(R.id.llButtons).setVisibility(View.GONE);
                    resultView.setVisibility(View.VISIBLE);
                    resultView.setText(getString(R.string.test_result, result.getMarkObtain(), result.getTotalMark(),
                            result.getTotalCorrect(), result.getTotalIncorrect(), result.getTotalUnattempted()));
                    // Percentage example: 1 of 3 marks gives 1 / 3 * 10000 = 3333.33, which rounds
                    // to 3333 and divides by 100.0 to 33.33.
                    double marks = Double.parseDouble(result.getMarkObtain());
                    DatabaseManager.getInstance().openDatabase();
                    DatabaseManager.getInstance().updateTestAttempt(getIntent().getStringExtra("test_id"), marks,
                            Math.round(marks / Double.parseDouble(result.getTotalMark()) * 10000) / 100.0);
                    DatabaseManager.getInstance().closeDatabase();
                } else {
                    Timber.w("submit failed: %d", response.code());
                    // Clearing the guard lets the Submit button send again.
                    submitted = false;
                    Toast.makeText(StartTestActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultRepo> call, Throwable t) {
                Timber.e("submit failed: %s", t.getMessage());
                avi.hide();
                submitted = false;
                Toast.makeText(StartTestActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onFinish cannot call submit after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
