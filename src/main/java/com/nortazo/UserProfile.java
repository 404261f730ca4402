/*
 * Shows a user's profile: the user id comes from the launching intent, and the details are fetched
 * asynchronously over Retrofit using the signed-in user's stored id and hash. onCreate binds the
 * views first and then starts the request, because the callback writes into those views and the
 * image loader. The response callback normalises missing or literal "null" values to empty
 * strings. It then builds a name line and a comma-joined details line, and reveals the edit
 * controls only when the shown profile is the signed-in user's own. The pending call is kept in a
 * field so that pressing back can cancel it.
 */
package com.nortazo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nortazo.classes.NetworkUtils;
import com.nortazo.constants.URL;
import com.nortazo.model.RestApi;
import com.nortazo.model.User;
import com.nortazo.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UserProfile extends AppCompatActivity {

    /**
     * Also sent as the "activity" extra to MyProfileActivity, so that screen can tell it was
     * opened from here.
     */
    static final String TAG = "UserProfile";

    // View Componentes
    TextView tvUserName, tvUserDetails;
    RoundedImageView userImage;
    AVLoadingIndicatorView avi;
    private ImageLoader imgLoader;
    /**
     * selUserId is set once from the intent; the rest are filled by the response callback before
     * being joined for display.
     */
    private String selUserId, fname, lname, city, jobTitle, organization, userImageUrl;
    private String userName = ""; // to store user name and details
    private String userDetails = "";
    /**
     * Held so onBackPressed can cancel the request if it is still running when the screen closes.
     */
    private Call<User> call;
    private ImageView editProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);
        initView();
        initData();
    }

    /**
     * Shows the spinner, then reads the signed-in user's credentials from the private "user"
     * preferences, defaulting each to "" when absent. It builds a RestApi service and enqueues the
     * request for selUserId. Every callback path hides the spinner again.
     */
    private void getUserDetails() {
        Timber.d("getUserDetails: %s", selUserId);
        RestApi service;
        avi.setVisibility(View.VISIBLE);
        avi.show();
        SharedPreferences sharedPreferences = getSharedPreferences("user",
                Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("user_id", "");
        String user_hash = sharedPreferences.getString("user_hash", "");
        service = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);
        call = service.getUserDetails(user_id, user_hash, selUserId);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                Timber.d("onResponse: ");
                // isSuccessful covers HTTP 2xx only; other codes fall through to the warning log
                // and the error toast.
                if (response.isSuccessful()) {
                    User user = response.body();
                    // A flag of 1 marks a found record; any other flag is treated as "no record"
                    // and only shows the error toast.
                    if (user.getFlag() == 1) {
                        fname = user.getFname();
                        lname = user.getLname();
                        city = user.getCity();
                        organization = user.getOrgName();
                        // The server can send the text "null" instead of omitting the field, so
                        // that value is treated the same as null or empty.
                        if (user.getJobTitle() != null && !user.getJobTitle().isEmpty() && !user.getJobTitle().equals("null"))
                            jobTitle = user.getJobTitle();
                        else
                            jobTitle = "";
                        if (user.getUserImage() != null)
                            userImageUrl = user.getUserImage();
                        else
                            userImageUrl = "";
                        if (fname == null || fname.equals("null"))
                            fname = "";
                        if (lname == null || lname.equals("null"))
                            lname = "";

                        // Setting user name
                        userName = fname +" "+lname;

                        // setting image here
                        if (userImageUrl != null && !userImageUrl.equals("null") && !userImageUrl.isEmpty()) {
                            imgLoader.displayImage(userImageUrl, userImage);
                        }

                        // Details join job title, organisation and city with ", ", skipping empty
                        // parts; e.g. jobTitle "", organization "Org", city "Town" gives "Org,
                        // Town".
                        if (jobTitle != null && !jobTitle.equals("null") && jobTitle.length() > 0) {
                            userDetails = jobTitle;
                        }
                        if (organization != null && !organization.equals("null") && organization.length() > 0) {
                            if (userDetails.isEmpty())
                                userDetails = organization;
                            else
                                userDetails += ", " + organization;
                        }
                        if (city != null && !city.equals("null") && city.length() > 0) {
                            if (userDetails.isEmpty())
                                userDetails = city;
                            else
                                userDetails += ", " + city;
                        }

                        tvUserName.setText(userName);
                        tvUserDetails.setText(userDetails);

                        // The edit controls appear only on the signed-in user's own profile.
                        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        String myUserId = sharedPreferences.getString("user_id", "");
                        // Listeners are attached only on a match, so tapping the name on someone
                        // else's profile does nothing.
                        if(selUserId.equals(myUserId)){
                            editProfile.setVisibility(View.VISIBLE);
                            tvUserName.setOnClickListener(profileClickListener);
                            editProfile.setOnClickListener(profileClickListener);
                        }
                    } else {
                        Timber.d("onResponse: No record found : flag %d",user.getFlag());
                        Toast.makeText(UserProfile.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Timber.w("onResponse: unsuccessful %d, %s",response.code(), response.message());
                    Toast.makeText(UserProfile.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success and the error branches, so the spinner never stays
                // visible after a response.
                avi.hide();
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                Timber.w("onFailure: %s", t.getMessage());
                Toast.makeText(UserProfile.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                avi.hide();
            }
        });
    }

    /**
     * Shared by the name text and the edit icon; both view ids lead to the same MyProfileActivity
     * launch.
     */
    View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Timber.d("onClick");
            Intent intent;
            switch (view.getId()) {
                case R.id.username:
                case R.id.ivEditProfile:
                    intent = new Intent(UserProfile.this, MyProfileActivity.class);
                    intent.putExtra("activity", TAG);
                    startActivity(intent);
                    break;
            }
        }
    };

    private void initData(){
        selUserId = getIntent().getStringExtra("user_id");

        imgLoader = ImageLoader.getInstance();
        // Must come after imgLoader is assigned, since the callback uses it to display the avatar.
        getUserDetails();

     }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // isExecuted is true once enqueue has run, so a null or never-started call is skipped.
        if(call != null && call.isExecuted())
            call.cancel();
        finish();
        // Called after finish so the slide-back animation is used for this screen's exit.
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    private void initView(){
        tvUserName = findViewById(R.id.username);
        tvUserDetails = findViewById(R.id.userinfo);
        userImage = findViewById(R.id.ivUserImage);
        editProfile = findViewById(R.id.ivEditProfile);
        avi=findViewById(com.nortazo.sigmainstitute.R.id.avi);

    }
}
