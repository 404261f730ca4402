package com.nortazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Institute and coaching endpoints of the stand-in server: mobile verification codes (a new code
 * per request, sent back to the app, which checks what the user types against it; a resend sends
 * the same code again), coaching enquiries (kept in memory), and the institute list of a city and
 * institute profiles from institutes.json.
 */
public class Institutes {

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Integer> resent = new ConcurrentHashMap<>();
    /** The enquiries received, each as its posted form. */
    public final List<Map<String, String>> enquiries = new CopyOnWriteArrayList<>();

    Institutes(StubServer server) {
        this.server = server;
        server.register("app_mobile_verification_v0", this::mobileVerification);
        server.register("app_resend_mobile_verification_v0", this::resend);
        server.register("app_coaching_student_enquiry_v0", this::enquiry);
        server.register("app_fetch_career_inst_details_v0", this::careerInstitute);
        server.register("app_list_institute_v0", this::instituteList);
    }

    /** The code last sent to this mobile number, or null. */
    public String otpOf(String mobile) {
        return otps.get(mobile);
    }

    /** How often the code of this mobile number was sent again. */
    public int resentTo(String mobile) {
        return resent.getOrDefault(mobile, 0);
    }

    private Object mobileVerification(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile_no", "");
        if (server.user(form) == null || mobile.isEmpty()) {
            return server.object("flag", "0");
        }
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        return server.object("flag", "1", "pin", otp);
    }

    private Object resend(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile_no", "");
        String otp = otps.get(mobile);
        if (server.user(form) == null || otp == null || !otp.equals(form.get("pin"))) {
            return server.object("flag", "0");
        }
        resent.merge(mobile, 1, Integer::sum);
        return server.object("flag", "1");
    }

    private Object enquiry(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 0);
        }
        enquiries.add(form);
        return server.object("flag", 1);
    }

    /** The institutes whose city is the asked one, whatever its case; the course is not filtered on. */
    private Object instituteList(Map<String, String> form) {
        if (server.user(form) == null) {
            return null;
        }
        JsonArray institutes = new JsonArray();
        for (JsonElement element : server.data("institutes").getAsJsonArray("institutes")) {
            if (element.getAsJsonObject().get("city").getAsString().equalsIgnoreCase(form.getOrDefault("city", ""))) {
                institutes.add(element);
            }
        }
        return institutes;
    }

    private Object careerInstitute(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 0);
        }
        for (JsonElement element : server.data("institutes").getAsJsonArray("institutes")) {
            JsonObject institute = element.getAsJsonObject();
            if (institute.get("inst_hash").getAsString().equals(form.get("inst_hash"))) {
                return institute;
            }
        }
        return server.object("flag", 0);
    }
}
