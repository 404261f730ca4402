/*
 * Holds one question record as twenty-three plain strings, filled by Gson from the JSON keys named
 * in each @SerializedName and carried between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must visit the fields in one fixed order, because a Parcel stores
 * values without names. CREATOR is what Android calls to rebuild instances from a Parcel. No value
 * is parsed or checked, so any field may be null or hold text that is not a number.
 */
package com.nortazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a public String, so Gson, the Parcel code and callers can all write it directly;
 * the getters and setters add no logic on top.
 */
public class Question implements Parcelable {



    /**
     * Gson matches the JSON key in the annotation, not the Java name, so renaming a field is safe
     * for JSON but changing the annotation string breaks mapping; a key missing from the JSON
     * leaves its field null.
     */
    @SerializedName("ques_id")
    public String quesId;

    @SerializedName("ques_desc")
    public String quesDescription;

    @SerializedName("test_id")
    public String testId;

    @SerializedName("opt_1")
    public String option1;

    @SerializedName("opt_2")
    public String option2;

    @SerializedName("opt_3")
    public String option3;

    @SerializedName("opt_4")
    public String option4;

    @SerializedName("opt_5")
    public String option5;

    /**
     * Each of the five key fields pairs by number with the option field of the same number; the
     * code keeps no link between them beyond that naming.
     */
    @SerializedName("ans_key1")
    public String option1Key;


    @SerializedName("ans_key2")
    public String option2Key;


    @SerializedName("ans_key3")
    public String option3Key;


    @SerializedName("ans_key4")
    public String option4Key;


    @SerializedName("ans_key5")
    public String option5Key;

    /**
     * correctOption and correctAnsKey come from separate JSON keys and are stored independently;
     * nothing here checks that they agree.
     */
    @SerializedName("correct_opt")
    public String correctOption;

    @SerializedName("ans_key")
    public String correctAnsKey;

    @SerializedName("ques_expl")
    public String quesExplanation;

    /**
     * userResponse and quesStatus are written to the Parcel like every other field, so values set
     * on one side survive the transfer to the receiving component.
     */
    @SerializedName("user_response")
    public String userResponse;

    @SerializedName("ques_status")
    public String quesStatus;

    @SerializedName("section_name")
    public String sectionName;

    @SerializedName("section_id")
    public String sectionId;

    @SerializedName("ques_time")
    public String quesTime;

    /**
     * Marks and time stay as text, so a caller computing a score must parse them and decide what
     * to do with null or non-numeric values.
     */
    @SerializedName("positive_mark")
    public String positiveMark;

    @SerializedName("negative_mark")
    public String negativeMark;

    /**
     * Gson uses this no-argument constructor when it is present, then sets fields by reflection;
     * until then every field is null.
     */
    public Question() {
    }

