package com.nortazo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in endpoints of the stand-in server: pins by email, registration (which answers that the
 * app has expired: the expiry check stays in force) and profile updates of the data file's users.
 */
public class SignIn {

    /** The profile fields the completion percentage counts. */
    private static final String[] PROFILE_FIELDS = {"fname", "lname", "email", "contact_no", "user_qualification", "city_name"};

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> pins = new ConcurrentHashMap<>();

    SignIn(StubServer server) {
        this.server = server;
        server.register("app_verify_reg_pin_v0", this::verifyRegPin);
        server.register("app_register_user_v0", form -> server.object("insert_status", "2",
                "message", server.data("users").get("expired_message").getAsString()));
        server.register("app_mob_update_profile_v0", this::updateProfile);
    }

    /** The pin last sent to this email, or null. */
    public String pinOf(String email) {
        return pins.get(email);
    }

    JsonObject user(String id, String hash) {
        for (JsonElement element : server.data("users").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user_id").getAsString().equals(id) && user.get("user_hash").getAsString().equals(hash)) {
                return user;
            }
        }
        return null;
    }

    private boolean isRegistered(String email) {
        for (JsonElement element : server.data("users").getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return true;
            }
        }
        return false;
    }

    private Object verifyRegPin(Map<String, String> form) {
        String email = form.getOrDefault("user_email", "");
        if (email.isEmpty()) {
            return server.object("flag", 0);
        }
        String pin = String.valueOf(1000 + random.nextInt(9000));
        pins.put(email, pin);
        return server.object("flag", isRegistered(email) ? 2 : 1, "pin", pin);
    }

    private Object updateProfile(Map<String, String> form) {
        JsonObject user = server.user(form);
        if (user == null) {
            return server.object("flag", 0);
        }
        synchronized (user) {
            String[][] names = {{"user_first_name", "fname"}, {"user_last_name", "lname"}, {"user_contact_no", "contact_no"},
                    {"user_qual", "user_qualification"}, {"city_name", "city_name"}, {"state_name", "state_name"},
                    {"country_name", "country_name"}, {"role", "role"}, {"stream", "stream"}};
            for (String[] name : names) {
                if (form.containsKey(name[0])) {
                    user.addProperty(name[1], form.get(name[0]));
                }
            }
            int filled = 0;
            for (String field : PROFILE_FIELDS) {
                if (user.has(field) && !user.get(field).getAsString().trim().isEmpty()) {
                    filled++;
                }
            }
            int percentage = filled * 100 / PROFILE_FIELDS.length;
            user.addProperty("percentage", percentage);
            return server.object("flag", 1, "percentage", percentage);
        }
    }
}
