/*
 * Robolectric tests of taking an exam test. Each starts signed in as "501" after
 * GkReadingTest.sync(), takes a test from exam "30"'s list through testIntent, opens TestActivity
 * and presses start. An unpaid test leads to a WebArticle purchase page, and a paid one to
 * StartTestActivity with its questions in SharedData. A paid test without questions stays put with
 * a toast. answer() clicks an option in the question now shown, and the last test places one
 * hand-built question directly in SharedData.
 */
package com.nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.classes.SharedData;
import com.nortazo.flt.QuestionFragment;
import com.nortazo.test.StartTestActivity;
import com.nortazo.test.TestActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OlderTestTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void signIn() {
        stub.signIn("501");
        GkReadingTest.sync();
    }

    /** The intent the exam's test list starts TestActivity with, for its test at this position. */
    static Intent testIntent(int position) {
        // The 480 by 800 pixel layout binds the first rows, so the holders at positions 0 and 1
        // used below exist.
        ExamContainer tests = Robolectric.buildActivity(ExamContainer.class, new Intent().putExtra("exam_id", "30")).setup().get();
        RecyclerView list = tests.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(tests).getNextStartedActivity();
    }

    /**
     * Clicks start and waits until activity.call is null, taken here to mean the request has
     * ended, then returns what TestActivity started, or null.
     */
    static Intent start(TestActivity activity) {
        activity.findViewById(R.id.btn_start_test).performClick();
        StubServerRule.await(() -> activity.call == null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Several QuestionFragments can be attached at once, so only the one whose position equals the
     * pager's current item is clicked. The cast assumes every fragment in the manager is a
     * QuestionFragment.
     */
    static void answer(StartTestActivity test, int optionId) {
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            if (((QuestionFragment) fragment).position == test.viewPager.getCurrentItem()) {
                fragment.getView().findViewById(optionId).performClick();
            }
        }
    }

    @Test
    public void unpaidTestOpensThePurchasePage() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, testIntent(0)).setup().get();
        assertEquals("3 Question", ((TextView) activity.findViewById(R.id.textquestion)).getText().toString());
        Intent next = start(activity);
        assertEquals(WebArticle.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith("http"));
    }

    @Test
    public void paidTestIsPlayedSubmittedAndMarkedOnce() {
        stub.server.readings.markPaid("t901");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, testIntent(0)).setup().get();
        Intent next = start(activity);
        assertEquals(StartTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, SharedData.getQuestions().size());

        StartTestActivity test = Robolectric.buildActivity(StartTestActivity.class, next).setup().get();
        // Question 1 gets option 2, question 2 gets option 2, and question 3 is left alone. "Marks
        // 0.75 of 3.0" with one correct and one wrong answer fits 1 − 0.25 = 0.75 under t901's
        // 0.25 negative mark, and the unattempted answer is sent as "0".
        answer(test, R.id.radioButton22);
        test.findViewById(R.id.btnNext).performClick();
        answer(test, R.id.radioButton22);
        test.findViewById(R.id.btnSubmit).performClick();
        StubServerRule.await(() -> test.resultView.getVisibility() == View.VISIBLE);
        assertEquals("Marks 0.75 of 3.0\nCorrect 1, wrong 1, unattempted 1", test.resultView.getText().toString());
        Map<String, String> sent = stub.server.readings.submitted("501", "t901");
        assertEquals("2", sent.get("9011"));
        assertEquals("2", sent.get("9012"));
        assertEquals("0", sent.get("9013"));

        // Starting the same test again is refused with a toast.
        TestActivity again = Robolectric.buildActivity(TestActivity.class, testIntent(0)).setup().get();
        start(again);
        assertEquals("already take this test", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidTestWithoutQuestionsStaysPut() {
        stub.server.readings.markPaid("t902");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, testIntent(1)).setup().get();
        start(activity);
        assertEquals("Sorry No Questions are Available for this Test", ShadowToast.getTextOfLatestToast());
        // After that toast the marking panel stays hidden and the screen stays open.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_marking).getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void anOptionWithAGifImageShowsTheImageAndItsText() {
        // The question is built by hand and placed in SharedData, so no server call is needed. Its
        // first option's HTML holds an image followed by the word Red.
        com.nortazo.model.Question question = new com.nortazo.model.Question();
        question.setQuesId("1");
        question.setQuesDescription("Which flag is all red?");
        question.setUserResponse("0");
        question.setOption1("<p><img src=\"data:image/gif;base64,R0lGODlhBAACAPAAAP8AAP8AACwAAAAABAACAEAIBwABCBwoMCAAOw==\" />Red</p>");
        question.setOption2("Blue");
        question.setOption3("Green");
        question.setOption4("White");
        SharedData.setQuestions(new java.util.ArrayList<>(java.util.List.of(question)));
        StartTestActivity test = Robolectric.buildActivity(StartTestActivity.class, new Intent().putExtra("time", "1")).setup().get();
        TextView option = test.findViewById(R.id.radioButton11);
        // The option shows only "Red" as text, and its image becomes the left compound drawable.
        assertEquals("Red", option.getText().toString());
        assertEquals(12, option.getCompoundDrawables()[0].getIntrinsicWidth()); // 4 pixels, three times
    }
}
