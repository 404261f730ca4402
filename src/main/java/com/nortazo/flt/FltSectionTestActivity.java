/*
 * Runs a sectioned, timed test screen that shows one section's questions at a time in a ViewPager,
 * with a strip of question numbers and a strip of sections. onCreate reads the test setup from the
 * intent and the section list from the "test_section" preference. It then starts downloading
 * sections from index 1 onward, one request after another, into the local database, and shows
 * section 0 straight from that database. The fields questionList, sectionQuestionLoadCount,
 * sectionCount and testTime are shared by the page listener, the buttons, the section picker and
 * the countdown timer. On submit, the whole test is read back, scored and posted as two '|'-joined
 * strings.
 */
package com.nortazo.flt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.LoginActivity;
import com.nortazo.R;
import com.nortazo.adapter.QueCountAdapter;
import com.nortazo.adapter.QuestionAdapter;
import com.nortazo.adapter.SectionAdapter;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.Utils;
import com.nortazo.constants.QuestionStatus;
import com.nortazo.constants.URL;
import com.nortazo.databinding.ActivityFltTestBinding;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.Flag;
import com.nortazo.model.Question;
import com.nortazo.model.QuestionRepo;
import com.nortazo.model.RestApi;
import com.nortazo.model.Section;
import com.nortazo.model.SectionRepo;
import com.nortazo.util.FirebaseTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Implements the fragment listener so each question page can report a chosen option and the time
 * spent when it is paused.
 */
public class FltSectionTestActivity extends AppCompatActivity implements FltQuestionFragment.QuestionListener {

    public ActivityFltTestBinding binding;
    public QuestionAdapter questionAdapter;
    /**
     * Holds only the questions of the section on screen. The pager and number-strip adapters are
     * given this list object, so whether a method clears it in place or points the field at a new
     * list decides which adapters see the change.
     */
    public List<Question> questionList = new ArrayList<>();

    public String testName;
    public Double positiveMark;
    public Double negativeMark;
    public String testId;
    /**
     * Question count exactly as passed in the intent; it is sent unchanged with the result.
     */
    public String totalQuestion = "0";
    /**
     * This field and the three counters below are zeroed and recomputed during submit, so their
     * values are only meaningful after getQuesAttemptedOptionString and getSectionConcatString
     * have run.
     */
    public Double markObtain = 0.0;
    public long totalCorrectQuestion = 0;
    public long totalIncorrectQuestion = 0;
    public long totalUnAttemptedQuestion = 0;
    /**
     * Index of the next section to download. It starts at 1 because section 0 is read from the
     * database in onCreate and never requested here.
     */
    public int sectionCount = 1;
    /**
     * Number of sections shown so far, which is also the index of the next section to show. When
     * it is below sectionSize, Next on a section's last page opens another section; when it
     * reaches sectionSize, that tap submits instead.
     */
    public int sectionQuestionLoadCount = 0;

    public SectionAdapter sectionAdapter;
    public QueCountAdapter queCountAdapter;
    public LinearLayoutManager layoutManagerCourse;
    public LinearLayoutManager layoutManagerQueCount;

    /**
     * Id of the section that owns the question currently on screen; it is kept up to date by the
     * page listener.
     */
    public String sectionId = "";
    public SectionAdapter.OnSectionSelectListener sectionSelectListener;
    public QueCountAdapter.OnQuestionNumberSelectListener questionNumberSelectListener;

    /**
     * Milliseconds on the clock. It first holds the whole test's minutes from the intent and is
     * replaced by a section's minutes when sections are timed. After that, each timer tick
     * overwrites it with the time remaining.
     */
    public long testTime;
    /**
     * Only the latest countdown is referenced here; setTimer replaces it whenever a section or the
     * test (re)starts.
     */
    public CounterClass timer = null;
    public Context mContext;
    public Activity mActivity;

    public long totalTimeTakenInMillis;
    public Double percentage;

    /**
     * Result-submission request, kept so the exit paths can cancel it once it has been executed.
     */
    public Call<Flag> call = null;

    /**
     * Set at the start of submitAnswer so that pause callbacks from pages being torn down stop
     * writing question times.
     */
    public boolean isAnswerSubmitted = false;
    public SectionRepo sectionRepo;
    public int sectionSize;

    /**
     * Decided once in initData from section 0 alone: every later section is treated as timed or
     * untimed according to that first section.
     */
    public boolean isSectionTimeEnabled = false;

