package com.nortazo.classes;

import com.nortazo.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Data handed between screens in memory: the questions of the test being played.
 */
public class SharedData {

    private static final List<Question> questions = new ArrayList<>();

    public static List<Question> getQuestions() {
        return questions;
    }

    public static void setQuestions(List<Question> list) {
        questions.clear();
        if (list != null) {
            questions.addAll(list);
        }
    }

    public static void clearQuestionList() {
        questions.clear();
    }
}
