package com.nortazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Full length test endpoints of the stand-in server, served from stub/flt.json: the exams with
 * their sub-menus, a sub-menu's tests, a test's sections and a section's questions. Counts, marks
 * and dates are worked out from the data file; an unknown user gets flag 5 (session expired).
 */
public class Flt {

    private final StubServer server;

    Flt(StubServer server) {
        this.server = server;
        server.register("get_flt_exam", this::exams);
        server.register("get_flt_list", this::tests);
        server.register("get_flt_section_list", this::sections);
        server.register("get_flt_question_list", this::questions);
    }

    JsonObject test(String testId) {
        for (JsonElement test : server.data("flt").getAsJsonArray("tests")) {
            if (test.getAsJsonObject().get("test_id").getAsString().equals(testId)) {
                return test.getAsJsonObject();
            }
        }
        return null;
    }

    /** The questions of a section, or of the whole test when sectionId is null. */
    JsonArray questionsOf(JsonObject test, String sectionId) {
        JsonArray found = new JsonArray();
        for (JsonElement section : test.getAsJsonArray("sections")) {
            String id = section.getAsJsonObject().get("section_id").getAsString();
            if (sectionId != null && !sectionId.equals(id)) {
                continue;
            }
            for (JsonElement question : server.data("flt").getAsJsonArray("questions")) {
                if (question.getAsJsonObject().get("section_id").getAsString().equals(id)) {
                    found.add(question);
                }
            }
        }
        return found;
    }

    private Object exams(Map<String, String> form) {
        return server.user(form) == null ? new JsonArray() : server.data("flt").getAsJsonArray("exams");
    }

    private Object tests(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 5);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : server.data("flt").getAsJsonArray("tests")) {
            JsonObject test = element.getAsJsonObject();
            if (test.get("exam_id").getAsString().equals(form.get("exam_id"))
                    && test.get("exam_id_2").getAsString().equals(form.get("exam_id_2"))
                    && test.get("sub_category").getAsString().equals(form.getOrDefault("sub_category", ""))) {
                list.add(testData(test, form.get("user_id")));
            }
        }
        return server.object("flag", 1, "test_data", list);
    }

    /** One test of the list as the app reads it; a test is new to every user until attempted. */
    private JsonObject testData(JsonObject test, String userId) {
        int questions = questionsOf(test, null).size();
        long added = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(test.get("add_days_ago").getAsLong());
        JsonObject data = server.object(
                "test_id", test.get("test_id").getAsString(),
                "exam_id", test.get("exam_id").getAsInt(),
                "test_name", test.get("test_name").getAsString(),
                "test_desc", test.get("test_desc").getAsString(),
                "test_language", test.get("test_language").getAsString(),
                "test_tag", test.get("test_tag").getAsString(),
                "total_time", test.get("total_time").getAsString(),
                "total_ques", String.valueOf(questions),
                "total_mark", number(test.get("positive_mark").getAsDouble() * questions),
                "positive_mark", test.get("positive_mark").getAsDouble(),
                "negative_mark", test.get("negative_mark").getAsDouble(),
                "test_req_per", test.get("test_req_per").getAsString(),
                "add_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(added)));
        data.addProperty("is_attempted", 0);
        data.addProperty("res_count", "0");
        server.fltResults.addAttemptState(data, userId);
        return data;
    }

    Object sections(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 5);
        }
        JsonObject test = test(form.get("test_id"));
        if (test == null) {
            return server.object("flag", 0);
        }
        double mark = test.get("positive_mark").getAsDouble();
        JsonArray list = new JsonArray();
        for (JsonElement element : test.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            int questions = questionsOf(test, section.get("section_id").getAsString()).size();
            section.addProperty("sec_total_question", String.valueOf(questions));
            section.addProperty("sec_total_mark", number(mark * questions));
            list.add(section);
        }
        return server.object("flag", 1, "section_data", list);
    }

    private Object questions(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 5);
        }
        JsonObject test = test(form.get("test_id"));
        JsonArray questions = test == null ? new JsonArray() : questionsOf(test, form.get("section_id"));
        if (questions.size() == 0) {
            return server.object("flag", 0);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : questions) {
            list.add(question(test, element.getAsJsonObject()));
        }
        return server.object("flag", 1, "question_data", list);
    }

    /** A question as the app reads it: the test's marks, options keyed A, B, C ... */
    JsonObject question(JsonObject test, JsonObject question) {
        JsonArray options = new JsonArray();
        JsonArray texts = question.getAsJsonArray("options");
        for (int i = 0; i < texts.size(); i++) {
            options.add(server.object("option_desc", texts.get(i).getAsString(),
                    "is_correct", i == question.get("correct").getAsInt() ? "1" : "0",
                    "ans_key", String.valueOf((char) ('A' + i))));
        }
        return server.object("ques_id", question.get("ques_id").getAsString(),
                "ques_desc", question.get("ques_desc").getAsString(),
                "ques_expl", question.get("ques_expl").getAsString(),
                "section_id", question.get("section_id").getAsString(),
                "positive_mark", number(test.get("positive_mark").getAsDouble()),
                "negative_mark", number(test.get("negative_mark").getAsDouble()),
                "options", options);
    }

    /** 5.0 as "5", 0.25 as "0.25". */
    static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
