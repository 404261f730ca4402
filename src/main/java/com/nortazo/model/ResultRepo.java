/*
 * Holds the parsed reply to a test submission. StartTestActivity accepts it only when flag is the
 * string "1". It then shows the marks and the three counts, and parses markObtain and totalMark as
 * doubles to store the score and its percentage.
 */
package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's result of an older test: marks and the count of correct, wrong and unattempted
 * questions.
 */
public class ResultRepo {

    /**
     * Compared as a string, unlike the int flag of User; only "1" counts as success.
     */
    @SerializedName("flag")
    public String flag;
    @SerializedName("total_ques")
    public int totalQues;
    @SerializedName("total_correct")
    public int totalCorrect;
    @SerializedName("total_incorrect")
    public int totalIncorrect;
    @SerializedName("total_unattempted")
    public int totalUnattempted;
    /**
     * Kept as text and parsed with Double.parseDouble when the attempt is stored.
     */
    @SerializedName("mark_obtain")
    public String markObtain;
    @SerializedName("total_mark")
    public String totalMark;

    public String getFlag() {
        return flag;
    }

    public int getTotalQues() {
        return totalQues;
    }

    public int getTotalCorrect() {
        return totalCorrect;
    }

    public int getTotalIncorrect() {
        return totalIncorrect;
    }

    public int getTotalUnattempted() {
        return totalUnattempted;
    }

    public String getMarkObtain() {
        return markObtain;
    }

    public String getTotalMark() {
        return totalMark;
    }
}
