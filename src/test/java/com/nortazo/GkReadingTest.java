/*
 * Robolectric tests of the general-knowledge path: Home's GK entry first starts
 * TargetSyncActivity, and after sync() it starts GkActivity, whose rows open KnowledgeContainer
 * readings or an ExamContainer test list. Other tests drive the paged reading list in
 * ContentListWsFragment, the next and previous buttons of CurrentAffairViewActivity, and
 * HtmlTextViewer's use of the result held in SharedData. Each test starts signed in as user "501"
 * through the rule field. Asynchronous results are checked only after a condition has been handed
 * to StubServerRule.await. OlderTestTest also calls sync().
 */
package com.nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.classes.SharedData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GkReadingTest {

    /**
     * JUnit makes a new test object for each test method, so each test gets its own instance of
     * this rule.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void signIn() {
        // Runs before every test; laterPagesKeepTheListsSubcategory relies on this sign-in alone,
        // with no sync() first.
        stub.signIn("501");
    }

    /**
     * setup() takes TargetSyncActivity through create, start and resume. StubServerRule.await is
     * then given isFinishing, so later screens open only after the sync screen has finished. It is
     * static and package-private so OlderTestTest can reuse it.
     */
    static void sync() {
        TargetSyncActivity sync = Robolectric.buildActivity(TargetSyncActivity.class).setup().get();
        StubServerRule.await(sync::isFinishing);
    }

    /**
     * Builds a new HomeActivity, clicks each list item whose text equals R.string.home_gk, and
     * returns the next intent Home started, or null if none. Before sync() that intent targets
     * TargetSyncActivity; after it, the intent is fed to GkActivity.
     */
    private static Intent openGkFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.home_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (home.getString(R.string.home_gk).equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * RecyclerView binds no view holders until it is measured and laid out, so this forces a 480
     * by 4000 pixel layout first. A position outside the laid-out rows gives a null holder, and
     * itemView then throws NullPointerException. Calling it and ignoring the result just lays the
     * list out.
     */
    private static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gkSyncsAnEmptyDatabaseThenOpensReadingsAndExamTests() {
        // Before any sync, Home's GK entry leads to the sync screen instead of the GK screen.
        assertEquals(TargetSyncActivity.class.getName(), openGkFromHome().getComponent().getClassName());
        sync();

        Intent gkIntent = openGkFromHome();
        GkActivity gk = Robolectric.buildActivity(GkActivity.class, gkIntent).setup().get();
        assertEquals("General Knowledge", ((TextView) gk.findViewById(R.id.center_text2)).getText().toString());
        // Three rows: row 0 opens the Current Affairs readings and row 2 an exam's test list.
        assertEquals(3, gk.recyclerView.getAdapter().getItemCount());

        row(gk.recyclerView, 0).performClick();
        Intent readings = shadowOf(gk).getNextStartedActivity();
        assertEquals(KnowledgeContainer.class.getName(), readings.getComponent().getClassName());
        assertEquals("CA_ENG", readings.getStringExtra("category"));
        assertEquals("Current Affairs", readings.getStringExtra("exam_name"));

        row(gk.recyclerView, 2).performClick();
        Intent exam = shadowOf(gk).getNextStartedActivity();
        assertEquals(ExamContainer.class.getName(), exam.getComponent().getClassName());
        ExamContainer tests = Robolectric.buildActivity(ExamContainer.class, exam).setup().get();
        RecyclerView list = tests.findViewById(R.id.recycler_view);
        // The exam lists two tests. The first passes its id, its question count as a string and a
        // negative mark of 0.25 to the next screen.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent test = shadowOf(tests).getNextStartedActivity();
        assertEquals("t901", test.getStringExtra("test_id"));
        assertEquals("3", test.getStringExtra("question"));
        // The 0.001 delta absorbs floating-point rounding, and the default 0 comes back only when
        // the extra is missing.
        assertEquals(0.25, test.getDoubleExtra("negative_mark", 0), 0.001);
    }

    @Test
    public void readingListPagesOnScrollAndOpensTheReaderOrTheWebArticle() {
        sync();
        Intent intent = new Intent().putExtra("category", "CA_ENG").putExtra("exam_name", "Current Affairs").putExtra("src", "Knowledge");
        KnowledgeContainer container = Robolectric.buildActivity(KnowledgeContainer.class, intent).setup().get();
        ContentListWsFragment fragment = (ContentListWsFragment) container.getSupportFragmentManager().findFragmentById(R.id.knowledge_container);
        // The first page holds 50 readings.
        StubServerRule.await(() -> fragment.appReadingList.size() == 50);

        // Lays the list out first so that the scrollBy calls have rows to move and can reach the
        // end.
        row(fragment.recyclerView, 0);
        // A scroll far past the end brings the next page, 50 + 5 = 55. A second scroll brings
        // nothing, canLoadMore turns false, and no_new_records is toasted.
        fragment.recyclerView.scrollBy(0, 100000);
        StubServerRule.await(() -> fragment.appReadingList.size() == 55);
        fragment.recyclerView.scrollBy(0, 100000);
        StubServerRule.await(() -> !fragment.canLoadMore);
        assertEquals(container.getString(R.string.no_new_records), ShadowToast.getTextOfLatestToast());

        // Back at the top, row 1 is a web article that opens WebArticle with its url, while row 0
        // opens the in-app reader.
        fragment.recyclerView.scrollToPosition(0);
        row(fragment.recyclerView, 1).findViewById(R.id.cv_list_item).performClick();
        Intent article = shadowOf(container).getNextStartedActivity();
        assertEquals(WebArticle.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.example/articles/budget", article.getStringExtra("url"));

        row(fragment.recyclerView, 0).findViewById(R.id.cv_list_item).performClick();
        Intent reader = shadowOf(container).getNextStartedActivity();
        assertEquals(CurrentAffairViewActivity.class.getName(), reader.getComponent().getClassName());
        // The reader labels items "n of 55" across all readings; previous is GONE on the first
        // item and VISIBLE once next moves on.
        CurrentAffairViewActivity view = Robolectric.buildActivity(CurrentAffairViewActivity.class, reader).setup().get();
        assertEquals("National news item 1.", view.contentView.getText().toString());
        assertEquals("1 of 55", view.positionInfo.getText().toString());
        assertEquals(View.GONE, view.previous.getVisibility());
        view.next.performClick();
        assertEquals("National news item 2.", view.contentView.getText().toString());
        assertEquals("2 of 55", view.positionInfo.getText().toString());
        assertEquals(View.VISIBLE, view.previous.getVisibility());
        view.previous.performClick();
        assertEquals("National news item 1.", view.contentView.getText().toString());
        assertEquals("1 of 55", view.positionInfo.getText().toString());
        assertEquals(View.GONE, view.previous.getVisibility());
    }

    @Test
    public void laterPagesKeepTheListsSubcategory() {
        Intent intent = new Intent().putExtra("category", "CA_ENG").putExtra("exam_name", "Current Affairs").putExtra("src", "Knowledge");
        KnowledgeContainer container = Robolectric.buildActivity(KnowledgeContainer.class, intent).setup().get();
        // No sync() here. A NATIONAL-subcategory fragment replaces the default one in the
        // container.
        ContentListWsFragment national = ContentListWsFragment.newInstance("CA_ENG", "NATIONAL", "article", "Current Affairs", "Knowledge");
        // commitNow attaches the fragment at once, so its list exists before the await below reads
        // it.
        container.getSupportFragmentManager().beginTransaction().replace(R.id.knowledge_container, national).commitNow();
        StubServerRule.await(() -> national.appReadingList.size() == 50);
        row(national.recyclerView, 0);
        national.recyclerView.scrollBy(0, 100000);
        // Waiting for any growth past 50 and then asserting exactly 52 makes a wrong total fail
        // the assertion instead of timing out the await.
        StubServerRule.await(() -> national.appReadingList.size() > 50);
        assertEquals(52, national.appReadingList.size());
    }

    @Test
    public void readerAtTheLastReadingHidesNextUntilItGoesBack() {
        sync();
        // Opened directly on "ca55", the reader starts at the last of 55 items. next stays GONE
        // there and shows again once previous moves back to 54.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW).putExtra("id", "ca55").putExtra("category", "CA_ENG");
        CurrentAffairViewActivity view = Robolectric.buildActivity(CurrentAffairViewActivity.class, intent).setup().get();
        assertEquals("National news item 55.", view.contentView.getText().toString());
        assertEquals("55 of 55", view.positionInfo.getText().toString());
        assertEquals(View.GONE, view.next.getVisibility());
        view.previous.performClick();
        assertEquals("National news item 54.", view.contentView.getText().toString());
        assertEquals(View.VISIBLE, view.next.getVisibility());
    }

    @Test
    public void htmlViewerShowsTheResultOrSaysThereIsNone() {
        // The result HTML goes into SharedData before the viewer starts, and only the title
        // travels as an extra. The shown text keeps the words but drops the tags, so "<b>12</b>"
        // reads "12".
        SharedData.setExpResult("<p>Rank <b>12</b> of 40</p>");
        ActivityController<HtmlTextViewer> controller = Robolectric.buildActivity(HtmlTextViewer.class,
                new Intent().putExtra("title", "Mock result")).setup();
        assertEquals("Mock result", controller.get().centerTitle.getText().toString());
        assertEquals("Rank 12 of 40", controller.get().content.getText().toString());
        // Going back clears the shared result. The viewer built afterwards finds none, toasts "No
        // result available" and leaves content empty.
        controller.get().onBackPressed();
        assertNull(SharedData.getExpResult());

        HtmlTextViewer empty = Robolectric.buildActivity(HtmlTextViewer.class).setup().get();
        assertEquals("No result available", ShadowToast.getTextOfLatestToast());
        assertEquals("", empty.content.getText().toString());
    }
}