    /**
     * Keeps the section strip, number strip, mark header and Previous/Next buttons in step with
     * the page shown, and marks an unanswered question as VISITED when its page opens.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Timber.d("onPageSelected: %d", position);

            // The section is taken from the question itself, so the section strip follows the
            // pager even after the list has been swapped.
            sectionId = questionList.get(position).getSectionId();
            sectionAdapter.notify(sectionId);
            queCountAdapter.setSelectedIndex(position);
            queCountAdapter.notifyDataSetChanged();
            binding.rvQueCount.scrollToPosition(position);
            // The per-question marks replace the header values only when both are present.
            // Otherwise the header keeps whatever it showed before.
            if (!Utils.isNullOrEmpty(questionList.get(position).getPositiveMark()) && !Utils.isNullOrEmpty(questionList.get(position).getNegativeMark())) {
                binding.tvRightCount.setText(questionList.get(position).getPositiveMark()); // positive mark
                binding.tvWrongMark.setText(questionList.get(position).getNegativeMark()); // negative mark
            }

            // Button rules: the first page hides Previous. The last page keeps Next while sections
            // remain unshown, and turns it into Submit once all are shown. For example, with
            // sectionSize 3, the count is 2 < 3 while section 1 is on screen, so Next stays; after
            // section 2 the count is 3, so Submit appears.
            if (binding.viewPagerQuestion.getCurrentItem() == 0) {
                binding.btnPrevious.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.VISIBLE);

                binding.btnNext.setText(R.string.next);
            } else if (binding.viewPagerQuestion.getCurrentItem() == questionList.size() - 1) {
                Timber.d("section load count :%d", sectionQuestionLoadCount);
                if (sectionQuestionLoadCount < sectionSize) {
                    // section test
                    binding.btnPrevious.setVisibility(View.VISIBLE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                } else {
                    // last section
                    binding.btnPrevious.setVisibility(View.VISIBLE);
                    binding.btnNext.setText(R.string.submit);
                    binding.btnNext.setVisibility(View.VISIBLE);
                }
            } else {
                binding.btnNext.setText(R.string.next);
                binding.btnPrevious.setVisibility(View.VISIBLE);
                binding.btnNext.setVisibility(View.VISIBLE);
            }

            // update question status as VISITED,
            // if user response is empty
            if (questionList.get(position).getUserResponse().isEmpty()) {
                questionList.get(position).setQuesStatus(QuestionStatus.VISITED.getQuesStatus());
                // Each database call is wrapped in its own open/close pair, the pattern used
                // throughout this screen.
                DatabaseManager.getInstance().openDatabase();
                DatabaseManager.getInstance().updateUserResponseWithStatus(questionList.get(position).getQuesId()
                        , "", QuestionStatus.VISITED.getQuesStatus());
                DatabaseManager.getInstance().closeDatabase();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the data-bound layout; every view access below goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flt_test);
        mContext = this;
        mActivity = this;

        // initData must run first, because both checkSection and loadSectionQuestion read
        // sectionRepo and sectionSize, which it fills.
        initData();
        // checkSection only enqueues a network request for section 1. loadSectionQuestion(true)
        // runs right after without waiting, so section 0 has to be in the database already when
        // the screen opens.
        checkSection();

        loadSectionQuestion(true);// load first section
    }

    /**
     * Reads test id, name, question count, minutes and marks from the intent, then parses the
     * stored section list to set sectionSize and choose between section timing and whole-test
     * timing.
     */
    private void initData() {
        Timber.d("initData: ");
        testId = getIntent().getStringExtra("test_id");
        testName = getIntent().getStringExtra("test_name");
        totalQuestion = getIntent().getStringExtra("question");

        // Integer.parseInt throws if the "time" extra is missing or not a whole number, so the
        // intent must carry it as digits.
        testTime = Integer.parseInt(getIntent().getStringExtra("time"));
        positiveMark = getIntent().getDoubleExtra("positive_mark", 0);
        negativeMark = getIntent().getDoubleExtra("negative_mark", 0);
        // Minutes become milliseconds; for example, 90 becomes 90 × 60 × 1000 = 5,400,000.
        testTime = testTime * 60 * 1000;
        Timber.d("initData time: %d ", testTime);

        // sectionRepo is only set when this preference holds JSON. Every later step reads
        // sectionRepo, so the preference is required for this screen.
        String jsonString = getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("test_section", "");
        if (!jsonString.isEmpty()) {
            Timber.d(jsonString);
            Gson gson = new Gson();
            sectionRepo = gson.fromJson(jsonString, SectionRepo.class);
            sectionSize = sectionRepo.getSectionData().size();

            // When section 0 has a time other than empty or "0", sections are timed and the clock
            // starts from that section's minutes instead of the test's. For example, "20" gives
            // 1,200,000 ms.
            if (!Utils.isNullOrEmpty(sectionRepo.getSectionData().get(0).getSectionTime())
                    && !sectionRepo.getSectionData().get(0).getSectionTime().equalsIgnoreCase("0")) {
                isSectionTimeEnabled = true;
                testTime = Integer.parseInt(sectionRepo.getSectionData().get(0).getSectionTime()) * 60 * 1000;
            }
            else{
                isSectionTimeEnabled = false;
            }
        }
    }

    /**
     * Requests one section per call and advances sectionCount before the request. getTestQuestions
     * calls back into this method after storing a section, or after an exception, so sections
     * download strictly one after another. The chain ends once sectionCount reaches sectionSize.
     */
    private void checkSection() {
        Timber.d("checkSection: %s, %s", sectionCount, sectionSize);
        if (sectionCount < sectionSize) {
            String currentSecId = sectionRepo.getSectionData().get(sectionCount).getSectionId();
            String currentSecName = sectionRepo.getSectionData().get(sectionCount).getSectionName();
            String displaySectionName = "";

            // The label shown for a section is the text after the first underscore, up to any
            // second one. A name with no underscore gets an empty label, and a name of the form
            // "x_y" shows "y".
            if (currentSecName.contains("_")) {
                displaySectionName = currentSecName.split("_")[1];
            }
            // The counter moves on before the request, so the callback's next checkSection call
            // asks for the following section.
            sectionCount++;
            getTestQuestions(currentSecId, displaySectionName);
        }
    }

    /**
     * Loads the section at index sectionQuestionLoadCount from the database into questionList. The
     * first call builds the whole UI and starts the clock. Later calls rebuild the pager and
     * number strip, highlight the section and, with section timing on, restart the clock with that
     * section's minutes. The counter goes up only at the end, so an early return leaves it
     * pointing at the same section for the next try.
     */
    private void loadSectionQuestion(boolean isInitialLoad) {
        Timber.d("loadSectionQuestion %d", sectionQuestionLoadCount);

        String currentSecId = sectionRepo.getSectionData().get(sectionQuestionLoadCount).getSectionId();

        DatabaseManager.getInstance().openDatabase();
        List<Question> sectionQuestions = DatabaseManager.getInstance().getQuestionListBySection(testId, currentSecId);
        DatabaseManager.getInstance().closeDatabase();
        // a section whose questions are still downloading has none stored yet: stay on this one
        if (sectionQuestions.isEmpty() && !isInitialLoad) {
            // The first load is let through even when empty, so setUIAction can show its
            // no-questions toast instead of the screen staying blank.
            Toast.makeText(mContext, "Please wait, the next section is loading.", Toast.LENGTH_SHORT).show();
            return;
        }
        // clear() empties the old list object, which existing adapters still hold, before the
        // field is pointed at the list just read.
        questionList.clear();
        questionList = sectionQuestions;

        if (isInitialLoad) {
            setUIAction();

            setTimer(testTime);
        } else {
            this.setQuestion();

            queCountAdapter = new QueCountAdapter(this.mContext, this.questionList, questionNumberSelectListener);
            binding.rvQueCount.setAdapter(queCountAdapter);
            sectionAdapter.notify(currentSecId);

            if(isSectionTimeEnabled) {
                // Reached only after get(sectionQuestionLoadCount) has succeeded above, and the
                // counter has not been incremented yet at this point.
                if (sectionQuestionLoadCount < sectionSize) {
                    Timber.d("in if section call timer : %d, %d", sectionQuestionLoadCount, sectionSize);
                    // The clock restarts from the full minutes of the newly shown section; for
                    // example, "15" gives 900,000 ms.
                    testTime = Integer.parseInt(sectionRepo.getSectionData().get(sectionQuestionLoadCount).getSectionTime()) * 60 * 1000;
                    setTimer(testTime);
                    Timber.d("test time : %d", testTime);
                }
            }
            else{
                Timber.d("No section time ");
            }
        }

        sectionQuestionLoadCount++;
    }

