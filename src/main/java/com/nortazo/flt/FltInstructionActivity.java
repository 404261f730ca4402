/*
 * Shows the instruction screen for a sectioned test and loads the test's section list from a REST
 * service into a per-section summary list. The screen texts come from either the English resources
 * or the `_hi` resources, chosen by the `test_language` extra. Once the checkbox is ticked and the
 * ready button is tapped, it fetches the first section's questions and stores the ones not yet
 * saved in the local database inside one transaction. It then opens FltSectionTestActivity,
 * passing on most of the extras it was started with. The `call` field holds the pending question
 * request: a tap is refused while that request is executing, and back navigation cancels it.
 */
package com.nortazo.flt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortazo.LoginActivity;
import com.nortazo.R;
import com.nortazo.adapter.InsAdapter;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.SharedData;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.databinding.ActivityFltInstructionBinding;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.InsDTO;
import com.nortazo.model.Question;
import com.nortazo.model.QuestionRepo;
import com.nortazo.model.RestApi;
import com.nortazo.model.Section;
import com.nortazo.model.SectionRepo;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Lives between the screen that starts it with the test extras and FltSectionTestActivity. All
 * network callbacks here write these public fields, so a change to one request's handling can
 * affect the other request.
 */
public class FltInstructionActivity extends AppCompatActivity
{
    public ActivityFltInstructionBinding binding;
    /**
     * mContext and mActivity both point to this activity once onCreate has run, and getContext and
     * getActivity return them.
     */
    public Context mContext;
    public Activity mActivity;
    /**
     * Holds only the question request. The section request uses a local variable in
     * getSectionList, so the ready-button guard and the cancel on back never see it.
     */
    public Call<QuestionRepo> call;
    public AVLoadingIndicatorView avi;
    public String language;
    public String testName;
    /**
     * Id of the first section in the last successful section load. It is the section whose
     * questions the ready button fetches.
     */
    public String sectionId;
    /**
     * Refilled on each successful section load and shared with the adapter built right after, so
     * the list and the adapter always refer to the same entries.
     */
    public ArrayList<InsDTO> insDTOList = new ArrayList<>();
    public InsAdapter adapter;
    public LinearLayoutManager layoutManagerIns;
    /**
     * Starts empty and keeps its last value when a section name has no underscore, so it is never
     * null when passed on to the question fetch.
     */
    public String sectionName = "";
    /**
     * Set by the ready button when sections are not loaded yet, and consumed by the section
     * callback.
     */
    public boolean isStartPressed;

