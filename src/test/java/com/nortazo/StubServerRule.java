package com.nortazo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.nortazo.constants.URL;
import com.nortazo.stub.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port for one test, points the app's base URLs at it,
 * and waits for the app's network answers on the main looper.
 */
public class StubServerRule extends ExternalResource {

    /**
     * Replaced in before() for every test, so no server outlives its test.
     */
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        // Set before any activity is built, so the app's first request already goes to this
        // server.
        System.setProperty(URL.SERVER_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so that a later test cannot reach a server that has stopped.
        System.clearProperty(URL.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (or fails after ten seconds). */
    public static void await(BooleanSupplier condition) {
        // Wall-clock time, not looper time, because server replies arrive on real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Runs the callbacks posted so far, so a reply that has arrived can change the
            // condition.
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives the server and the network threads time to progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final idle, so work posted by the callback that met the condition also runs.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for a second, so the answers to requests still on their way arrive. */
    public static void aSecondPasses() {
        long end = System.currentTimeMillis() + 1000;
        // The condition depends only on time, so the main looper keeps being idled for the whole
        // second.
        await(() -> System.currentTimeMillis() > end);
    }

    /** Stores the data file's user with this id in the "user" preferences, as sign-in does. */
    public SharedPreferences signIn(String userId) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        // If no user has this id, the preferences stay unchanged. If a listed field is absent,
        // Gson returns null and the getter throws.
        for (com.google.gson.JsonElement element : server.data("users").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user_id").getAsString().equals(userId)) {
                prefs.edit()
                        .putString("user_id", userId)
                        .putString("user_hash", user.get("user_hash").getAsString())
                        .putString("user_first_name", user.get("fname").getAsString())
                        .putString("user_last_name", user.get("lname").getAsString())
                        .putString("user_email", user.get("email").getAsString())
                        .putString("user_contact_no", user.get("contact_no").getAsString())
                        .putString("user_qual", user.get("user_qualification").getAsString())
                        .putString("city_name", user.get("city_name").getAsString())
                        .putInt("profile_percentage", user.get("percentage").getAsInt())
                        .commit();
            }
        }
        // Returned so that callers can override a single field, such as profile_percentage, after
        // this call.
        return prefs;
    }
}
