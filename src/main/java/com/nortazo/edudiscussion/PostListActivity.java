/*
 * Shows the posts stored in the local database as a list of "tag: title" rows, then refreshes them
 * from the server in two chained asynchronous steps. First the group list is fetched and stored;
 * only if that succeeds are the posts fetched and inserted, after which the list is rebuilt from
 * the database. The posts field and the adapter rows share one order, so a tapped position maps to
 * its post. Any failed or unsuccessful step shows the same error toast and ends the chain.
 */
package com.nortazo.edudiscussion;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nortazo.R;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.constants.URL;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.Community;
import com.nortazo.model.Post;
import com.nortazo.model.PostRepo;
import com.nortazo.model.RestApi;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The stored posts to moderate. It syncs the groups and then the posts newer than the newest
 * stored one from the server, and opens PublishPost on a tapped post.
 */
public class PostListActivity extends AppCompatActivity {

    /**
     * Sent unchanged as the app argument of both sync requests.
     */
    private static final long APP_ID = 1089L;
    /**
     * Passed to syncPostList together with the stored post count and highest post id.
     */
    private static final long POST_LIMIT = 50;

    private ListView listView;
    /**
     * Replaced wholesale by each showPosts call; the click listener reads the current list, so it
     * always matches the rows the adapter was last given.
     */
    private List<Post> posts = new ArrayList<>();
    private RestApi api;
    private String userId, userHash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);
        listView = findViewById(R.id.lvPosts);
        // The position is valid in posts because showPosts builds the title rows from the same
        // list in the same order and sets both together.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PublishPost.class);
            // The int id is sent as a String extra under "post_id", so the receiving screen must
            // read it with getStringExtra.
            intent.putExtra("post_id", String.valueOf(posts.get(position).getPostId()));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
        });

        // A missing user_id or user_hash becomes "", and the sync requests are still sent with
        // those empty values.
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userHash = prefs.getString("user_hash", "");
        api = NetworkUtils.initRetrofit(URL.BASEURL_EDU_DISCUSSION.getUrl()).create(RestApi.class);

        // Local rows are shown first, so the screen has content before any network reply; the sync
        // later rebuilds the list through showPosts.
        showPosts();
        // Starts the chain; syncPostList is called only from this request's success branch, so
        // groups are stored before posts arrive.
        syncGroupList();
    }

    private void showPosts() {
        DatabaseManager.getInstance().openDatabase();
        posts = DatabaseManager.getInstance().getAllPosts();
        DatabaseManager.getInstance().closeDatabase();
        List<String> titles = new ArrayList<>();
        for (Post post : posts) {
            // unescapeJava turns Java-style escapes in the stored title into real characters, e.g.
            // tag "Maths" with title "Line\nTwo" gives a row "Maths: Line" followed by a newline
            // and "Two".
            titles.add(post.getTag() + ": " + StringEscapeUtils.unescapeJava(post.getPostTitle()));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    private void syncGroupList() {
        api.syncGroupList(userId, userHash, APP_ID, "").enqueue(new Callback<List<Community>>() {
            @Override
            public void onResponse(Call<List<Community>> call, Response<List<Community>> response) {
                // A 2xx reply with no body is treated like an error, so no post sync is attempted.
                if (response.isSuccessful() && response.body() != null) {
                    DatabaseManager.getInstance().openDatabase();
                    // The whole returned list is handed over in one call between a single open and
                    // close.
                    DatabaseManager.getInstance().replaceCommunities(response.body());
                    DatabaseManager.getInstance().closeDatabase();
                    syncPostList();
                } else {
                    Toast.makeText(PostListActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Community>> call, Throwable t) {
                Timber.e("syncGroupList: %s", t.getMessage());
                Toast.makeText(PostListActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void syncPostList() {
        DatabaseManager.getInstance().openDatabase();
        // Count and highest id are read in one open/close before the request, so both describe the
        // same snapshot of the post table.
        long count = DatabaseManager.getInstance().getPostCount();
        long maxId = DatabaseManager.getInstance().getMaxPostId();
        DatabaseManager.getInstance().closeDatabase();
        // maxId is sent as a String, e.g. 0 becomes "0".
        api.syncPostList(userId, userHash, APP_ID, "", POST_LIMIT, count, String.valueOf(maxId)).enqueue(new Callback<PostRepo>() {
            @Override
            public void onResponse(Call<PostRepo> call, Response<PostRepo> response) {
                // A null post list also counts as an error; an empty list inserts nothing but
                // still reloads the screen.
                if (response.isSuccessful() && response.body() != null && response.body().getPost() != null) {
                    DatabaseManager.getInstance().openDatabase();
                    // Each returned post is inserted one by one inside one open/close of the
                    // database.
                    for (Post post : response.body().getPost()) {
                        DatabaseManager.getInstance().insertPost(post);
                    }
                    DatabaseManager.getInstance().closeDatabase();
                    // The list is reloaded from the database instead of appending the reply, so
                    // rows and the posts field stay in step.
                    showPosts();
                } else {
                    Toast.makeText(PostListActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostRepo> call, Throwable t) {
                Timber.e("syncPostList: %s", t.getMessage());
                Toast.makeText(PostListActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
