/*
 * Signs a user in through one of three routes and then sends them on: a pin the server sends to an
 * email, a Facebook profile, or a Google account. The Google account comes from the credential
 * hint picker or from Google sign-in. Each route fills the shared name, email, picture and
 * login-type fields, then calls updatePreferences. That method either registers the user with the
 * server and opens the home screen, or saves a local profile and opens the profile screen,
 * depending on whether the account is already registered. The pin, email and registration flag are
 * kept in the user preferences between launches, and a one-off location lookup supplies city,
 * state and country for both outcomes.
 */
package com.nortazo;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.model.RegisterRepo;
import com.nortazo.model.RestApi;
import com.nortazo.util.FirebaseTracker;
import com.nortazo.util.GPSTracker;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Login screen offering sign in by email and pin, Facebook or Google.
 */
public class LoginActivity extends AppCompatActivity {

    private ImageButton facebookBtn, googleBtn;
    private Button signInBtn;
    private EditText etEmail, etPin;
    private TextView or, signInWithEmail;
    /**
     * Expected pin. It is restored from preferences in initData and replaced by the server's pin
     * after verifyPin gets flag 1 or 2. The sign-in button and the text watcher compare the pin
     * field against it. Before the first request it briefly holds whatever the user typed, which
     * verifyPin sends along.
     */
    private String pin;
    private AVLoadingIndicatorView avi ;
    private CallbackManager callbackManager;
    private GoogleSignInClient mSignInClient;
    /**
     * The location fields stay empty strings unless getLocation finds an address. They are sent
     * with registration, or stored in the local profile, as they are.
     */
    private String cityName = "";
    private String stateName = "";
    private String countryName = "";
    /**
     * Chooses between the two outcomes of updatePreferences: true goes to register, false saves a
     * local profile. It is loaded from preferences in initData and overwritten by each verifyPin
     * response, where flag 1 gives false and flag 2 gives true.
     */
    private boolean isAlreadyRegistered = false;
    /**
     * Set only once the server answers verifyPin with flag 1 or 2. While it is false, the sign-in
     * button requests a pin instead of checking one. It starts false on each creation, even when a
     * pin was restored.
     */
    private boolean isPinSent = false;
    /**
     * Login type code: f for Facebook, g for Google or the hint picker, mob for pin. It is mapped
     * to fb_mob, gplus_mob or mob when stored or registered, and an empty value also maps to mob.
     */
    private String type = "";
    /**
     * Profile data shared by all routes; each route overwrites what it obtains before calling
     * updatePreferences.
     */
    private String firstname = "", lastname = "", email = "", profilePicUrl = "";
    /**
     * Counts failed register calls so retries can stop. Nothing in this class resets it, so it
     * accumulates over the activity's lifetime.
     */
    private int failedCount = 0;
    private boolean isRegister = false;
    /**
     * Marks hint picker results in onActivityResult. Google sign-in uses 0, so the two codes must
     * stay distinct.
     */
    private int hintRequestCode = 123;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.register);
        Timber.d ("onCreate");

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        initViews();
        initData();
        setListener();
        // Location is requested once per creation with request code 112. When permission is
        // already held the lookup runs at once; otherwise onRequestPermissionsResult runs it after
        // a grant. Both rationale branches make the same request.
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION )
                !=PackageManager.PERMISSION_GRANTED) {

            if(ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        112);
            }else{
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        112);
            }

        }else{
            Timber.d("getLocation: Permission already granted");
           getLocation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked because the request carries a single permission. A
        // denial, or an empty result from a cancelled dialog, leaves the location fields empty.
        if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            if(ContextCompat.checkSelfPermission(this,
                    permissions[0]) ==PackageManager.PERMISSION_GRANTED) {
                    // 112 is the code used in onCreate; any other code falls through with no
                    // action.
                    switch (requestCode) {
                        case 112: {
                           getLocation();
                        }
                    }
            }else {
                Timber.w ("onRequestPermissionsResult: Location permission denied by user");
            }
        }
    }

    @Override
    public void onResume () {
        super.onResume ();
    }

    private void initViews () {
        facebookBtn = findViewById(R.id.facebookBtn);
        googleBtn = findViewById(R.id.googleBtn);
        signInBtn = findViewById(R.id.btnSignIn);
        etEmail = findViewById(R.id.etEmail);
        etPin = findViewById(R.id.etPin);
        or = findViewById(R.id.or);
        signInWithEmail = findViewById(R.id.sign_in_with_email);
        avi = findViewById(com.nortazo.sigmainstitute.R.id.avi);
    }

    /**
     * The pin field gets no click listener. Its input is handled by the text watcher from initData
     * and by the sign-in button. Clicking the email field can reopen the hint picker.
     */
    private void setListener () {
        facebookBtn.setOnClickListener(clickListener);
        googleBtn.setOnClickListener(clickListener);
        signInBtn.setOnClickListener(clickListener);
        etEmail.setOnClickListener(clickListener);
    }

    private void initData () {

        // Starts with no field focused and the soft keyboard hidden for both inputs.
        etEmail.clearFocus ();
        etPin.clearFocus ();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEmail.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etPin.getWindowToken(), 0);

        // The Facebook SDK is initialised before the callback manager is created and the login
        // callback registered on it. onActivityResult forwards every result to that manager.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        registerFbLoginCallback ();
        initializeGPlusClient ();
        // Opens the Google account hint picker on every creation, before any user action. Its
        // result arrives in onActivityResult under hintRequestCode.
        setHintRequest ();
        // With the Google button hidden, Google accounts normally arrive through the hint picker
        // result, which also sets type g.
        googleBtn.setVisibility (View.GONE);
        Timber.d ("initData: second %d", 1089L);
        // Restores what verifyPin saved: the registration flag and, when a pin is stored, the
        // email it was sent to. storeUser removes these keys after a successful registration.
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        isAlreadyRegistered = prefs.getBoolean ("already_register", false);
        pin = prefs.getString ("login_pin", "");
        if(!pin.isEmpty ()) {
            email = prefs.getString ("user_email", "");
            etPin.setEnabled(true);
            etPin.setClickable(true);
        }

        // Signs in as soon as the typed text equals the expected pin, without pressing the button.
        // Because isPinSent starts false, this is the only path that accepts a pin restored from
        // preferences.
        etPin.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged (Editable editable) {

                // The empty check keeps an empty field from matching an empty expected pin, as
                // when nothing was stored and no request has been made.
                if (!editable.toString ().isEmpty ()) {
                    if (editable.toString ().equals (pin)) {
                        type = "mob";
                        updatePreferences ();
                    }
                }
            }
        });
    }

    /**
     * Method to setup HintRequest to autocomplete email
     */
    private void setHintRequest () {
        Timber.d ("setHintRequest: ");
        // Limits suggestions to Google accounts and offers a cancel button. Cancelling returns a
        // non-OK result, which shows the keyboard for manual entry.
        HintRequest hintRequest = new HintRequest.Builder ()
                .setHintPickerConfig (new CredentialPickerConfig.Builder ()
                        .setShowCancelButton (true)
                        .build ())
                .setAccountTypes (IdentityProviders.GOOGLE)
                .build ();

        PendingIntent intent = Credentials.getClient (this).getHintPickerIntent (hintRequest);

        try {
            // Passes no fill-in intent and zero flags; the picker runs as a separate activity. If
            // it cannot start, the error is only logged and the email field is left for typing.
            startIntentSenderForResult (intent.getIntentSender (), hintRequestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Timber.e ("Could not start hint picker Intent : %s", e.getMessage ());
        }
    }

    // Implementing method onClick to implement on view clicks.
    View.OnClickListener clickListener = new View.OnClickListener () {

        @Override
        public void onClick (View view) {

            // A missing network blocks every click, the email field's hint picker included, before
            // any branch runs.
            if (!Utils.isNetworkAvailable (LoginActivity.this)) {
                Utils.showAlertDialog (LoginActivity.this,getResources ().getString (R.string.network), getResources ().getString
                        (R.string.no_network_Connection), false);
                return;
            }

            switch (view.getId ()) {
                case R.id.btnSignIn:
                    Timber.d ("Sign in btn clicked");
                    // Two-step button. The first press requests a pin for the email; later presses
                    // compare the typed pin with the one the server returned.
                    if (isPinSent) {
                        Timber.d ("onClick: pin sent ");
                        String enteredPin = etPin.getText ().toString ().trim ();
                        if (!enteredPin.isEmpty ()) {
                            // Exact comparison after trimming: a typed " 4821 " matches an
                            // expected 4821, while 4821 against 4812 shows the invalid-pin toast.
                            if (enteredPin.equals (pin)) {
                                updatePreferences ();
                            }
                            else {
                                Toast.makeText (LoginActivity.this, "Invalid pin", Toast.LENGTH_SHORT).show ();
                            }
                        }
                        else {
                            Toast.makeText (LoginActivity.this, "Please enter the pin", Toast.LENGTH_SHORT).show ();
                        }
                    }
                    else {
                        Timber.d ("onClick: pin not sent ");
                        email = etEmail.getText ().toString ().trim ();
                        // Whatever is in the pin field becomes pin and is sent by verifyPin. A
                        // response with flag 1 or 2 replaces it with the server's pin.
                        pin = etPin.getText ().toString ().trim ();
                        if (!email.isEmpty ()) {
                            if (!Utils.isValidEmail (email)) {
                                Toast.makeText (LoginActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show ();
                            }
                            else {
                                // A second network check; the one at the top of onClick has
                                // already returned when offline.
                                if (Utils.isNetworkAvailable (LoginActivity.this)) {
                                    verifyPin ();
                                }
                                else {
                                    Utils.showAlertDialog (LoginActivity.this,getResources ().getString
                                            (R.string.network), getResources ().getString (R.string
                                            .no_network_Connection), false);
                                }
                            }
                        }
                        else {
                            Toast.makeText (LoginActivity.this, "please enter email first",
                                    Toast.LENGTH_SHORT).show ();
                        }
                    }

                    break;

                case R.id.facebookBtn:
                    Timber.d ("facebook btn clicked");
                    if (Utils.isNetworkAvailable (LoginActivity.this)) {
                        Toast.makeText (LoginActivity.this, "Signing Up, Please wait ...", Toast.LENGTH_SHORT).show ();
                        // Requests public profile and email read permissions. The outcome reaches
                        // the callback from registerFbLoginCallback via callbackManager in
                        // onActivityResult.
                        LoginManager.getInstance ().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile","email"));

                    }
                    else {
                        Utils.showAlertDialog (LoginActivity.this,getResources ().getString
                                (R.string.network), getResources ().getString (R.string
                                .no_network_Connection), false);
                    }

                    break;

                case R.id.googleBtn:
                    Timber.d ("Gplus btn clicked");
                    if (Utils.isNetworkAvailable (LoginActivity.this)) {
                        Toast.makeText (LoginActivity.this, "Signing Up, Please wait...", Toast.LENGTH_SHORT).show ();
                        // The sign-in result comes back to onActivityResult with request code 0.
                        signIn ();
                    }
                    else {
                        Utils.showAlertDialog (LoginActivity.this,getResources ().getString
                                (R.string.network), getResources ().getString (R.string
                                .no_network_Connection), false);
                    }
                    break;

                case R.id.etEmail: {
                        // An empty field reopens the hint picker; a filled one just takes focus so
                        // the user can edit it.
                        String uEmail = etEmail.getText ().toString ().trim ();
                        if (uEmail.isEmpty ()) {
                            setHintRequest ();
                        }
                        else {
                            etEmail.requestFocus ();
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Method to implement pin verification to the system
     * It will verify given pin is registered or not.
     */
    private void verifyPin () {
        Timber.d ("verifyPin: ");

        // The button is made unclickable while the request runs, so repeated presses start no
        // further pin requests. The successful-response branch and onFailure make it clickable
        // again.
        signInBtn.setClickable (false);
        avi.show();
        RestApi api = NetworkUtils.initRetrofit (URL.BASEURL.getUrl ()).create (RestApi.class);
        Timber.d ("verifyPin: "+email+"  "+0);
        // Sends the email and the pin field's content together with fixed numeric and key
        // arguments. The flag field of the JSON answer decides the next step.
        api.verifyRegPin (email, 1089L, "YOUR_APP_KEY",0,pin).enqueue (new Callback<JsonObject> () {
            @Override
            public void onResponse (Call<JsonObject> call, Response<JsonObject> response) {
                Timber.d ("onResponse: ");
                if (response.isSuccessful ()) {

                    Timber.d ("onResponse: successful");
                    signInBtn.setClickable (true);
                    
                    // Reading flag or pin from a body that lacks them throws. The catch below
                    // turns that into the generic error toast.
                    JsonObject resp = response.body ();
                    try {
                        // Flag 1 means the email is not registered yet, so a later pin match saves
                        // a local profile rather than registering. The pin and email are persisted
                        // so that after a restart the text watcher still accepts the pin.
                        if (resp.get ("flag").getAsInt () == 1) {
                            Timber.d ("onResponse: mail sent successfully");
                            pin = resp.get ("pin").getAsString ();
                            etPin.setEnabled (true);
                            etPin.setClickable (true);
                            isAlreadyRegistered = false;
                            isPinSent = true;
                            Toast.makeText (LoginActivity.this,
                                    "Please enter the pin sent to your email", Toast.LENGTH_LONG)
                                    .show ();
                            SharedPreferences prefs = getSharedPreferences ("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit ();
                            editor.putString ("login_pin", pin);
                            editor.putString ("user_email", email);
                            editor.putBoolean ("already_register", false);
                            editor.apply ();

                        }
                        else if (resp.get ("flag").getAsInt () == 2) {
                                // Flag 2 works like flag 1 except the account counts as already
                                // registered, so a later pin match calls register.
                                pin = resp.get ("pin").getAsString ();
                                etPin.setEnabled (true);
                                etPin.setClickable (true);
                                isAlreadyRegistered = true;
                                isPinSent = true;
                                Toast.makeText (LoginActivity.this,
                                        "Please enter the pin sent to your email", Toast.LENGTH_LONG)
                                        .show ();
                                SharedPreferences prefs = getSharedPreferences ("user", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit ();
                            editor.putString ("user_email", email);
                            editor.putString ("login_pin", pin);
                                editor.putBoolean ("already_register", true);
                                editor.apply ();
                        }
                        else {
                            // Any other flag leaves isPinSent false, so the next button press
                            // requests a pin again.
                            Timber.d ("onResponse: mail not sent successfully");
                            Toast.makeText (LoginActivity.this, R.string.error_msg, Toast.LENGTH_LONG).show ();
                            isPinSent = false;
                        }
                    } catch (Exception e) {
                        Timber.e ("onResponse: Exception : %s", e.getMessage ());
                        e.printStackTrace ();
                        Toast.makeText (LoginActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show ();
                        
                    }
                }
                else {
                    Timber.e ("onResponse: unsuccessful : %d, %s", response.code (), response.message ());
                    Toast.makeText (LoginActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show ();
                }

                // The indicator is left alone once the activity is finishing.
                if (!LoginActivity.this.isFinishing () && avi.isShown ()) {
                    avi.hide ();
                }
            }

            @Override
            public void onFailure (Call<JsonObject> call, Throwable t) {
                // A network or conversion failure re-enables the button, and shows the error toast
                // unless the activity is finishing.
                Timber.e ("onFailure: %s", t.getMessage ());
                signInBtn.setClickable (true);
                if (!LoginActivity.this.isFinishing ()) {
                    if(avi.isShown ()) {
                        avi.hide ();
                    }

                    Toast.makeText (LoginActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show ();

                }
            }
        });
    }

    /**
     * Method to initialize {@link GoogleSignIn} Configuration with default options, one is email
     * so we can get user email without requesting explicitly.
     */
    private void initializeGPlusClient () {
        Timber.d ("initializeGPlusClient: ");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder (GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail ()
                .build ();

        mSignInClient = GoogleSignIn.getClient (this, gso);
    }

    /**
     * initialize {@link GoogleSignIn} with client and start the sign in with Intent
     */
    private void signIn () {
        Intent signInIntent = mSignInClient.getSignInIntent ();
        // Request code 0 is what onActivityResult tests for Google sign-in results.
        startActivityForResult (signInIntent, 0);

    }

    /**
     * Method to implement the facebook login response. It override the {@link FacebookCallback}
     * callback and overrides its three methods. {@code onSuccess} , {@code onCancel} , {@code
     * onError}
     */
    private void registerFbLoginCallback () {
        Timber.d ("registerFbLoginCallback: ");
        // Registered once from initData on the same callbackManager that onActivityResult feeds.
        LoginManager.getInstance ().registerCallback (callbackManager, new FacebookCallback<LoginResult> () {
            @Override
            public void onSuccess (LoginResult loginResult) {
                Timber.d ("onSuccess: ");
                // The indicator stays up while the Graph profile request below runs, and the
                // completion callback hides it.
                if(!avi.isShown ()) {
                    avi.show ();
                }
                if (loginResult != null) {
                    AccessToken accessToken = loginResult.getAccessToken ();
                    // Asks the Graph API for the current user's profile; the callback runs after
                    // executeAsync below.
                    GraphRequest request = GraphRequest.newMeRequest (accessToken, new GraphRequest.GraphJSONObjectCallback () {
                        @Override
                        public void onCompleted (JSONObject object, GraphResponse response) {
                            if(avi.isShown ()) {
                                avi.hide ();
                            }
                            try {
                                // A failed profile request gives no object: handled as a profile without an email.
                                if (object == null) {
                                    throw new JSONException (String.valueOf (response.getError ()));
                                }
                                // Any missing field throws, and the catch then clears all four
                                // values. So a profile without an email ends in the no-email
                                // branch.
                                email = object.getString ("email");
                                firstname = object.getString ("first_name");
                                lastname = object.getString ("last_name");
                                String id = object.getString ("id");
                                // The picture URL is built from the profile id with a 200 by 200
                                // size.
                                profilePicUrl = "https://graph.facebook.com/"+id+"/picture?width=200&height=200";
                            } catch (JSONException e) {
                                e.printStackTrace ();
                                email = "";
                                firstname = "";
                                lastname = "";
                                profilePicUrl = "";
                            }
                            type = "f";
                            // The literal text null is treated like a missing email. A valid email
                            // signs in at once as type f.
                            if (email != null && !email.isEmpty () && !email.equalsIgnoreCase ("null")) {
                                updatePreferences ();
                            }
                            else {
                                Timber.e ("onCompleted: No email available");
                                Toast.makeText (getApplicationContext (), "User email not available, Please try other " +
                                        "option for Login", Toast.LENGTH_LONG).show ();
                                avi.hide ();
                            }
                        }
                    });
                    Bundle parameters = new Bundle ();
                    parameters.putString ("fields", "id,name,first_name,last_name,email");
                    request.setParameters (parameters);
                    request.executeAsync ();
                }
                else {
                    Timber.w ("onSuccess: Login result is null");
                    if(avi.isShown ()) {
                        avi.hide();
                    }

                }

            }

            /**
             *  Called when the user cancels the facebook login.
             */
            @Override
            public void onCancel () {
                Timber.w ("onCancel: User cancel the permission dialog");
                if(avi.isShown ()) {
                    avi.hide ();
                }
            }

            /**
             *  Caught if dialog get any error related to facebook sdk.
             */
            @Override
            public void onError (FacebookException exception) {
                Timber.e ("onError: %s", exception.getMessage ());
                exception.printStackTrace ();
                if(avi.isShown ()) {
                    avi.hide ();
                }
            }

        });

    }

    /**
     * A method to update the user preferences from fields filled by user in registration form.
     * After that it navigate the user to my profile activity.
     */
    private void updatePreferences () {
        // Hides the indicator first, since the Facebook and Google routes may have shown it.
        Timber.d ("updatePreferences: ");
        if (avi.isShown ()) {
            avi.hide ();
        }
        // Already-registered accounts go through server registration instead of a local profile;
        // register reads type to pick the login type.
        if (isAlreadyRegistered) {
            register ();
            return;
        }

        // Type f stores fb_mob, g stores gplus_mob, and mob or an empty type stores mob. register
        // uses the same mapping.
        String source;
        if (type.equals ("f")) {
            source = "fb_mob";
        }
        else if (type.equals ("g")) {
            source = "gplus_mob";
        }
        else {
            source = "mob";
        }

        SharedPreferences prefs = getSharedPreferences ("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit ();
        // Writes a local profile with an empty id and contact number, then opens
        // MyProfileActivity.
        editor.putString ("user_id", "");
        editor.putString ("user_first_name", firstname);
        editor.putString ("user_last_name", lastname);
        editor.putString ("user_email", email);
        editor.putString ("user_contact_no", "");
        editor.putString ("source", source);
        editor.putString ("city_name", cityName);
        editor.putString ("user_state_name", stateName);
        editor.putString ("user_country_name", countryName);
        editor.putString ("user_image_path", profilePicUrl);
        editor.apply ();

        Intent intent = new Intent (LoginActivity.this, MyProfileActivity.class);
        startActivity (intent);
        // Finishing removes the login screen from the back stack; the transition override runs
        // after the finish call.
        LoginActivity.this.finish ();
        overridePendingTransition (R.anim.slide_for_in, R.anim.slide_for_out);
        
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {

        // Every result goes to the Facebook callback manager first, which passes Facebook login
        // results to the registered callback. The request-code checks below then handle Google
        // sign-in and the hint picker.
        callbackManager.onActivityResult (requestCode, resultCode, data);
        super.onActivityResult (requestCode, resultCode, data);

        Timber.d ("onActivityResult: %d, %d", requestCode, resultCode);
        if (requestCode == 0) {
            // Parses the Google sign-in result. An unsuccessful task, such as a cancel, takes the
            // error toast branch below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent (data);

            if (task.isSuccessful ()) {
                try {
                    // Signed in successfully, show authenticated UI.
                    GoogleSignInAccount acct = task.getResult (ApiException.class);
                    if(!avi.isShown ()) {
                        avi.show();
                    }
                    if (acct != null) {
                        email = acct.getEmail ();
                        // The display name is split on spaces and only the first two parts are
                        // kept. For example, Ada King Lovelace gives first name Ada and last name
                        // King; a null name gives empty first and last names.
                        String[] names = acct.getDisplayName () == null ? new String[] {""} : acct.getDisplayName ().split (" ");
                        firstname = names[0];
                        lastname = names.length > 1 ? names[1] : "";
                        // Without a photo URL, the picture keeps whatever value an earlier route
                        // left in the field.
                        if (acct.getPhotoUrl () != null) {
                            profilePicUrl = acct.getPhotoUrl ().toString ();
                        }

                        Timber.d ("First Name: " + firstname + ", Last Name  : " + lastname + ", email: " + email + ", Image: " + profilePicUrl);
                        type = "g";
                        updatePreferences ();
                    }
                    else {
                        Timber.d ("handleSignInResult: No profile data found");
                        Toast.makeText (getApplicationContext (), "User profile not available, Please try other " +
                                "option for Login", Toast.LENGTH_LONG).show ();
                        if(avi.isShown ()) {
                            avi.hide();
                        }

                    }
                } catch (ApiException e) {
                    // The ApiException status code indicates the detailed failure reason.
                    Timber.w ("signInResult:failed code=" + e.getStatusCode () + " " + e.getMessage ());
                    if(avi.isShown ()) {
                        avi.hide ();
                    }
                } catch (Exception e) {
                    Timber.e ("Exception in getting profile Info : %s", e.getMessage ());
                    e.printStackTrace ();
                    if(avi.isShown ()) {
                        avi.hide ();
                    }
                }
            }
            else {
                if (!isFinishing ()) {
                    if(avi.isShown ()) {
                        avi.hide ();
                    }
                    Toast.makeText (this, R.string.error_msg, Toast.LENGTH_SHORT).show ();
                }
            }

        }
        else if (requestCode == hintRequestCode) {
            // Any non-OK result, cancel included, skips the credential and shows the keyboard on
            // the email field.
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra (Credential.EXTRA_KEY);

                if (credential != null) {
                    Timber.d ("onActivityResult: " + credential.getAccountType () + " " + credential.getFamilyName () + " " + credential.getGivenName () + " " + credential.getIdTokens ().toString () + " " + credential.getProfilePictureUri ());
                    // The credential id is used as the email and filled into the field. The given
                    // and family names come straight from the credential.
                    etEmail.setText (credential.getId ());
                    firstname = credential.getGivenName ();
                    lastname = credential.getFamilyName ();
                    email = credential.getId ();
                    // Picking a hint signs in at once as a Google login, with no pin step.
                    type = "g";
                    if (credential.getProfilePictureUri () != null)
                        profilePicUrl = credential.getProfilePictureUri ().toString ();

                    updatePreferences ();
                }
            }
            else {
                Timber.w ("Hint Read: NOT OK ");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etEmail, InputMethodManager.SHOW_IMPLICIT);
            }

        }
    }

    private void register () {
        Timber.d ("register: ");
        String loginType;
        // Uses the same type-to-login-type mapping as updatePreferences.
        if (type.equals ("f")) {
            loginType = "fb_mob";
        }
        else if (type.equals ("g")) {
            loginType = "gplus_mob";
        }
        else {
            loginType = "mob";
        }
        // Registration uses the home base URL, while verifyPin uses the plain base URL.
        RestApi api = NetworkUtils.initRetrofit (URL.BASEURL_HOME.getUrl ()).create (RestApi.class);
        Timber.d ("register: "+firstname+" "+lastname+" "+email+" "+cityName+" "+stateName+" "+countryName+" 75 1089 "+profilePicUrl);
        // Sends names, email, location, login type and picture, with empty contact and other text
        // fields and fixed numeric arguments. The callback captures loginType for its analytics
        // events.
        api.registerUser (firstname, lastname, "", email, "", cityName, stateName, countryName, loginType,"",
                75L,1089L,profilePicUrl,"","").enqueue (new Callback<RegisterRepo> () {
            @Override
            public void onResponse (Call<RegisterRepo> call, Response<RegisterRepo> response) {
                if (response.isSuccessful ()) {
                    Timber.d ("onResponse: success");
                    RegisterRepo repo = response.body ();
                    Timber.d ("onResponse: register : %s",repo.toString ());
                    if(avi.isShown ()) {
                        avi.hide();
                    }
                    // Insert status 1 or 0 counts as a successful login and stores the returned
                    // user. Status 2 opens the expiry screen with the server's message, and any
                    // other status only hides the indicator.
                    if(repo.getInsertStatus ().equals ("1") || repo.getInsertStatus ().equals ("0")) {

                        isRegister = true;
                        updatePrefs(repo);

                        FirebaseTracker.logLoginEvent(loginType, email, true, getResources().getString(R.string.login_success));
                    }
                    else if (repo.getInsertStatus ().equals ("2"))
                    {
                        isRegister = false;
                        FirebaseTracker.logLoginEvent(loginType, email, false, getResources().getString(R.string.login_fail_app_expired));
                        Intent intent = new Intent(LoginActivity.this, AppExpiredActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("desc",repo.getMessage ());
                        startActivity(intent);
                        LoginActivity.this.finish();
                        LoginActivity.this.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                    }

                }
                else {

                    Timber.w ("onResponse: registration unsuccessful : " + response.code () + " " + response.message ());
                    if(avi.isShown ()) {
                        avi.hide();
                    }
                    Toast.makeText (LoginActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show ();
                    FirebaseTracker.logLoginEvent(loginType,email,false,getResources().getString(R.string.login_unsuccessful));
                }
            }

            @Override
            public void onFailure (Call<RegisterRepo> call, Throwable t) {
                Timber.e ("onFailure: %s", t.getMessage ());
                t.printStackTrace ();
                // Retries until the count passes 2. Starting from zero, the first and second
                // failures call register again and the third gives up, so at most three attempts
                // run.
                failedCount++;
                if (failedCount > 2) {
                    isRegister = false;
                    if(avi.isShown ()) {
                        avi.hide();
                    }
                    Toast.makeText (LoginActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show ();
                    FirebaseTracker.logLoginEvent(loginType,email,false,getResources().getString(R.string.login_failed));
                }
                else {
                    // The retry reruns the whole method, rebuilding the client and request from
                    // the current field values.
                    register ();
                }

            }
        });
    }

    /**
     * Stores the user, then opens the home screen and finishes this one.
     */
    private void updatePrefs (RegisterRepo repo) {
        Timber.d ("updatePrefs: ");
        storeUser (this, repo);

        // Navigate to Home Activity
        Intent intent = new Intent (LoginActivity.this, HomeActivity.class);
        startActivity (intent);
        LoginActivity.this.finish ();
        overridePendingTransition (R.anim.slide_for_in, R.anim.slide_for_out);
    }

    /**
     * Stores the registered user in the "user" preferences (MyProfileActivity registers too).
     */
    static void storeUser (Context context, RegisterRepo repo) {
        // Overwrites the profile keys with the server's values, including user_hash, which the
        // local profile path does not write.
        SharedPreferences prefs = context.getSharedPreferences ("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit ();
        editor.putString ("user_id", repo.getUserId ());
        editor.putString ("user_hash",repo.getUserHash());
        editor.putString ("user_first_name", repo.getFname ());
        editor.putString ("user_last_name", repo.getLname ());
        editor.putString ("user_email", repo.getEmail ());
        editor.putString ("user_contact_no", repo.getContactNo ());
        editor.putString ("user_address", repo.getUserAddress ());
        editor.putString ("zip_code", repo.getZipcode ());
        editor.putString ("user_qual", repo.getUserQualification ());
        editor.putString ("city_name", repo.getCityName ());
        editor.putString ("user_state_name", repo.getStateName ());
        editor.putString ("user_country_name", repo.getCountryName ());
        editor.putString ("role", repo.getRole ());
        editor.putString ("stream", repo.getStream ());
        editor.putString ("prev_exam_percentage", repo.getPrevExamPercentage ());
        editor.putString ("user_location",repo.getUserLocation());
        editor.putString ("organization",repo.getOrgName());
        editor.putString ("job_title",repo.getJobTitle());
        // Clears source and drops the pin keys and registration flag, so initData restores no
        // pending pin on the next launch.
        editor.putString ("source", "");
        editor.remove ("pin");
        editor.remove ("already_register");
        editor.remove ("login_pin");
        // A null percentage is stored as 0.
        if (repo.getPercentage () != null) {
            editor.putInt ("profile_percentage",repo.getPercentage ());
        }
        else {
            editor.putInt ("profile_percentage", 0);
        }
            // A null image URL, or the literal text null, is stored as an empty path.
            if (repo.getUserImageUrl () != null && !repo.getUserImageUrl().equals("null")) {
            editor.putString ("user_image_path", repo.getUserImageUrl ());
        }
        else {
            editor.putString ("user_image_path", "");
        }
        editor.apply ();

        // Links the analytics user to the server id and the first and last name joined by a space.
        FirebaseTracker.setUserId (repo.getUserId ());
        FirebaseTracker.logUser (repo.getUserId (), repo.getFname () + " " + repo.getLname ());
    }

    private void getLocation () {
        GPSTracker mGPS = new GPSTracker (this);
        // Looks up an address only while no city is known and the tracker can supply a location.
        if (cityName.isEmpty () && mGPS.canGetLocation ()) {
            Timber.d ("getting location from GeoCoder");
            Geocoder geoCoder = new Geocoder(this);
            try {
                // Asks the geocoder for one address at the tracker's coordinates. Any exception,
                // such as an I/O failure, is caught below and leaves the fields unchanged.
                List<Address> addresses = geoCoder.getFromLocation(mGPS.getLatitude (), mGPS.getLongitude (), 1);

                if (addresses.isEmpty ()) {
                    Timber.w ("No address available for this location :" + mGPS.getLatitude () + " " + mGPS.getLongitude ());
                }
                else {
                    Timber.d ("addresses available for given latlng");
                    countryName = addresses.get (0).getCountryName ();
                    stateName = addresses.get (0).getAdminArea ();
                    // The city falls back from locality to the sub-admin area and stays empty if
                    // both are null. Country and state take whatever the address holds, null
                    // included.
                    if (addresses.get (0).getLocality () != null) {
                        cityName = addresses.get (0).getLocality ();
                    }
                    else if (addresses.get (0).getSubAdminArea () != null)
                        cityName = addresses.get (0).getSubAdminArea ();
                }

            } catch (Exception e) {
                Timber.e("Error in getting location from latlng : %s", e.getMessage());
            }

        }
    }


}
