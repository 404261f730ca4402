/*
 * Robolectric tests that drive the dashboard, post list, post editor, profile and home screens
 * against the stub server of StubServerRule. They check what each screen shows, what reaches the
 * server and what stays in the local database. Helpers read text views, lay out a RecyclerView at
 * a fixed size to read its rows, and click ListView entries by position or by text. Asynchronous
 * replies are awaited with StubServerRule.await before anything is asserted.
 */
package com.nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortazo.dashboard.DashboardDesign;
import com.nortazo.db.DatabaseManager;
import com.nortazo.edudiscussion.PostListActivity;
import com.nortazo.edudiscussion.PublishPost;
import com.nortazo.model.Post;
import com.nortazo.test.StartTestActivity;
import com.nortazo.test.TestActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardPostsVideosTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Reads the text of the TextView with this id; a view of another type fails the cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and reads the text view with this id of each row. */
    private static List<String> rows(RecyclerView list, int id) {
        // RecyclerView creates row views only during measure and layout, so this fixed 1080 by
        // 1920 pass decides which rows exist to be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return rows;
    }

    private static void click(ListView list, int position) {
        // Builds the row through the adapter and passes the position as the id, which runs the
        // list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Matches the adapter item with equals, so it suits adapters whose items are the shown
     * strings. The first match wins, and no match fails the test.
     */
    static void click(ListView list, String entry) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                click(list, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void dashboardShowsTheUserTheAttemptedTestsAndThePostsByCount() {
        // Signs in as 501, syncs, and prepares the stub server's readings for t901 before the test
        // is played.
        stub.signIn("501");
        GkReadingTest.sync();
        stub.server.readings.markPaid("t901");
        // Opens the first test from TestActivity, plays it in StartTestActivity, answers one
        // question and submits.
        StartTestActivity test = Robolectric.buildActivity(StartTestActivity.class,
                OlderTestTest.start(Robolectric.buildActivity(TestActivity.class, OlderTestTest.testIntent(0)).setup().get())).setup().get();
        OlderTestTest.answer(test, R.id.radioButton22);
        test.findViewById(R.id.btnSubmit).performClick();
        // Waits for the result view, which StartTestActivity shows only after storing the attempt.
        StubServerRule.await(() -> test.resultView.getVisibility() == View.VISIBLE);

        DashboardDesign activity = Robolectric.buildActivity(DashboardDesign.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Asha", text(activity, R.id.nameId));
        assertEquals("asha@example.com", text(activity, R.id.emailId));
        ListView attempted = activity.findViewById(R.id.lvTests);
        assertEquals(1, attempted.getAdapter().getCount());
        // One mark of three is 33.33%, the two-place percentage that StartTestActivity stored.
        assertEquals("English usage 1: 1 marks (33.33%)", attempted.getAdapter().getItem(0));
        // Syncs again and rebuilds the dashboard to check that the stored attempt is still listed
        // after a sync.
        GkReadingTest.sync();
        DashboardDesign synced = Robolectric.buildActivity(DashboardDesign.class).setup().get();
        assertEquals("English usage 1: 1 marks (33.33%)", ((ListView) synced.findViewById(R.id.lvTests)).getAdapter().getItem(0));

        activity.findViewById(R.id.postTxt).performClick();
        // The post tab loads asynchronously, so the wait checks that the count view exists before
        // reading it.
        StubServerRule.await(() -> activity.findViewById(R.id.post_count) != null && text(activity, R.id.post_count).equals("2 Post"));
        assertEquals("2 Comment", text(activity, R.id.comment_count));
        RecyclerView posts = activity.findViewById(R.id.recycler_view_post);
        assertEquals(Arrays.asList("SSC CGL tier 1 plan", "RRB NTPC cut-offs"), rows(posts, R.id.text));

        // The comment count switches the same RecyclerView to the user's activity posts, with
        // their dates.
        activity.findViewById(R.id.comment_count).performClick();
        assertEquals("My Activity Posts", text(activity, R.id.txt_list_title));
        assertEquals(Arrays.asList("Seating arrangement shortcuts"), rows(posts, R.id.text));
        assertEquals(Arrays.asList("2024-05-02"), rows(posts, R.id.tvPostDate));

        // Returning to the tests tab still shows the one attempted test.
        activity.findViewById(R.id.testTxt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ListView) activity.findViewById(R.id.lvTests)).getAdapter().getCount());
    }

    @Test
    public void postTabOfAUserTheServerRefusesShowsTheError() {
        // A stale user_hash makes the stub server refuse the posts request.
        stub.signIn("501").edit().putString("user_hash", "stale").commit();
        DashboardDesign activity = Robolectric.buildActivity(DashboardDesign.class).setup().get();
        activity.findViewById(R.id.postTxt).performClick();
        StubServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        // With nothing loaded, clicking both counts leaves the list title at "My Posts".
        activity.findViewById(R.id.post_count).performClick();
        activity.findViewById(R.id.comment_count).performClick();
        assertEquals("My Posts", text(activity, R.id.txt_list_title));
    }

    @Test
    public void postTabLeftBeforeItsReplyKeepsTheDashboard() {
        stub.signIn("501").edit().putString("user_hash", "stale").commit();
        DashboardDesign activity = Robolectric.buildActivity(DashboardDesign.class).setup().get();
        activity.findViewById(R.id.postTxt).performClick();
        // executePendingTransactions applies each tab switch now rather than on a later pass of
        // the looper.
        activity.getFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.testTxt).performClick();
        activity.getFragmentManager().executePendingTransactions();
        // Gives the refused reply time to arrive after the post tab was left, so the assertions
        // below see its effect.
        StubServerRule.aSecondPasses();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvTests)).getAdapter().getCount());
    }

    @Test
    public void profileOffersEditOnlyOnTheSignedInUsersOwnProfile() {
        stub.signIn("501");
        // User 502 is not the signed-in user, so the edit icon must stay hidden.
        UserProfile other = Robolectric.buildActivity(UserProfile.class,
                new Intent().putExtra("user_id", "502")).setup().get();
        StubServerRule.await(() -> text(other, R.id.username).equals("Ravi Kumar"));
        assertEquals("Delhi", text(other, R.id.userinfo));
        assertEquals(View.GONE, other.findViewById(R.id.ivEditProfile).getVisibility());

        // The signed-in user's own profile joins job title, organisation and city with commas and
        // shows the edit icon.
        UserProfile own = Robolectric.buildActivity(UserProfile.class,
                new Intent().putExtra("user_id", "501")).setup().get();
        StubServerRule.await(() -> text(own, R.id.username).equals("Asha Verma"));
        assertEquals("Teacher, Sunrise Academy, Pune", text(own, R.id.userinfo));
        assertEquals(View.VISIBLE, own.findViewById(R.id.ivEditProfile).getVisibility());
        own.findViewById(R.id.ivEditProfile).performClick();
        // The edit icon must start MyProfileActivity, naming its caller in the "activity" extra.
        Intent edit = shadowOf(own).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("UserProfile", edit.getStringExtra("activity"));

        // An id the stub server does not know gives the error toast and leaves the name empty.
        UserProfile unknown = Robolectric.buildActivity(UserProfile.class,
                new Intent().putExtra("user_id", "999")).setup().get();
        StubServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(unknown.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown, R.id.username));
    }

    /** Syncs the post list and opens the post at this row in PublishPost. */
    private PublishPost openPost(int row, int expectedRows) {
        // Signs in on every call, so tests that use this helper need no sign-in of their own.
        stub.signIn("501");
        PostListActivity list = Robolectric.buildActivity(PostListActivity.class).setup().get();
        ListView posts = list.findViewById(R.id.lvPosts);
        // Waiting for the expected row count keeps the click from reaching an adapter that has not
        // synced yet.
        StubServerRule.await(() -> posts.getAdapter().getCount() == expectedRows);
        click(posts, row);
        // The click must start PublishPost; that same intent then builds the editor.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PublishPost.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishPost.class, intent).setup().get();
    }

    private static Post stored(String postId) {
        // Opens and closes the shared database around a single lookup; a post that is no longer
        // stored comes back null.
        DatabaseManager.getInstance().openDatabase();
        Post post = DatabaseManager.getInstance().getPostById(postId);
        DatabaseManager.getInstance().closeDatabase();
        return post;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the cropped image the post shows
    public void publishingAnEditedPostKeepsItStoredAndReturnsToTheList() {
        // Row 2 of 3 is post 11, which has an image.
        PublishPost publish = openPost(2, 3);
        StubServerRule.await(() -> ((ImageView) publish.findViewById(R.id.ivPostImage)).getDrawable() != null);
        assertEquals("Seating arrangement shortcuts", text(publish, R.id.etEduPostTitle));
        assertEquals("Banking", text(publish, R.id.tvPostCategory));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.rlPostImage).getVisibility());

        // The category dialog offers three entries with the current one checked at row 0; choosing
        // SSC must close it.
        publish.findViewById(R.id.tvPostCategory).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView categories = dialog.findViewById(R.id.lst);
        assertEquals(3, categories.getAdapter().getCount());
        assertTrue(categories.isItemChecked(0));
        click(categories, "SSC");
        assertFalse(dialog.isShowing());
        assertEquals("SSC", text(publish, R.id.tvPostCategory));

        // Tapping the image starts the cropper for a result. The test runs the cropper itself and
        // passes its result to onActivityResult by hand.
        publish.findViewById(R.id.rlPostImage).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        publish.onActivityResult(crop.requestCode, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the 60 x 60 image cropped by the cropper's initial window, a tenth off every side
        assertEquals(48, ((ImageView) publish.findViewById(R.id.ivPostImage)).getDrawable().getIntrinsicWidth());

        // Deleting the image hides its area, so the server later receives an empty post_image.
        publish.findViewById(R.id.ivDeleteImage).performClick();
        assertEquals(View.GONE, publish.findViewById(R.id.rlPostImage).getVisibility());
        ((EditText) publish.findViewById(R.id.etEduPostTitle)).setText("Seating arrangement: 3 shortcuts");
        publish.findViewById(R.id.btnPublish).performClick();
        StubServerRule.await(publish::isFinishing);

        // The server copy records the new category as community 2 with hashtag #ssc.
        JsonObject onServer = stub.server.discussion.post(11);
        assertEquals("publish", onServer.get("status").getAsString());
        assertEquals("2", onServer.get("community_id").getAsString());
        assertEquals("#ssc", onServer.get("community_hashtag").getAsString());
        assertEquals("", onServer.get("post_image").getAsString());
        // The local store keeps the post with its new tag and title.
        Post post = stored("11");
        assertEquals("SSC", post.getTag());
        assertEquals("Seating arrangement: 3 shortcuts", post.getPostTitle());
        Intent next = shadowOf(publish).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), next.getComponent().getClassName());
        // Only FLAG_ACTIVITY_CLEAR_TOP is set on the intent that returns to the list.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void postWhoseImageCannotBeFetchedStillOpens() {
        // Points post 11 at an image the stub server cannot return; the editor must still fill in
        // and show the image area.
        stub.server.discussion.post(11).addProperty("post_image", "missing.png");
        PublishPost publish = openPost(2, 3);
        assertEquals("Seating arrangement shortcuts", text(publish, R.id.etEduPostTitle));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.rlPostImage).getVisibility());
    }

    @Test
    public void ignoringAPostTakesItOutOfTheStoreAndTheSync() {
        // Row 1 is post 12, which carries a video url shown in its own field.
        PublishPost publish = openPost(1, 3);
        assertEquals("SSC CGL tier 1 plan", text(publish, R.id.etEduPostTitle));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.llVideoUrl).getVisibility());
        assertEquals("http://videos.example.com/ssc/plan", text(publish, R.id.etVideoUrl));

        // Ignore must send status "ignore" with the video url unchanged and drop the post from the
        // local store.
        publish.findViewById(R.id.btnIgnore).performClick();
        StubServerRule.await(publish::isFinishing);
        assertEquals("ignore", stub.server.discussion.post(12).get("status").getAsString());
        assertEquals("http://videos.example.com/ssc/plan", stub.server.discussion.post(12).get("video_url").getAsString());
        assertNull(stored("12"));

        // The list reopened from the intent PublishPost started has two rows, each shown as
        // category and title.
        PostListActivity list = Robolectric.buildActivity(PostListActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        ListView posts = list.findViewById(R.id.lvPosts);
        ShadowLooper.idleMainLooper();
        assertEquals(2, posts.getAdapter().getCount());
        assertEquals("Railways: RRB NTPC cut-offs", posts.getAdapter().getItem(0));
    }

    @Test
    public void homeOpensTheOwnProfileAndTheVideos() {
        stub.signIn("501");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = home.findViewById(R.id.home_list);
        // The profile entry must open UserProfile with the signed-in id 501.
        click(entries, "My profile");
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(UserProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("501", profile.getStringExtra("user_id"));

        // Videos loads the groups into VideoContainerFragment; tapping a group replaces it with a
        // VideoFragment listing that group's videos.
        click(entries, "Videos");
        StubServerRule.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof VideoContainerFragment);
        RecyclerView groups = home.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Quantitative aptitude", "English"), rows(groups, R.id.tvTitle1));
        groups.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof VideoFragment);
        RecyclerView videos = home.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Percentages", "Time and work"), rows(videos, R.id.tvTitle1));
        // Tapping the second video opens WebArticle with that video's url, and the page's title
        // view shows the video title.
        videos.getChildAt(1).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(WebArticle.class.getName(), article.getComponent().getClassName());
        assertEquals("http://videos.example.com/quant/time-work", article.getStringExtra("url"));
        WebArticle page = Robolectric.buildActivity(WebArticle.class, article).setup().get();
        assertEquals("Time and work", ((TextView) page.findViewById(R.id.center_text2)).getText().toString());
    }
}
