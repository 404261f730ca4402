package com.nortazo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortazo.model.Question;

import java.util.ArrayList;
import java.util.List;

import static com.nortazo.db.DatabaseHelper.*;

/**
 * The app's one database: the Application sets it up with {@link DatabaseHelper}; screens open it
 * before use and close it after, and the shared connection closes on the last close.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private int openCounter;
    private SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper openHelper) {
        // A new Application (a new process, or the next test) starts with no connection open.
        instance = new DatabaseManager();
        helper = openHelper;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCounter++;
        if (openCounter == 1 || database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCounter > 0) {
            openCounter--;
        }
        if (openCounter == 0 && database != null) {
            database.close();
            database = null;
        }
    }

    // ---- question table (full length tests); callers open the database around these calls ----

    public void insertQuestion(Question q) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_ID, q.getQuesId());
        values.put(COLUMN_QUESTION_TEST_ID, q.getTestId());
        values.put(COLUMN_QUESTION_DESCRIPTION, q.getQuesDescription());
        values.put(COLUMN_QUESTION_EXPLANATION, q.getQuesExplanation());
        values.put(COLUMN_QUESTION_SECTION_ID, q.getSectionId());
        values.put(COLUMN_QUESTION_SECTION_NAME, q.getSectionName());
        values.put(COLUMN_QUESTION_OPTION1, q.getOption1());
        values.put(COLUMN_QUESTION_OPTION2, q.getOption2());
        values.put(COLUMN_QUESTION_OPTION3, q.getOption3());
        values.put(COLUMN_QUESTION_OPTION4, q.getOption4());
        values.put(COLUMN_QUESTION_OPTION5, q.getOption5());
        values.put(COLUMN_QUESTION_CORRECT_ANS, q.getCorrectOption());
        values.put(COLUMN_QUESTION_USER_RESPONSE, q.getUserResponse());
        values.put(COLUMN_QUESTION_STATUS, q.getQuesStatus());
        values.put(COLUMN_QUESTION_TIME_TAKEN, q.getQuesTime());
        values.put(COLUMN_QUESTION_CORRECT_ANS_KEY, q.getCorrectAnsKey());
        values.put(COLUMN_QUESTION_OPTION1_KEY, q.getOption1Key());
        values.put(COLUMN_QUESTION_OPTION2_KEY, q.getOption2Key());
        values.put(COLUMN_QUESTION_OPTION3_KEY, q.getOption3Key());
        values.put(COLUMN_QUESTION_OPTION4_KEY, q.getOption4Key());
        values.put(COLUMN_QUESTION_OPTION5_KEY, q.getOption5Key());
        values.put(COLUMN_QUESTION_POSITIVE_MARK, q.getPositiveMark());
        values.put(COLUMN_QUESTION_NEGATIVE_MARK, q.getNegativeMark());
        database.insert(TABLE_QUESTION, null, values);
    }

    public boolean isQuestionAvailable(String testId, String quesId) {
        try (Cursor c = database.query(TABLE_QUESTION, new String[]{COLUMN_QUESTION_ID},
                COLUMN_QUESTION_TEST_ID + "=? AND " + COLUMN_QUESTION_ID + "=?",
                new String[]{testId, quesId}, null, null, null)) {
            return c.getCount() > 0;
        }
    }

    public void deleteAllQuestionsByTest(String testId) {
        database.delete(TABLE_QUESTION, COLUMN_QUESTION_TEST_ID + "=?", new String[]{testId});
    }

    public void deleteAllQuestions() {
        database.delete(TABLE_QUESTION, null, null);
    }

    /** Empties every table (a session that has expired leaves no local data behind). */
    public void clearDatabase() {
        for (String table : new String[]{TABLE_APP_READING, TABLE_EXAM, TABLE_HOME_ELEMENT, TABLE_TEST,
                TABLE_QUESTION, TABLE_MENU_ELEMENT, TABLE_COMMUNITY, TABLE_POST, TABLE_CAREER_EXCHANGE,
                TABLE_CAREER_INSTITUTE, TABLE_AD}) {
            database.delete(table, null, null);
        }
    }

    public List<Question> getQuestionList(String testId) {
        return questions(COLUMN_QUESTION_TEST_ID + "=?", testId);
    }

    public List<Question> getQuestionListBySection(String testId, String sectionId) {
        return questions(COLUMN_QUESTION_TEST_ID + "=? AND " + COLUMN_QUESTION_SECTION_ID + "=?", testId, sectionId);
    }

    public void updateUserResponseWithStatus(String quesId, String userResponse, String status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_USER_RESPONSE, userResponse);
        values.put(COLUMN_QUESTION_STATUS, status);
        database.update(TABLE_QUESTION, values, COLUMN_QUESTION_ID + "=?", new String[]{quesId});
    }

    public void updateStatus(String quesId, String status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_STATUS, status);
        database.update(TABLE_QUESTION, values, COLUMN_QUESTION_ID + "=?", new String[]{quesId});
    }

    public void updateQuesTime(String quesId, String time) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_TIME_TAKEN, time);
        database.update(TABLE_QUESTION, values, COLUMN_QUESTION_ID + "=?", new String[]{quesId});
    }

    public long getTotalQuestion(String testId) {
        return getQuestionList(testId).size();
    }

    public long getTotalQuestionForSection(String testId, String sectionId) {
        return getQuestionListBySection(testId, sectionId).size();
    }

    public long getTotalCorrectQuestion(String testId) {
        return count(getQuestionList(testId), true);
    }

    public long getTotalCorrectQuestionForSection(String testId, String sectionId) {
        return count(getQuestionListBySection(testId, sectionId), true);
    }

    public long getTotalInCorrectQuestionForSection(String testId, String sectionId) {
        return count(getQuestionListBySection(testId, sectionId), false);
    }

    public long getTotalUnAttemptedQuestionForSection(String testId, String sectionId) {
        long n = 0;
        for (Question q : getQuestionListBySection(testId, sectionId)) {
            if (!isAttempted(q)) n++;
        }
        return n;
    }

    public double getTotalPositiveMarksObtainForTest(String testId) {
        return marks(getQuestionList(testId), true);
    }

    public double getTotalPositiveMarksObtainForSection(String testId, String sectionId) {
        return marks(getQuestionListBySection(testId, sectionId), true);
    }

    public double getTotalNegativeMarksObtainForTest(String testId) {
        return marks(getQuestionList(testId), false);
    }

    public double getTotalNegativeMarksObtainForSection(String testId, String sectionId) {
        return marks(getQuestionListBySection(testId, sectionId), false);
    }

    /** The most the test can give: every question's positive mark. */
    public double getTotalMarksForTest(String testId) {
        double total = 0;
        for (Question q : getQuestionList(testId)) total += mark(q.getPositiveMark());
        return total;
    }

    public long getTotalTimeTaken(String testId) {
        long total = 0;
        for (Question q : getQuestionList(testId)) total += Long.parseLong(q.getQuesTime());
        return total;
    }

    public long getTotalTimeTakenForSection(String testId, String sectionId) {
        long total = 0;
        for (long t : getQuestionTimeTakenForSection(testId, sectionId)) total += t;
        return total;
    }

    /** Each question's time in milliseconds, in question order. */
    public List<Long> getQuestionTimeTakenForSection(String testId, String sectionId) {
        List<Long> times = new ArrayList<>();
        for (Question q : getQuestionListBySection(testId, sectionId)) times.add(Long.parseLong(q.getQuesTime()));
        return times;
    }

    private List<Question> questions(String selection, String... args) {
        List<Question> list = new ArrayList<>();
        try (Cursor c = database.query(TABLE_QUESTION, null, selection, args, null, null, "rowid")) {
            while (c.moveToNext()) {
                Question q = new Question();
                q.setQuesId(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_ID)));
                q.setTestId(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_TEST_ID)));
                q.setQuesDescription(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_DESCRIPTION)));
                q.setQuesExplanation(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_EXPLANATION)));
                q.setSectionId(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_SECTION_ID)));
                q.setSectionName(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_SECTION_NAME)));
                q.setOption1(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION1)));
                q.setOption2(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION2)));
                q.setOption3(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION3)));
                q.setOption4(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION4)));
                q.setOption5(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION5)));
                q.setCorrectOption(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_CORRECT_ANS)));
                q.setUserResponse(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_USER_RESPONSE)));
                q.setQuesStatus(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_STATUS)));
                q.setQuesTime(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_TIME_TAKEN)));
                q.setCorrectAnsKey(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_CORRECT_ANS_KEY)));
                q.setOption1Key(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION1_KEY)));
                q.setOption2Key(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION2_KEY)));
                q.setOption3Key(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION3_KEY)));
                q.setOption4Key(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION4_KEY)));
                q.setOption5Key(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_OPTION5_KEY)));
                q.setPositiveMark(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_POSITIVE_MARK)));
                q.setNegativeMark(c.getString(c.getColumnIndexOrThrow(COLUMN_QUESTION_NEGATIVE_MARK)));
                list.add(q);
            }
        }
        return list;
    }

    /** Unattempted: no response, or the response "0" (no option chosen). */
    private static boolean isAttempted(Question q) {
        String r = q.getUserResponse();
        return r != null && !r.isEmpty() && !r.equals("0");
    }

    /** Correct: the response is the correct option; incorrect: attempted and not correct. */
    private static boolean isCorrect(Question q) {
        return isAttempted(q) && q.getUserResponse().equals(q.getCorrectOption());
    }

    private static long count(List<Question> list, boolean correct) {
        long n = 0;
        for (Question q : list) {
            if (isAttempted(q) && isCorrect(q) == correct) n++;
        }
        return n;
    }

    /** Positive marks of the correct questions, or negative marks of the incorrect ones. */
    private static double marks(List<Question> list, boolean positive) {
        double total = 0;
        for (Question q : list) {
            if (isAttempted(q) && isCorrect(q) == positive) {
                total += mark(positive ? q.getPositiveMark() : q.getNegativeMark());
            }
        }
        return total;
    }

    private static double mark(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
