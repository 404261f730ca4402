/*
 * Maps a JSON payload onto Java objects for Gson: the top level carries a flag, a highest sync id
 * and a list of per-test records, and each record is held in the nested TestData type. Every field
 * names its JSON key with @SerializedName, so the Java names can differ from the snake_case keys.
 * Gson built with excludeFieldsWithoutExposeAnnotation reads and writes only the fields marked
 * @Expose, and it leaves the score fields in TestData, which lack that mark, null. Both classes
 * offer public fields alongside getters and setters, and each toString prints every field.
 */
package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestRepo {

    /**
     * Boxed Integer, so a key missing from the JSON stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("flag")
    public Integer flag;
    /**
     * Long rather than long, so an absent max_test_sync_id reads as null and callers must check
     * before unboxing.
     */
    @Expose
    @SerializedName("max_test_sync_id")
    public Long maxTestSyncId;
    /**
     * Starts null and stays null when test_data is absent from the JSON, while an empty JSON array
     * gives an empty list instead.
     */
    @Expose
    @SerializedName("test_data")
    public List<TestData> testData = null;

    public Integer getFlag() {
        return flag;
    }

    public Long getMaxTestSyncId() {
        return maxTestSyncId;
    }

    public List<TestData> getTestData() {
        return testData;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setMaxTestSyncId(Long maxTestSyncId) {
        this.maxTestSyncId = maxTestSyncId;
    }

    public void setTestData(List<TestData> testData) {
        this.testData = testData;
    }

    /**
     * Quotes maxTestSyncId although it is a number, and prints testData through each element's
     * TestData.toString.
     */
    @Override
    public String toString() {
        return "TestRepo{" +
                "flag=" + flag +
                ", maxTestSyncId='" + maxTestSyncId + '\'' +
                ", testData=" + testData +
                '}';
    }

    /**
     * One entry of test_data. Because it is static, it can be created without an enclosing
     * TestRepo instance.
     */
    public static class TestData {

        @Expose
        @SerializedName("exam_id")
        public Integer examId;
        /**
         * The status values is_attempted, is_notify and test_status are boxed Integer, so missing
         * keys stay null rather than 0.
         */
        @Expose
        @SerializedName("is_attempted")
        public Integer isAttempted;
        @Expose
        @SerializedName("is_notify")
        public Integer isNotify;

        @SerializedName("mark_obtain")
        public Double markObtain;
        @SerializedName("negative_mark")
        public Double negativeMarks;
        @SerializedName("percentage")
        public Double percentage;

        @SerializedName("positive_mark")
        public Double positiveMarks;
        /**
         * Numeric-looking keys such as this one, res_count, total_mark, total_ques and total_time
         * are typed String, so Gson stores the JSON value as text and any arithmetic on them needs
         * parsing first.
         */
        @SerializedName("test_req_per")
        public String requiredPercentage;
        @SerializedName("res_count")
        public String resultCount;
        @Expose
        @SerializedName("test_sequence_no")
        public Integer sequenceNo;
        @Expose
        @SerializedName("add_date")
        public String testAddDate;
        @Expose
        @SerializedName("test_desc")
        public String testDesc;
        @Expose
        @SerializedName("test_hash")
        public String testHash;
        @Expose
        @SerializedName("test_id")
        public String testId;
        @Expose
        @SerializedName("test_language")
        public String testLanguage;
        @Expose
        @SerializedName("test_name")
        public String testName;
        @Expose
        @SerializedName("test_status")
        public Integer testStatus;

        @SerializedName("test_tag")
        public String testTag;

        @SerializedName("total_mark")
        public String totalMarks;
        @Expose
        @SerializedName("total_ques")
        public String totalQues;
        @Expose
        @SerializedName("total_time")
        public String totalTime;

        /**
         * None of the accessors copies or converts, so the getters of boxed and String fields can
         * return null whenever the JSON lacked the key.
         */
        public Integer getExamId() {
            return examId;
        }

        public Integer getIsAttempted() {
            return isAttempted;
        }

        public Integer getIsNotify() {
            return isNotify;
        }

        public Double getMarkObtain() {
            return markObtain;
        }

        public Double getNegativeMarks() {
            return negativeMarks;
        }

        public Double getPercentage() {
            return percentage;
        }

        public Double getPositiveMarks() {
            return positiveMarks;
        }

        public String getRequiredPercentage() {
            return requiredPercentage;
        }

        public String getResultCount() {
            return resultCount;
        }

        public Integer getSequenceNo() {
            return sequenceNo;
        }

        public String getTestAddDate() {
            return testAddDate;
        }

        public String getTestDesc() {
            return testDesc;
        }

        public String getTestHash() {
            return testHash;
        }

        public String getTestId() {
            return testId;
        }

        public String getTestLanguage() {
            return testLanguage;
        }

        public String getTestName() {
            return testName;
        }

        public Integer getTestStatus() {
            return testStatus;
        }

        public String getTestTag() {
            return testTag;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public String getTotalQues() {
            return totalQues;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setExamId(Integer examId) {
            this.examId = examId;
        }

        public void setIsAttempted(Integer isAttempted) {
            this.isAttempted = isAttempted;
        }

        public void setIsNotify(Integer isNotify) {
            this.isNotify = isNotify;
        }

        public void setMarkObtain(Double markObtain) {
            this.markObtain = markObtain;
        }

        public void setNegativeMarks(Double negativeMarks) {
            this.negativeMarks = negativeMarks;
        }

        public void setPercentage(Double percentage) {
            this.percentage = percentage;
        }

        public void setPositiveMarks(Double positiveMarks) {
            this.positiveMarks = positiveMarks;
        }

        public void setRequiredPercentage(String requiredPercentage) {
            this.requiredPercentage = requiredPercentage;
        }

        public void setResultCount(String resultCount) {
            this.resultCount = resultCount;
        }

        public void setSequenceNo(Integer sequenceNo) {
            this.sequenceNo = sequenceNo;
        }

        public void setTestAddDate(String testAddDate) {
            this.testAddDate = testAddDate;
        }

        public void setTestDesc(String testDesc) {
            this.testDesc = testDesc;
        }

        public void setTestHash(String testHash) {
            this.testHash = testHash;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public void setTestLanguage(String testLanguage) {
            this.testLanguage = testLanguage;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setTestStatus(Integer testStatus) {
            this.testStatus = testStatus;
        }

        public void setTestTag(String testTag) {
            this.testTag = testTag;
        }

        public void setTotalMarks(String totalMarks) {
            this.totalMarks = totalMarks;
        }

        public void setTotalQues(String totalQues) {
            this.totalQues = totalQues;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        /**
         * Prints the fields in a different order from their declaration, with String values in
         * single quotes and numbers bare.
         */
        @Override
        public String toString() {
            return "TestData{" +
                    "testHash='" + testHash + '\'' +
                    ", testId='" + testId + '\'' +
                    ", examId=" + examId +
                    ", testStatus=" + testStatus +
                    ", testName='" + testName + '\'' +
                    ", testLanguage='" + testLanguage + '\'' +
                    ", totalQues='" + totalQues + '\'' +
                    ", totalTime='" + totalTime + '\'' +
                    ", testDesc='" + testDesc + '\'' +
                    ", sequenceNo=" + sequenceNo +
                    ", isNotify=" + isNotify +
                    ", testAddDate='" + testAddDate + '\'' +
                    ", isAttempted=" + isAttempted +
                    ", positiveMarks=" + positiveMarks +
                    ", negativeMarks=" + negativeMarks +
                    ", totalMarks='" + totalMarks + '\'' +
                    ", markObtain=" + markObtain +
                    ", percentage=" + percentage +
                    ", testTag='" + testTag + '\'' +
                    ", requiredPercentage='" + requiredPercentage + '\'' +
                    ", resultCount='" + resultCount + '\'' +
                    '}';
        }

    }
}
