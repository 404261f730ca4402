package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions of an older test: student_test_status false when the test is not the student's
 * (not bought), otherwise a flag ("1", "0" or "already attempt") and the questions.
 */
public class QuestionResponse {

    /**
     * A primitive boolean, so a missing key reads as false, the same as a test that is not the
     * student's.
     */
    @SerializedName("student_test_status")
    public boolean studentTestStatus;
    /**
     * Compared as text: "1", "0" and "already attempt" are all possible values.
     */
    @SerializedName("flag")
    public String flag;
    @SerializedName("questions")
    public List<Question> questions;

    public boolean getStudentTestStatus() {
        return studentTestStatus;
    }

    public String getFlag() {
        return flag;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