    public String getCorrectAnsKey() {
        return correctAnsKey;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getNegativeMark() {
        return negativeMark;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption1Key() {
        return option1Key;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption2Key() {
        return option2Key;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption3Key() {
        return option3Key;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption4Key() {
        return option4Key;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption5Key() {
        return option5Key;
    }

    public String getPositiveMark() {
        return positiveMark;
    }

    public String getQuesDescription() {
        return quesDescription;
    }

    public String getQuesExplanation() {
        return quesExplanation;
    }

    public String getQuesId() {
        return quesId;
    }

    public String getQuesStatus() {
        return quesStatus;
    }

    public String getQuesTime() {
        return quesTime;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserResponse() {
        return userResponse;
    }

    public void setCorrectAnsKey(String correctAnsKey) {
        this.correctAnsKey = correctAnsKey;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public void setNegativeMark(String negativeMark) {
        this.negativeMark = negativeMark;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption1Key(String option1Key) {
        this.option1Key = option1Key;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption2Key(String option2Key) {
        this.option2Key = option2Key;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption3Key(String option3Key) {
        this.option3Key = option3Key;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption4Key(String option4Key) {
        this.option4Key = option4Key;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public void setOption5Key(String option5Key) {
        this.option5Key = option5Key;
    }

    public void setPositiveMark(String positiveMark) {
        this.positiveMark = positiveMark;
    }

    public void setQuesDescription(String quesDescription) {
        this.quesDescription = quesDescription;
    }

    public void setQuesExplanation(String quesExplanation) {
        this.quesExplanation = quesExplanation;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setQuesStatus(String quesStatus) {
        this.quesStatus = quesStatus;
    }

    public void setQuesTime(String quesTime) {
        this.quesTime = quesTime;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUserResponse(String userResponse) {
        this.userResponse = userResponse;
    }

    /**
     * Lists all twenty-three fields in declaration order; a null field prints as the word null
     * inside the quotes, for example quesStatus='null'.
     */
    @Override
    public String toString() {
        return "Question{" +
                "quesId='" + quesId + '\'' +
                ", quesDescription='" + quesDescription + '\'' +
                ", testId='" + testId + '\'' +
                ", option1='" + option1 + '\'' +
                ", option2='" + option2 + '\'' +
                ", option3='" + option3 + '\'' +
                ", option4='" + option4 + '\'' +
                ", option5='" + option5 + '\'' +
                ", option1Key='" + option1Key + '\'' +
                ", option2Key='" + option2Key + '\'' +
                ", option3Key='" + option3Key + '\'' +
                ", option4Key='" + option4Key + '\'' +
                ", option5Key='" + option5Key + '\'' +
                ", correctOption='" + correctOption + '\'' +
                ", correctAnsKey='" + correctAnsKey + '\'' +
                ", quesExplanation='" + quesExplanation + '\'' +
                ", userResponse='" + userResponse + '\'' +
                ", quesStatus='" + quesStatus + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", quesTime='" + quesTime + '\'' +
                ", positiveMark='" + positiveMark + '\'' +
                ", negativeMark='" + negativeMark + '\'' +
                '}';
    }

    /**
     * Returns 0 because the object holds only strings and writes no file descriptors into the
     * Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel has no field names, so the write order here is the contract that the Parcel
     * constructor reads back in; writeString accepts null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.quesId);
        dest.writeString(this.quesDescription);
        dest.writeString(this.testId);
        dest.writeString(this.option1);
        dest.writeString(this.option2);
        dest.writeString(this.option3);
        dest.writeString(this.option4);
        dest.writeString(this.option5);
        dest.writeString(this.option1Key);
        dest.writeString(this.option2Key);
        dest.writeString(this.option3Key);
        dest.writeString(this.option4Key);
        dest.writeString(this.option5Key);
        dest.writeString(this.correctOption);
        dest.writeString(this.correctAnsKey);
        dest.writeString(this.quesExplanation);
        dest.writeString(this.userResponse);
        dest.writeString(this.quesStatus);
        dest.writeString(this.sectionName);
        dest.writeString(this.sectionId);
        dest.writeString(this.quesTime);
        dest.writeString(this.positiveMark);
        dest.writeString(this.negativeMark);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; if one write were dropped,
     * every later read would shift by one, so for example sectionName's value would land in
     * quesStatus.
     */
    public Question(Parcel in) {
        this.quesId = in.readString();
        this.quesDescription = in.readString();
        this.testId = in.readString();
        this.option1 = in.readString();
        this.option2 = in.readString();
        this.option3 = in.readString();
        this.option4 = in.readString();
        this.option5 = in.readString();
        this.option1Key = in.readString();
        this.option2Key = in.readString();
        this.option3Key = in.readString();
        this.option4Key = in.readString();
        this.option5Key = in.readString();
        this.correctOption = in.readString();
        this.correctAnsKey = in.readString();
        this.quesExplanation = in.readString();
        this.userResponse = in.readString();
        this.quesStatus = in.readString();
        this.sectionName = in.readString();
        this.sectionId = in.readString();
        this.quesTime = in.readString();
        this.positiveMark = in.readString();
        this.negativeMark = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Question from a Parcel;
     * createFromParcel simply hands the Parcel to the reading constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
