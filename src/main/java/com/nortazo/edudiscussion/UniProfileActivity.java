/*
 * Shows one institute's profile, picked by the "inst_id" extra. onCreate binds the views first and
 * then loads the data. Depending on the "src" extra, the profile comes either straight from a
 * Retrofit request or from the local database, with the network as fallback when nothing is
 * stored. Both paths end in showUniProfile, which logs an analytics event, fills in the header and
 * logo, and turns up to five named text sections into ViewPager tabs that TabText renders as HTML.
 * The pending request is kept in a field so that Back can cancel it.
 */
package com.nortazo.edudiscussion;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.CoachingEnquiryActivity;
import com.nortazo.R;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.CareerInstitute;
import com.nortazo.model.RestApi;
import com.nortazo.util.FirebaseTracker;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UniProfileActivity extends AppCompatActivity {

    public TextView instName, instDetails;
    public ImageView logo;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageLoader imageLoader;
    /**
     * The last profile loaded, either from the database or from a response body; getUniProfile
     * overwrites it with whatever body arrives, including null.
     */
    public CareerInstitute careerInstitute;
    /**
     * Replaced by every getUniProfile call and kept here only so onBackPressed can cancel the
     * request still in flight.
     */
    public Call<CareerInstitute> call;
    public AVLoadingIndicatorView avi;
    public Button btnEnquire;
    /**
     * Overwritten in initData by the "src" extra. It decides whether the database is tried first
     * and whether the Enquire button is shown.
     */
    public String src = "";
    /**
     * Both credentials come from the "user" preferences, default to "" when absent, and are sent
     * with every profile request.
     */
    public String userId;
    public String userHash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uni_profile);
        // initView must run first, because both load paths touch avi, btnEnquire and the header
        // views.
        initView();
        initData();
    }

    private void initData() {
        String instId = getIntent().getStringExtra("inst_id");
        Timber.d("initData: inst_hash %s", instId);
        src = getIntent().getStringExtra("src");
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userHash = prefs.getString("user_hash", "");

        imageLoader = ImageLoader.getInstance();
        // The "Scholarship" and "NearByInstitute" sources always fetch from the network. Any other
        // source tries the local database first.
        if (src.equals("Scholarship") || src.equals("NearByInstitute")) {
            getUniProfile(instId);
        } else {
            getUniProfileFromDB(instId);
        }

    }

    /**
     * The database is opened and closed around this single lookup. A null result, meaning no
     * stored row, falls through to a network fetch for the same id.
     */
    private void getUniProfileFromDB(String instId) {
        Timber.d("getUniProfileFromDB: %s", instId);
        DatabaseManager.getInstance().openDatabase();
        careerInstitute = DatabaseManager.getInstance().getCareerInstitute(instId);
        DatabaseManager.getInstance().closeDatabase();
        if (careerInstitute != null) {
            showUniProfile(careerInstitute);
        } else {
            getUniProfile(instId);
        }
    }

    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        instName = findViewById(R.id.tvInstName);
        instDetails = findViewById(R.id.tvInstDetails);
        logo = findViewById(R.id.inst_image);
        avi = findViewById(com.nortazo.sigmainstitute.R.id.avi);
        btnEnquire = findViewById(R.id.btnEnquire);
        btnEnquire.setOnClickListener(enquireClickListener);
    }

    /**
     * Passes the launching intent's "course" and "institute_id" extras on to the enquiry screen;
     * the id travels under the different key "institute_ids".
     */
    public View.OnClickListener enquireClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnEnquire) {
                Intent enquireIntent = new Intent(UniProfileActivity.this, CoachingEnquiryActivity.class);
                enquireIntent.putExtra("course", getIntent().getStringExtra("course"));
                enquireIntent.putExtra("institute_ids", getIntent().getStringExtra("institute_id"));
                startActivity(enquireIntent);
                overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
            }
        }
    };

    /**
     * Shows the loading indicator, builds the request against the career-query base URL with the
     * stored credentials, and enqueues it asynchronously. The result is handled only in the
     * callbacks below.
     */
    private void getUniProfile(String instId) {
        Timber.d("getUniProfile:  data : %s, %s", userId, instId);
        avi.setVisibility(View.VISIBLE);
        avi.show();
        call = NetworkUtils.initRetrofit(URL.BASEURL_CAREER_QUERY.getUrl())
                .create(RestApi.class).getCareerInstituteDetails(userId, userHash, 1089L, instId);
        call.enqueue(new Callback<CareerInstitute>() {
            @Override
            public void onResponse(Call<CareerInstitute> call, Response<CareerInstitute> response) {
                Timber.d("onResponse: ");
                if (response.isSuccessful()) {
                    Timber.d("onResponse: successful");
                    careerInstitute = response.body();
                    // A body without an institute hash counts as "no institute", just like an HTTP
                    // error. showUniProfile would also ignore such a body.
                    if (careerInstitute != null && careerInstitute.getInstHash() != null) {
                        showUniProfile(careerInstitute);
                    } else {
                        Timber.d("onResponse: No institutes available");
                        Toast.makeText(UniProfileActivity.this, "No institute available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Timber.w("onResponse: unsuccessful %d, %s", response.code(), response.message());
                    Toast.makeText(UniProfileActivity.this, "No institute available", Toast.LENGTH_SHORT).show();
                }
                // Hidden here for all three response outcomes; onFailure hides it on its own path.
                avi.hide();
            }

            @Override
            public void onFailure(Call<CareerInstitute> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                Toast.makeText(UniProfileActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                avi.hide();
            }
        });
    }

    private void showUniProfile(CareerInstitute careerInstitute) {
        Timber.d("showUniProfile: ");
        // With no hash nothing is drawn and no analytics event is sent, so both load paths can
        // call this without checking first.
        if (careerInstitute == null || careerInstitute.getInstHash() == null) return;
        String category = "uni_profile";
        // The event is logged under "uni_profile" with the institute's hash, name, city and state,
        // once each time a profile is shown.
        Bundle event = new Bundle();
        event.putString("inst_id", careerInstitute.getInstHash());
        event.putString("inst_name", careerInstitute.getInstName());
        event.putString("inst_city", careerInstitute.getCity());
        event.putString("inst_state", careerInstitute.getState());
        FirebaseTracker.logEvent(category, event);
        if (avi.isShown())
            avi.hide();

        // Only the nearby-institute source shows the Enquire button; this code never hides it.
        if (src.equals("NearByInstitute"))
            btnEnquire.setVisibility(View.VISIBLE);

        instName.setText(careerInstitute.getInstName());
        // Joins the two titles with a comma, skipping empty ones. For example, "Engineering" and
        // "Medical" give "Engineering, Medical", only title2 "Medical" gives "Medical", and two
        // empty titles leave the text "".
        String titleText = "";
        if (!careerInstitute.getTitle1().isEmpty())
            titleText = careerInstitute.getTitle1();
        if (!careerInstitute.getTitle2().isEmpty()) {
            if (!titleText.isEmpty()) {
                titleText += ", " + careerInstitute.getTitle2();
            } else
                titleText = careerInstitute.getTitle2();
        }
        instDetails.setText(titleText);
        // The logo field holds a path relative to the S3 base URL; a null or empty path shows the
        // bundled school drawable instead.
        if (careerInstitute.getLogo() != null && !careerInstitute.getLogo().isEmpty())
            imageLoader.displayImage(URL.S3_BASE_URL.getUrl() + careerInstitute.getLogo(), logo);
        else
            logo.setImageResource(R.drawable.ic_my_school);

        // Each of the five tab slots becomes a map with "tab_name" and "tab_text". Slots with an
        // empty name are skipped and the gaps close up, so if only tabs 1 and 3 are named they
        // become pages 0 and 1.
        List<HashMap<String, String>> tabsData = new ArrayList<>();
        if (!careerInstitute.getTab1Name().isEmpty()) {
            HashMap<String, String> tabData1 = new HashMap<>();
            tabData1.put("tab_name", careerInstitute.getTab1Name());
            tabData1.put("tab_text", careerInstitute.getTab1Text());
            tabsData.add(tabData1);
        }
        if (!careerInstitute.getTab2Name().isEmpty()) {
            HashMap<String, String> tabData2 = new HashMap<>();
            tabData2.put("tab_name", careerInstitute.getTab2Name());
            tabData2.put("tab_text", careerInstitute.getTab2Text());
            tabsData.add(tabData2);
        }
        if (!careerInstitute.getTab3Name().isEmpty()) {
            HashMap<String, String> tabData3 = new HashMap<>();
            tabData3.put("tab_name", careerInstitute.getTab3Name());
            tabData3.put("tab_text", careerInstitute.getTab3Text());
            tabsData.add(tabData3);
        }
        if (!careerInstitute.getTab4Name().isEmpty()) {
            HashMap<String, String> tabData4 = new HashMap<>();
            tabData4.put("tab_name", careerInstitute.getTab4Name());
            tabData4.put("tab_text", careerInstitute.getTab4Text());
            tabsData.add(tabData4);
        }
        if (!careerInstitute.getTab5Name().isEmpty()) {
            HashMap<String, String> tabData5 = new HashMap<>();
            tabData5.put("tab_name", careerInstitute.getTab5Name());
            tabData5.put("tab_text", careerInstitute.getTab5Text());
            tabsData.add(tabData5);
        }
        // The adapter and tab strip are set up only when at least one tab exists; otherwise the
        // pager stays without an adapter.
        if (tabsData.size() > 0) {
            UniProfilePagerAdapter pagerAdapter = new UniProfilePagerAdapter(getSupportFragmentManager(), tabsData);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Scrollable mode lets up to five titles keep their natural width instead of being
            // squeezed into the screen.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            Timber.d(" No Tabs found for this institute");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // isExecuted is true once the call has been enqueued, so a request that has not finished
        // yet is cancelled before the activity closes.
        if (call != null && call.isExecuted())
            call.cancel();
        finish();
        // Uses the reverse slide of the one played when the enquiry screen opens.
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    /**
     * Builds one TabText page per map in tabs, in list order.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches the resumed state.
     */
    public static class UniProfilePagerAdapter extends FragmentStatePagerAdapter {
        public List<HashMap<String, String>> tabs;

        public UniProfilePagerAdapter(FragmentManager fragmentManager, List<HashMap<String, String>> tabs) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            Timber.d("getItem => %d, %s", position, getPageTitle(position));
            Bundle args = new Bundle();
            // The text goes through the arguments bundle rather than a field, so a fragment the
            // system recreates still has its content.
            args.putString("tab_text", tabs.get(position).get("tab_text"));

            Fragment fragment;
            fragment = new TabText();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads these titles to label the tabs, so the tab labels and pages
            // line up by position.
            return tabs.get(position).get("tab_name");
        }
    }

    /**
     * Inflates a single text item and shows the "tab_text" argument converted from HTML. Without
     * arguments the item keeps the layout's own text.
     */
    public static class TabText extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View itemTab = inflater.inflate(R.layout.item_text, container, false);
            TextView tvItem = itemTab.findViewById(R.id.tvItem);
            Bundle args = getArguments();
            if (args != null)
                tvItem.setText(Utils.fromHtml(args.getString("tab_text")));
            return itemTab;
        }
    }
}
