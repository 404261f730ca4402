/*
 * Fills the database through a fixed chain of three requests. Each Step's next starts the
 * following request only after the previous reply has been stored, so the order is exams and home
 * elements, then tests, then readings, then finish. Step holds the shared handling: on success it
 * opens the database, calls store, closes the database in a finally block, then calls next. A bad
 * HTTP status or a null body is routed to onFailure, which toasts, finishes and so stops the
 * chain. isSynced is the static check HomeActivity uses, and it looks only for stored GK exams.
 */
package com.nortazo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.constants.URL;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.AppReading;
import com.nortazo.model.AppReadingRepo;
import com.nortazo.model.Exam;
import com.nortazo.model.RestApi;
import com.nortazo.model.TestRepo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Fills the database from the server: the exams and home elements, then the tests, then the
 * readings; then finishes. A failed step shows the error and finishes.
 */
public class TargetSyncActivity extends Activity {

    /**
     * Set once in onCreate and shared by all three steps.
     */
    private RestApi restApi;
    private String userId;
    private String userHash;

    /** Whether a sync has stored the GK exams already. */
    public static boolean isSynced() {
        DatabaseManager.getInstance().openDatabase();
        // Only the GK exams are checked; whether tests or readings were stored does not affect the
        // result.
        boolean synced = !DatabaseManager.getInstance().getGkExams().isEmpty();
        DatabaseManager.getInstance().closeDatabase();
        return synced;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_sync);
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userHash = preferences.getString("user_hash", "");
        restApi = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);
        syncExams();
    }

    private void syncExams() {
        restApi.getAppExamInfo(userId, userHash, "").enqueue(new Step<JsonObject>() {
            @Override
            void store(JsonObject body) {
                Gson gson = new Gson();
                // getAsJsonArray yields null for a missing key, which makes this loop throw. The
                // finally block in Step still closes the database, but next is never reached.
                for (JsonElement element : body.getAsJsonArray("exam_data")) {
                    DatabaseManager.getInstance().insertExam(gson.fromJson(element, Exam.class));
                }
                for (JsonElement element : body.getAsJsonArray("home_element")) {
                    JsonObject home = element.getAsJsonObject();
                    // Every home element must carry all five keys with values convertible to these
                    // types, or the conversion throws.
                    DatabaseManager.getInstance().insertHomeElement(home.get("element_id").getAsInt(), home.get("status").getAsInt(),
                            home.get("title1").getAsString(), home.get("title2").getAsString(), home.get("sequence_no").getAsInt());
                }
            }

            @Override
            void next() {
                syncTests();
            }
        });
    }

    private void syncTests() {
        restApi.syncTestList(userId, userHash, "", 0, 0, "").enqueue(new Step<TestRepo>() {
            @Override
            void store(TestRepo body) {
                for (TestRepo.TestData test : body.getTestData()) {
                    DatabaseManager.getInstance().insertTest(test);
                }
            }

            @Override
            void next() {
                syncReadings();
            }
        });
    }

    private void syncReadings() {
        restApi.getAppReadingByCountry(userId, userHash, "", 0, "0", "", "").enqueue(new Step<AppReadingRepo>() {
            @Override
            void store(AppReadingRepo body) {
                for (AppReading reading : body.getReadingData()) {
                    DatabaseManager.getInstance().insertAppReading(reading);
                }
            }

            @Override
            void next() {
                finish();
            }
        });
    }

    /** One sync request: stores a successful answer in the database and goes on. */
    private abstract class Step<T> implements Callback<T> {

        abstract void store(T body);

        abstract void next();

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A non-2xx reply or an empty body is passed to onFailure with an exception built
            // here, so both kinds of failure end the same way.
            if (!response.isSuccessful() || response.body() == null) {
                Timber.w("sync failed: %d", response.code());
                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                return;
            }
            DatabaseManager.getInstance().openDatabase();
            // The try/finally closes the database even if store throws. next runs only after store
            // completes, so the chain advances only on fully stored data.
            try {
                store(response.body());
            } finally {
                DatabaseManager.getInstance().closeDatabase();
            }
            next();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Timber.e("sync failed: %s", t.getMessage());
            // Finishing on any failed step leaves the rows stored by earlier steps in place.
            Toast.makeText(TargetSyncActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
