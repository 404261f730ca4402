/*
 * Drives the sign-in and profile screens under Robolectric against the stub server that
 * StubServerRule starts for each test, and checks which activity each route starts and what lands
 * in the "user" shared preferences. Email sign-in runs through sendPin, which types the address,
 * taps sign-in and waits until the server has issued a PIN. The test then types that PIN, read
 * back from the server. The Google hint, Google account and Facebook routes are fed by calling
 * onActivityResult directly with hand-built result intents.
 */
package com.nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Before each test the rule starts the server and sets the app's base URL property to it, so
     * every request below reaches it; stub.server is also where issued PINs and data files are
     * read back.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    private LoginActivity login() {
        // setup() runs create, start and resume, so startup work, including any activity launched
        // at once such as the credential picker, has happened before a test touches the screen.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void sendPin(LoginActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        activity.findViewById(R.id.btnSignIn).performClick();
        // Both conditions are needed: the server must have recorded a PIN for this address, and
        // the PIN field must be enabled, which only happens once the app has handled the reply;
        // await keeps idling the main looper so that callback can run.
        StubServerRule.await(() -> stub.server.signIn.pinOf(email) != null && activity.findViewById(R.id.etPin).isEnabled());
    }

    private SharedPreferences prefs() {
        // The same "user" preferences file the app writes on sign-in, so the asserts below check
        // exactly what the app stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void newEmailAndItsPinReachTheProfileForm() {
        LoginActivity activity = login();
        sendPin(activity, "new@example.com");
        ((EditText) activity.findViewById(R.id.etPin)).setText(stub.server.signIn.pinOf("new@example.com"));

        // No tap and no wait follow the PIN: the profile screen is expected to be started by the
        // time setText returns.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("new@example.com", prefs().getString("user_email", null));
        // An address the server does not know is stored with user_id as the empty string, not left
        // out; the null default is there to tell the two apart.
        assertEquals("", prefs().getString("user_id", null));
    }

    @Test
    public void registeredEmailGoesThroughRegistrationToTheExpiryScreen() {
        LoginActivity activity = login();
        sendPin(activity, "asha@example.com");
        ((EditText) activity.findViewById(R.id.etPin)).setText(stub.server.signIn.pinOf("asha@example.com"));
        // Unlike the new-address route, this route does further network work before moving on, so
        // the test waits for the activity to finish.
        StubServerRule.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppExpiredActivity.class.getName(), next.getComponent().getClassName());
        AppExpiredActivity expired = Robolectric.buildActivity(AppExpiredActivity.class, next).setup().get();
        // The expected text is read from the server's "users" data file, so the assertion follows
        // whatever expired_message that file holds.
        assertEquals(stub.server.data("users").get("expired_message").getAsString(),
                ((TextView) expired.findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void hintPickerAndFacebookSignInGoThroughTheirSdks() {
        LoginActivity activity = login();
        Intent started;
        boolean picker = false;
        // Drains every intent started since setup, because the picker launch need not be the first
        // or the only one; the |= keeps picker true once it has been seen.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            picker |= "com.google.android.gms.auth.api.credentials.PICKER".equals(started.getAction());
        }
        assertTrue(picker);

        activity.findViewById(R.id.facebookBtn).performClick();
        // Only the launch of the SDK's activity is checked; no Facebook result is fed back.
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Credential hint = new Credential.Builder("hint@example.com").setName("Hint User").build();
        // Fakes the hint picker's reply: request code 123 with RESULT_OK and a Credential under
        // EXTRA_KEY, which the activity must route to its hint handling.
        activity.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, hint));
        assertEquals(MyProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("hint@example.com", prefs().getString("user_email", null));
        // The hint route records its sign-in source as gplus_mob.
        assertEquals("gplus_mob", prefs().getString("source", null));
    }

    @Test
    public void googleAccountWithoutAFullNameReachesTheProfileForm() {
        LoginActivity activity = login();
        // Clears the picker intent queued at startup, so the next started activity is the one
        // caused by the Google result.
        shadowOf(activity).clearNextStartedActivities();
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("solo@example.com", "com.google"));
        // Request code 0, with the account and status under these extra keys, imitates a
        // successful Google sign-in result for an account that has an email and no display name.
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertEquals(MyProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("solo@example.com", prefs().getString("user_email", null));
        // With no name on the account, the first name is stored as the empty string.
        assertEquals("", prefs().getString("user_first_name", null));
    }

    @Test
    public void badInputIsRefused() {
        LoginActivity activity = login();
        activity.findViewById(R.id.btnSignIn).performClick();
        // An empty email field is refused with a toast before any request is sent.
        assertEquals("please enter email first", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etEmail)).setText("not-an-email");
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());

        sendPin(activity, "new@example.com");
        String pin = stub.server.signIn.pinOf("new@example.com");
        ((EditText) activity.findViewById(R.id.etPin)).setText(pin.equals("1111") ? "2222" : "1111");
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Invalid pin", ShadowToast.getTextOfLatestToast());
        // A wrong PIN leaves the user on the sign-in screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void profileFormRegistersANewUserIntoTheExpiryCheck() {
        // Seeds the preferences the way the new-address route leaves them (empty user_id plus
        // email), so the profile screen starts for a user not yet registered.
        prefs().edit().putString("user_id", "").putString("user_email", "new@example.com").commit();
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Neha");
        activity.findViewById(R.id.btnSave).performClick();
        StubServerRule.await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppExpiredActivity.class.getName(), next.getComponent().getClassName());
        // user_id is still empty after registration; the test only checks that the expiry screen
        // follows.
        assertEquals("", prefs().getString("user_id", null));
    }

    @Test
    public void profileFormUpdatesTheStoredUsersPercentage() {
        // Copies user 502's row from the server data into the preferences, so the profile screen
        // opens as an existing user.
        stub.signIn("502");
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etContact)).setText("9000000001");
        ((EditText) activity.findViewById(R.id.etQualification)).setText("B.Com");
        activity.findViewById(R.id.btnSave).performClick();
        StubServerRule.await(activity::isFinishing);

        // After contact and qualification are saved, the stored percentage is 100; the 0 default
        // makes a missing key fail.
        assertEquals(100, prefs().getInt("profile_percentage", 0));
        assertEquals("B.Com", prefs().getString("user_qual", null));
    }
}
