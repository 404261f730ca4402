/*
 * Shares one SQLiteDatabase across the process behind a counted open and close. It maps rows of
 * the exam, home element, test, reading, post, community, institute and question tables to model
 * objects and back. initializeInstance must run before getInstance, and openDatabase must run
 * before any query or write, because every data method uses the database field directly. The
 * question methods also work out a test's or a section's results (correct, incorrect and
 * unattempted counts, marks and time) in Java from the rows that getQuestionList or
 * getQuestionListBySection return.
 */
package com.nortazo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortazo.model.AppReading;
import com.nortazo.model.CareerInstitute;
import com.nortazo.model.Community;
import com.nortazo.model.Exam;
import com.nortazo.model.Post;
import com.nortazo.model.Question;
import com.nortazo.model.TestRepo;

import java.util.ArrayList;
import java.util.List;

import static com.nortazo.db.DatabaseHelper.*;

/**
 * The app's one database: the Application sets it up with {@link DatabaseHelper}; screens open it
 * before use and close it after, and the shared connection closes on the last close.
 */
public class DatabaseManager {

    /**
     * Replaced on each initializeInstance call; getInstance throws until the first call.
     */
    private static DatabaseManager instance;
    /**
     * Static, so a later initializeInstance changes the helper used by every instance's
     * openDatabase, including one already handed out.
     */
    private static SQLiteOpenHelper helper;
    /**
     * Number of openDatabase calls not yet matched by a closeDatabase; it never drops below 0.
     */
    private int openCounter;
    /**
     * Null before the first open and after the last close.
     */
    private SQLiteDatabase database;

