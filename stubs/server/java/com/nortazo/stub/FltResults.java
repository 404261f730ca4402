package com.nortazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * FLT results of the stand-in server: submit_flt_result stores a user's attempt of a test (the
 * form as the app posts it, with its ques_string and section_string), fetch_flt_result gives it
 * back with the test's sections and questions, each option carrying is_correct and the user's
 * response, and get_flt_list asks attempt() to report a test attempted.
 */
public class FltResults {

    private final StubServer server;
    /** The last attempt of each user and test, keyed "user_id/test_id", and how many were made. */
    private final Map<String, Map<String, String>> attempts = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    FltResults(StubServer server) {
        this.server = server;
        server.register("submit_flt_result", this::submit);
        server.register("fetch_flt_result", this::fetch);
    }

    /** The form of this user's last attempt of the test, or null. */
    public Map<String, String> attempt(String userId, String testId) {
        return attempts.get(userId + "/" + testId);
    }

    /** Marks a test of get_flt_list attempted (with its marks and percentage) for this user. */
    void addAttemptState(JsonObject test, String userId) {
        String testId = test.get("test_id").getAsString();
        Map<String, String> attempt = attempt(userId, testId);
        test.addProperty("is_attempted", attempt == null ? 0 : 1);
        test.addProperty("res_count", attempt == null ? "0" : String.valueOf(counts.get(userId + "/" + testId)));
        if (attempt != null) {
            test.addProperty("mark_obtain", Double.parseDouble(attempt.get("res_mark_obtain")));
            test.addProperty("percentage", number(attempt.get("per_obtain")));
        }
    }

    private Object submit(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 5);
        }
        String key = form.get("user_id") + "/" + form.get("test_id");
        Map<String, String> attempt = new HashMap<>(form);
        // stored to two decimals, as the app sends it unrounded (e.g. 58.333333333333336)
        attempt.put("per_obtain", String.valueOf(Math.round(number(form.get("per_obtain")) * 100) / 100.0));
        attempt.put("res_created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        attempts.put(key, attempt);
        counts.merge(key, 1, Integer::sum);
        return server.object("flag", 1);
    }

    private Object fetch(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 5);
        }
        Map<String, String> attempt = attempt(form.get("user_id"), form.get("test_id"));
        if (attempt == null) {
            return server.object("flag", 0);
        }
        // ques_string: ques_id#time#answered key#correct key#marks, one question per "|"
        Map<String, String[]> answers = new HashMap<>();
        for (String question : attempt.get("ques_string").split("\\|")) {
            String[] parts = question.split("#", -1);
            answers.put(parts[0], parts);
        }
        JsonArray questions = new JsonArray();
        JsonObject test = server.flt.test(form.get("test_id"));
        for (JsonElement element : server.flt.questionsOf(test, null)) {
            JsonObject question = server.flt.question(test, element.getAsJsonObject());
            String[] answer = answers.get(question.get("ques_id").getAsString());
            question.addProperty("ques_time", answer == null ? "" : answer[1]);
            for (JsonElement option : question.getAsJsonArray("options")) {
                JsonObject o = option.getAsJsonObject();
                boolean chosen = answer != null && !answer[2].isEmpty() && answer[2].equals(o.get("ans_key").getAsString());
                o.addProperty("user_response", chosen ? 1 : 0);
            }
            questions.add(question);
        }
        long correct = Long.parseLong(attempt.get("total_correct"));
        long wrong = Long.parseLong(attempt.get("total_incorrect"));
        JsonObject result = server.object("res_id", form.get("user_id") + "-" + form.get("test_id"),
                "res_req_per", attempt.get("res_required_percentage"),
                "scored_percentage", number(attempt.get("per_obtain")),
                "res_correct_ans", String.valueOf(correct),
                "res_wrong_ans", String.valueOf(wrong),
                "res_positive_mark", attempt.get("positive_mark"),
                "res_negative_mark", attempt.get("negative_mark"),
                "res_marks_obtain", attempt.get("res_mark_obtain"),
                "res_created", attempt.get("res_created"));
        return server.object("flag", 1, "result", result,
                "section", ((JsonObject) server.flt.sections(form)).get("section_data"), "question_data", questions);
    }

    /** The app sends the percentage as "null" when nothing was scored. */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
