/*
 * Checks the FLT screens that lead up to a test (home menu entry, exam list, test list,
 * instruction screen) and the question table behind DatabaseManager, against the stub server.
 * Lists are filled from network replies, so laidOut waits for a RecyclerView's adapter and then
 * forces a measure and layout pass, which makes getChildAt return bound rows. Most tests first
 * copy a data-file user into the preferences with stub.signIn. instructions() builds the
 * instruction screen from the same extras the test list passes. Database reads are wrapped in
 * openDatabase and closeDatabase.
 */
package com.nortazo.flt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.HomeActivity;
import com.nortazo.MyProfileActivity;
import com.nortazo.R;
import com.nortazo.StubServerRule;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.Question;
import com.nortazo.model.TestRepo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The FLT exam list, the test list and the instructions, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FltListsAndInstructionsTest {

    /**
     * Each test gets its own server with the app's base URL pointed at it.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    private static String text(View root, int id) {
        // Reads a TextView's text by id under any root view, whether an activity window or a list
        // row.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The adapter is only set once the list reply has been handled, so it is awaited before
        // laying out.
        StubServerRule.await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Robolectric runs no layout pass by itself, so without this the list has no children;
        // 4000 px is tall enough that every row of these short lists is bound at once.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static Intent testList() {
        // The same extras the exam list sends for its first sub-menu, as the first test asserts.
        return new Intent(RuntimeEnvironment.getApplication(), FltListActivity.class)
                .putExtra("exam_id", 11).putExtra("exam_id2", 1)
                .putExtra("subcategory", "PO").putExtra("title", "IBPS PO Prelims");
    }

    /**
     * positive_mark is fixed at 1.0 and negative_mark varies, so the marking text can be checked
     * for several values; the screen is returned only after its section list has loaded.
     */
    private FltInstructionActivity instructions(String testId, String name, String language, String time, double negative) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FltInstructionActivity.class)
                .putExtra("test_id", testId).putExtra("test_name", name).putExtra("test_language", language)
                .putExtra("time", time).putExtra("negative_mark", negative).putExtra("positive_mark", 1.0);
        FltInstructionActivity activity = Robolectric.buildActivity(FltInstructionActivity.class, intent).setup().get();
        laidOut(activity, R.id.rvIns);
        return activity;
    }

    @Test
    public void homeOpensTheExamListAndASubMenuOpensItsTests() {
        // HomeActivity needs a signed-in user in the preferences.
        stub.signIn("501");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = home.findViewById(R.id.home_list);
        int flt = 0;
        while (!home.getString(R.string.home_flt).equals(entries.getAdapter().getItem(flt))) flt++;
        // performItemClick accepts a null view and still calls the list's item click listener.
        entries.performItemClick(null, flt, flt);
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(FltExamListActivity.class.getName(), start.getComponent().getClassName());

        FltExamListActivity activity = Robolectric.buildActivity(FltExamListActivity.class, start).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // Exam groups arrive from the server, so the test waits for the adapter first.
        StubServerRule.await(() -> list.getExpandableListAdapter() != null);

        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Banking (IBPS, SBI)", list.getExpandableListAdapter().getGroup(0));
        assertEquals("Civil Services (UPSC)", list.getExpandableListAdapter().getGroup(1));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));

        list.expandGroup(0);
        // After group 0 is expanded, flat position 1 is its first child, because position 0 is the
        // group header itself.
        list.performItemClick(null, 1, 0); // the first sub-menu of the first exam
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FltListActivity.class.getName(), next.getComponent().getClassName());
        // These four extras are what FltListActivity reads; testList() copies them.
        assertEquals(11, next.getIntExtra("exam_id", 0));
        assertEquals(1, next.getIntExtra("exam_id2", 0));
        assertEquals("PO", next.getStringExtra("subcategory"));
        assertEquals("IBPS PO Prelims", next.getStringExtra("title"));
    }

    @Test
    public void testListShowsItsTestsWithTheNewBadge() {
        stub.signIn("501");
        FltListActivity activity = Robolectric.buildActivity(FltListActivity.class, testList()).setup().get();
        RecyclerView list = laidOut(activity, R.id.recycler_view);

        // The title extra is shown in the screen's header text.
        assertEquals("IBPS PO Prelims", text(activity.getWindow().getDecorView(), R.id.center_text2));
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("IBPS PO Prelims Mock 1", text(first, R.id.testname));
        // Question count and duration come from the server's test data with a text suffix added.
        assertEquals("5 Question", text(first, R.id.totalquestion));
        assertEquals("40 Minutes", text(first, R.id.totaltime));
        assertEquals("Reasoning and quantitative aptitude", text(first, R.id.explanation));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvNewTest).getVisibility()); // added 2 days ago
        // The result summary stays hidden for a test that has not been attempted.
        assertEquals(View.GONE, first.findViewById(R.id.rlResultDesc).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvNewTest).getVisibility()); // 30 days ago
    }

    @Test
    public void anIncompleteProfileIsStoppedAndACompleteOneReachesTheInstructions() {
        // signIn returns the preferences, so the percentage can be overwritten to 50 to make the
        // profile incomplete.
        stub.signIn("502").edit().putInt("profile_percentage", 50).commit();
        FltListActivity activity = Robolectric.buildActivity(FltListActivity.class, testList()).setup().get();
        RecyclerView list = laidOut(activity, R.id.recycler_view);

        list.getChildAt(0).findViewById(R.id.cv_list_item).performClick();
        // An incomplete profile shows a dialog instead of starting the instructions.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the dialog button run before checking which activity started.
        ShadowLooper.idleMainLooper();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Same activity instance, same row: only the stored percentage changed, and now the tap
        // goes to the instructions.
        stub.signIn("502").edit().putInt("profile_percentage", 100).commit();
        list.getChildAt(0).findViewById(R.id.cv_list_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FltInstructionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("test_id"));
        assertEquals("English", next.getStringExtra("test_language"));
        assertEquals("40", next.getStringExtra("time"));
        // tot_marks is a string built from the test data, here "5" beside a time of "40".
        assertEquals("5", next.getStringExtra("tot_marks"));
        // The delta is 0 because 0.25 must be passed through unchanged.
        assertEquals(0.25, next.getDoubleExtra("negative_mark", 0), 0);
    }

    @Test
    public void englishInstructionsShowTheSectionsAndReadyStoresTheFirstSection() {
        stub.signIn("501");
        FltInstructionActivity activity = instructions("101", "IBPS PO Prelims Mock 1", "English", "40", 0.25);
        View root = activity.getWindow().getDecorView();

        // Both instruction lines are built from the intent: the time extra, and 0.25 shown as
        // 1/4th (0.66 and 0 give other texts below).
        assertEquals("The test lasts 40 minutes.", text(root, R.id.tvTimeInstruction));
        assertEquals("A wrong answer takes away 1/4th of the question's marks.", text(root, R.id.tvMarkingInstruction));
        // The section-finish row is shown for this test and hidden for test 301 below.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llSectionFinish).getVisibility());
        RecyclerView sections = root.findViewById(R.id.rvIns);
        assertEquals(2, sections.getAdapter().getItemCount());
        // Row 1 is the second section; its count, marks and time come from the server's section
        // data.
        View row = sections.getChildAt(1);
        assertEquals("Quantitative Aptitude", text(row, R.id.tvTitle));
        assertEquals("2", text(row, R.id.tvCount));
        assertEquals("2", text(row, R.id.tvMark));
        assertEquals("20", text(row, R.id.tvTime));

        activity.findViewById(R.id.btnReady).performClick();
        assertEquals("Please select term and condition first", ShadowToast.getTextOfLatestToast());
        // An unticked box blocks both the start and any activity launch.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The binding field is reached directly so the box can be ticked without a click.
        activity.binding.cbInstruction.setChecked(true);
        activity.findViewById(R.id.btnReady).performClick();
        // Ready first downloads and stores the first section's questions and only then starts the
        // test, so the test waits for the activity to finish.
        StubServerRule.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FltSectionTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("test_id"));
        // The test screen opens on the first section.
        assertEquals("Reasoning", next.getStringExtra("section_name"));

        DatabaseManager db = DatabaseManager.getInstance();
        db.openDatabase();
        List<Question> stored = db.getQuestionList("101");
        db.closeDatabase();
        // Only the first section's 3 questions are stored at this point; test 101 has 5 in total,
        // and the rest are fetched later.
        assertEquals(3, stored.size()); // the first section only
        assertEquals("1011", stored.get(1).getSectionId());
        // The stored row keeps both the option number and the letter key, as well as a fifth
        // option.
        assertEquals("2", stored.get(1).getCorrectOption());
        assertEquals("B", stored.get(1).getCorrectAnsKey());
        assertEquals("36", stored.get(1).getOption5());
        // The ids of all sections, including 1012 whose questions are not stored yet, are kept in
        // the preferences under test_section.
        assertTrue(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("test_section", "").contains("1012"));
    }

    @Test
    public void hindiAndOneThirdMarkingInstructionsFollowTheTest() {
        stub.signIn("501");
        // A Hindi test switches every instruction string, not only the section names.
        View hindi = instructions("102", "IBPS PO Prelims Mock 2 (Hindi)", "Hindi", "20", 0.25).getWindow().getDecorView();
        assertEquals("परीक्षा निर्देश", text(hindi, R.id.tvTestInstruction));
        assertEquals("परीक्षा की अवधि 20 मिनट है।", text(hindi, R.id.tvTimeInstruction));
        assertEquals("गलत उत्तर पर प्रश्न के अंकों का एक चौथाई काटा जाएगा।", text(hindi, R.id.tvMarkingInstruction));
        // Section titles come as the server sends them for this test.
        assertEquals("तर्कशक्ति", text(((RecyclerView) hindi.findViewById(R.id.rvIns)).getChildAt(0), R.id.tvTitle));

        View upsc = instructions("301", "UPSC Prelims GS Paper 1", "English", "30", 0.66).getWindow().getDecorView();
        // 0.66 is shown as 1/3rd.
        assertEquals("A wrong answer takes away 1/3rd of the question's marks.", text(upsc, R.id.tvMarkingInstruction));
        // Test 301 has no section timers, so both section-finish rows are hidden.
        assertEquals(View.GONE, upsc.findViewById(R.id.llSectionFinish).getVisibility());
        assertEquals(View.GONE, upsc.findViewById(R.id.llSectionFinishTime).getVisibility());

        View free = instructions("301", "UPSC Prelims GS Paper 1", "English", "30", 0).getWindow().getDecorView();
        // A negative mark of 0 gives the no-negative-marking text.
        assertEquals("There is no negative marking.", text(free, R.id.tvMarkingInstruction));
    }

    @Test
    public void questionTableCountsMarksAndTimes() {
        // Works on the table directly with no server; every helper question is worth +2 and −0.5.
        DatabaseManager db = DatabaseManager.getInstance();
        db.openDatabase();
        db.insertQuestion(question("q1", "t1", "s1", "2", "2", "1500"));  // correct
        db.insertQuestion(question("q2", "t1", "s1", "1", "3", "2500"));  // wrong
        db.insertQuestion(question("q3", "t1", "s1", "", "1", "0"));      // not attempted
        db.insertQuestion(question("q4", "t1", "s2", "0", "1", "4000"));  // "0": not attempted
        db.insertQuestion(question("q5", "t1", "s2", "4", "4", "1000"));  // correct
        db.insertQuestion(question("q6", "t2", "s1", "1", "1", "9000"));  // another test

        // q6 belongs to t2, so t1 counts 5.
        assertEquals(5, db.getTotalQuestion("t1"));
        assertEquals(3, db.getTotalQuestionForSection("t1", "s1"));
        // Correct means the response equals the correct option: q1 and q5.
        assertEquals(2, db.getTotalCorrectQuestion("t1"));
        assertEquals(1, db.getTotalCorrectQuestionForSection("t1", "s1"));
        // In s1 only q2 is wrong; q3's empty answer is unattempted.
        assertEquals(1, db.getTotalInCorrectQuestionForSection("t1", "s1"));
        assertEquals(1, db.getTotalUnAttemptedQuestionForSection("t1", "s1"));
        // In s2, q4's response "0" counts as unattempted, not wrong.
        assertEquals(1, db.getTotalUnAttemptedQuestionForSection("t1", "s2"));
        // 2 correct × 2 = 4.0.
        assertEquals(4.0, db.getTotalPositiveMarksObtainForTest("t1"), 1e-9);
        // Only q2 is wrong: 1 × 0.5 = 0.5; q4 adds nothing.
        assertEquals(0.5, db.getTotalNegativeMarksObtainForTest("t1"), 1e-9);
        assertEquals(2.0, db.getTotalPositiveMarksObtainForSection("t1", "s1"), 1e-9);
        assertEquals(0.0, db.getTotalNegativeMarksObtainForSection("t1", "s2"), 1e-9);
        // All 5 questions × 2 = 10.0, whatever was answered.
        assertEquals(10.0, db.getTotalMarksForTest("t1"), 1e-9);
        // 1500 + 2500 + 0 + 4000 + 1000 = 9000.
        assertEquals(9000, db.getTotalTimeTaken("t1"));
        // s2 holds q4 and q5: 4000 + 1000.
        assertEquals(5000, db.getTotalTimeTakenForSection("t1", "s2"));
        // Times come back as longs in insertion order.
        assertEquals(List.of(1500L, 2500L, 0L), db.getQuestionTimeTakenForSection("t1", "s1"));

        // Response "1" matches q3's correct option "1", so s1 now has 2 correct.
        db.updateUserResponseWithStatus("q3", "1", "A");
        // The time is replaced, not added to: s1 becomes 1500 + 2500 + 700 = 4700.
        db.updateQuesTime("q3", "700");
        assertEquals(2, db.getTotalCorrectQuestionForSection("t1", "s1"));
        assertEquals(4700, db.getTotalTimeTakenForSection("t1", "s1"));
        assertTrue(db.isQuestionAvailable("t1", "q3"));
        // Deleting by test leaves other tests' rows in place, as the t2 count shows.
        db.deleteAllQuestionsByTest("t1");
        assertEquals(0, db.getTotalQuestion("t1"));
        assertEquals(1, db.getTotalQuestion("t2"));
        db.closeDatabase();
    }

    @Test
    public void aRecycledRowShowsTheExplanationAndScoreOfItsNextTest() {
        stub.signIn("501");
        FltListActivity activity = Robolectric.buildActivity(FltListActivity.class, testList()).setup().get();
        // TestRecyclerAdapter is an inner class, so it needs the activity as its outer instance;
        // item 0 has no description and no score, and item 1 has both.
        FltListActivity.TestRecyclerAdapter adapter = activity.new TestRecyclerAdapter(
                List.of(attempted("", 0.0), attempted("History and geography", 41.75)), activity);
        // The laid-out list is used as the parent; view type 0 is the one row layout.
        FltListActivity.TestRecyclerAdapter.ViewHolder row = adapter.onCreateViewHolder(laidOut(activity, R.id.recycler_view), 0);
        adapter.bindViewHolder(row, 0); // hides the explanation, percentage and marks
        // Binding a later item to the same holder must make the views hidden by item 0 visible
        // again.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getExplanation().getVisibility());
        assertEquals(View.VISIBLE, row.getPercentage().getVisibility());
        assertEquals(View.VISIBLE, row.getMarkObtain().getVisibility());
        // The marks text is the score with a " Marks" suffix.
        assertEquals("41.75 Marks", row.getMarkObtain().getText().toString());
    }

    /**
     * A test with resultCount "2" and the given score used as both percentage and marks.
     */
    private static TestRepo.TestData attempted(String description, double score) {
        TestRepo.TestData test = new TestRepo.TestData();
        test.testDesc = description;
        test.resultCount = "2";
        test.percentage = score;
        test.markObtain = score;
        return test;
    }

    /**
     * Every question gets +2 and −0.5, so the mark totals above are counts times these.
     */
    private static Question question(String id, String test, String section, String answer, String correct, String time) {
        Question q = new Question();
        q.setQuesId(id);
        q.setTestId(test);
        q.setSectionId(section);
        q.setUserResponse(answer);
        q.setCorrectOption(correct);
        q.setQuesTime(time);
        q.setPositiveMark("2");
        q.setNegativeMark("0.5");
        return q;
    }

    @Test
    public void readyBeforeTheSectionsLoadNeedsTheCheckboxAndStartsTheTestOnce() {
        stub.signIn("501");
        // This intent carries no negative_mark or positive_mark extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FltInstructionActivity.class)
                .putExtra("test_id", "101").putExtra("test_name", "IBPS PO Prelims Mock 1")
                .putExtra("test_language", "English").putExtra("time", "40");
        // created only, so its own section load is still on its way when ready is tapped
        FltInstructionActivity unticked = Robolectric.buildActivity(FltInstructionActivity.class, intent).create().get();
        // The tap comes before the section load has finished, and the unticked box refuses it.
        unticked.binding.btnReady.performClick();
        assertEquals("Please select term and condition first", ShadowToast.getTextOfLatestToast());
        // Waits until the load has finished, then one more second, so a start held back until the
        // load would have shown by now.
        StubServerRule.await(() -> unticked.sectionId != null);
        StubServerRule.aSecondPasses();
        assertNull(shadowOf(unticked).getNextStartedActivity());

        // A second, separate screen, ticked and tapped while its own load is still on its way.
        FltInstructionActivity ticked = Robolectric.buildActivity(FltInstructionActivity.class, intent).create().get();
        ticked.binding.cbInstruction.setChecked(true);
        ticked.binding.btnReady.performClick();
        // The load has now finished, so the test can start.
        StubServerRule.await(ticked::isFinishing);
        StubServerRule.aSecondPasses();
        assertEquals(2, ((RecyclerView) ticked.findViewById(R.id.rvIns)).getAdapter().getItemCount());
        assertEquals(FltSectionTestActivity.class.getName(), shadowOf(ticked).getNextStartedActivity().getComponent().getClassName());
        // Only one start is queued: the tap and the finished load do not both launch the test.
        assertNull(shadowOf(ticked).getNextStartedActivity());
    }
}
