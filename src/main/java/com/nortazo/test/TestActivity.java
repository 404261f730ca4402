/*
 * Shows a test's details from the launching intent's extras and, when the start button is tapped,
 * fetches that test's questions and hands them to the test screen. `onCreate` fills the labels and
 * the marking rules, then wires the button. The click listener calls `getTestQuestions`, which
 * sends an asynchronous Retrofit request and keeps it in `call`. The callback stores the questions
 * in `SharedData` and starts `StartTestActivity` with the same extras. The callback clears `call`,
 * and `onBackPressed` cancels it, so it is `call` that stops a second request from being sent
 * while one is still pending.
 */
package com.nortazo.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nortazo.R;
import com.nortazo.WebArticle;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.SharedData;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.model.QuestionResponse;
import com.nortazo.model.RestApi;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TestActivity extends Activity {
    /**
     * Assigned in `initView`, so it must run before `setListener` attaches the click listener.
     */
    public Button startTest = null;
    /**
     * The pending question request: set when it is enqueued, and reset to null by both callbacks.
     */
    public Call<QuestionResponse> call;
    /**
     * Loading indicator: shown when the request starts and hidden by every callback path unless
     * the activity is finishing.
     */
    public AVLoadingIndicatorView avi;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_start_test) {
                if (Utils.isNetworkAvailable(TestActivity.this)) {
                    // A call that has been enqueued reports `isExecuted()` as true until the
                    // callback nulls it, so a second tap during a pending request only shows a
                    // toast.
                    if (TestActivity.this.call == null || !TestActivity.this.call.isExecuted()) {
                        startTestRequest(TestActivity.this);
                    } else {
                        Toast.makeText(TestActivity.this, "Please wait, Your request is processing.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no network, no request is built and `call` is left unchanged.
                    Utils.showAlertDialog(TestActivity.this, "Network", "No Network Connection", false);
                }
            }
        }
    };

    /**
     * Static helper that only forwards to the instance method on the given activity.
     */
    private static void startTestRequest(final TestActivity context) {
        context.getTestQuestions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // Window features must be requested before `setContentView`; Android throws if they are
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_test);
        // `initView` must come first because `setListener` uses the `startTest` field it assigns.
        initView();
        setListener();
    }

    private void initView() {
        this.startTest = findViewById(R.id.btn_start_test);
        // These two ids come from the `com.nortazo.sigmainstitute.R` class, not from
        // `com.nortazo.R`.
        TextView subject = findViewById(com.nortazo.sigmainstitute.R.id.center_text2);
        TextView questionCountView = findViewById(R.id.textquestion);
        TextView minutesView = findViewById(R.id.textminuts);
        Button positiveMarkButton = findViewById(R.id.btn_positive_mark);
        Button negativeMarkButton = findViewById(R.id.btn_negative_mark);
        TextView test_dec1 = findViewById(R.id.textView6);
        TextView test_dec2 = findViewById(R.id.textView7);
        TextView test_dec3 = findViewById(R.id.textView8);
        TextView test_dec4 = findViewById(R.id.textView9);
        this.avi = findViewById(com.nortazo.sigmainstitute.R.id.avi);
        // The "question" and "time" extras must be present; if either is missing, `getStringExtra`
        // returns null and `concat` throws.
        questionCountView.setText(getIntent().getStringExtra("question").concat(" Question"));
        minutesView.setText(getIntent().getStringExtra("time").concat(" Minutes"));
        subject.setText(getIntent().getStringExtra("test_name"));
        RelativeLayout rl_marking = findViewById(R.id.rl_marking);
        // The marking section appears only when `positive_mark` is non-zero. A missing extra
        // defaults to 0 and hides everything. Example: positive 2.0 and negative 0.5 give "2.0
        // Marks" and "0.5 Marks" and show `test_dec2` through `test_dec4`.
        if (getIntent().getDoubleExtra("positive_mark", 0) != 0) {
            rl_marking.setVisibility(View.VISIBLE);
            positiveMarkButton.setText(String.valueOf(getIntent().getDoubleExtra("positive_mark", 0)).concat(" Marks"));
            negativeMarkButton.setText(String.valueOf(getIntent().getDoubleExtra("negative_mark", 0)).concat(" Marks"));
            // `getString` fills the placeholder with the mark, and `String.format` then runs over
            // that result a second time.
            test_dec2.setText(String.format(getString(R.string.test_description7, getIntent().getDoubleExtra("positive_mark", 0))));
            // Hidden here and shown again only when there is a negative mark.
            test_dec4.setVisibility(View.GONE);
            if (getIntent().getDoubleExtra("negative_mark", 0) != 0) {
                positiveMarkButton.setText(String.valueOf(getIntent().getDoubleExtra("positive_mark", 0)).concat(" Marks"));
                negativeMarkButton.setText(String.valueOf(getIntent().getDoubleExtra("negative_mark", 0)).concat(" Marks"));
                test_dec3.setText(String.format(getString(R.string.test_description8, getIntent().getDoubleExtra("negative_mark", 0))));
                test_dec4.setVisibility(View.VISIBLE);
            } else {
                // Positive marking without negative marking leaves only `test_dec2` visible.
                test_dec3.setVisibility(View.GONE);
                test_dec1.setVisibility(View.GONE);
                test_dec4.setVisibility(View.GONE);
            }
        } else {
            // With no positive mark, the whole marking block and all four description lines are
            // hidden.
            rl_marking.setVisibility(View.GONE);
            test_dec2.setVisibility(View.GONE);
            test_dec3.setVisibility(View.GONE);
            test_dec1.setVisibility(View.GONE);
            test_dec4.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        this.startTest.setOnClickListener(this.clickListener);
    }

    /**
     * Reads credentials from the "user" preferences, shows the indicator, builds the API from the
     * base URL and enqueues the request. Results arrive in the callback below.
     */
    private void getTestQuestions() {
        Timber.d("getTestQuestions: ");
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing id or hash falls back to an empty string, and the request is still sent.
        String user_id = sharedPreferences.getString("user_id", "");
        String user_hash = sharedPreferences.getString("user_hash", "");
        this.avi.setVisibility(View.VISIBLE);
        this.avi.show();
        RestApi restApi = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);

        Timber.d("getTestQuestions: " + user_id + "  " + getIntent().getStringExtra("test_id"));

        // Stored in the field so the click listener and `onBackPressed` can see that a request is
        // pending.
        call = restApi.getTestQuestions(user_id, user_hash, getIntent().getStringExtra("test_id"), "");
        // Retrofit's `enqueue` runs the request off the main thread and, on Android, delivers the
        // callbacks on the main thread. That makes the view and toast calls inside them valid.
        call.enqueue(new Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                Timber.d("onResponse: ");
                // Clearing the call first lets a later tap send a new request, whatever the
                // response turns out to be.
                TestActivity.this.call = null;
                if (response.isSuccessful()) {
                    try {
                        // A false test status sends the user to `WebArticle` with a fixed URL, and
                        // this activity stays open.
                        if (!response.body().getStudentTestStatus()) {
                            Intent intent = new Intent(TestActivity.this, WebArticle.class);
                            intent.putExtra("url", "http://www.coursesite.example/index.php/products/mob_buy_products");
                            intent.putExtra("activity", "TestActivity");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                        } else {
                            // Flag "1" replaces the shared question list with the response's
                            // questions. A non-empty list moves on to the test screen.
                            if (response.body().getFlag().equals("1")) {
                                SharedData.clearQuestionList();
                                SharedData.setQuestions(response.body().getQuestions());
                                Timber.d("onResponse: shared data size : %d", SharedData.getQuestions().size());
                                if (!isFinishing())
                                    avi.hide();
                                // An empty list keeps the user here and only shows a toast.
                                if (SharedData.getQuestions().size() == 0)
                                    Toast.makeText(TestActivity.this, "Sorry No Questions are Available for this Test", Toast.LENGTH_SHORT).show();
                                else {
                                    // Every extra this screen received is passed on, and
                                    // "activity" is tagged "TestActivity".
                                    Intent intent = new Intent(TestActivity.this, StartTestActivity.class);
                                    intent.putExtra("test_id", getIntent().getExtras().getString("test_id"));
                                    intent.putExtra("question", getIntent().getExtras().getString("question"));
                                    intent.putExtra("time", getIntent().getExtras().getString("time"));
                                    intent.putExtra("test_name", getIntent().getExtras().getString("test_name"));
                                    intent.putExtra("type", getIntent().getStringExtra("type"));
                                    intent.putExtra("subcategory", getIntent().getStringExtra("subcategory"));
                                    intent.putExtra("exam_id", getIntent().getStringExtra("exam_id"));
                                    intent.putExtra("tag", getIntent().getStringExtra("tag"));
                                    intent.putExtra("positive_mark", getIntent().getDoubleExtra("positive_mark", 0));
                                    intent.putExtra("negative_mark", getIntent().getDoubleExtra("negative_mark", 0));
                                    intent.putExtra("activity", "TestActivity");
                                    intent.putExtra("src", getIntent().getStringExtra("src"));
                                    startActivity(intent);
                                    // Finishing means Back from the test screen does not return
                                    // here. The `isFinishing` checks below then skip the
                                    // indicator.
                                    finish();
                                    overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                                }

                            } else if (response.body().getFlag().equals("already attempt")) {
                                Toast.makeText(TestActivity.this, "already take this test", Toast.LENGTH_SHORT).show();
                            } else if (response.body().getFlag().equals("0")) {
                                // Flag "0" empties the shared list so no stale questions remain.
                                SharedData.clearQuestionList();
                                Toast.makeText(TestActivity.this, "Sorry No Questions are Available for this Test", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception thrown while reading the body, such as from a null body or
                        // flag, is logged only. The indicator is still hidden after the try block.
                        Timber.e("Exception %s", e.getMessage());
                        e.printStackTrace();
                    }
                    // Guarded because `finish()` may already have been called on the success path.
                    if (!TestActivity.this.isFinishing()) {
                        TestActivity.this.avi.hide();
                    }
                } else {
                    // A non-2xx response logs its code and message and shows the generic error
                    // toast.
                    Timber.w("onResponse: unsuccessful  %d, %s", response.code(), response.message());
                    if (!TestActivity.this.isFinishing()) {
                        TestActivity.this.avi.hide();
                        Toast.makeText(TestActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                // Also runs when `onBackPressed` cancels the call. The `isFinishing` guard then
                // skips the UI updates.
                TestActivity.this.call = null;
                if (!TestActivity.this.isFinishing()) {
                    TestActivity.this.avi.hide();
                    Toast.makeText(TestActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Cancelling stops a late response from opening the test screen after the user has left.
        if (this.call != null && this.call.isExecuted()) {
            this.call.cancel();
        }
        finish();
        // Called after `finish()` so the back transition animation replaces the default one.
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }
}
