package com.nortazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GK endpoints of the stand-in server, from stub/reading.json: the sync of exams, home elements,
 * tests and readings, the paged reading list, and the older test (its questions behind the
 * purchase check, and its result computed from the submitted answers). Every test starts unpaid;
 * only a test's own call to markPaid changes that.
 */
public class Readings {

    private static final int PAGE = 50;

    private final StubServer server;
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** user id + "/" + test hash -> question id -> submitted response. */
    private final Map<String, Map<String, String>> submissions = new ConcurrentHashMap<>();

    Readings(StubServer server) {
        this.server = server;
        server.register("app_fetch_exam_info_v0", form -> server.user(form) == null ? null : server.object("flag", 1,
                "exam_data", data().get("exams"), "home_element", data().get("home_elements")));
        server.register("app_fetch_test_list_v0", this::testList);
        server.register("app_fetch_reading_v0", form -> server.user(form) == null ? null : server.object("flag", 1,
                "max_reading_sync_id", String.valueOf(data().getAsJsonArray("readings").size()), "reading_data", data().get("readings")));
        server.register("app_list_data_v0", this::listData);
        server.register("app_fetch_test_questions_v0", this::testQuestions);
        server.register("app_result_submit_v0", this::submitResult);
    }

    /** Marks the test with this hash as bought. */
    public void markPaid(String testHash) {
        paid.add(testHash);
    }

    /** The responses this user submitted for the test (question id -> response), or null. */
    public Map<String, String> submitted(String userId, String testHash) {
        return submissions.get(userId + "/" + testHash);
    }

    private JsonObject data() {
        return server.data("reading");
    }

    private JsonObject test(String testHash) {
        for (JsonElement element : data().getAsJsonArray("tests")) {
            if (element.getAsJsonObject().get("test_hash").getAsString().equals(testHash)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Object testList(Map<String, String> form) {
        if (server.user(form) == null) {
            return null;
        }
        JsonArray tests = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("tests")) {
            JsonObject test = element.getAsJsonObject().deepCopy();
            test.remove("questions");
            Map<String, String> responses = submitted(form.get("user_id"), test.get("test_hash").getAsString());
            test.addProperty("is_attempted", responses == null ? 0 : 1);
            if (responses != null) {
                JsonObject result = result(element.getAsJsonObject(), responses);
                double marks = result.get("mark_obtain").getAsDouble();
                test.addProperty("mark_obtain", marks);
                test.addProperty("percentage", Math.round(marks / result.get("total_mark").getAsDouble() * 10000) / 100.0);
            }
            tests.add(test);
        }
        return server.object("flag", 1, "max_test_sync_id", tests.size(), "test_data", tests);
    }

    private Object listData(Map<String, String> form) {
        if (server.user(form) == null) {
            return null;
        }
        int start = Integer.parseInt(form.getOrDefault("startLimit", "0"));
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement element : data().getAsJsonArray("readings")) {
            JsonObject reading = element.getAsJsonObject();
            if (!reading.get("category").getAsString().equals(form.get("category"))
                    || !matches(reading, "subcategory", form) || !matches(reading, "type", form)) {
                continue;
            }
            if (index++ >= start && page.size() < PAGE) {
                page.add(reading);
            }
        }
        return page.size() == 0 ? server.object("flag", "0") : server.object("flag", "1", "data", page);
    }

    /** An empty filter matches every reading. */
    private static boolean matches(JsonObject reading, String key, Map<String, String> form) {
        String wanted = form.getOrDefault(key, "");
        return wanted.isEmpty() || wanted.equals(reading.get(key).getAsString());
    }

    private Object testQuestions(Map<String, String> form) {
        JsonObject test = test(form.get("test_hash"));
        if (server.user(form) == null || test == null) {
            return null;
        }
        if (!paid.contains(form.get("test_hash"))) {
            return server.object("student_test_status", false);
        }
        if (submitted(form.get("user_id"), form.get("test_hash")) != null) {
            return server.object("student_test_status", true, "flag", "already attempt");
        }
        JsonArray questions = new JsonArray();
        for (JsonElement element : test.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            question.remove("correct_opt");
            question.addProperty("test_id", test.get("test_id").getAsString());
            question.addProperty("user_response", "0");
            question.addProperty("ques_time", "0");
            questions.add(question);
        }
        return server.object("student_test_status", true, "flag", questions.size() == 0 ? "0" : "1", "questions", questions);
    }

    /** ques_string is "id#response#time" per question, joined by "|"; response "0" is unattempted. */
    private Object submitResult(Map<String, String> form) {
        JsonObject test = test(form.get("test_hash"));
        if (server.user(form) == null || test == null) {
            return null;
        }
        Map<String, String> responses = new ConcurrentHashMap<>();
        for (String part : form.getOrDefault("ques_string", "").split("\\|")) {
            String[] fields = part.split("#");
            if (fields.length > 1) {
                responses.put(fields[0], fields[1]);
            }
        }
        submissions.put(form.get("user_id") + "/" + form.get("test_hash"), responses);
        return result(test, responses);
    }

    /** The test's result for these responses, marked against its correct options. */
    private JsonObject result(JsonObject test, Map<String, String> responses) {
        double positive = test.get("positive_mark").getAsDouble();
        double negative = test.get("negative_mark").getAsDouble();
        int correct = 0;
        int incorrect = 0;
        JsonArray questions = test.getAsJsonArray("questions");
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            String response = responses.getOrDefault(question.get("ques_id").getAsString(), "0");
            if (response.matches("[1-5]")) {
                if (response.equals(question.get("correct_opt").getAsString())) {
                    correct++;
                } else {
                    incorrect++;
                }
            }
        }
        return server.object("flag", "1", "total_ques", questions.size(), "total_correct", correct,
                "total_incorrect", incorrect, "total_unattempted", questions.size() - correct - incorrect,
                "mark_obtain", String.valueOf(correct * positive - incorrect * negative),
                "total_mark", String.valueOf(questions.size() * positive));
    }
}