    /**
     * Downloads one section's questions and stores the new ones in the database, then hands
     * control back to checkSection. Flag 1 stores the questions and continues the chain. Flag 5
     * wipes local data and the preferences and sends the user to login. Flags 0 and 2, and
     * unsuccessful HTTP responses, only end the chain. A network failure retries the same section
     * after five seconds.
     */
    private void getTestQuestions(String sectionId, String sectionName) {
        Timber.d("getTestQuestions: ");
        SharedPreferences preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", "");
        String userHash = preferences.getString("user_hash", "");
        Retrofit retrofit = NetworkUtils.initRetrofit(URL.BASEURL.getUrl());
        RestApi restApi = retrofit.create(RestApi.class);

        Timber.d("getTestQuestionsForSection: " + userId + "  " + testId + " " + sectionId);
        Call<QuestionRepo> call = restApi.getTestQuestionsForSection(userId, userHash, testId, sectionId);
        call.enqueue(new Callback<QuestionRepo>() {
            @Override
            public void onResponse(Call<QuestionRepo> call, Response<QuestionRepo> response) {
                Timber.d("onResponse: ");
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getFlag() == 1) {
                            // This local list shadows the field of the same name; the screen's
                            // current questions are not touched here.
                            List<QuestionRepo.FltQuestion> questionList = response.body().getQuestionData();
                            Timber.d("onResponse: FLT size : %d", questionList.size());

                            List<Question> questions = new ArrayList<>();
                            DatabaseManager.getInstance().openDatabase();
                            // All inserts for the section share one transaction on the database
                            // returned by openDatabase, so they are committed together or not at
                            // all.
                            DatabaseManager.getInstance().openDatabase().beginTransaction();

                            try {
                                for (QuestionRepo.FltQuestion questionData : questionList) {
                                    Timber.e(questionData.toString());
                                    // A question already stored for this test is skipped. Repeated
                                    // downloads of a section therefore never insert it twice.
                                    boolean isAvl = DatabaseManager.getInstance()
                                            .isQuestionAvailable(getIntent().getStringExtra("test_id"),
                                                    questionData.getQuesId());
                                    if (!isAvl) {
                                        Question question = new Question();
                                        question.setTestId(testId);
                                        question.setQuesId(questionData.getQuesId());
                                        question.setQuesDescription(questionData.getQuesDesc());
                                        question.setQuesExplanation(questionData.getQuesExpl());
                                        question.setSectionName(sectionName);
                                        question.setSectionId(sectionId);
                                        question.setUserResponse("");
                                        // A freshly stored question starts with an empty response,
                                        // a time of "0" and NOT_VISITED status. Scoring and the
                                        // VISITED checks later rely on these starting values.
                                        question.setQuesTime("0");

                                        question.setPositiveMark(questionData.getPositiveMark());
                                        question.setNegativeMark(questionData.getNegativeMark());
                                        question.setQuesStatus(QuestionStatus.NOT_VISITED.getQuesStatus());
                                        List<QuestionRepo.QuestionOption> questionOptions = questionData.getQuestionOptions();
                                        if(questionOptions != null) {
                                            // Options fill slots 1 to 5 by their position, and any
                                            // beyond the fifth are ignored. The option whose
                                            // isCorrect is "1" sets the correct slot number and
                                            // its answer key. For example, a correct option at
                                            // index 2 gives correctOption "3". If several are
                                            // flagged, the last one wins.
                                            for (int optionIndex = 0; optionIndex < questionOptions.size(); optionIndex++) {
                                                QuestionRepo.QuestionOption option = questionOptions.get(optionIndex);
                                                switch (optionIndex) {
                                                    case 0:
                                                        question.setOption1(option.getOptionDesc());
                                                        question.setOption1Key(option.getAnsKey());
                                                        if (option.isCorrect().equals("1")) {
                                                            question.setCorrectOption("1");
                                                            question.setCorrectAnsKey(option.getAnsKey());
                                                        }
                                                        break;
                                                    case 1:
                                                        question.setOption2(option.getOptionDesc());
                                                        question.setOption2Key(option.getAnsKey());
                                                        if (option.isCorrect().equals("1")) {
                                                            question.setCorrectOption("2");
                                                            question.setCorrectAnsKey(option.getAnsKey());
                                                        }
                                                        break;
                                                    case 2:
                                                        question.setOption3(option.getOptionDesc());
                                                        question.setOption3Key(option.getAnsKey());
                                                        if (option.isCorrect().equals("1")) {
                                                            question.setCorrectOption("3");
                                                            question.setCorrectAnsKey(option.getAnsKey());
                                                        }
                                                        break;
                                                    case 3:
                                                        question.setOption4(option.getOptionDesc());
                                                        question.setOption4Key(option.getAnsKey());
                                                        if (option.isCorrect().equals("1")) {
                                                            question.setCorrectOption("4");
                                                            question.setCorrectAnsKey(option.getAnsKey());
                                                        }
                                                        break;
                                                    case 4:
                                                        question.setOption5(option.getOptionDesc());
                                                        question.setOption5Key(option.getAnsKey());
                                                        if (option.isCorrect().equals("1")) {
                                                            question.setCorrectOption("5");
                                                            question.setCorrectAnsKey(option.getAnsKey());
                                                        }
                                                        break;
                                                }
                                            }
                                        }

                                        // insert question in local database
                                        DatabaseManager.getInstance().insertQuestion(question);
                                        questions.add(question);
                                    }
                                }

                                // This is reached only when the loop ends normally. An exception
                                // skips it, so endTransaction rolls back the whole section, and
                                // the outer catch still moves on to the next section.
                                DatabaseManager.getInstance().openDatabase().setTransactionSuccessful();
                            } finally {
                                DatabaseManager.getInstance().openDatabase().endTransaction();
                                // The database is closed only after the transaction has ended,
                                // whether it succeeded or not.
                                DatabaseManager.getInstance().closeDatabase();
                            }

                            // add section
                            checkSection();
                        } else if (response.body().getFlag() == 2) {

                        } else if (response.body().getFlag() == 0) {

                        } else if (response.body().getFlag() == 5) {
                            // Session expired: local questions and all "user" preferences are
                            // cleared before login opens, so the next user starts with no leftover
                            // data.
                            DatabaseManager.getInstance().openDatabase();
                            DatabaseManager.getInstance().clearDatabase();
                            DatabaseManager.getInstance().closeDatabase();
                            preferences.edit().clear().apply();

                            Toast.makeText(mContext,
                                    "Your session is expired. Please login again.",
                                    Toast.LENGTH_SHORT).show();

                            // Redirect to login activity
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            mActivity.finish();
                            overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
                        }
                    } catch (Exception e) {
                        // Any error while handling the body, such as a null body or an option with
                        // a null isCorrect, is logged and the chain moves on without this section.
                        Timber.e("Exception %s", e.getMessage());
                        e.printStackTrace();
                        // the remaining sections still load
                        checkSection();
                    }
                } else {
                    Timber.w("onResponse: unsuccessful  %d, %s", response.code(), response.message());
                }
            }

