package com.nortazo.classes;

import com.nortazo.model.AppReading;
import com.nortazo.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Data handed between screens in memory: the questions of the test being played.
 */
public class SharedData {

    /**
     * One list for the whole process. getQuestions hands out this list itself, so a change made
     * through it is seen by every screen.
     */
    private static final List<Question> questions = new ArrayList<>();

    public static List<Question> getQuestions() {
        return questions;
    }

    /**
     * The entries are copied, so later changes to the passed list do not reach this one. A null
     * list just empties it. Passing the list getQuestions returns also empties it, because it is
     * cleared before the copy.
     */
    public static void setQuestions(List<Question> list) {
        questions.clear();
        if (list != null) {
            questions.addAll(list);
        }
    }

    public static void clearQuestionList() {
        questions.clear();
    }

    // The result HTML HtmlTextViewer shows, and the reading list a VOCAB list publishes.
    private static String expResult;
    private static final List<AppReading> appReadingList = new ArrayList<>();

    public static String getExpResult() {
        return expResult;
    }

    public static void setExpResult(String result) {
        expResult = result;
    }

    public static void clearExpResult() {
        expResult = null;
    }

    public static List<AppReading> getAppReadingList() {
        return appReadingList;
    }

    /**
     * The old entries are cleared first. A null list then throws, leaving the list empty.
     */
    public static void setAppReadingList(List<AppReading> list) {
        appReadingList.clear();
        appReadingList.addAll(list);
    }
}