    /**
     * Called in onCreate before avi is assigned. This works because the listeners only touch avi
     * later, through the fetch methods.
     */
    private void setUIAction()
    {
        binding.btnReady.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The network check runs first, so with no connection neither the checkbox nor the
                // pending-request guard is looked at.
                if (Utils.isNetworkAvailable(mContext)) {

                    // Both question callbacks reset the field to null. So this blocks only a
                    // second tap while the question request is in flight, not after it ends.
                    if (call != null && call.isExecuted()) {
                        Toast.makeText(getContext(), "Please wait, Your request is processing.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // sectionId stays null until the section list has loaded. A tap before that
                    // starts a fresh section fetch, and isStartPressed makes that fetch go
                    // straight on to the questions once it succeeds. This path too needs the
                    // checkbox ticked.
                    if (sectionId != null) {

                        if (binding.cbInstruction.isChecked()) {
                            // Uses the cached sectionId and sectionName from the section load, so
                            // no second section request is needed.
                            getTestQuestions(sectionId, sectionName);
                        } else {
                            Toast.makeText(getContext(), "Please select term and condition first", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!binding.cbInstruction.isChecked()) {
                        Toast.makeText(getContext(), "Please select term and condition first", Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before the fetch, so the section callback sees it when it arrives.
                        // The first successful section load resets it as it starts the questions,
                        // so a later load does not start them again.
                        isStartPressed = true;
                        getSectionList();
                    }

                } else {

                    // Only the connectivity message is shown; nothing is retried.
                    Utils.showAlertDialog(getActivity(), "Network", "No Network Connection", false);
                }

            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cancelling makes Retrofit report onFailure, where isFinishing is already true,
                // so no error toast appears after leaving.
                if (call != null && call.isExecuted()) {
                    call.cancel();
                }
                // Reverse slide animation, matching the forward slide used when opening the test
                // screen.
                getActivity().finish();
                overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
            }
        });
    }

    /**
     * Does the same as the back icon: cancels the pending question request and finishes with the
     * reverse slide, without calling the superclass.
     */
    @Override
    public void onBackPressed()
    {
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
        mActivity.finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    /**
     * Order matters here: the binding must exist before the listeners and avi use it, and the
     * section fetch runs last, once all texts and visibility are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flt_instruction);
        mContext = this;
        mActivity = this;
        setUIAction();
        avi = binding.avlLayout.avi;
        // A caller must pass `test_language`, since the next branch calls equalsIgnoreCase on it
        // directly.
        language = getIntent().getStringExtra("test_language");
        // The time extra is only formatted into the time instruction and forwarded later; it is
        // never parsed here.
        String time = getIntent().getStringExtra("time");
        testName = getIntent().getStringExtra("test_name");

        binding.tvTitle.setText(testName);

        // Only "English" in any letter case selects the English resources; every other value falls
        // to the `_hi` branch.
        if (language.equalsIgnoreCase("English")) {

            binding.tvTestInstruction.setText(R.string.test_instructions_en);

            // The raw `time` extra is put into the resource's format placeholder, so the resource
            // must hold exactly one string placeholder.
            binding.tvTimeInstruction.setText(String.format(getString(R.string.test_time_instruction_en), time));
            binding.tvClockInstruction.setText(R.string.clock_instruction_en);
            binding.tvSectionStructure.setText(R.string.section_structure_en);
            binding.tvAnswered.setText(R.string.answered_the_question_en);
            binding.tvNotVisited.setText(R.string.not_visited_the_question_en);
            binding.tvNotAnswered.setText(R.string.not_answered_the_question_en);
            binding.tvMarkedForReview.setText(R.string.marked_the_question_for_review_en);

            binding.questionPaletteInstruction.setText(R.string.question_palette_instruction_en);
            binding.tvReadInstruction.setText(R.string.i_have_read_instruction_en);
            binding.navigateToAQuestion.setText(R.string.navigation_to_a_question_en);

            binding.tvNavigateInstruction1.setText(R.string.navigate_instruction1_en);
            binding.tvNavigateInstruction2.setText(R.string.navigate_instruction2_en);
            binding.tvNavigateInstruction3.setText(R.string.navigate_instruction3_en);
            binding.tvNavigateInstruction4.setText(R.string.navigate_instruction4_en);
            binding.tvForMultipleChoiceType.setText(R.string.for_multiple_choice_type_question_en);
            binding.toSelectAnswer.setText(R.string.to_select_answer_en);
            binding.tvToChangeAnswer.setText(R.string.to_change_answer_en);
            binding.tvToChangeTheAnswer.setText(R.string.to_change_the_answer_en);
            binding.tvToMarkForReview.setText(R.string.to_mark_for_review_en);
            binding.tvToDeselectAnAnswer.setText(R.string.to_deselect_an_answer_en);
            binding.questionPaletteInstruction.setText(R.string.question_palette_instruction_en);

            // A missing `negative_mark` extra defaults to 0.0 and shows the no-negative-marking
            // text, the same as an explicit zero.
            if (getIntent().getDoubleExtra("negative_mark", 0.0) == 0.0) {
                binding.tvMarkingInstruction.setText(R.string.no_negative_marking_en);
            } else {
                binding.tvMarkingInstruction.setText(R.string.marking_instruction_en);
                // Utils.isOneThirdNegativeMarking decides by test name which fraction text goes
                // into the marking format; any test it rejects gets "1/4th".
                if (Utils.isOneThirdNegativeMarking(testName)) {
                    binding.tvMarkingInstruction.setText(String.format(getString(R.string.marking_instruction_en), "1/3rd"));
                } else {
                    binding.tvMarkingInstruction.setText(String.format(getString(R.string.marking_instruction_en), "1/4th"));
                }
            }

            binding.tvNoMarksGiven.setText(R.string.no_marks_given_en);
            binding.tvQuestionPalette.setText(R.string.the_question_palette_en);
            // Section timing is decided by test name. When it is off, both section-finish
            // containers are set to GONE, so they take no layout space.
            if (Utils.isSectionTimeEnabled(testName)) {
                binding.tvFinishAllotedTime.setText(R.string.allotted_time_finish_en);
                binding.tvYouNeedToCompleteSection.setText(R.string.you_need_to_complete_section_en);
            } else {
                binding.llSectionFinish.setVisibility(View.GONE);
                binding.llSectionFinishTime.setVisibility(View.GONE);
            }

            binding.tvAnsweringAQuestion.setText(R.string.answering_a_question_en);
            binding.tvGeneralInstructions.setText(R.string.general_instructions_en);
        } else {

            // Mirrors the English branch with the `_hi` resources, including the same
            // negative-marking and section-time rules.
            binding.tvTestInstruction.setText(R.string.test_instructions_hi);

            binding.tvTimeInstruction.setText(String.format(getString(R.string.test_time_instruction_hi), time));
            binding.tvClockInstruction.setText(R.string.clock_instruction_hi);
            binding.tvSectionStructure.setText(R.string.section_structure_hi);
            binding.tvAnswered.setText(R.string.answered_the_question_hi);
            binding.tvNotVisited.setText(R.string.not_visited_the_question_hi);
            binding.tvNotAnswered.setText(R.string.not_answered_the_question_hi);
            binding.tvMarkedForReview.setText(R.string.marked_the_question_for_review_hi);

            binding.questionPaletteInstruction.setText(R.string.question_palette_instruction_hi);
            binding.tvReadInstruction.setText(R.string.i_have_read_instruction_hi);
            binding.navigateToAQuestion.setText(R.string.navigation_to_a_question_hi);
            binding.tvNavigateInstruction1.setText(R.string.navigate_instruction1_hi);
            binding.tvNavigateInstruction2.setText(R.string.navigate_instruction2_hi);
            binding.tvNavigateInstruction3.setText(R.string.navigate_instruction3_hi);
            binding.tvNavigateInstruction4.setText(R.string.navigate_instruction4_hi);
            binding.tvForMultipleChoiceType.setText(R.string.for_multiple_choice_type_question_hi);
            binding.toSelectAnswer.setText(R.string.to_select_answer_hi);
            binding.tvToChangeAnswer.setText(R.string.to_change_answer_hi);
            binding.tvToChangeTheAnswer.setText(R.string.to_change_the_answer_hi);
            binding.tvToMarkForReview.setText(R.string.to_mark_for_review_hi);
            binding.tvToDeselectAnAnswer.setText(R.string.to_deselect_an_answer_hi);
            binding.questionPaletteInstruction.setText(R.string.question_palette_instruction_hi);

            if (getIntent().getDoubleExtra("negative_mark", 0.0) == 0.0) {
                binding.tvMarkingInstruction.setText(R.string.no_negative_marking_hi);
            } else {
                if (Utils.isOneThirdNegativeMarking(testName)) {
                    // The fraction text passed into the marking format here is in Hindi rather
                    // than the "1/3rd"/"1/4th" used above.
                    binding.tvMarkingInstruction.setText(String.format(getString(R.string.marking_instruction_hi), "एक तिहाई"));
                } else {
                    binding.tvMarkingInstruction.setText(String.format(getString(R.string.marking_instruction_hi), "एक चौथाई"));
                }
            }

            binding.tvQuestionPalette.setText(R.string.the_question_palette_hi);
            binding.tvNoMarksGiven.setText(R.string.no_marks_given_hi);
            binding.tvAnsweringAQuestion.setText(R.string.answering_a_question_hi);
            binding.tvGeneralInstructions.setText(R.string.general_instructions_hi);
            if (Utils.isSectionTimeEnabled(testName)) {
                binding.tvFinishAllotedTime.setText(R.string.allotted_time_finish_hi);
                binding.tvYouNeedToCompleteSection.setText(R.string.you_need_to_complete_section_hi);
            } else {
                binding.llSectionFinish.setVisibility(View.GONE);
                binding.llSectionFinishTime.setVisibility(View.GONE);
            }
        }

        // Started without a tap, so sections are usually loaded before the user has read the
        // instructions and pressed ready.
        getSectionList();

    }

    /**
     * Reads the user id and hash from the "user" preferences, with empty strings when absent, and
     * shows the spinner. It then enqueues the section request. Retrofit delivers the callbacks on
     * the main thread, so the views and fields can be touched there directly.
     */
    private void getSectionList()
    {

        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        String userHash = prefs.getString("user_hash", "");

        avi.setVisibility(View.VISIBLE);
        avi.show();

        Retrofit retrofit = NetworkUtils.initRetrofit(URL.BASEURL.getUrl());
        RestApi restApi = retrofit.create(RestApi.class);
        Timber.d("getSectionList: " + userId + "  " + getIntent().getStringExtra("test_id"));
        // Kept in a local, so a second call to this method (from the ready button) does not
        // replace the field used for question requests.
        Call<SectionRepo> call = restApi.getFltTestSections(userId, userHash, getIntent().getStringExtra("test_id"));
        call.enqueue(new Callback<SectionRepo>()
        {
            @Override
            public void onResponse(Call<SectionRepo> call, Response<SectionRepo> response)
            {
                if (response.isSuccessful()) {

                    SectionRepo sectionRepo = response.body();
                    // Only flag 1 counts as data; any other flag, or a missing body, is logged and
                    // leaves the list and sectionId as they were.
                    if (sectionRepo != null && sectionRepo.getFlag() == 1) {
                        Timber.d("SectionRepo : %s", sectionRepo.toString());
                        Gson gson = new Gson();
                        // The whole response is serialised back to JSON so it can be saved in
                        // preferences below.
                        String data = gson.toJson(sectionRepo);

                        sectionId = sectionRepo.getSectionData().get(0).getSectionId();
                        String firstSectionName = sectionRepo.getSectionData().get(0).getSectionName();
                        // the field keeps its previous value when the name has no "_"
                        if (firstSectionName.contains("_"))
                        {
                            // Keeps the text between the first and second underscore. For example,
                            // "GS_Maths" gives "Maths", and "A_Reasoning_X" gives "Reasoning".
                            sectionName = firstSectionName.split("_")[1];
                        }
                        Timber.d("sec: %s, %s, %s", sectionId, sectionName, data);

                        // Another successful load, such as the one the ready button starts while
                        // the first is on its way, replaces the entries instead of adding to them.
                        insDTOList.clear();
                        for (Section section : sectionRepo.getSectionData())
                        {
                            String secName = section.getSectionName();
                            if (secName.contains("_"))
                            {
                                // Same rule as for the first section; names without an underscore
                                // are shown whole.
                                secName = secName.split("_")[1];
                            }
                            // Each summary row carries the section's display name, its total
                            // questions, total marks and time, in that order.
                            insDTOList.add(new InsDTO(secName,
                                    section.getSectionTotalQuestion(), section.getSectionTotalMark(),
                                    section.getSectionTime()));
                        }

                        // A new layout manager and adapter are made on every successful load, so a
                        // repeated load fully replaces what the list shows.
                        layoutManagerIns = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        binding.rvIns.setLayoutManager(layoutManagerIns);
                        adapter =  new InsAdapter(getContext(), insDTOList);
                        binding.rvIns.setAdapter(adapter);
                        // Stored under `test_section` in the same "user" preferences as the
                        // credentials; apply writes asynchronously.
                        getSharedPreferences("user", MODE_PRIVATE)
                                .edit().putString("test_section", data).apply();

                        // Reached only after sectionId and sectionName are set above, so the
                        // deferred start uses the freshly loaded first section.
                        if (isStartPressed)
                        {
                            isStartPressed = false;
                            getTestQuestions(sectionId, sectionName);
                        }

                    } else {
                        Timber.w("No section available");
                    }
                } else {
                    Timber.w("section list fetching : unsuccessful");
                }
                // Runs for every onResponse outcome, so the spinner never stays up after a
                // response. It is skipped once the activity is finishing.
                if (!getActivity().isFinishing()) {
                    avi.hide();
                }
            }

            @Override
            public void onFailure(Call<SectionRepo> call, Throwable t)
            {
                // Failures are only logged; sectionId stays null, and a later tap on ready starts
                // a new load.
                Timber.e("Exception: %s", t.getMessage());
                if (!getActivity().isFinishing()) {
                    avi.hide();
                }
            }
        });
    }

    /**
     * The sectionName parameter shadows the field. Inside, the passed value is what gets stored on
     * each question and forwarded to the test screen.
     */
    private void getTestQuestions(String sId, String sectionName)
    {
        Timber.d("getTestQuestions: ");

        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        String userHash = prefs.getString("user_hash", "");

        avi.setVisibility(View.VISIBLE);
        avi.show();

        Retrofit retrofit = NetworkUtils.initRetrofit(URL.BASEURL.getUrl());
        RestApi restApi = retrofit.create(RestApi.class);
        Timber.d("getTestQuestionsForSection: " + userId + "  " + getIntent().getStringExtra("test_id")+" "+sId);
        // Assigned to the field, unlike the section request, so the ready guard and back cancel
        // both see it.
        call = restApi.getTestQuestionsForSection(userId, userHash, getIntent().getStringExtra("test_id"), sId);
        call.enqueue(new Callback<QuestionRepo>()
        {
            @Override
            public void onResponse(Call<QuestionRepo> call, Response<QuestionRepo> response)
            {
                Timber.d("onResponse: ");
                // Cleared first, before any branch can return or throw, so a new tap is accepted
                // once a response has come back.
                FltInstructionActivity.this.call = null;

                if (response.isSuccessful()) {

                    try {
                        // A null body throws here. The catch below logs it, shows the error toast
                        // and hides the spinner.
                        if (response.body().getFlag() == 1) {

                            List<QuestionRepo.FltQuestion> questionList = response.body().getQuestionData();
                            Timber.d("onResponse: FLT size : %d", questionList.size());
                            // All inserts run in one transaction. setTransactionSuccessful is
                            // reached only when the loop ends normally, so if an insert throws,
                            // endTransaction in the finally block rolls every insert back.
                            DatabaseManager.getInstance().openDatabase();
                            DatabaseManager.getInstance().openDatabase().beginTransaction();
                            try {
                                for (QuestionRepo.FltQuestion q : questionList) {

                                    // Questions already stored for this test id and question id
                                    // are skipped, so a repeated fetch never inserts the same
                                    // question twice.
                                    boolean available = DatabaseManager.getInstance()
                                            .isQuestionAvailable(getIntent().getStringExtra("test_id"), q.getQuesId());
                                    Timber.e("available %b", available);
                                    if (!available) {
                                        // New rows start with an empty user response, time "0" and
                                        // an empty status, and are tagged with the section passed
                                        // in.
                                        Question question = new Question();
                                        question.setTestId(getIntent().getStringExtra("test_id"));
                                        question.setQuesId(q.getQuesId());
                                        question.setQuesDescription(q.getQuesDesc());
                                        question.setQuesExplanation(q.getQuesExpl());
                                        question.setSectionName(sectionName);
                                        question.setSectionId(sId);
                                        question.setUserResponse("");
                                        question.setQuesTime("0");
                                        question.setQuesStatus("");
                                        question.setPositiveMark(q.getPositiveMark());
                                        question.setNegativeMark(q.getNegativeMark());

                                        List<QuestionRepo.QuestionOption> options = q.getQuestionOptions();
                                        if (options != null) {
                                            // Options fill slots by position, and positions past
                                            // the fifth match no case and are dropped. The correct
                                            // option is stored as its 1-based position. For
                                            // example, if the second option has isCorrect "1",
                                            // correctOption becomes "2" and correctAnsKey is that
                                            // option's key. If several are marked, the last one
                                            // wins.
                                            for (int optionIndex = 0; optionIndex < options.size(); optionIndex++) {
                                                QuestionRepo.QuestionOption option = options.get(optionIndex);
                                                switch (optionIndex) {
                                                    case 0:
                                                        question.setOption1(option.getOptionDesc());
                                                        question.setOption1Key(option.getAnsKey());
                                                        // The correct mark is compared as the string "1",
                                                        // not as a number or boolean.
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

                                        Timber.d("Question: %s", question.toString());
                                        DatabaseManager.getInstance().insertQuestion(question);
                                    }
                                }

                                DatabaseManager.getInstance().openDatabase().setTransactionSuccessful();
                            } finally {
                                DatabaseManager.getInstance().openDatabase().endTransaction();
                                // Closed on every path, also when an insert throws.
                                DatabaseManager.getInstance().closeDatabase();
                            }

                            // The spinner is hidden before choosing between the empty-list toast
                            // and navigation.
                            if (!getActivity().isFinishing()) {
                                avi.hide();
                            }

                            // An empty list still runs the empty transaction, then only shows a
                            // toast and stays on this screen.
                            if (questionList.size() == 0) {
                                Toast.makeText(getContext(), "Sorry No Questions are Available for this Test", Toast.LENGTH_SHORT).show();
                            } else {

                                // Forwards the starting extras unchanged, adds the section name
                                // passed in, and sets "activity" to "TestInstructionActivity" for
                                // the next screen.
                                Intent intent = new Intent(getContext(), FltSectionTestActivity.class);
                                intent.putExtra("test_id", getIntent().getStringExtra("test_id"));
                                intent.putExtra("question", getIntent().getStringExtra("question"));
                                intent.putExtra("time", getIntent().getStringExtra("time"));
                                intent.putExtra("test_name", getIntent().getStringExtra("test_name"));
                                intent.putExtra("section_name", sectionName);

                                intent.putExtra("required_percentage",getIntent().getStringExtra("required_percentage"));
                                intent.putExtra("tot_marks",getIntent().getStringExtra("tot_marks"));
                                intent.putExtra("positive_mark",getIntent().getDoubleExtra("positive_mark", 0));
                                intent.putExtra("negative_mark",getIntent().getDoubleExtra("negative_mark", 0));
                                intent.putExtra("activity", "TestInstructionActivity");
                                intent.putExtra("src", getIntent().getStringExtra("src"));
                                startActivity(intent);
                                // Finishing here means back from the test screen does not return
                                // to the instructions.
                                getActivity().finish();
                                overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);

                            }
                        } else if (response.body().getFlag() == 2) {
                            // Flag 2 only informs the user; nothing is stored and the screen stays
                            // open.
                            Toast.makeText(getContext(), "already take this test", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getFlag() == 0) {
                            // Flag 0 also clears the shared question list before telling the user
                            // no questions exist.
                            SharedData.clearQuestionList();
                            Toast.makeText(getContext(), "Sorry No Questions are Available for this Test", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getFlag() == 5) {
                            // Flag 5 wipes the local database and the whole "user" preferences
                            // file, including the credentials and `test_section`, and then opens
                            // LoginActivity.
                            DatabaseManager.getInstance().openDatabase();
                            DatabaseManager.getInstance().clearDatabase();
                            DatabaseManager.getInstance().closeDatabase();
                            prefs.edit().clear().apply();
                            Toast.makeText(getContext(), "Your session is expired. Please login again.", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                            overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
                        }
                    } catch (Exception e) {
                        Timber.e("Exception %s", e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                    // Hides the spinner after every flag outcome, including flags this method does
                    // not handle.
                    if (!getActivity().isFinishing()) {
                        avi.hide();
                    }
                } else {
                    // A non-2xx HTTP status skips all flag handling; the status code and message
                    // are only logged.
                    Timber.w("onResponse: unsuccessful  %d, %s", response.code(), response.message());
                    if (!getActivity().isFinishing()) {
                        avi.hide();
                        Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Also runs when the back icon or back press cancels the call. The isFinishing check
            // then suppresses the toast.
            @Override
            public void onFailure(Call<QuestionRepo> call, Throwable t)
            {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                // Reset here as in onResponse, so after a network failure the ready button accepts
                // a new tap.
                FltInstructionActivity.this.call = null;
                if (!getActivity().isFinishing()) {
                    avi.hide();
                    Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Returns the activity stored in onCreate, so it is null if called before onCreate runs.
     */
    private Activity getActivity()
    {
        return mActivity;
    }

    /**
     * Returns the same instance as getActivity, typed as a Context for toasts, adapters and
     * intents.
     */
    private Context getContext()
    {
        return mContext;
    }
}