            @Override
            public void onFailure(@NotNull Call<QuestionRepo> call, @NotNull Throwable t) {
                // sectionCount has already moved past this section, so the retry reuses the
                // captured id and name rather than the counter. The isFinishing check stops
                // retries once the screen is closing.
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                // asked again a few seconds later while the test is open, not at once in a loop
                binding.getRoot().postDelayed(() -> {
                    if (!isFinishing()) {
                        getTestQuestions(sectionId, sectionName);
                    }
                }, 5000);
            }
        });
    }

    /**
     * Builds the strips, header marks and click handlers, and shows section 0. It runs only once,
     * from the initial loadSectionQuestion, after questionList holds section 0.
     */
    private void setUIAction() {
        Timber.d("setUIAction");

        layoutManagerCourse = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        layoutManagerQueCount = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

        binding.rvCourse.setLayoutManager(layoutManagerCourse);
        binding.rvQueCount.setLayoutManager(layoutManagerQueCount);

        binding.tvTestName.setText(testName);

        binding.btnPrevious.setVisibility(View.GONE);

        // The mark header is hidden when both test-level marks are zero; otherwise it shows those
        // test-level values until a page supplies its own.
        if(positiveMark == 0d && negativeMark == 0d){
            binding.rlMarks.setVisibility(View.GONE);
        }
        else{
            binding.tvRightCount.setText(String.valueOf(positiveMark));
            binding.tvWrongMark.setText(String.valueOf(negativeMark));
        }

        Timber.d("initData: Marks %f, %f", positiveMark, negativeMark);

        binding.viewPagerQuestion.addOnPageChangeListener(pageChangeListener);

        // A tap on a number only moves the pager; pageChangeListener then updates the strips,
        // buttons and status.
        questionNumberSelectListener = new QueCountAdapter.OnQuestionNumberSelectListener() {
            @Override
            public void onQuestionNumberSelect(int position) {
                Timber.d("onQuestionNumberSelect");

                binding.viewPagerQuestion.setCurrentItem(position);
            }
        };

        // section selection
        sectionSelectListener = new SectionAdapter.OnSectionSelectListener() {
            @Override
            public void onSectionSelect(String sectionId) {
                // When this check on the test name returns true, tapping a section does nothing
                // and sections can only be reached with Next or the timer.
                if(Utils.isSectionTimeEnabled(testName)){
                    return;
                }

                DatabaseManager.getInstance().openDatabase();
                List<Question> questions = DatabaseManager.getInstance().getQuestionListBySection(testId, sectionId);
                long timeTakenInMillis = DatabaseManager.getInstance().getTotalTimeTakenForSection(testId, sectionId);
                DatabaseManager.getInstance().closeDatabase();

                // untimed sections share the test's clock, which has already counted their time
                long remainingTime = isSectionTimeEnabled ? testTime - timeTakenInMillis : testTime;
                // Example for a timed section: 600,000 ms on the clock and 300,000 ms already
                // spent in the chosen section leaves 300,000. Spending 700,000 gives a negative
                // result, which blocks the switch, while exactly 0 still passes.
                if(remainingTime < 0){
                    Toast.makeText(mContext, "Your time is finish for this section.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The section's questions may still be downloading; in that case the screen stays
                // where it is.
                if (questions.isEmpty()) {
                    Toast.makeText(mContext, "Please wait, this section is loading.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unlike loadSectionQuestion, this refills the same list object, so the pager's
                // old adapter sees the new contents before setQuestion replaces it.
                questionList.clear();
                questionList.addAll(questions);
                setQuestion();

                queCountAdapter = new QueCountAdapter(mContext, questionList, questionNumberSelectListener);
                binding.rvQueCount.setAdapter(queCountAdapter);

                sectionAdapter.notify(sectionId);

                // The counter is set to one past the chosen section's index, so Next and the
                // last-page button treat that section as the latest one shown. With section timing
                // on, the clock restarts at the remaining time rather than at the section's full
                // minutes, and the loop stops there.
                for (int i = 0; i < sectionRepo.getSectionData().size(); i++) {
                    Section section = sectionRepo.getSectionData().get(i);
                    if (section.getSectionId().equals(sectionId)) {
                        Timber.d("sectionQuestionLoadCount : %d, %s ", sectionQuestionLoadCount, sectionId);
                        sectionQuestionLoadCount = i+1;
                        Timber.d("sectionQuestionLoadCount : %d", sectionQuestionLoadCount);
                        if(isSectionTimeEnabled){
                            // testTime briefly holds the section's full minutes, but the first
                            // tick of the new timer overwrites it with the remaining milliseconds.
                            testTime = Integer.parseInt(section.getSectionTime()) * 60 * 1000;
                            setTimer(remainingTime);
                            Timber.d("test time : %d", remainingTime);
                            break;
                        }
                        else{
                            Timber.d("No section time ");
                        }
                    }
                }
            }
        };

        // The section strip starts with section 0 highlighted, matching the questions loaded
        // first.
        sectionId = sectionRepo.getSectionData().get(0).getSectionId();
        sectionAdapter = new SectionAdapter(mContext, sectionRepo.getSectionData(), sectionId, sectionSelectListener);
        binding.rvCourse.setAdapter(sectionAdapter);

        queCountAdapter = new QueCountAdapter(mContext, questionList, questionNumberSelectListener);
        binding.rvQueCount.setAdapter(queCountAdapter);

        // The "test_start" analytics event is logged only when section 0 has questions to show.
        if (questionList != null && !questionList.isEmpty()) {
            setQuestion();

            Bundle bundle = new Bundle();
            bundle.putString("test_name", testName);
            bundle.putString("test_hash", testId);
            bundle.putString("exam_id", getIntent().getStringExtra("exam_id"));
            FirebaseTracker.logEvent("test_start", bundle);

        } else {
            Timber.w("setQuestion: No question record found");
            Toast.makeText(this, R.string.no_test_question_available, Toast.LENGTH_SHORT).show();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon only stops the clock and closes the screen; stored questions and
                // answers are left in the database, unlike the back-key dialog.
                timer.cancel();
                finish();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.detail.setVisibility(View.GONE);
                binding.ivBack.setClickable(true);
            }
        });

        binding.tvMarkReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current page index points into questionList, which holds only the visible
                // section, so it addresses the right question.
                int i = binding.viewPagerQuestion.getCurrentItem();

                DatabaseManager.getInstance().openDatabase();
                DatabaseManager.getInstance().updateStatus(questionList.get(i).getQuesId(), QuestionStatus.REVIEW.getQuesStatus());
                DatabaseManager.getInstance().closeDatabase();

                // The in-memory status is changed too, so the number strip can redraw the REVIEW
                // state without reloading the list.
                questionList.get(i).setQuesStatus(QuestionStatus.REVIEW.getQuesStatus());

                queCountAdapter.notifyDataSetChanged();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("next click : %d, %d",
                        binding.viewPagerQuestion.getCurrentItem(), questionList.size());
                // On a section's last page, Next either opens the next section or, once every
                // section has been shown, submits the test. Elsewhere it simply advances one page.
                if (binding.viewPagerQuestion.getCurrentItem() == questionList.size() - 1) {
                    Timber.d("next click : %d, %d",
                            sectionQuestionLoadCount, sectionCount);
                    // last question of the current section
                    if (sectionQuestionLoadCount < sectionSize) {
                        // If the next section is not stored yet, loadSectionQuestion returns early
                        // and questionList is unchanged, so the two lines after it just refresh
                        // the current section.
                        loadSectionQuestion(false);
                        binding.rvQueCount.getAdapter().notifyDataSetChanged();
                        sectionAdapter.notify(questionList.get(0).getSectionId());
                    } else {
                        submitAnswer();
                    }
                } else {
                    binding.viewPagerQuestion.setCurrentItem(binding.viewPagerQuestion.getCurrentItem() + 1);
                }
            }
        });

        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page listener also sets these buttons; they are set here as well because
                // Next may have read Submit on the page being left.
                binding.viewPagerQuestion.setCurrentItem(binding.viewPagerQuestion.getCurrentItem() - 1);

                binding.btnNext.setText(R.string.next);

                if (binding.viewPagerQuestion.getCurrentItem() == 0) {
                    binding.btnPrevious.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                } else {
                    binding.btnPrevious.setVisibility(View.VISIBLE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A new adapter is created on every call so the pager shows the current questionList, and the
     * view is reset to page 0. Every caller passes a non-empty list, which the get(0) below
     * requires.
     */
    private void setQuestion() {
        Timber.d("setQuestion: ");

        questionAdapter = new QuestionAdapter(getSupportFragmentManager(), questionList);
        binding.viewPagerQuestion.setAdapter(questionAdapter);
        binding.viewPagerQuestion.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.viewPagerQuestion.setCurrentItem(0);

        binding.btnPrevious.setVisibility(View.GONE);
        binding.btnNext.setText(R.string.next);

        // set question status
        if (questionList.get(0).getUserResponse().isEmpty()) {
            // The first page's VISITED status is set directly here rather than left to the
            // page-change listener.
            questionList.get(0).setQuesStatus(QuestionStatus.VISITED.getQuesStatus());

            DatabaseManager.getInstance().openDatabase();
            DatabaseManager.getInstance().updateUserResponseWithStatus(questionList.get(0).getQuesId()
                    , "", QuestionStatus.VISITED.getQuesStatus());
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Replaces the countdown with one for the given milliseconds. The old timer is cancelled only
     * when section timing is on; otherwise the reference is simply replaced.
     */
    private void setTimer(final long milliSeconds) {
        Timber.d("setTimer: %d", milliSeconds);
        if (timer != null) {
            if(isSectionTimeEnabled) {
                timer.cancel();
            }
            timer = null;
        }
        // With a one-second interval, onTick refreshes the display about once per second.
        timer = new CounterClass(milliSeconds, 1000);
        timer.start();
    }

    /**
     * Stops the clock, scores the whole test from the database and posts the result. On flag 1 it
     * logs "test_end" and opens the result screen with the counts. Other flags and failures show a
     * toast and leave the user on this screen.
     */
    private void submitAnswer() {
        Timber.d("submitAnswer: ");

        timer.cancel();
        // The flag is set before anything else, so page pauses caused by the screen closing do not
        // overwrite stored times.
        isAnswerSubmitted = true;
        final SharedPreferences preferences = FltSectionTestActivity.this.getSharedPreferences("user", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", "");
        String userHash = preferences.getString("user_hash", "");

        // show progress loader
        binding.avlContainer.avi.setVisibility(View.VISIBLE);
        binding.avlContainer.avi.show();

        // get question data from database; the pager's section list is put back once counted
        final List<Question> sectionQuestions = questionList;
        // The whole test, all sections, is read so the answer string and score cover every
        // question, not just the visible section.
        DatabaseManager.getInstance().openDatabase();
        questionList = DatabaseManager.getInstance().getQuestionList(testId);
        DatabaseManager.getInstance().closeDatabase();

        // question concat string
        String ansQuesConcatString = getQuesAttemptedOptionString();
        // getQuesAttemptedOptionString has just iterated the full list held in the field. The
        // count is kept here before the field is set back to the visible section.
        final int totalQuestions = questionList.size();
        questionList = sectionQuestions;
        // section concat string
        String sectionConcatString = getSectionConcatString();

        // getSectionConcatString has already refilled the correct, incorrect and unattempted
        // totals, which the request below sends, so the order of these steps matters.
        Timber.d("totalTimeTakenInMillis : %d", totalTimeTakenInMillis);
        // Minutes are not wrapped at 60; for example, 4,530,000 ms becomes "75:30".
        String time = String.format(Locale.ENGLISH, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(totalTimeTakenInMillis),
                TimeUnit.MILLISECONDS.toSeconds(totalTimeTakenInMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTimeTakenInMillis))
        );

        Timber.d("totalTimeTakenInMinutes : %s", "MM:SS" + " " + time);

        Retrofit retrofit = NetworkUtils.initRetrofit(URL.BASEURL.getUrl());

        RestApi restApi = retrofit.create(RestApi.class);

        Timber.d("submitAnswer:  " + markObtain + " " + getIntent().getStringExtra("required_percentage"));
        // Scores, counts and percentage are sent as strings, together with the required percentage
        // passed in the intent.
        call = restApi.submitFltResult(userId, userHash, testId, testName
                , ansQuesConcatString, sectionConcatString
                , String.valueOf(positiveMark), String.valueOf(negativeMark)
                , totalQuestion, String.valueOf(markObtain)
                , time, totalCorrectQuestion, totalIncorrectQuestion, totalUnAttemptedQuestion
                , getIntent().getStringExtra("required_percentage"), String.valueOf(percentage));

        call.enqueue(new Callback<Flag>() {
            @Override
            public void onResponse(Call<Flag> call, Response<Flag> response) {
                Timber.d("onResponse: ");
                if (response.isSuccessful()) {
                    Timber.d("onResponse: successful ");
                    Flag flag = response.body();

                    Timber.d("onResponse: result  : %d", flag.getFlag());
                    // Flag 1 means the result was accepted. Only then does the screen move on to
                    // the result activity.
                    if (flag.getFlag() == 1) {

                        Bundle bundle = new Bundle();
                        bundle.putString("test_name", testName);
                        bundle.putString("test_hash", testId);
                        bundle.putString("exam_id", getIntent().getStringExtra("exam_id"));
                        bundle.putString("percentage", String.valueOf(percentage));
                        FirebaseTracker.logEvent("test_end", bundle);

                        if (!FltSectionTestActivity.this.isFinishing()) {
                            if (binding.avlContainer.avi.isShown()) {
                                binding.avlContainer.avi.hide();
                            }
                        }

                        Toast.makeText(FltSectionTestActivity.this, R.string.test_submitted, Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(FltSectionTestActivity.this, FltResActivity.class);
                        // totalQuestions counts the whole test as read from the database, not only
                        // the visible section.
                        intent.putExtra("tot_ques", "" + totalQuestions);
                        intent.putExtra("tot_time", getIntent().getStringExtra("time"));
                        intent.putExtra("tot_correct", String.valueOf(totalCorrectQuestion));
                        intent.putExtra("tot_wrong", String.valueOf(totalIncorrectQuestion));
                        intent.putExtra("marks", markObtain);
                        intent.putExtra("test_id", testId);
                        intent.putExtra("test_name", testName);
                        intent.putExtra("tag", getIntent().getStringExtra("tag"));
                        intent.putExtra("src", getIntent().getStringExtra("src"));
                        intent.putExtra("req_percentage", getIntent().getStringExtra("required_percentage"));
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                    } else if (flag.getFlag().equals("already attempt")) {
                        Toast.makeText(FltSectionTestActivity.this, R.string.result_already_submitted, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FltSectionTestActivity.this, R.string.result_submission_error, Toast.LENGTH_SHORT).show();
                    }

                    // hide progress loader
                    if (!FltSectionTestActivity.this.isFinishing()) {
                        binding.avlContainer.avi.hide();
                    }
                } else {
                    Timber.w("onResponse: result submission failed : %d, %s", response.code(), response.message());
                    // hide progress loader
                    if (!FltSectionTestActivity.this.isFinishing()) {
                        Toast.makeText(FltSectionTestActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                        binding.avlContainer.avi.hide();
                    }
                }
            }

            @Override
            public void onFailure(Call<Flag> call, Throwable t) {
                Timber.e("onFailure: result submission : %s", t.getMessage());
                // hide progress loader
                if (!FltSectionTestActivity.this.isFinishing()) {
                    Toast.makeText(FltSectionTestActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    binding.avlContainer.avi.hide();
                }
            }
        });
    }

    /**
     * Opens the result screen using the current questionList size as the question count. It passes
     * the "tot_marks" and "se" extras through, and closes this screen.
     */
    private void goToResultActivity() {
        Toast.makeText(this, R.string.test_submitted, Toast.LENGTH_SHORT).show();

        Timber.d("total marks : %s, %s", getIntent().getStringExtra("tot_marks"), String.format("%.2f", markObtain));
        final Intent intent = new Intent(FltSectionTestActivity.this, FltResActivity.class);
        intent.putExtra("tot_ques", "" + questionList.size());
        intent.putExtra("tot_time", getIntent().getStringExtra("time"));
        intent.putExtra("tot_correct", String.valueOf(totalCorrectQuestion));
        intent.putExtra("tot_wrong", String.valueOf(totalIncorrectQuestion));
        intent.putExtra("tot_marks", getIntent().getStringExtra("tot_marks"));
        intent.putExtra("marks", markObtain);
        intent.putExtra("test_id", testId);
        intent.putExtra("test_name", testName);
        intent.putExtra("tag", getIntent().getStringExtra("tag"));
        intent.putExtra("src", getIntent().getStringExtra("src"));

        intent.putExtra("section", getIntent().getStringExtra("se"));
        intent.putExtra("req_percentage", getIntent().getStringExtra("required_percentage"));
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
    }

    /**
     * Builds one record per question in the form "quesId#hh:mm:ss#chosenKey#correctKey#marks",
     * joined by '|'. At the same time it sums time taken, markObtain and the possible total, and
     * from these derives percentage. With marks "2" and "0.5", a right answer records 2.0, a wrong
     * one -0.5 and an unanswered one 0.0, while 2 is still added to the total.
     */
    private String getQuesAttemptedOptionString() {
        Timber.d("getQuesAttemptedOptionString: ");
        totalTimeTakenInMillis = 0;
        markObtain = 0.0;
        String ansQuesConcatString = "";
        double totalMarks = 0;
        for (Question question : questionList) {
            // question time conversion from milliseconds to hh:mm:ss
            String time = "";
            // The time field stays empty when the stored time is missing or not a number, and that
            // question then adds nothing to the total time.
            if (question.getQuesTime() != null && !question.getQuesTime().isEmpty()) {
                try {
                    Long quesTimeMillis = Long.parseLong(question.getQuesTime());
                    totalTimeTakenInMillis += quesTimeMillis;

                    time = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(quesTimeMillis),
                            TimeUnit.MILLISECONDS.toMinutes(quesTimeMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(quesTimeMillis)),
                            TimeUnit.MILLISECONDS.toSeconds(quesTimeMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(quesTimeMillis))
                    );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            String ansOptKey = "";
            // Any response other than "1" to "5", such as "" or "0", leaves the key empty, and the
            // question counts as not attempted.
            switch (question.getUserResponse()) {
                case "1":
                    ansOptKey = question.getOption1Key();
                    break;

                case "2":
                    ansOptKey = question.getOption2Key();
                    break;

                case "3":
                    ansOptKey = question.getOption3Key();
                    break;

                case "4":
                    ansOptKey = question.getOption4Key();
                    break;

                case "5":
                    ansOptKey = question.getOption5Key();
                    break;
            }

            String positiveMarking = question.getPositiveMark();
            String negativeMarking = Utils.isNullOrEmpty(question.getNegativeMark()) ? "0" : question.getNegativeMark();
            double eachQuestionMarks = 0;
            if (!Utils.isNullOrEmpty(positiveMarking)) {
                // A question with no positive mark adds nothing to the score or the total, yet
                // still appears in the string with 0.0.
                if (!ansOptKey.isEmpty()) {
                    // answered question
                    if (question.getUserResponse().equalsIgnoreCase(question.getCorrectOption())) {
                        // Correctness compares the chosen option number with the stored correct
                        // option number, not the answer keys.
                        Timber.w("Correct answer");
                        markObtain += Double.parseDouble(positiveMarking);
                        eachQuestionMarks = Double.parseDouble(positiveMarking);
                    } else {
                        Timber.w("wrong answer");
                        markObtain -= Double.parseDouble(negativeMarking);
                        eachQuestionMarks = -Double.parseDouble(negativeMarking);
                    }
                    Timber.d("markObtain: %f", markObtain);
                } else {
                    Timber.d("Question not attempted");
                }

                totalMarks += Double.parseDouble(positiveMarking);
            } else {
                Timber.w("Null or empty marking");
            }

            ansQuesConcatString += question.getQuesId() + "#" +
                    time + "#" +
                    ansOptKey + "#" +
                    question.getCorrectAnsKey() + "#" +
                    eachQuestionMarks + "|";
        }

        Timber.d("markObtain: %f, %f, %d ", markObtain, totalMarks, totalTimeTakenInMillis);
        // The trailing '|' is removed, which needs at least one question; an empty string would
        // make substring throw.
        ansQuesConcatString = ansQuesConcatString.substring(0, ansQuesConcatString.length() - 1);

        // The percentage is computed only for a positive score; zero or negative becomes 0.0. For
        // example, 30 of 50 gives 60.0.
        if (markObtain > 0) {
            percentage = (markObtain / totalMarks) * 100;
        } else {
            percentage = 0.0;
        }
        Timber.d("Percentage %f ", percentage);
        Timber.d("getQuesAttemptedConcatString: %s", ansQuesConcatString);
        return ansQuesConcatString;
    }

    /**
     * For each section, reads counts, marks and time from the database and writes
     * "id#name#total#correct#wrong#unattempted#hh:mm:ss#marks#percent", joined by '|'. Along the
     * way it adds up the test-wide correct, incorrect and unattempted counts. The full stored
     * section name is sent, not the label after the underscore.
     */
    private String getSectionConcatString() {
        Timber.d("getSectionConcatString: ");
        totalCorrectQuestion = 0;
        totalIncorrectQuestion = 0;
        totalUnAttemptedQuestion = 0;
        String sectionConcatString = "";
        DatabaseManager.getInstance().openDatabase();

        for (Section section : this.sectionRepo.getSectionData()) {
            long totalQuestion = DatabaseManager.getInstance().getTotalQuestionForSection(testId, section.getSectionId());
            long correctQuestion = DatabaseManager.getInstance().getTotalCorrectQuestionForSection(testId, section.getSectionId());
            long incorrectQuestion = DatabaseManager.getInstance().getTotalInCorrectQuestionForSection(testId, section.getSectionId());
            long unAttemptedQuestion = DatabaseManager.getInstance().getTotalUnAttemptedQuestionForSection(testId, section.getSectionId());
            double posMarks = DatabaseManager.getInstance().getTotalPositiveMarksObtainForSection(testId, section.getSectionId());
            double negMarks = DatabaseManager.getInstance().getTotalNegativeMarksObtainForSection(testId, section.getSectionId());

            // Net section marks are the positive marks earned minus the negative marks lost.
            double totalSecMks = posMarks - negMarks;
            long timeTakenInMillis = DatabaseManager.getInstance().getTotalTimeTakenForSection(testId, section.getSectionId());
            String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(timeTakenInMillis),
                    TimeUnit.MILLISECONDS.toMinutes(timeTakenInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeTakenInMillis)),
                    TimeUnit.MILLISECONDS.toSeconds(timeTakenInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTakenInMillis))
            );
            double secPercentage = 0;
            try {
                if (!Utils.isNullOrEmpty(section.getSectionTotalMark()) &&
                        Utils.isNumeric(section.getSectionTotalMark())) {
                    Timber.d("Marks: %f, %s", totalSecMks, section.getSectionTotalMark());
                    // For example, 18 net marks out of a section total of "25" gives 72.0, sent as
                    // "72.00". A negative result becomes 0, and a missing or non-numeric total
                    // leaves 0.
                    secPercentage = (totalSecMks / Double.parseDouble(section.getSectionTotalMark())) * 100;
                    Timber.d("percentage: %f ", secPercentage);
                    if (secPercentage < 0) {
                        secPercentage = 0;
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            totalCorrectQuestion += correctQuestion;
            totalIncorrectQuestion += incorrectQuestion;
            totalUnAttemptedQuestion += unAttemptedQuestion;
            sectionConcatString += section.getSectionId()     //section id
                    + "#" + section.getSectionName()      //section name
                    + "#" + totalQuestion        //tot que
                    + "#" + correctQuestion       //tot cor
                    + "#" + incorrectQuestion    //tot wr
                    + "#" + unAttemptedQuestion   // tot una
                    + "#" + time      //total time
                    + "#" + totalSecMks    //sec mk
                    + "#" + String.format("%.2f", secPercentage) //sec  percent
                    + "|";
        }

        DatabaseManager.getInstance().closeDatabase();

        Timber.d("Question C, I, U: %d, %d, %d", totalCorrectQuestion, totalIncorrectQuestion, totalUnAttemptedQuestion);
        // The trailing '|' is removed, which needs at least one section in sectionRepo.
        sectionConcatString = sectionConcatString.substring(0, sectionConcatString.length() - 1);
        Timber.d("getSectionConcatString: %s", sectionConcatString);
        return sectionConcatString;
    }

    /**
     * Shown when the clock runs out. Cancel, or dismissing the dialog with the back key, discards
     * the attempt: it stops the clock, cancels any submission request, deletes this test's stored
     * questions and closes the screen. Submit posts the result instead.
     */
    public void finishTest() {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog are ignored, so the only ways out are its two buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.finishexamdialog);

        Button cancelButton = dialog.findViewById(R.id.canceldialog);

        Button submitButton = dialog.findViewById(R.id.submitdialog);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();


                timer.cancel();

                if (call != null && call.isExecuted()) {
                    call.cancel();
                }


                // delete table data
                DatabaseManager.getInstance().openDatabase();
                DatabaseManager.getInstance().deleteAllQuestionsByTest(testId);
                DatabaseManager.getInstance().closeDatabase();

                FltSectionTestActivity.this.finish();

                overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                submitAnswer();
            }
        });

        // The dialog is shown only while the activity is alive, since showing one on a finishing
        // activity would fail.
        if (!mActivity.isFinishing()) {
            dialog.show();
        } else {
            Timber.e("finishTest: Activity destroyed");
        }

        // This cancel listener repeats the Cancel button's cleanup, so leaving with the back key
        // also discards the attempt.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();

                timer.cancel();

                if (call != null && call.isExecuted()) {
                    call.cancel();
                }
                // delete table data
                DatabaseManager.getInstance().openDatabase();
                DatabaseManager.getInstance().deleteAllQuestionsByTest(testId);
                DatabaseManager.getInstance().closeDatabase();


                FltSectionTestActivity.this.finish();

                overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
            }
        });
    }

    /**
     * The back key asks for confirmation instead of closing at once. Confirming stops the clock,
     * cancels any submission and calls deleteAllQuestions, rather than the per-test delete used in
     * finishTest.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.exit_xml);

        TextView tvTitle = dialog.findViewById(R.id.txtexit);
        tvTitle.setText(R.string.exit_test);
        TextView tvMsg = dialog.findViewById(R.id.tvExitTitle);
        tvMsg.setText("Example Academy");
        Button cancelButton = dialog.findViewById(R.id.btnexitcancel);

        Button submitButton = dialog.findViewById(R.id.btnexitDone);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                timer.cancel();

                if (call != null && call.isExecuted()) {
                    call.cancel();
                }
                // delete table data
                DatabaseManager.getInstance().openDatabase();
                DatabaseManager.getInstance().deleteAllQuestions();
                DatabaseManager.getInstance().closeDatabase();

                FltSectionTestActivity.this.finish();

                overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
            }
        });

        dialog.show();
    }

    @Override
    public void onOptionSelected(int position, String optionNo) {
        // capture user answer
        Timber.d("onOptionSelected: " + position + "    " + optionNo);

        // position indexes questionList, which holds only the visible section, matching the
        // pager's own page numbering.
        questionList.get(position).setUserResponse(optionNo);

        DatabaseManager.getInstance().openDatabase();
        // An empty or "0" option means nothing is chosen, so the question is stored as VISITED.
        // Any other value is stored as ANSWERED together with the option number.
        if (optionNo.isEmpty() || optionNo.equalsIgnoreCase("0")) {
            // no option chosen: visited
            questionList.get(position).setQuesStatus(QuestionStatus.VISITED.getQuesStatus());
            DatabaseManager.getInstance().updateUserResponseWithStatus(questionList.get(position).getQuesId()
                    , optionNo, QuestionStatus.VISITED.getQuesStatus());
        } else {
            // option chosen: answered
            questionList.get(position).setQuesStatus(QuestionStatus.ANSWERED.getQuesStatus());
            DatabaseManager.getInstance().updateUserResponseWithStatus(questionList.get(position).getQuesId()
                    , optionNo, QuestionStatus.ANSWERED.getQuesStatus());
        }

        DatabaseManager.getInstance().closeDatabase();
        // The number strip is redrawn so the new status shows at once.
        queCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionPaused(String questionId, long time) {
        Timber.d("onQuestionPaused: " + "    " + time + " " + questionId);
        // save paused question time
        if (isAnswerSubmitted) {
            // if answer is submitted before calling onQuestionPaused,
            // then no need to update question time
            return;
        }

        // Every question in the visible list with a matching id, compared ignoring case, takes the
        // reported time. The database row is updated by id even if that question is not in this
        // list.
        for (Question question : questionList) {
            if (question.getQuesId().equalsIgnoreCase(questionId)) {
                question.setQuesTime(String.valueOf(time));
            }
        }

        DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().updateQuesTime(questionId, String.valueOf(time));
        DatabaseManager.getInstance().closeDatabase();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the latest remaining milliseconds, which the timer keeps writing into testTime.
        outState.putLong("test_time", testTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * Countdown that writes the remaining time into testTime and the timer label on each tick.
     * When it finishes, it either moves on to the next timed section or ends the test.
     */
    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            Timber.d("CounterClass %d", millisInFuture);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The section picker computes remaining time from this value, so it must be kept
            // current on every tick.
            testTime = millisUntilFinished;
            // For example, 3,725,000 ms formats as "01:02:05", and the hour part is removed only
            // when it is "00".
            String timerFormat = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));

            // change format  "00:15:45" to "15:45"
            timerFormat = timerFormat.replaceAll("^00:", "");

            binding.textViewTimer.setText(timerFormat);
        }

        @Override
        public void onFinish() {
            Timber.d("onFinish");
            if(isSectionTimeEnabled) {
                if (sectionQuestionLoadCount < sectionSize) {
                    // A timed section has ended and more remain: the next section opens and
                    // loadSectionQuestion starts its timer. If that section is not stored yet, the
                    // method returns after its toast and no new timer is started.
                    Timber.d("in if section call timer : %d, %d", sectionCount, sectionSize);
                    // section timer end
                    loadSectionQuestion(false);
                    return;
                } else {
                    // The last timed section has ended, so the test closes through the finish
                    // dialog.
                    Timber.d("in else section call timer : %d, %d", sectionQuestionLoadCount, sectionSize);
                    // last section timer end
                    binding.textViewTimer.setText(R.string.completed);
                    timer.cancel();

                    if (!mActivity.isFinishing()) {
                        finishTest();
                    }
                }
            }
            else{
                // without section timer end
                binding.textViewTimer.setText(R.string.completed);
                // Untimed test: the single whole-test clock has run out, and the same finish
                // dialog is offered.
                timer.cancel();

                if (!mActivity.isFinishing()) {
                    finishTest();
                }
            }
        }
    }
}
