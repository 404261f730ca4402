/*
 * Builds the home menu from two lists that grow together, entries (the titles shown) and actions
 * (what a tap runs). addEntry keeps them aligned, so list position i runs actions[i]. Most entries
 * start a screen with the forward slide, and the GK entry opens TargetSyncActivity instead of
 * GkActivity until isSynced finds stored exams. The videos and institutes entries first call the
 * server with the user id and hash stored in the "user" preferences. On a usable answer they show
 * a fragment or start a list screen; otherwise they show an error toast.
 */
package com.nortazo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nortazo.classes.NetworkUtils;
import com.nortazo.constants.URL;
import com.nortazo.dashboard.DashboardDesign;
import com.nortazo.edudiscussion.PostListActivity;
import com.nortazo.flt.FltExamListActivity;
import com.nortazo.model.InstituteDetails;
import com.nortazo.model.RestApi;
import com.nortazo.model.StudyZoneRepo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's home: a plain list of entries, each opening one of the app's screens.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Parallel to actions: the order of the addEntry calls in onCreate is the menu order.
     */
    private final List<String> entries = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // isSynced queries the database on every tap. While no GK exams are stored, the sync
        // screen opens; it finishes itself, which brings the user back to this menu.
        addEntry(R.string.home_gk, () -> open(TargetSyncActivity.isSynced() ? GkActivity.class : TargetSyncActivity.class));
        addEntry(R.string.home_dashboard, () -> open(DashboardDesign.class));
        addEntry(R.string.home_profile, () -> startActivity(new Intent(this, UserProfile.class)
                .putExtra("user_id", getSharedPreferences("user", MODE_PRIVATE).getString("user_id", ""))));
        addEntry(R.string.home_posts, () -> open(PostListActivity.class));
        addEntry(R.string.home_videos, this::openVideos);
        addEntry(R.string.home_flt, () -> open(FltExamListActivity.class));
        addEntry(R.string.home_institutes, this::openInstitutes);
        ListView list = findViewById(R.id.home_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        // The position indexes actions directly, which is valid only because addEntry appended a
        // title and an action together.
        list.setOnItemClickListener((parent, view, position, id) -> actions.get(position).run());
    }

    private void addEntry(int title, Runnable action) {
        entries.add(getString(title));
        actions.add(action);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
    }

    /** Lists the coaching institutes of the stored user's city, for any course. */
    private void openInstitutes() {
        // Missing preferences become empty strings. The empty last argument and the empty "course"
        // extra below leave the course unrestricted.
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class)
                .getInstituteDetails(prefs.getString("user_id", ""), prefs.getString("user_hash", ""), prefs.getString("city_name", ""), "")
                .enqueue(new Callback<List<InstituteDetails>>() {
                    @Override
                    public void onResponse(Call<List<InstituteDetails>> call, Response<List<InstituteDetails>> response) {
                        // There are three outcomes. A failed or empty-bodied reply shows the error
                        // toast, an empty list shows no_institutes, and otherwise the list is
                        // copied into an ArrayList so that it can be sent as an intent extra.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toast.makeText(HomeActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                        } else if (response.body().isEmpty()) {
                            Toast.makeText(HomeActivity.this, R.string.no_institutes, Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(HomeActivity.this, InstituteDetailListActivity.class)
                                    .putExtra("inst_details", new ArrayList<>(response.body()))
                                    .putExtra("course", ""));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<InstituteDetails>> call, Throwable t) {
                        // A network or parsing failure shows the same toast as a bad HTTP reply.
                        Toast.makeText(HomeActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Shows the video groups of the study zone in the frame container. */
    private void openVideos() {
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class)
                .getStudyZoneData(prefs.getString("user_id", ""), prefs.getString("user_hash", ""), "YOUR_APP_KEY")
                .enqueue(new Callback<StudyZoneRepo>() {
                    @Override
                    public void onResponse(Call<StudyZoneRepo> call, Response<StudyZoneRepo> response) {
                        // All three checks are needed before calling getVideo: a successful reply,
                        // a body and a video list.
                        if (response.isSuccessful() && response.body() != null && response.body().getVideo() != null) {
                            // The fragment replaces whatever is in frame_container and is pushed
                            // on the back stack, so Back removes it before leaving the home
                            // screen.
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.frame_container, VideoContainerFragment.newInstance(response.body().getVideo()))
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            Toast.makeText(HomeActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StudyZoneRepo> call, Throwable t) {
                        Toast.makeText(HomeActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
