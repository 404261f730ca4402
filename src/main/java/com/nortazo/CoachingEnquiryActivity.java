/*
 * Collects a coaching enquiry (name, email, mobile number and free-text query) and posts it with
 * Retrofit, prefilling the form from the "user" SharedPreferences. When the stored country is
 * "India", the mobile number must pass OTP verification before submission. The verify button calls
 * mobileVerification. On success it calls matchOtp, which shows the code box, and it starts a
 * two-minute timer that enables resend. A matching entry persists already_verified and the number.
 * The submit button runs validate, which sends only after every check passes. initView must run
 * before initData, because setData writes into the views it finds, and onDestroy cancels the
 * timer.
 */
package com.nortazo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.model.Flag;
import com.nortazo.model.RestApi;
import com.google.gson.JsonObject;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CoachingEnquiryActivity extends AppCompatActivity {
    public AppCompatEditText etNameTxt, etEmailTxt, etContactTxt, etOtherTxt;
    /**
     * pin is the only field given an explicit null; it stays null until the two-minute timer
     * finishes and copies strOtp into it, and resendOTP sends whatever it holds at click time.
     */
    public String name, email, mobileNo, studentQuery, pin = null;
    public AppCompatTextView counterTxt;
    public AppCompatEditText etVerifyOtp;
    public Button verifyBtn;
    public Button resendBtn;
    public String mob, firstname, lastname, emailId, strOtp;
    public String receivedOtp;
    public Button submitBtn;
    public AVLoadingIndicatorView avi;
    public RelativeLayout relativeLayoutVerifyOtp;
    public SharedPreferences prefs;
    public String instituteId;
    /**
     * Loaded from preferences and rewritten by the OTP watcher; it gates both the verify click and
     * the India branch of validate.
     */
    public Boolean isAlreadyVerified = false;
    /**
     * Compared against "India" exactly; the empty default from preferences therefore takes the
     * non-India path, which skips verification.
     */
    public String country;
    /**
     * Created on each successful verification request and kept only so onDestroy can cancel it.
     */
    private CountDownTimer resendTimer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the superclass handling so the slide-back animation can replace
        // the default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            // Cancelling stops onTick and onFinish from touching views after the activity is gone.
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching_enquiry);
        // Views are looked up first because initData ends in setData, which writes text into them.
        initView();
        initData();

        // One listener serves all three buttons and dispatches on the view id.
        verifyBtn.setOnClickListener(clickListener);
        resendBtn.setOnClickListener(clickListener);
        submitBtn.setOnClickListener(clickListener);
    }

    private void initData() {
        // Sent unchanged with the enquiry; it is null when the intent lacks this extra.
        instituteId = getIntent().getStringExtra("institute_ids");
        Timber.d("initData: ids : %s", instituteId);
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        isAlreadyVerified = prefs.getBoolean("already_verified", false);
        country = prefs.getString("user_country_name", "");
        Timber.d("initView: %b", isAlreadyVerified);
        setData();

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnVerify:
                    mobileNo = etContactTxt.getText().toString();
                    if (!mobileNo.isEmpty()) {
                        // Country is re-read on every verify click rather than relying on the
                        // value loaded in initData.
                        country = prefs.getString("user_country_name", "");
                        // Outside India the verify button is hidden and no code is requested;
                        // validate later sends without checking verification.
                        if (!country.equals("India")) {
                            verifyBtn.setClickable(false);
                            verifyBtn.setText(R.string.verified);
                            verifyBtn.setVisibility(View.GONE);
                        } else {
                            // A stored verification counts only for the same number: with
                            // 9876543210 stored and 9876543211 typed, a new code is requested
                            // instead.
                            if (isAlreadyVerified && mobileNo.equals(prefs.getString("user_contact_no", ""))) {
                                etContactTxt.setEnabled(false);
                                verifyBtn.setClickable(false);
                                verifyBtn.setText(R.string.verified);
                                Toast.makeText(CoachingEnquiryActivity.this, R.string.already_verified, Toast.LENGTH_SHORT).show();
                            } else {
                                mobileVerification(mobileNo);
                            }
                        }
                    }
                    break;

                case R.id.btnResend:
                    // Uses mobileNo from the last verify or enquire click, not the current field
                    // text.
                    resendOTP(mobileNo, pin);
                    break;

                case R.id.btnEnquire:
                    name = etNameTxt.getText().toString();
                    email = etEmailTxt.getText().toString();
                    mobileNo = etContactTxt.getText().toString();
                    // Only the query is trimmed, so spaces in the name count toward its length
                    // limit.
                    studentQuery = etOtherTxt.getText().toString().trim();
                    validate();
                    break;
            }
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; sending happens only
     * when every check passes.
     */
    private void validate() {
        Timber.d("validate: ");
        if (name.isEmpty()) {
            Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show();
        } else if (name.length() < 20 && name.length() >= 3) {
            // Letters and spaces only, so "Ann-Marie" or "Ann2" is rejected here.
            if (!name.matches("([A-Z]|[a-z]| )*")) {
                Toast.makeText(this, "Please enter first name only character", Toast.LENGTH_SHORT).show();
            } else if (email.isEmpty()) {
                Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
            } else if (!Utils.isValidEmail(email)) {
                Toast.makeText(this, "Please enter your correct email", Toast.LENGTH_SHORT).show();
            } else if (mobileNo.isEmpty()) {
                Toast.makeText(this, " Please enter your mobile number", Toast.LENGTH_SHORT).show();
            } else if (!Utils.isValidMobileNumber(mobileNo)) {
                Toast.makeText(this, " Please enter your correct mobile number", Toast.LENGTH_SHORT).show();
            } else if (studentQuery.isEmpty()) {
                Toast.makeText(this, R.string.enter_your_query, Toast.LENGTH_SHORT).show();
            } else {
                // Network availability is checked just before sending; on failure a dialog is
                // shown and nothing is queued.
                if (!country.equals("India")) {
                    if (Utils.isNetworkAvailable(this)) {
                        sendEnquiry();
                    } else {
                        Utils.showAlertDialog(this, getResources().getString(R.string.network),
                                getResources().getString(R.string.no_network_Connection), false);
                    }
                } else {
                    // For India the verified flag and a match between the typed number and the
                    // stored user_contact_no are both required, the same rule as the verify click.
                    if (isAlreadyVerified && mobileNo.equals(prefs.getString("user_contact_no", ""))) {
                        if (Utils.isNetworkAvailable(this)) {
                            sendEnquiry();
                        } else {
                            Utils.showAlertDialog(this, getResources().getString(R.string.network),
                                    getResources().getString(R.string.no_network_Connection), false);
                        }
                    } else {
                        Toast.makeText(this, R.string.verify_mobile_no, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(this, "Please enter your name between 3-20 character", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Prefills the form from preferences; because the email field is disabled, the enquiry carries
     * the stored email.
     */
    private void setData() {
        Timber.d("setData: ");
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        firstname = prefs.getString("user_first_name", "");
        lastname = prefs.getString("user_last_name", "");
        mob = prefs.getString("user_contact_no", "");
        emailId = prefs.getString("user_email", "");
        // With no stored names this yields " ", a single space of length 1, so validate rejects it
        // until the user types a name.
        etNameTxt.setText(firstname + " " + lastname);
        etEmailTxt.setText(emailId);
        etEmailTxt.setEnabled(false);
        etContactTxt.setText(mob);
        // Non-India users never see the verify button.
        if (!country.equals("India")) {
            verifyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading indicator and posts the enquiry with user_id and user_hash from
     * preferences plus the form values, the institute id and the "course" intent extra.
     */
    private void sendEnquiry() {
        Timber.d("sendEnquiry: ");
        avi.setVisibility(View.VISIBLE);
        avi.show();
        String userId = prefs.getString("user_id", "");
        String userHash = prefs.getString("user_hash", "");
        RestApi api = NetworkUtils.initRetrofit(URL.BASEURL_HOME.getUrl()).create(RestApi.class);
        Call<Flag> call = api.coachingStudentEnquiry(userId, userHash, name, email, mobileNo, studentQuery, instituteId, getIntent().getStringExtra("course"), 1089L);
        Timber.d("sendEnquiry: " + name + " " + email + " " + mobileNo + " " + instituteId + " " + studentQuery + " " + getIntent().getStringExtra("course"));
        call.enqueue(new Callback<Flag>() {
            @Override
            public void onResponse(Call<Flag> call, Response<Flag> response) {
                Timber.d("onResponse: " + response.toString());
                if (response.isSuccessful()) {
                    // A flag of 1 means the server accepted the enquiry: the fields are cleared
                    // and the screen closes. Any other flag, or an HTTP error, only shows the
                    // error toast.
                    if (response.body().getFlag() == 1) {
                        Toast.makeText(CoachingEnquiryActivity.this, R.string.enquiry_submitted, Toast.LENGTH_SHORT).show();
                        etNameTxt.setText("");
                        etEmailTxt.setText("");
                        etContactTxt.setText("");
                        etOtherTxt.setText("");
                        finish();
                    } else {
                        Toast.makeText(CoachingEnquiryActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Timber.d("onResponse: unsuccessful");
                    Toast.makeText(CoachingEnquiryActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
                // Reached after every branch above, so the indicator is hidden whatever the
                // outcome.
                avi.hide();

            }

            @Override
            public void onFailure(Call<Flag> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                // Network or parsing failures also hide the indicator before reporting the error.
                avi.hide();
                Toast.makeText(CoachingEnquiryActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        Timber.d("initView: ");
        etNameTxt = findViewById(R.id.nameTxt);
        etEmailTxt = findViewById(R.id.emailTxt);
        etContactTxt = findViewById(R.id.etContact);
        etOtherTxt = findViewById(R.id.otherTxt);
        etVerifyOtp = findViewById(R.id.verifyTxt);
        counterTxt = findViewById(R.id.counterTxt);
        verifyBtn = findViewById(R.id.btnVerify);
        resendBtn = findViewById(R.id.btnResend);
        submitBtn = findViewById(R.id.btnEnquire);
        relativeLayoutVerifyOtp = findViewById(R.id.rlVerify);
        // The indicator id comes from the com.nortazo.sigmainstitute R class, unlike the other
        // views.
        avi = findViewById(com.nortazo.sigmainstitute.R.id.avi);
    }

    /**
     * Shows a non-cancelable progress dialog and asks the server to send a code to mobNo.
     */
    private void mobileVerification(String mobNo) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Sending verification code...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // This local prefs hides the field of the same name within this method.
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        String userHash = prefs.getString("user_hash", "");
        RestApi api = NetworkUtils.initRetrofit(URL.BASEURL_HOME.getUrl()).create(RestApi.class);
        Call<JsonObject> call = api.getMobVerification(userId, userHash, mobNo);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Timber.d("onResponse: %s", response.body());
                if (response.isSuccessful()) {
                    // The dialog is dismissed in every branch and in onFailure, so it never stays
                    // on screen.
                    progressDialog.dismiss();
                    // Flag "1" means a code was sent; the response also carries that code as
                    // "pin", and it is compared on the device in matchOtp.
                    if (response.body().get("flag").getAsString().equals("1")) {
                        strOtp = response.body().get("pin").getAsString();
                        // The verify button stops reacting while a code is outstanding.
                        verifyBtn.setClickable(false);
                        matchOtp(strOtp, mobNo);
                        /* enable the resend button once the countdown has finished */
                        resendTimer = new CountDownTimer( 120000, 1000) {
                            /* counts down two minutes, showing the seconds left */
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Shows whole seconds left: 119500 ms remaining displays "119".
                                counterTxt.setText(String.valueOf(millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                resendBtn.setEnabled(true);
                                resendBtn.setBackgroundResource(R.drawable.greenbutton);
                                resendBtn.setTextColor(getResources().getColor(R.color.white));
                                // Copying the code into pin makes the resend request carry the
                                // same code that was first issued.
                                pin = strOtp;
                                counterTxt.setVisibility(View.GONE);
                                counterTxt.setText("Done!");
                            }
                        }.start();
                    } else {
                        // For any other flag the dialog is gone and the user gets no message.
                        Timber.d("onResponse: otp not received ");
                    }
                } else {
                    progressDialog.dismiss();
                    Timber.d("onResponse:  unSuccessful :");
                    Toast.makeText(CoachingEnquiryActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(CoachingEnquiryActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The parameters hide the fields mob and pin inside this method.
     */
    private void resendOTP(String mob, String pin) {
        Timber.d("resendOTP: ");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Resend verification code...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        String userHash = prefs.getString("user_hash", "");
        RestApi api = NetworkUtils.initRetrofit(URL.BASEURL_HOME.getUrl()).create(RestApi.class);
        Timber.d("resendOTP: mobile : %s", mob);
        Call<JsonObject> call = api.getResendOtp(userId, userHash, mob, pin);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Timber.d("onResponse: %s", response.body());
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Timber.d("onResponse:  Successful");
                    // The flag is compared to "1" ignoring case and reduced to 1 or 0.
                    int otpFlag = response.body().get("flag").getAsString().equalsIgnoreCase("1") ? 1 : 0;
                    if (otpFlag == 1) {
                        // Re-arms matching against the pin passed in, the code already issued, and
                        // starts no new timer.
                        matchOtp(pin, mob);
                    } else {
                        Timber.d("onResponse: otp not received ");
                    }
                } else {
                    // An HTTP error here is only logged; no toast is shown.
                    Timber.d("onResponse:  unSuccessful :");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(CoachingEnquiryActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The code verifies the number it was sent to, even if the contact field was edited since. */
    private void matchOtp(String strOtp, String codeMobileNo) {
        // Reveals the code entry box that the delayed runnable hides again after a match.
        relativeLayoutVerifyOtp.setVisibility(View.VISIBLE);
        // Each call adds another watcher; earlier ones stay attached and also run on every edit.
        etVerifyOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Timber.d("beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d("onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Timber.d("afterTextChanged: ");
                // The whole field is compared on every edit: with code 4821, typing "4", "48" and
                // "482" each write already_verified false, and "4821" writes true.
                receivedOtp = etVerifyOtp.getText().toString();

                Timber.d("matchOtp: received %s ", receivedOtp);
                if (receivedOtp.equals(strOtp)) {
                    Timber.d("afterTextChanged: Mobile Number Verified");
                    isAlreadyVerified = true;
                    SharedPreferences.Editor editor = prefs.edit();
                    // Stores the number the code was sent to, which validate and the verify click
                    // later compare with the typed number.
                    editor.putString("user_contact_no", codeMobileNo);
                    editor.putBoolean("already_verified", true);
                    editor.apply();
                    // After two seconds the box is hidden and both the verify button and the
                    // contact field are disabled, so the verified number cannot be edited.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relativeLayoutVerifyOtp.setVisibility(View.GONE);
                            verifyBtn.setText(R.string.verified);
                            verifyBtn.setEnabled(false);
                            etContactTxt.setEnabled(false);
                        }
                    }, 2000);

                } else {
                    // Any mismatch clears the persisted flag, even one saved from an earlier
                    // verification.
                    isAlreadyVerified = false;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("already_verified", false);
                    editor.apply();
                    Timber.d("afterTextChanged: Plz Enter Valid OTP");
                }
            }
        });
    }
}
