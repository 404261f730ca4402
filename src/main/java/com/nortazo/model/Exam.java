package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

/**
 * An exam (a tile of the GK grid), as the server sends it and the exam table keeps it.
 */
public class Exam {

    /**
     * Int fields read as 0 when their key is missing, so a 0 id or status cannot be told from an
     * absent one.
     */
    @SerializedName("exam_id")
    public int examId;
    @SerializedName("exam_name")
    public String examName;
    @SerializedName("sequence_no")
    public int sequenceNo;
    @SerializedName("status")
    public int status;
    @SerializedName("tag")
    public String tag;
    /**
     * The JSON keys title1 and title2 map to examTitle1 and examTitle2.
     */
    @SerializedName("title1")
    public String examTitle1;
    @SerializedName("title2")
    public String examTitle2;

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getExamTitle1() {
        return examTitle1;
    }

    public String getExamTitle2() {
        return examTitle2;
    }
}
