/*
 * Prefills six form fields from the "user" SharedPreferences. On save it checks the network, shows
 * the avi spinner, then branches on whether a user id is stored. register sends the form values,
 * together with the stored state, country, source and image path, to BASEURL_HOME. It then shows
 * AppExpiredActivity when the insert status is "2", or stores the user through
 * LoginActivity.storeUser and goes home. updateProfile sends to BASEURL and, when the reply
 * carries "percentage", writes the edited fields and that percentage back to the preferences.
 * Every response and failure path hides avi again.
 */
package com.nortazo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.model.RegisterRepo;
import com.nortazo.model.RestApi;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The profile form (names, contact, qualification, city). With no stored user id it registers
 * the user; otherwise it updates the stored user's profile and its completion percentage.
 */
public class MyProfileActivity extends AppCompatActivity {

    private EditText etFirstName, etLastName, etEmail, etContact, etQualification, etCity;
    private AVLoadingIndicatorView avi;
    /**
     * The same "user" file that other screens read user_id and user_hash from.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile);
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etEmail = findViewById(R.id.etEmail);
        etContact = findViewById(R.id.etContact);
        etQualification = findViewById(R.id.etQualification);
        etCity = findViewById(R.id.etCity);
        avi = findViewById(R.id.avi);
        etFirstName.setText(prefs.getString("user_first_name", ""));
        etLastName.setText(prefs.getString("user_last_name", ""));
        etEmail.setText(prefs.getString("user_email", ""));
        etContact.setText(prefs.getString("user_contact_no", ""));
        etQualification.setText(prefs.getString("user_qual", ""));
        etCity.setText(prefs.getString("city_name", ""));
        Button save = findViewById(R.id.btnSave);
        save.setOnClickListener(v -> save());
    }

    /**
     * The value is trimmed, so a field holding only spaces is sent and stored as an empty string.
     */
    private String text(EditText field) {
        return field.getText().toString().trim();
    }

    private void save() {
        // Returns before avi.show, so with no network the spinner never starts and no request is
        // made.
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showAlertDialog(this, getString(R.string.network), getString(R.string.no_network_Connection), false);
            return;
        }
        avi.show();
        // A missing or empty user_id means the user has not registered yet.
        if (prefs.getString("user_id", "").isEmpty()) {
            register();
        } else {
            updateProfile();
        }
    }

    private void register() {
        RestApi api = NetworkUtils.initRetrofit(URL.BASEURL_HOME.getUrl()).create(RestApi.class);
        // The form values are read when the request is sent. A stored "source" defaults to "mob".
        api.registerUser(text(etFirstName), text(etLastName), text(etContact), text(etEmail), text(etQualification),
                text(etCity), prefs.getString("user_state_name", ""), prefs.getString("user_country_name", ""),
                prefs.getString("source", "mob"), "", 75L, 1089L, prefs.getString("user_image_path", ""), "", "")
                .enqueue(new Callback<RegisterRepo>() {
                    @Override
                    public void onResponse(Call<RegisterRepo> call, Response<RegisterRepo> response) {
                        avi.hide();
                        RegisterRepo repo = response.body();
                        // A reply with no insert status counts as a failure, which also guards the
                        // equals call below.
                        if (!response.isSuccessful() || repo == null || repo.getInsertStatus() == null) {
                            Toast.makeText(MyProfileActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent;
                        // Status "2" leads to AppExpiredActivity with the server's message as the
                        // description and a blank title. Any other status stores the user and goes
                        // home. In both cases this form finishes, so Back cannot return to it.
                        if (repo.getInsertStatus().equals("2")) {
                            intent = new Intent(MyProfileActivity.this, AppExpiredActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("desc", repo.getMessage());
                        } else {
                            LoginActivity.storeUser(MyProfileActivity.this, repo);
                            intent = new Intent(MyProfileActivity.this, HomeActivity.class);
                        }
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                    }

                    @Override
                    public void onFailure(Call<RegisterRepo> call, Throwable t) {
                        Timber.e("register: %s", t.getMessage());
                        avi.hide();
                        Toast.makeText(MyProfileActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updateProfile() {
        RestApi api = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);
        api.updateProfile(prefs.getString("user_id", ""), prefs.getString("user_hash", ""), prefs.getString("role", ""),
                text(etQualification), prefs.getString("stream", ""), prefs.getString("prev_exam_percentage", ""),
                prefs.getString("user_location", ""), text(etContact), prefs.getString("user_image_path", ""),
                text(etFirstName), text(etLastName), text(etCity), prefs.getString("user_state_name", ""),
                prefs.getString("user_country_name", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                avi.hide();
                JsonObject body = response.body();
                // Without a "percentage" field nothing is saved locally, even on HTTP success.
                if (!response.isSuccessful() || body == null || !body.has("percentage")) {
                    Toast.makeText(MyProfileActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The fields are read again from the EditTexts when the reply arrives, so edits
                // made while the request was pending are the ones stored. apply writes to disk
                // asynchronously.
                prefs.edit()
                        .putString("user_first_name", text(etFirstName))
                        .putString("user_last_name", text(etLastName))
                        .putString("user_contact_no", text(etContact))
                        .putString("user_qual", text(etQualification))
                        .putString("city_name", text(etCity))
                        .putInt("profile_percentage", body.get("percentage").getAsInt())
                        .apply();
                Toast.makeText(MyProfileActivity.this, R.string.profile_updated, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only the message is logged; the user sees the generic error toast.
                Timber.e("updateProfile: %s", t.getMessage());
                avi.hide();
                Toast.makeText(MyProfileActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