    /**
     * Must run before getInstance; a second call drops the old instance, with its open count, for
     * a new one.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper openHelper) {
        // A new Application (a new process, or the next test) starts with no connection open.
        instance = new DatabaseManager();
        helper = openHelper;
    }

    /**
     * Throws IllegalStateException rather than returning null when initializeInstance has not run.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first.");
        }
        return instance;
    }

    /**
     * Each call must be paired with one closeDatabase; being synchronized on the instance, the
     * count and the reopen check happen as one step per caller.
     */
    public synchronized SQLiteDatabase openDatabase() {
        // The count rises before the check, so the first caller sees 1 and opens the connection
        // while later callers share it. Example: open, open, close leaves the count at 1 and the
        // database open.
        openCounter++;
        // Also reopens when the connection is null or was closed elsewhere, even if the count is
        // above 1.
        if (openCounter == 1 || database == null || !database.isOpen()) {
            // getWritableDatabase may create or upgrade the file through the helper, and throws if
            // the database cannot be opened for writing.
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // A close with no matching open does not drive the count negative.
        if (openCounter > 0) {
            openCounter--;
        }
        // Only the close that brings the count to 0 ends the connection; setting the field to null
        // lets openDatabase see that a new one is needed.
        if (openCounter == 0 && database != null) {
            database.close();
            database = null;
        }
    }

    /** The stored profile of the institute with this hash (the table's inst_id), or null. */
    public CareerInstitute getCareerInstitute(String instHash) {
        // Null is returned when no row matches.
        CareerInstitute institute = null;
        // instHash is bound as a selection argument, so it is matched as a value and not as SQL
        // text; when several rows match, only the one the cursor reaches first is read.
        Cursor cursor = database.query(DatabaseHelper.TABLE_CAREER_INSTITUTE, null,
                DatabaseHelper.COLUMN_CAREER_INST_ID + " = ?", new String[]{instHash}, null, null, null);
        // moveToFirst is false on an empty result, which leaves institute null.
        if (cursor.moveToFirst()) {
            institute = new CareerInstitute();
            institute.instHash = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_ID);
            institute.instName = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_NAME);
            institute.title1 = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TITLE1);
            institute.title2 = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TITLE2);
            institute.city = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_CITY);
            institute.state = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_STATE);
            institute.logo = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_LOGO);
            institute.tab1Name = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB1_NAME);
            institute.tab1Text = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB1_TEXT);
            institute.tab2Name = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB2_NAME);
            institute.tab2Text = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB2_TEXT);
            institute.tab3Name = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB3_NAME);
            institute.tab3Text = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB3_TEXT);
            institute.tab4Name = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB4_NAME);
            institute.tab4Text = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB4_TEXT);
            institute.tab5Name = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB5_NAME);
            institute.tab5Text = text(cursor, DatabaseHelper.COLUMN_CAREER_INST_TAB5_TEXT);
        }
        cursor.close();
        return institute;
    }

    // GK grid, readings and the older test: the exam, home_element, test and
    // app_reading tables, read by the screens and filled by TargetSyncActivity.

    public String getHomeElementName(String elementId) {
        // An empty string, not null, is returned when no element has this id.
        String name = "";
        Cursor cursor = database.query(DatabaseHelper.TABLE_HOME_ELEMENT, new String[]{DatabaseHelper.COLUMN_HOME_ELEMENT_TITLE1},
                DatabaseHelper.COLUMN_HOME_ELEMENT_ID + " = ?", new String[]{elementId}, null, null, null);
        if (cursor.moveToFirst()) {
            // Index 0 is the only column requested, the element's title1.
            name = cursor.getString(0);
        }
        cursor.close();
        return name;
    }

    /** The exams tagged "GK", in their sequence. */
    public List<Exam> getGkExams() {
        // The list is empty, never null, when no exam matches.
        List<Exam> exams = new ArrayList<>();
        // Ordered by sequence number ascending, and the tag must equal "GK".
        Cursor cursor = database.query(DatabaseHelper.TABLE_EXAM, null, DatabaseHelper.COLUMN_EXAM_TAG + " = ?",
                new String[]{"GK"}, null, null, DatabaseHelper.COLUMN_EXAM_SEQUENCE_NO);
        while (cursor.moveToNext()) {
            Exam exam = new Exam();
            // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks the
            // column, so a renamed column fails at the first read.
            exam.examId = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_EXAM_ID));
            exam.examName = text(cursor, DatabaseHelper.COLUMN_EXAM_NAME);
            exam.sequenceNo = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_EXAM_SEQUENCE_NO));
            exam.status = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_EXAM_STATUS));
            exam.tag = text(cursor, DatabaseHelper.COLUMN_EXAM_TAG);
            exam.examTitle1 = text(cursor, DatabaseHelper.COLUMN_EXAM_TITLE1);
            exam.examTitle2 = text(cursor, DatabaseHelper.COLUMN_EXAM_TITLE2);
            exams.add(exam);
        }
        cursor.close();
        return exams;
    }

    /**
     * queryNumEntries counts the rows of the table, giving 0 when it is empty.
     */
    public long getAppReadingCount() {
        return DatabaseUtils.queryNumEntries(database, DatabaseHelper.TABLE_APP_READING);
    }

    public long getTestCount() {
        return DatabaseUtils.queryNumEntries(database, DatabaseHelper.TABLE_TEST);
    }

    /** The readings of a category, in their sequence. */
    public List<AppReading> getCurrentAffairsByCategory(String category) {
        // Readings come back in ascending sequence order, and the list is empty when the category
        // has none.
        List<AppReading> readings = new ArrayList<>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_APP_READING, null, DatabaseHelper.COLUMN_APP_READING_CATEGORY + " = ?",
                new String[]{category}, null, null, DatabaseHelper.COLUMN_APP_READING_SEQUENCE_NO);
        while (cursor.moveToNext()) {
            AppReading reading = new AppReading();
            reading.hash = text(cursor, DatabaseHelper.COLUMN_APP_READING_HASH);
            reading.title = text(cursor, DatabaseHelper.COLUMN_APP_READING_TITLE);
            reading.addDate = text(cursor, DatabaseHelper.COLUMN_APP_READING_ADD_DATE);
            reading.url = text(cursor, DatabaseHelper.COLUMN_APP_READING_URL);
            reading.category = text(cursor, DatabaseHelper.COLUMN_APP_READING_CATEGORY);
            reading.subcategory = text(cursor, DatabaseHelper.COLUMN_APP_READING_SUBCATEGORY);
            reading.type = text(cursor, DatabaseHelper.COLUMN_APP_READING_TYPE);
            reading.sequenceNo = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_APP_READING_SEQUENCE_NO));
            reading.content = text(cursor, DatabaseHelper.COLUMN_APP_READING_CONTENT);
            readings.add(reading);
        }
        cursor.close();
        return readings;
    }

    /** The stored tests of an exam, in their sequence. */
    public List<TestRepo.TestData> getTestsByExam(String examId) {
        // Tests come back in ascending sequence order, and the list is empty when the exam has
        // none.
        List<TestRepo.TestData> tests = new ArrayList<>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_TEST, null, DatabaseHelper.COLUMN_TEST_EXAM_ID + " = ?",
                new String[]{examId}, null, null, DatabaseHelper.COLUMN_TEST_SEQUENCE_NO);
        while (cursor.moveToNext()) {
            TestRepo.TestData test = new TestRepo.TestData();
            test.setTestHash(text(cursor, DatabaseHelper.COLUMN_TEST_HASH));
            // The exam id is read back as an int, although this method receives it as a String.
            test.setExamId(cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_TEST_EXAM_ID)));
            test.setTestName(text(cursor, DatabaseHelper.COLUMN_TEST_NAME));
            test.setTotalQues(text(cursor, DatabaseHelper.COLUMN_TEST_TOTAL_QUESTION));
            test.setTotalTime(text(cursor, DatabaseHelper.COLUMN_TEST_TOTAL_TIME));
            test.setTestDesc(text(cursor, DatabaseHelper.COLUMN_TEST_DESCRIPTION));
            test.setIsAttempted(cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_TEST_IS_ATTEMPTED)));
            // These mark columns are named by string literals, not DatabaseHelper constants, so
            // the spelling must match the schema and the names that insertTest writes.
            test.setPositiveMarks(cursor.getDouble(cursor.getColumnIndexOrThrow("test_positive_mark")));
            test.setNegativeMarks(cursor.getDouble(cursor.getColumnIndexOrThrow("test_negative_mark")));
            test.setTestTag(text(cursor, DatabaseHelper.COLUMN_TEST_TAG));
            tests.add(test);
        }
        cursor.close();
        return tests;
    }

    /**
     * Deleting any row with the same exam id before inserting makes this a replace: calling it
     * twice with one exam leaves one row. The two statements run separately, so if the insert
     * fails the old row is already gone.
     */
    public void insertExam(Exam exam) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_EXAM_ID, exam.getExamId());
        values.put(DatabaseHelper.COLUMN_EXAM_NAME, exam.getExamName());
        values.put(DatabaseHelper.COLUMN_EXAM_SEQUENCE_NO, exam.getSequenceNo());
        values.put(DatabaseHelper.COLUMN_EXAM_STATUS, exam.getStatus());
        values.put(DatabaseHelper.COLUMN_EXAM_TAG, exam.getTag());
        values.put(DatabaseHelper.COLUMN_EXAM_TITLE1, exam.getExamTitle1());
        values.put(DatabaseHelper.COLUMN_EXAM_TITLE2, exam.getExamTitle2());
        database.delete(DatabaseHelper.TABLE_EXAM, DatabaseHelper.COLUMN_EXAM_ID + " = ?", new String[]{String.valueOf(exam.getExamId())});
        database.insert(DatabaseHelper.TABLE_EXAM, null, values);
    }

    public void insertHomeElement(int elementId, int status, String title1, String title2, int sequenceNo) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_HOME_ELEMENT_ID, elementId);
        values.put(DatabaseHelper.COLUMN_HOME_ELEMENT_STATUS, status);
        values.put(DatabaseHelper.COLUMN_HOME_ELEMENT_TITLE1, title1);
        values.put(DatabaseHelper.COLUMN_HOME_ELEMENT_TITLE2, title2);
        values.put(DatabaseHelper.COLUMN_HOME_ELEMENT_SEQUENCE_NO, sequenceNo);
        // Replaces any row with this element id, the same way insertExam does.
        database.delete(DatabaseHelper.TABLE_HOME_ELEMENT, DatabaseHelper.COLUMN_HOME_ELEMENT_ID + " = ?", new String[]{String.valueOf(elementId)});
        database.insert(DatabaseHelper.TABLE_HOME_ELEMENT, null, values);
    }

    /**
     * Writes every field of the test, including add date, status, notify flag and the stored
     * attempt, though getTestsByExam reads back only some of them.
     */
    public void insertTest(TestRepo.TestData test) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_TEST_HASH, test.getTestHash());
        values.put(DatabaseHelper.COLUMN_TEST_EXAM_ID, test.getExamId());
        values.put(DatabaseHelper.COLUMN_TEST_NAME, test.getTestName());
        values.put(DatabaseHelper.COLUMN_TEST_TOTAL_QUESTION, test.getTotalQues());
        values.put(DatabaseHelper.COLUMN_TEST_TOTAL_TIME, test.getTotalTime());
        values.put(DatabaseHelper.COLUMN_TEST_DESCRIPTION, test.getTestDesc());
        values.put(DatabaseHelper.COLUMN_TEST_ADD_DATE, test.getTestAddDate());
        values.put(DatabaseHelper.COLUMN_TEST_STATUS, test.getTestStatus());
        values.put(DatabaseHelper.COLUMN_TEST_IS_ATTEMPTED, test.getIsAttempted());
        values.put(DatabaseHelper.COLUMN_TEST_SEQUENCE_NO, test.getSequenceNo());
        values.put(DatabaseHelper.COLUMN_TEST_IS_NOTIFY, test.getIsNotify());
        values.put("test_positive_mark", test.getPositiveMarks());
        values.put("test_negative_mark", test.getNegativeMarks());
        values.put("mark_obtain", test.getMarkObtain());
        values.put("percentage", test.getPercentage());
        values.put(DatabaseHelper.COLUMN_TEST_TAG, test.getTestTag());
        // Keyed by test hash: an existing row with this hash is deleted first, so any attempt
        // stored by updateTestAttempt is overwritten with whatever this test carries.
        database.delete(DatabaseHelper.TABLE_TEST, DatabaseHelper.COLUMN_TEST_HASH + " = ?", new String[]{test.getTestHash()});
        database.insert(DatabaseHelper.TABLE_TEST, null, values);
    }

    public void insertAppReading(AppReading reading) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_APP_READING_HASH, reading.getHash());
        values.put(DatabaseHelper.COLUMN_APP_READING_TITLE, reading.getTitle());
        values.put(DatabaseHelper.COLUMN_APP_READING_ADD_DATE, reading.getAddDate());
        values.put(DatabaseHelper.COLUMN_APP_READING_URL, reading.getUrl());
        values.put(DatabaseHelper.COLUMN_APP_READING_CATEGORY, reading.getCategory());
        values.put(DatabaseHelper.COLUMN_APP_READING_SUBCATEGORY, reading.getSubcategory());
        values.put(DatabaseHelper.COLUMN_APP_READING_TYPE, reading.getType());
        values.put(DatabaseHelper.COLUMN_APP_READING_SEQUENCE_NO, reading.getSequenceNo());
        values.put(DatabaseHelper.COLUMN_APP_READING_CONTENT, reading.getContent());
        // Keyed by reading hash, replacing any earlier copy of the reading.
        database.delete(DatabaseHelper.TABLE_APP_READING, DatabaseHelper.COLUMN_APP_READING_HASH + " = ?", new String[]{reading.getHash()});
        database.insert(DatabaseHelper.TABLE_APP_READING, null, values);
    }

    // Posts, communities and attempted tests (dashboard, post moderation)

    public Post getPostById(String postId) {
        Cursor cursor = database.query(DatabaseHelper.TABLE_POST, null, DatabaseHelper.COLUMN_POST_ID + " = ?",
                new String[]{postId}, null, null, null);
        // Null is returned when no post has this id.
        Post post = cursor.moveToFirst() ? readPost(cursor) : null;
        cursor.close();
        return post;
    }

    /** The stored posts, newest first. */
    public List<Post> getAllPosts() {
        List<Post> posts = new ArrayList<>();
        // Ordered by post id descending, not by post date.
        Cursor cursor = database.query(DatabaseHelper.TABLE_POST, null, null, null, null, null,
                DatabaseHelper.COLUMN_POST_ID + " DESC");
        // readPost reads the row the cursor is on, so it is called once for each step of the loop.
        while (cursor.moveToNext()) {
            posts.add(readPost(cursor));
        }
        cursor.close();
        return posts;
    }

    public long getPostCount() {
        return DatabaseUtils.queryNumEntries(database, DatabaseHelper.TABLE_POST);
    }

    /** The newest stored post's id, 0 with none stored. */
    public long getMaxPostId() {
        // MAX is NULL on an empty table, and IFNULL turns that into 0.
        return DatabaseUtils.longForQuery(database, "SELECT IFNULL(MAX(" + DatabaseHelper.COLUMN_POST_ID + "), 0) FROM "
                + DatabaseHelper.TABLE_POST, null);
    }

    /**
     * No delete comes before this insert, so unlike insertExam it does not replace an existing
     * row.
     */
    public void insertPost(Post post) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_POST_ID, post.getPostId());
        values.put(DatabaseHelper.COLUMN_POST_COMMUNITY_ID, post.getCommunityId());
        values.put(DatabaseHelper.COLUMN_POST_COMMUNITY_HASH, post.getCommunityHashTag());
        values.put(DatabaseHelper.COLUMN_POST_COMMUNITY_TAG, post.getTag());
        values.put(DatabaseHelper.COLUMN_POST_TITLE, post.getPostTitle());
        values.put(DatabaseHelper.COLUMN_POST_DESCRIPTION, post.getPostDescription());
        values.put(DatabaseHelper.COLUMN_POST_DATE, post.getPostDate());
        values.put(DatabaseHelper.COLUMN_POST_IMAGE, post.getPostImage());
        values.put(DatabaseHelper.COLUMN_POST_VIDEO_URL, post.getVideoUrl());
        values.put(DatabaseHelper.COLUMN_POST_STATUS, post.getStatus());
        values.put(DatabaseHelper.COLUMN_POST_USER_ID, post.getUserId());
        values.put(DatabaseHelper.COLUMN_POST_USER_FNAME, post.getFname());
        values.put(DatabaseHelper.COLUMN_POST_USER_LNAME, post.getLname());
        values.put(DatabaseHelper.COLUMN_POST_USER_IMAGE, post.getUserImage());
        values.put(DatabaseHelper.COLUMN_POST_USER_JOB_TITLE, post.getJobTitle());
        values.put(DatabaseHelper.COLUMN_POST_USER_ORG, post.getUserOrgName());
        values.put(DatabaseHelper.COLUMN_POST_USER_CITY, post.getCityName());
        database.insert(DatabaseHelper.TABLE_POST, null, values);
    }

    public void deletePostById(int postId) {
        database.delete(DatabaseHelper.TABLE_POST, DatabaseHelper.COLUMN_POST_ID + " = ?",
                new String[]{String.valueOf(postId)});
    }

    /**
     * Reads the cursor's current row; callers position the cursor before calling it.
     */
    private Post readPost(Cursor cursor) {
        Post post = new Post();
        // The post id is the only column read as an integer; every other column, status included,
        // is read as a string.
        post.postId = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseHelper.COLUMN_POST_ID));
        post.communityId = text(cursor, DatabaseHelper.COLUMN_POST_COMMUNITY_ID);
        post.communityHashTag = text(cursor, DatabaseHelper.COLUMN_POST_COMMUNITY_HASH);
        post.tag = text(cursor, DatabaseHelper.COLUMN_POST_COMMUNITY_TAG);
        post.postTitle = text(cursor, DatabaseHelper.COLUMN_POST_TITLE);
        post.postDescription = text(cursor, DatabaseHelper.COLUMN_POST_DESCRIPTION);
        post.postDate = text(cursor, DatabaseHelper.COLUMN_POST_DATE);
        post.postImage = text(cursor, DatabaseHelper.COLUMN_POST_IMAGE);
        post.videoUrl = text(cursor, DatabaseHelper.COLUMN_POST_VIDEO_URL);
        post.status = text(cursor, DatabaseHelper.COLUMN_POST_STATUS);
        post.userId = text(cursor, DatabaseHelper.COLUMN_POST_USER_ID);
        post.fname = text(cursor, DatabaseHelper.COLUMN_POST_USER_FNAME);
        post.lname = text(cursor, DatabaseHelper.COLUMN_POST_USER_LNAME);
        post.userImage = text(cursor, DatabaseHelper.COLUMN_POST_USER_IMAGE);
        post.jobTitle = text(cursor, DatabaseHelper.COLUMN_POST_USER_JOB_TITLE);
        post.userOrgName = text(cursor, DatabaseHelper.COLUMN_POST_USER_ORG);
        post.cityName = text(cursor, DatabaseHelper.COLUMN_POST_USER_CITY);
        return post;
    }

    private static String text(Cursor cursor, String column) {
        // getString returns null for a SQL NULL, so model fields read through this method may be
        // null.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public List<Community> getAllCommunities() {
        List<Community> communities = new ArrayList<>();
        // No ordering is given, so communities come back in whatever order SQLite returns them.
        Cursor cursor = database.query(DatabaseHelper.TABLE_COMMUNITY, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Community community = new Community();
            community.communityId = text(cursor, DatabaseHelper.COLUMN_COMMUNITY_ID);
            community.tag = text(cursor, DatabaseHelper.COLUMN_COMMUNITY_TAG);
            community.communityHashTag = text(cursor, DatabaseHelper.COLUMN_COMMUNITY_HASHTAG);
            communities.add(community);
        }
        cursor.close();
        return communities;
    }

    /** Replaces the stored communities with these. */
    public void replaceCommunities(List<Community> communities) {
        // Every row is deleted first, so an empty list leaves the table empty; the inserts then
        // run one statement at a time, with no transaction around them.
        database.delete(DatabaseHelper.TABLE_COMMUNITY, null, null);
        for (Community community : communities) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COLUMN_COMMUNITY_ID, community.getCommunityId());
            values.put(DatabaseHelper.COLUMN_COMMUNITY_TAG, community.getTag());
            values.put(DatabaseHelper.COLUMN_COMMUNITY_HASHTAG, community.getCommunityHashTag());
            database.insert(DatabaseHelper.TABLE_COMMUNITY, null, values);
        }
    }

    /** Stores the stored test's attempt: attempted, with its marks obtained and percentage. */
    public void updateTestAttempt(String testHash, double markObtain, double percentage) {
        ContentValues values = new ContentValues();
        // Only is_attempted, mark_obtain and percentage change; a hash with no stored row updates
        // nothing and raises no error.
        values.put(DatabaseHelper.COLUMN_TEST_IS_ATTEMPTED, 1);
        values.put("mark_obtain", markObtain);
        values.put("percentage", percentage);
        database.update(DatabaseHelper.TABLE_TEST, values, DatabaseHelper.COLUMN_TEST_HASH + " = ?", new String[]{testHash});
    }

    /** The attempted stored tests as {name, marks obtained, percentage}. */
    public List<String[]> getAttemptedTests() {
        List<String[]> tests = new ArrayList<>();
        // is_attempted is matched against the string "1", and the rows come back in ascending
        // sequence order.
        Cursor cursor = database.query(DatabaseHelper.TABLE_TEST, new String[]{DatabaseHelper.COLUMN_TEST_NAME, "mark_obtain", "percentage"},
                DatabaseHelper.COLUMN_TEST_IS_ATTEMPTED + " = ?", new String[]{"1"}, null, null, DatabaseHelper.COLUMN_TEST_SEQUENCE_NO);
        while (cursor.moveToNext()) {
            // Column indexes follow the projection: 0 is the name, 1 mark_obtain and 2 percentage,
            // all read as text through getString.
            tests.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        }
        cursor.close();
        return tests;
    }

    // ---- question table (full length tests); callers open the database around these calls ----

    public void insertQuestion(Question q) {
        // Inserts without deleting first; isQuestionAvailable lets a caller check for the same
        // test and question ids before adding.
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
        // try-with-resources closes the cursor even if the count throws.
        try (Cursor c = database.query(TABLE_QUESTION, new String[]{COLUMN_QUESTION_ID},
                COLUMN_QUESTION_TEST_ID + "=? AND " + COLUMN_QUESTION_ID + "=?",
                new String[]{testId, quesId}, null, null, null)) {
            // True when at least one row matches both ids.
            return c.getCount() > 0;
        }
    }

    public void deleteAllQuestionsByTest(String testId) {
        // Removes only this test's questions; the test's own row in the test table stays.
        database.delete(TABLE_QUESTION, COLUMN_QUESTION_TEST_ID + "=?", new String[]{testId});
    }

    public void deleteAllQuestions() {
        database.delete(TABLE_QUESTION, null, null);
    }

    /** Empties every table (a session that has expired leaves no local data behind). */
    public void clearDatabase() {
        // Tables are emptied, not dropped; a table added to the schema must be added to this list
        // to be cleared.
        for (String table : new String[]{TABLE_APP_READING, TABLE_EXAM, TABLE_HOME_ELEMENT, TABLE_TEST,
                TABLE_QUESTION, TABLE_MENU_ELEMENT, TABLE_COMMUNITY, TABLE_POST, TABLE_CAREER_EXCHANGE,
                TABLE_CAREER_INSTITUTE, TABLE_AD}) {
            database.delete(table, null, null);
        }
    }

    public List<Question> getQuestionList(String testId) {
        // questions() sorts by rowid, so the list keeps the order the rows were stored in.
        return questions(COLUMN_QUESTION_TEST_ID + "=?", testId);
    }

    public List<Question> getQuestionListBySection(String testId, String sectionId) {
        // Both ids must match, so a section id shared by two tests returns only this test's
        // questions.
        return questions(COLUMN_QUESTION_TEST_ID + "=? AND " + COLUMN_QUESTION_SECTION_ID + "=?", testId, sectionId);
    }

    public void updateUserResponseWithStatus(String quesId, String userResponse, String status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_USER_RESPONSE, userResponse);
        values.put(COLUMN_QUESTION_STATUS, status);
        // Matches on question id alone, so a question id stored under two tests is updated in
        // both.
        database.update(TABLE_QUESTION, values, COLUMN_QUESTION_ID + "=?", new String[]{quesId});
    }

    public void updateStatus(String quesId, String status) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_STATUS, status);
        // Keyed on question id only, like updateUserResponseWithStatus.
        database.update(TABLE_QUESTION, values, COLUMN_QUESTION_ID + "=?", new String[]{quesId});
    }

    public void updateQuesTime(String quesId, String time) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUESTION_TIME_TAKEN, time);
        // The time is stored as given; the time totals below later parse it with Long.parseLong.
        database.update(TABLE_QUESTION, values, COLUMN_QUESTION_ID + "=?", new String[]{quesId});
    }

    public long getTotalQuestion(String testId) {
        // Counts by loading every row of the test; each total below runs a fresh query in the same
        // way.
        return getQuestionList(testId).size();
    }

    public long getTotalQuestionForSection(String testId, String sectionId) {
        return getQuestionListBySection(testId, sectionId).size();
    }

    public long getTotalCorrectQuestion(String testId) {
        // Counts attempted questions whose response equals the correct option.
        return count(getQuestionList(testId), true);
    }

    public long getTotalCorrectQuestionForSection(String testId, String sectionId) {
        return count(getQuestionListBySection(testId, sectionId), true);
    }

    public long getTotalInCorrectQuestionForSection(String testId, String sectionId) {
        // Incorrect means attempted with a response other than the correct option.
        return count(getQuestionListBySection(testId, sectionId), false);
    }

    public long getTotalUnAttemptedQuestionForSection(String testId, String sectionId) {
        long n = 0;
        for (Question q : getQuestionListBySection(testId, sectionId)) {
            // Every question that fails isAttempted counts here, so correct plus incorrect plus
            // unattempted equals the section's total.
            if (!isAttempted(q)) n++;
        }
        return n;
    }

    public double getTotalPositiveMarksObtainForTest(String testId) {
        // Sums the positive mark of each correct question.
        return marks(getQuestionList(testId), true);
    }

    public double getTotalPositiveMarksObtainForSection(String testId, String sectionId) {
        return marks(getQuestionListBySection(testId, sectionId), true);
    }

    public double getTotalNegativeMarksObtainForTest(String testId) {
        // Sums the negative mark of each incorrect question; unattempted questions add nothing.
        return marks(getQuestionList(testId), false);
    }

    public double getTotalNegativeMarksObtainForSection(String testId, String sectionId) {
        return marks(getQuestionListBySection(testId, sectionId), false);
    }

    /** The most the test can give: every question's positive mark. */
    public double getTotalMarksForTest(String testId) {
        double total = 0;
        // Adds every question's positive mark, attempted or not, and an empty or null mark counts
        // as 0. Example: 10 questions marked "2" give 20.0.
        for (Question q : getQuestionList(testId)) total += mark(q.getPositiveMark());
        return total;
    }

    public long getTotalTimeTaken(String testId) {
        long total = 0;
        // Each stored time must parse as a long; a null or non-numeric time throws
        // NumberFormatException and ends the sum.
        for (Question q : getQuestionList(testId)) total += Long.parseLong(q.getQuesTime());
        return total;
    }

    public long getTotalTimeTakenForSection(String testId, String sectionId) {
        long total = 0;
        // Sums the list built by getQuestionTimeTakenForSection, so the same parsing rule applies.
        for (long t : getQuestionTimeTakenForSection(testId, sectionId)) total += t;
        return total;
    }

    /** Each question's time in milliseconds, in question order. */
    public List<Long> getQuestionTimeTakenForSection(String testId, String sectionId) {
        List<Long> times = new ArrayList<>();
        // A null or non-numeric time throws NumberFormatException, and no partial list is
        // returned.
        for (Question q : getQuestionListBySection(testId, sectionId)) times.add(Long.parseLong(q.getQuesTime()));
        return times;
    }

    private List<Question> questions(String selection, String... args) {
        List<Question> list = new ArrayList<>();
        // args are bound to the ? marks in order, so their count must match; ordering by rowid
        // returns the rows in the order they were stored.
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
                // Marks are kept as strings and parsed only when mark() sums them.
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
        // Example: null, "" and "0" are unattempted, while "3" is attempted.
        return r != null && !r.isEmpty() && !r.equals("0");
    }

    /** Correct: the response is the correct option; incorrect: attempted and not correct. */
    private static boolean isCorrect(Question q) {
        // An exact string match: a response of "2" against a correct option of "2" is correct,
        // while "02" is not.
        return isAttempted(q) && q.getUserResponse().equals(q.getCorrectOption());
    }

    private static long count(List<Question> list, boolean correct) {
        long n = 0;
        for (Question q : list) {
            // isAttempted is checked first, so with correct false only attempted wrong answers
            // count. Example: responses "2", "0", null and "3" against correct option "2" give 1
            // correct, 1 incorrect and 2 unattempted.
            if (isAttempted(q) && isCorrect(q) == correct) n++;
        }
        return n;
    }

    /** Positive marks of the correct questions, or negative marks of the incorrect ones. */
    private static double marks(List<Question> list, boolean positive) {
        double total = 0;
        for (Question q : list) {
            // Example: three questions with positive mark "2" and negative mark "0.5", two right
            // and one wrong, give 4.0 for positive and 0.5 for negative; the stored negative marks
            // are added as they are, with no change of sign.
            if (isAttempted(q) && isCorrect(q) == positive) {
                total += mark(positive ? q.getPositiveMark() : q.getNegativeMark());
            }
        }
        return total;
    }

    private static double mark(String text) {
        // A non-numeric mark throws NumberFormatException.
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
