/*
 * Takes full tests end to end, from the test list to the result screen, answer review and
 * reopening, against the stub server. readyToStart signs user 501 in, taps a list row, builds the
 * instruction screen from that intent, ticks the box and taps ready, and it returns the intent for
 * FltSectionTestActivity. startTest builds that screen and waits until the question table holds
 * the whole test, because sections after the first are downloaded while the test runs.
 * takeUpscPaper plays a fixed set of answers on paper 301 and returns the built result screen,
 * which several tests reuse. Main-looper time is advanced with idleFor, which drives the
 * per-question clocks and the section and test timers.
 */
package com.nortazo.flt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.nortazo.R;
import com.nortazo.StubServerRule;
import com.nortazo.db.DatabaseManager;
import com.nortazo.flt.fragment.TestSummaryFragment;
import com.nortazo.flt.fragment.TimeAnalysisFragment;
import com.nortazo.flt.fragment.QuestionAnalysisFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Taking a full length test (UPSC paper 301: two sections, no section timers; IBPS
 * mock 101: timed sections), its result with the three tabs, answer review, and reopening the
 * attempted test from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FltTestAndResultTest {

    /**
     * Each test gets a fresh server; fltResults records the forms that were submitted.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** From the test list through the instructions: the intent that starts the test screen. */
    private Intent readyToStart(int examId, String subCategory, int row) {
        // Must run first: the list, the instructions and the result requests all read the
        // signed-in user.
        stub.signIn("501");
        FltListActivity list = openList(examId, subCategory);
        // rows() needs the list laid out with children, which openList waits for.
        rows(list, R.id.recycler_view).get(row).findViewById(R.id.cv_list_item).performClick();
        FltInstructionActivity instructions = Robolectric.buildActivity(FltInstructionActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Ready is tapped only after the instruction screen has loaded its first section.
        StubServerRule.await(() -> instructions.sectionId != null);
        instructions.binding.cbInstruction.setChecked(true);
        instructions.binding.btnReady.performClick();
        // peek leaves the intent queued, so the next line can take it.
        StubServerRule.await(() -> shadowOf(instructions).peekNextStartedActivity() != null);
        return shadowOf(instructions).getNextStartedActivity();
    }

    /** The test screen, started as above, with all sections stored. */
    private FltSectionTestActivity startTest(int examId, String subCategory, int row, String testId, int questions) {
        // Building it with setup() starts the background download of the later sections.
        FltSectionTestActivity test = Robolectric.buildActivity(FltSectionTestActivity.class,
                readyToStart(examId, subCategory, row)).setup().get();
        // Waits for every section to be stored, not just the first one that ready stored.
        StubServerRule.await(() -> storedQuestions(testId) == questions);
        return test;
    }

    private FltListActivity openList(int examId, String subCategory) {
        Intent intent = new Intent().putExtra("exam_id", examId).putExtra("exam_id2", 1)
                .putExtra("subcategory", subCategory).putExtra("title", "Tests");
        FltListActivity list = Robolectric.buildActivity(FltListActivity.class, intent).setup().get();
        // Rows appear only after the list reply has been handled.
        StubServerRule.await(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return list;
    }

    /**
     * Opens and closes around the count, so it works even after the app has closed the database.
     */
    private static long storedQuestions(String testId) {
        DatabaseManager.getInstance().openDatabase();
        long n = DatabaseManager.getInstance().getTotalQuestion(testId);
        DatabaseManager.getInstance().closeDatabase();
        return n;
    }

    /**
     * Question pages are fragments; only the one on screen is resumed, so other fragments still
     * held are skipped.
     */
    private static FltQuestionFragment page(FltSectionTestActivity test) {
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            if (f instanceof FltQuestionFragment && f.isResumed()) {
                return (FltQuestionFragment) f;
            }
        }
        throw new AssertionError("no question on screen");
    }

    private static void idleFor(Duration time) {
        // Advances the main looper's clock and runs everything due in that time, so timers fire
        // without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
    }

    private static void click(View view) {
        view.performClick();
        // Runs work posted by the click before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes an activity or a view as root and returns only the children currently attached, not
     * every adapter item.
     */
    private static java.util.List<View> rows(Object root, int recyclerId) {
        View parent = root instanceof android.app.Activity ? ((android.app.Activity) root).findViewById(recyclerId)
                : ((View) root).findViewById(recyclerId);
        RecyclerView recycler = (RecyclerView) parent;
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int drawable(View view) {
        // Returns the resource id the drawable was built from: an ImageView's image, or the
        // background for other views.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    /** Each view is shown with a nonzero size and lies wholly within the window. */
    private static void assertOnScreen(View... views) {
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = view.getRootView();
            // The failure message is the view's resource name, so the failing view can be
            // identified.
            assertTrue(view.getResources().getResourceEntryName(view.getId()),
                    view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        }
    }

    /**
     * Paper 301 (2 marks, 0.66 off): Q1 answered wrong then changed to right, Q2 wrong and marked
     * for review, next section, Q3 answered and cleared, Q4 right, submit.
     */
    private FltResActivity takeUpscPaper() {
        FltSectionTestActivity test = startTest(12, "GS", 0, "301", 4);
        // Option 1, then option 2 on Q1: the second tap replaces the first answer.
        click(page(test).binding.llOption1);
        click(page(test).binding.llOption2);
        // Five seconds on Q1; they show up as its 00:00:06 in the submitted form.
        idleFor(Duration.ofSeconds(5));
        // Green in the question strip marks an answered question.
        assertEquals(R.drawable.bg_circle_green, drawable(rows(test, R.id.rvQueCount).get(0)));

        click(test.binding.btnNext);
        click(page(test).binding.llOption3);
        // Answered and marked for review shows purple.
        click(test.binding.tvMarkReview);
        assertEquals(R.drawable.bg_circle_purple, drawable(rows(test, R.id.rvQueCount).get(1)));

        click(test.binding.btnNext);
        // Next from the last question of section 3011 loads section 3012 into questionList.
        assertEquals("3012", test.questionList.get(0).getSectionId());
        click(page(test).binding.llOption3);
        click(page(test).binding.llOption3);
        // Tapping the chosen option again clears it, and the cleared answer is stored as "0".
        assertEquals("0", test.questionList.get(0).getUserResponse());
        // Red marks a question visited but not answered.
        assertEquals(R.drawable.bg_circle_red, drawable(rows(test, R.id.rvQueCount).get(0)));

        click(test.binding.btnNext);
        // The last question of the last section turns Next into Submit.
        assertEquals("Submit", test.binding.btnNext.getText().toString());
        assertOnScreen(test.binding.btnNext, test.binding.btnPrevious, test.binding.tvMarkReview,
                test.binding.tvTestName, test.binding.textViewTimer, test.binding.ivBack, test.binding.ivClose);
        click(test.binding.ivClose);
        // The close icon hides the detail panel; the answer below is made after that.
        assertEquals(View.GONE, test.binding.detail.getVisibility());
        click(page(test).binding.llOption2);
        click(test.binding.btnNext);
        // Submitting waits for the server reply before the result screen starts.
        StubServerRule.await(test::isFinishing);
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(FltResActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(FltResActivity.class, result).setup().get();
    }

    private static void assertResultHeader(FltResActivity result) {
        assertEquals("UPSC Prelims GS Paper 1", result.binding.tvTitle.getText().toString());
        // Q1 +2, Q2 −0.66, Q4 +2 gives 3.34; of the paper's 8 marks that is 41.75%.
        assertEquals("3.34 Mark", result.binding.tvResultDate.getText().toString());
        assertEquals("Pass: 41.75%", result.binding.tvPercentage.getText().toString());
        // 6 + 1 + 1 + 1 seconds over the four questions.
        assertEquals("00:00:09", result.binding.tvTimeTaken.getText().toString());
    }

    @Test
    public void takingATestSubmitsItsAnswersAndShowsTheResultTabs() {
        FltResActivity result = takeUpscPaper();

        // The submitted form for user 501 and test 301 as the server recorded it.
        Map<String, String> sent = stub.server.fltResults.attempt("501", "301");
        // each question's clock counts a second as it comes on screen; the first had 5 more
        assertEquals("30111#00:00:06#B#B#2.0|30112#00:00:01#C#A#-0.66|30121#00:00:01##C#0.0|30122#00:00:01#B#B#2.0",
                sent.get("ques_string"));
        // Section 3011 took 6 + 1 = 7 s and scored 2 − 0.66, sent as the unrounded double
        // 1.3399999999999999, which is 33.50% of its 4 marks; 3012 scored 2.0, which is 50.00%.
        assertEquals("3011#S1_History#2#1#1#0#00:00:07#1.3399999999999999#33.50|3012#S2_Geography#2#1#0#1#00:00:02#2.0#50.00",
                sent.get("section_string"));
        assertEquals("3.34", sent.get("res_mark_obtain"));
        // 2 right (Q1, Q4), 1 wrong (Q2), 1 cleared (Q3).
        assertEquals("2 1 1", sent.get("total_correct") + " " + sent.get("total_incorrect") + " " + sent.get("total_unattempted"));
        assertResultHeader(result);

        // QUESTION ANALYSIS: right, wrong, unanswered, right
        assertEquals("QUESTION ANALYSIS", result.binding.tabs.getTabAt(0).getText().toString());
        // The first tab's fragment is found by type.
        View grid = fragment(result, QuestionAnalysisFragment.class).getView();
        // The expected icon for each question in answer order: right, wrong, unanswered, right.
        int[] marks = {R.drawable.right_filled, R.drawable.wrong, R.drawable.bg_circle, R.drawable.right_filled};
        for (int i = 0; i < 4; i++) {
            // Numbers run 1 to 4 across both sections.
            assertEquals(String.valueOf(i + 1), text(rows(grid, R.id.rvQueCount).get(i), R.id.tvName));
            assertEquals(marks[i], drawable(rows(grid, R.id.rvQueCount).get(i).findViewById(R.id.ivImage)));
        }

        // TEST SUMMARY: per-section counts, section and total percentages, the pie's slices
        result.binding.viewPager.setCurrentItem(1);
        // Idles so the newly selected page's fragment builds its view.
        ShadowLooper.idleMainLooper();
        View summary = fragment(result, TestSummaryFragment.class).getView();
        View history = rows(summary, R.id.rvIns).get(0);
        // The row puts the correct, wrong and unanswered counts in tvCount, tvMark and tvTime,
        // matching section_string's 1 1 0, and the name is shown without its S1_ prefix.
        assertEquals("History 1 1 0", text(history, R.id.tvTitle) + " " + text(history, R.id.tvCount) + " "
                + text(history, R.id.tvMark) + " " + text(history, R.id.tvTime));
        View geography = rows(summary, R.id.rvIns).get(1);
        assertEquals("Geography 1 0 1", text(geography, R.id.tvTitle) + " " + text(geography, R.id.tvCount) + " "
                + text(geography, R.id.tvMark) + " " + text(geography, R.id.tvTime));
        // Only the first row shows the header.
        assertEquals(View.GONE, geography.findViewById(R.id.llHeader).getVisibility());
        // The same 33.50 that section_string carried.
        assertEquals("33.50%", ((com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar)
                rows(summary, R.id.rvSectionSummary).get(0).findViewById(R.id.progress_section_percentage)).getProgressText());
        assertEquals("41.75%", fragment(result, TestSummaryFragment.class).binding.progressTotalPercentage.getProgressText());
        PieDataSet slices = ((PieChart) summary.findViewById(R.id.chart)).getData().getDataSet();
        // Pie slices are the totals of correct, wrong and unanswered: 2, 1, 1.
        assertEquals("2.0 1.0 1.0", slices.getEntryForIndex(0).getValue() + " " + slices.getEntryForIndex(1).getValue()
                + " " + slices.getEntryForIndex(2).getValue());

        // TIME ANALYSIS: time per section and one line chart of question times per section
        result.binding.viewPager.setCurrentItem(2);
        // Idles again so the third page's view exists.
        ShadowLooper.idleMainLooper();
        View time = fragment(result, TimeAnalysisFragment.class).getView();
        assertEquals("TIME ANALYSIS", result.binding.tabs.getTabAt(2).getText().toString());
        assertEquals(2, rows(time, R.id.rvTime).size());
        // Geography: 1 + 1 seconds over its 2 questions.
        assertEquals("Geography 00:00:02 2", text(rows(time, R.id.rvTime).get(1), R.id.tvTitle) + " "
                + text(rows(time, R.id.rvTime).get(1), R.id.tvTime) + " " + text(rows(time, R.id.rvTime).get(1), R.id.tvCount));
        View chartRow = rows(time, R.id.rvChart).get(0);
        assertEquals("History", text(chartRow, R.id.tvSectionName));
        // One chart point per question in History.
        assertEquals(2, ((LineChart) chartRow.findViewById(R.id.timeChart)).getData().getDataSets().get(0).getEntryCount());
    }

    /**
     * Returns the first fragment of that type, or fails the test if none is attached.
     */
    private static <T extends Fragment> T fragment(FltResActivity result, Class<T> type) {
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void answerReviewMarksTheRightAndTheWrongOptions() {
        FltResActivity result = takeUpscPaper();
        // The answers button starts AnswerActivity with the attempt.
        click(result.binding.btnAns);
        AnswerActivity review = Robolectric.buildActivity(AnswerActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        View first = review.binding.viewPager.getChildAt(0);
        assertEquals("Question 1", text(first, R.id.tvQueNo));
        // Only the final answer is shown: Q1's first tap on option 1 leaves it unchecked.
        assertEquals(R.drawable.right_filled, drawable(first.findViewById(R.id.ivOption2Status)));
        assertEquals(R.drawable.unchecked, drawable(first.findViewById(R.id.ivOption1Status)));
        View second = review.binding.viewPager.getChildAt(1);
        // Q2's correct option 1 is marked right, and the chosen option 3 is marked wrong.
        assertEquals(R.drawable.right_filled, drawable(second.findViewById(R.id.ivOption1Status)));
        assertEquals(R.drawable.wrong, drawable(second.findViewById(R.id.ivOption3Status)));

        // The review strip colours: right green, wrong red, unanswered plain.
        int[] palette = {R.drawable.bg_circle_green, R.drawable.bg_circle_red, R.drawable.bg_circle, R.drawable.bg_circle_green};
        for (int i = 0; i < 4; i++) {
            assertEquals(palette[i], drawable(rows(review, R.id.rvQueCount).get(i)));
        }
        click(review.binding.btnNext);
        assertEquals(1, review.binding.viewPager.getCurrentItem());
        // After Next the header shows the second question's time, 1 second.
        assertEquals("1 Second", review.binding.tvRightCount.getText().toString());
    }

    @Test
    public void anAttemptedTestReopenedFromTheListShowsTheSameResult() {
        FltResActivity first = takeUpscPaper();
        // Leaving the result screen deletes the test's stored questions.
        first.onBackPressed();
        assertEquals(0, storedQuestions("301"));

        FltListActivity list = openList(12, "GS");
        View row = rows(list, R.id.recycler_view).get(0);
        // The list row now carries the attempt's marks and percentage from the server.
        assertEquals("3.34 Marks", text(row, R.id.tvMarkObtain));
        assertEquals("41.75", text(row, R.id.total_percentage));
        click(row.findViewById(R.id.cv_list_item));
        StubServerRule.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Opening an attempted test downloads its questions again before the result starts.
        assertEquals(4, storedQuestions("301"));
        FltResActivity again = Robolectric.buildActivity(FltResActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The reopened result matches the one shown straight after submission.
        assertResultHeader(again);
    }

    @Test
    public void exitAndTheTimersEndWithCancelDeleteTheStoredQuestions() {
        FltSectionTestActivity test = startTest(12, "GS", 0, "301", 4);
        // untimed sections can be picked from the section strip
        click(rows(test, R.id.rvCourse).get(1).findViewById(R.id.rlMain));
        // Section 3012 opens at its first question, numbered from 1 again.
        assertEquals("30121", test.questionList.get(0).getQuesId());
        assertEquals("Question 1", page(test).binding.tvQuestionNumber.getText().toString());
        // Back opens the exit dialog; cancel keeps the test and its stored questions.
        test.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.btnexitcancel));
        assertEquals(4, storedQuestions("301"));
        test.onBackPressed();
        // Done in the exit dialog ends the test and deletes its questions.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnexitDone));
        assertTrue(test.isFinishing());
        assertEquals(0, storedQuestions("301"));

        // 30 minutes without section timers, then the finish dialog's cancel
        FltSectionTestActivity timed = startTest(12, "GS", 0, "301", 4);
        // The test's 30 minutes run out with no section timers: the timer shows Completed and the
        // finish dialog appears.
        idleFor(Duration.ofMinutes(30));
        assertEquals("Completed", timed.binding.textViewTimer.getText().toString());
        // Cancel in that dialog also ends the test and discards its questions.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.canceldialog));
        assertTrue(timed.isFinishing());
        assertEquals(0, storedQuestions("301"));
    }

    @Test
    public void sectionTimersMoveOnToTheNextSectionAndSubmitAtTheEnd() {
        FltSectionTestActivity test = startTest(11, "PO", 0, "101", 5);
        assertEquals("1011", test.questionList.get(0).getSectionId());
        // The only answer given in this test.
        click(page(test).binding.llOption1);
        // a tap on another section is refused while sections are timed
        click(rows(test, R.id.rvCourse).get(1).findViewById(R.id.rlMain));
        // The strip tap was refused, so section 1011 stays on screen.
        assertEquals("1011", test.questionList.get(0).getSectionId());

        // The first section's timer ends after 20 minutes and the screen moves on to 1012.
        idleFor(Duration.ofMinutes(20));
        assertEquals("1012", test.questionList.get(0).getSectionId());
        // 40 minutes in total uses up the test's time, so the finish dialog appears.
        idleFor(Duration.ofMinutes(20));
        assertEquals("Completed", test.binding.textViewTimer.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submitdialog));
        StubServerRule.await(test::isFinishing);
        assertTrue(stub.server.fltResults.attempt("501", "101").get("ques_string").startsWith("10111#"));
        // The one answer was the one correct answer.
        assertEquals("1", stub.server.fltResults.attempt("501", "101").get("total_correct"));
        // 1 mark of 5 is short of the 40% the test requires
        FltResActivity result = Robolectric.buildActivity(FltResActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();
        // 1 of 5 marks is 20.00%, short of the 40% this test requires.
        assertEquals("Fail: 20.00%", result.binding.tvPercentage.getText().toString());
    }

    @Test
    public void aSubmissionTheServerFailsKeepsTheTestOpen() {
        FltSectionTestActivity test = startTest(12, "GS", 0, "301", 4);
        // From here the submit endpoint's handler returns null, and the app must treat that reply
        // as a failure.
        stub.server.register("submit_flt_result", form -> null);
        // Four Next taps walk through the four questions; the last tap is Submit.
        for (int i = 0; i < 4; i++) {
            click(test.binding.btnNext);
        }
        StubServerRule.await(() -> ShadowToast.getLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(test.getString(R.string.error_msg)));
        assertFalse(test.isFinishing());
        // The loading indicator is hidden again and the test stays open for a retry.
        assertEquals(View.GONE, test.binding.avlContainer.avi.getVisibility());
    }

    @Test
    public void aRecreatedSummaryViewCountsTheAnswersOnce() {
        FltResActivity result = takeUpscPaper();
        result.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // as the pager does with a page it keeps: the view goes and comes back, the fragment stays
        TestSummaryFragment summary = fragment(result, TestSummaryFragment.class);
        // Detaching and then attaching again rebuilds the view while keeping the same fragment
        // instance.
        result.getSupportFragmentManager().beginTransaction().detach(summary).commitNow();
        result.getSupportFragmentManager().beginTransaction().attach(summary).commitNow();
        // Still 2.0, not 4.0: rebuilding the view does not count the answers a second time.
        assertEquals(2.0, ((PieChart) summary.getView().findViewById(R.id.chart)).getData().getDataSet().getEntryForIndex(0).getValue(), 0);
    }

    @Test
    public void answerReviewWithoutStoredSectionsMovesOn() {
        FltResActivity result = takeUpscPaper();
        // With test_section removed, the review must still open and move between questions.
        result.getSharedPreferences("user", android.content.Context.MODE_PRIVATE).edit().remove("test_section").commit();
        click(result.binding.btnAns);
        AnswerActivity review = Robolectric.buildActivity(AnswerActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        click(review.binding.btnNext);
        assertEquals(1, review.binding.viewPager.getCurrentItem());
        assertEquals("1 Second", review.binding.tvRightCount.getText().toString());
    }

    @Test
    public void aSectionThatFailsToDownloadIsAskedForAgainLaterAndCannotBeOpenedMeanwhile() {
        // The first section was fetched through the normal handler before it is replaced below.
        Intent start = readyToStart(12, "GS", 0);
        // the second section's reply cannot be read, as when the network drops
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // From here every question-list request is counted and answered with bytes that cannot be
        // parsed.
        stub.server.register("get_flt_question_list", form -> {
            asked.incrementAndGet();
            return "offline".getBytes();
        });
        FltSectionTestActivity test = Robolectric.buildActivity(FltSectionTestActivity.class, start).setup().get();
        StubServerRule.aSecondPasses();
        // Starting the test asks once for the second section.
        assertEquals(1, asked.get());

        click(test.binding.btnNext);
        click(test.binding.btnNext);
        click(rows(test, R.id.rvCourse).get(1).findViewById(R.id.rlMain));
        // After the two Next taps the strip tap on section 2 is refused, because its questions are
        // missing.
        assertEquals("3011", test.questionList.get(0).getSectionId());
        idleFor(Duration.ofSeconds(5));
        // Five seconds later the app asks for the section again.
        StubServerRule.await(() -> asked.get() == 2);
    }

    @Test
    public void aFailedZeroMarkSubmissionSendsZeroPercentAndLaterAnswersStayOnTheirQuestions() {
        FltSectionTestActivity test = startTest(12, "GS", 0, "301", 4);
        Map<String, String> sent = new java.util.concurrent.ConcurrentHashMap<>();
        // Records the submitted form and fails the reply, so the test stays open afterwards.
        stub.server.register("submit_flt_result", form -> {
            sent.putAll(form);
            return null;
        });
        click(page(test).binding.llOption1); // wrong, and its negative mark is missing
        // Blanks Q1's negative mark in the table after it has been answered wrong.
        DatabaseManager.getInstance().openDatabase().execSQL("UPDATE question SET negative_mark = '' WHERE ques_id = '30111'");
        DatabaseManager.getInstance().closeDatabase();
        for (int i = 0; i < 4; i++) {
            click(test.binding.btnNext);
        }
        StubServerRule.await(() -> test.binding.avlContainer.avi.getVisibility() == View.GONE);
        // A wrong answer with a blank negative mark and nothing else answered gives zero marks,
        // sent as 0.0 percent.
        assertEquals("0.0", sent.get("per_obtain"));

        // After the failed submit the last question is still on screen, and this answers it.
        click(page(test).binding.llOption2); // the last question, still on screen
        DatabaseManager.getInstance().openDatabase();
        StringBuilder answers = new StringBuilder();
        for (com.nortazo.model.Question q : DatabaseManager.getInstance().getQuestionList("301")) {
            answers.append(q.getQuesId()).append('=').append(q.getUserResponse()).append(' ');
        }
        DatabaseManager.getInstance().closeDatabase();
        // The new answer is stored on 30122, the question on screen, and Q1's earlier answer is
        // kept.
        assertEquals("30111=1 30112= 30121= 30122=2 ", answers.toString());
    }

    @Test
    public void aQuestionShownAgainCountsEachSecondOnce() {
        FltSectionTestActivity test = startTest(12, "GS", 0, "301", 4);
        idleFor(Duration.ofSeconds(2));
        click(test.binding.btnNext);
        click(test.binding.btnPrevious);
        idleFor(Duration.ofSeconds(3));
        // a second as it comes on screen, 2, a second as it comes back, 3
        assertEquals("7000", test.questionList.get(0).getQuesTime());
    }

    @Test
    public void aSectionGivenMoreTimeThanTheTestHasLeftCanBeOpenedAgain() {
        FltSectionTestActivity test = startTest(12, "GS", 0, "301", 4);
        // Sixteen minutes spent on the first question of a 30-minute test.
        idleFor(Duration.ofMinutes(16)); // of the test's 30, on the first question
        click(rows(test, R.id.rvCourse).get(1).findViewById(R.id.rlMain));
        click(rows(test, R.id.rvCourse).get(0).findViewById(R.id.rlMain));
        // Going back to the first section opens it again at its first question.
        assertEquals("30111", test.questionList.get(0).getQuesId());
    }
}
