/*
 * Defines the app's local SQLite schema: table and column name constants, the CREATE TABLE
 * statements built from them, and the SQLiteOpenHelper callbacks that apply them. On a fresh
 * install onCreate creates all eleven tables. When the stored version is lower than
 * DATABASE_VERSION, onUpgrade runs. From version 24 it rebuilds only the question table; from any
 * other older version it drops every table and calls onCreate again. The constants are public, so
 * code that reads and writes these tables can use the same names the statements were built with.
 */
package com.nortazo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

/**
 * SQLiteOpenHelper opens the file named by DATABASE_NAME and compares its stored version with
 * DATABASE_VERSION to decide whether onCreate or onUpgrade runs; this class supplies only those
 * two callbacks.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // table names
    public static final String TABLE_TEST           = "test";
    public static final String TABLE_QUESTION       = "question";
    public static final String TABLE_POST           = "post";
    public static final String TABLE_EXAM           = "exam";
    public static final String TABLE_MENU_ELEMENT   = "menu_element";
    public static final String TABLE_AD             = "ad";
    public static final String TABLE_HOME_ELEMENT   = "home_element";
    public static final String TABLE_APP_READING    = "app_reading";
    public static final String TABLE_COMMUNITY      = "community";
    public static final String TABLE_CAREER_EXCHANGE= "career_exchange";
    public static final String TABLE_CAREER_INSTITUTE = "career_institute";
    /**
     * File name inside the app's database directory; changing it makes the helper open a new empty
     * database and leaves the old file in place.
     */
    private static final String DATABASE_NAME       = "NortaZo.db";
    /**
     * Raising this makes onUpgrade run on devices with a lower stored version; with the logic
     * below, 25 to 26 wipes every table, while 24 to 26 rebuilds only the question table. Lowering
     * it reaches SQLiteOpenHelper's default onDowngrade, which throws.
     */
    public static final int DATABASE_VERSION =26;
    // test column names
    public static final String COLUMN_EXAM_ID               = "exam_id";
    public static final String COLUMN_TEST_EXAM_ID          = "exam_id";
    public static final String COLUMN_TEST_HASH             = "test_hash";
    public static final String COLUMN_TEST_NAME             = "test_name";
    public static final String COLUMN_TEST_TOTAL_QUESTION   = "total_question";
    public static final String COLUMN_TEST_TOTAL_TIME       = "total_time";
    public static final String COLUMN_TEST_DESCRIPTION      = "test_description";
    public static final String COLUMN_TEST_ADD_DATE         = "test_add_date";
    public static final String COLUMN_TEST_STATUS           = "test_status";
    public static final String COLUMN_TEST_IS_ATTEMPTED     = "is_attempted";
    /**
     * Several tables reuse sequence_no, status, tag, title1 and title2 as column names, so a query
     * joining two of them has to qualify these columns with the table name.
     */
    public static final String COLUMN_TEST_SEQUENCE_NO      = "sequence_no";
    public static final String COLUMN_TEST_IS_NOTIFY        = "is_notify";
    public static final String COLUMN_TEST_TAG              = "tag";

    // question column names
    public static final String COLUMN_QUESTION_ID               = "ques_id";
    public static final String COLUMN_QUESTION_TEST_ID          = "ques_test_id";
    public static final String COLUMN_QUESTION_DESCRIPTION      = "ques_desc";
    public static final String COLUMN_QUESTION_EXPLANATION      = "ques_explanation";
    public static final String COLUMN_QUESTION_SECTION_ID       = "section_id";
    public static final String COLUMN_QUESTION_SECTION_NAME     = "section_name";
    public static final String COLUMN_QUESTION_OPTION1          = "option1";
    public static final String COLUMN_QUESTION_OPTION2          = "option2";
    public static final String COLUMN_QUESTION_OPTION3          = "option3";
    public static final String COLUMN_QUESTION_OPTION4          = "option4";
    public static final String COLUMN_QUESTION_OPTION5          = "option5";
    public static final String COLUMN_QUESTION_CORRECT_ANS      = "correct_ans";
    /**
     * The question statement gives user_ans a default of an empty string, so a question inserted
     * without a response reads back as '' rather than null.
     */
    public static final String COLUMN_QUESTION_USER_RESPONSE    = "user_ans";
    public static final String COLUMN_QUESTION_STATUS           = "ques_status";
    /**
     * ques_time is TEXT with a default of '0', so any arithmetic on it needs a conversion from
     * string first.
     */
    public static final String COLUMN_QUESTION_TIME_TAKEN       = "ques_time";
    public static final String COLUMN_QUESTION_CORRECT_ANS_KEY  = "ans_key";
    public static final String COLUMN_QUESTION_OPTION1_KEY      = "option1_key";
    public static final String COLUMN_QUESTION_OPTION2_KEY      = "option2_key";
    public static final String COLUMN_QUESTION_OPTION3_KEY      = "option3_key";
    public static final String COLUMN_QUESTION_OPTION4_KEY      = "option4_key";
    public static final String COLUMN_QUESTION_OPTION5_KEY      = "option5_key";
    /**
     * Both mark columns are declared TEXT in the question table, while the test table keeps its
     * mark columns as REAL.
     */
    public static final String COLUMN_QUESTION_POSITIVE_MARK    = "positive_mark";
    public static final String COLUMN_QUESTION_NEGATIVE_MARK    = "negative_mark";

    // exam column names
    public static final String COLUMN_EXAM_NAME                 = "exam_name";
    public static final String COLUMN_EXAM_SEQUENCE_NO          = "sequence_no";
    public static final String COLUMN_EXAM_STATUS               = "status";
    public static final String COLUMN_EXAM_TAG                  = "tag";
    public static final String COLUMN_EXAM_TITLE1               = "title1";
    public static final String COLUMN_EXAM_TITLE2               = "title2";
    public static final String COLUMN_EXAM_LAST_OPEN_DATE       = "last_open_date";


    // home element
    public static final  String COLUMN_HOME_ELEMENT_ID = "element_id";
    public static final  String COLUMN_HOME_ELEMENT_STATUS = "status";
    public static final  String COLUMN_HOME_ELEMENT_TITLE1 = "title1";
    public static final  String COLUMN_HOME_ELEMENT_TITLE2 = "title2";
    /**
     * Home element rows carry their own sequence_no, which is stored as INTEGER, so ORDER BY on it
     * sorts numerically.
     */
    public static final  String COLUMN_HOME_ELEMENT_SEQUENCE_NO = "sequence_no";

    // menu element
    public static final  String COLUMN_MENU_ELEMENT_ID = "menu_id";
    public static final  String COLUMN_MENU_ELEMENT_TITLE1 = "title1";
    public static final  String COLUMN_MENU_ELEMENT_TITLE2 = "title2";
    public static final  String COLUMN_MENU_ELEMENT_CATEGORY = "category";
    /**
     * Shares the string "sequence_no" with the test, exam, home element and app reading constants.
     */
    public static final  String COLUMN_MENU_ELEMENT_SEQUENCE_NO = "sequence_no";
    public static final  String COLUMN_MENU_ELEMENT_STATUS = "status";

    // app reading

    public static final  String COLUMN_APP_READING_HASH = "post_hash";
    public static final  String COLUMN_APP_READING_CATEGORY = "category";
    public static final  String COLUMN_APP_READING_SUBCATEGORY = "subcategory";
    public static final  String COLUMN_APP_READING_TYPE = "type";
    public static final  String COLUMN_APP_READING_TITLE = "title";
    public static final  String COLUMN_APP_READING_CONTENT = "content";
    public static final  String COLUMN_APP_READING_URL = "url";
    public static final  String COLUMN_APP_READING_ADD_DATE = "add_date";
    public static final  String COLUMN_APP_READING_SEQUENCE_NO = "sequence_no";
    public static final  String COLUMN_APP_READING_IS_NOTIFY = "is_notify";
    /**
     * bookmark has no default in its CREATE statement, so it stays null until a value is written.
     */
    public static final  String COLUMN_APP_READING_BOOKMARK = "bookmark";

    // community
    public static final  String COLUMN_COMMUNITY_ID = "community_id";
    public static final  String COLUMN_COMMUNITY_TAG = "tag";
    public static final  String COLUMN_COMMUNITY_ABOUT = "about";
    public static final  String COLUMN_COMMUNITY_POST_COUNT = "post_count";
    public static final  String COLUMN_COMMUNITY_FOLLOWER_COUNT = "follower_count";
    public static final  String COLUMN_COMMUNITY_STATUS = "status";
    /**
     * The community table stores this as "hashtag", while the post table keeps its copy under
     * "community_hashtag" (COLUMN_POST_COMMUNITY_HASH).
     */
    public static final  String COLUMN_COMMUNITY_HASHTAG = "hashtag";

    // post
    public static final  String COLUMN_POST_ID = "post_id";
    /**
     * Stored as TEXT to match community_id in the community table, even though post_id itself is
     * INTEGER.
     */
    public static final  String COLUMN_POST_COMMUNITY_ID = "post_community_id";
    public static final  String COLUMN_POST_TITLE = "post_title";
    public static final  String COLUMN_POST_DESCRIPTION = "post_description";
    public static final  String COLUMN_POST_USER_ID = "user_id";
    public static final  String COLUMN_POST_USER_FNAME = "fname";
    public static final  String COLUMN_POST_USER_LNAME = "lname";
    public static final  String COLUMN_POST_USER_ORG = "user_org";
    public static final  String COLUMN_POST_USER_JOB_TITLE = "user_job_title";
    public static final  String COLUMN_POST_USER_CITY = "city";
    public static final  String COLUMN_POST_USER_IMAGE = "user_image";
    public static final  String COLUMN_POST_TYPE = "post_type";
    public static final  String COLUMN_POST_DATE = "post_date";
    public static final  String COLUMN_POST_IMAGE = "post_image";
    public static final  String COLUMN_POST_VIDEO_URL = "video_url";
    public static final  String COLUMN_POST_COMMENT_COUNT = "comment_count";
    public static final  String COLUMN_POST_VIEW_COUNT = "view_count";
    public static final  String COLUMN_POST_UPVOTE_COUNT = "upvote_count";
    public static final  String COLUMN_POST_SPAM_COUNT = "spam_count";
    public static final  String COLUMN_POST_UPVOTE_FLAG = "upvote_flag";
    /**
     * Same string as the community, exam and test tag columns, but here it is a column of the post
     * table.
     */
    public static final  String COLUMN_POST_COMMUNITY_TAG = "tag";
    public static final  String COLUMN_POST_STATUS = "status";
    public static final  String COLUMN_POST_QUESTION_REWARD = "question_reward";
    public static final  String COLUMN_POST_CORRECT_RESPONSE = "correct_response";
    public static final  String COLUMN_POST_IS_USER_POST = "is_user_post";
    public static final  String COLUMN_POST_IS_NOTIFY = "is_notify";
    public static final  String COLUMN_POST_QUESTION_ATTEMPT_MESSAGE = "question_attempt_message";
    public static final  String COLUMN_POST_IS_QUESTION_CORRECT = "is_question_correct";
    public static final  String COLUMN_POST_QUESTION_ATTEMPT_FLAG = "question_attempt_flag";
    public static final  String COLUMN_POST_APP_ID = "app_id";
    public static final  String COLUMN_POST_RESERVE1 = "reserve1";
    public static final  String COLUMN_POST_COMMUNITY_HASH = "community_hashtag";
    /**
     * Declared with DEFAULT 0, so a post inserted without this value starts at 0.
     */
    public static final  String COLUMN_POST_IS_READ = "is_read";

    // career exchange
    public static final  String COLUMN_CAREER_COMMENT_ID = "comment_id";
    public static final  String COLUMN_CAREER_COMMENT = "comment";
    public static final  String COLUMN_CAREER_POST_USER_ID = "post_user_id";
    public static final  String COLUMN_CAREER_USER_ID = "user_id";
    /**
     * The career exchange table names these columns first_name and last_name, unlike the post
     * table's fname and lname, so the two tables can't share column-name constants.
     */
    public static final  String COLUMN_CAREER_USER_FNAME = "first_name";
    public static final  String COLUMN_CAREER_USER_LNAME = "last_name";
    public static final  String COLUMN_CAREER_USER_TYPE = "user_type";
    public static final  String COLUMN_CAREER_USER_IMAGE_URL = "user_image_url";
    public static final  String COLUMN_CAREER_COMMENT_DATE = "comment_date";
    public static final  String COLUMN_CAREER_SERVER_DATE = "server_date";
    public static final  String COLUMN_CAREER_COMMENT_TYPE = "comment_type";
    public static final  String COLUMN_CAREER_COMMENT_KEY = "comment_key";
    public static final  String COLUMN_CAREER_COMMENT_TAG = "comment_tag";

    // career institute

    public static final  String COLUMN_CAREER_INST_ID = "inst_id";
    public static final  String COLUMN_CAREER_INST_NAME = "inst_name";
    public static final  String COLUMN_CAREER_INST_TITLE1 = "title1";
    public static final  String COLUMN_CAREER_INST_TITLE2 = "title2";
    public static final  String COLUMN_CAREER_INST_COUNT1 = "count1";
    public static final  String COLUMN_CAREER_INST_COUNT2 = "count2";
    public static final  String COLUMN_CAREER_INST_COUNT3= "count3";
    public static final  String COLUMN_CAREER_INST_CITY = "city";
    public static final  String COLUMN_CAREER_INST_STATE = "state";
    public static final  String COLUMN_CAREER_INST_COUNTRY = "country";
    public static final  String COLUMN_CAREER_INST_TAB1_NAME = "tab1_name";
    public static final  String COLUMN_CAREER_INST_TAB1_TEXT = "tab1_text";
    public static final  String COLUMN_CAREER_INST_TAB2_NAME = "tab2_name";
    public static final  String COLUMN_CAREER_INST_TAB2_TEXT = "tab2_text";
    public static final  String COLUMN_CAREER_INST_TAB3_NAME = "tab3_name";
    public static final  String COLUMN_CAREER_INST_TAB3_TEXT = "tab3_text";
    public static final  String COLUMN_CAREER_INST_TAB4_NAME = "tab4_name";
    public static final  String COLUMN_CAREER_INST_TAB4_TEXT = "tab4_text";
    public static final  String COLUMN_CAREER_INST_TAB5_NAME = "tab5_name";
    public static final  String COLUMN_CAREER_INST_TAB5_TEXT = "tab5_text";
    public static final  String COLUMN_CAREER_INST_LOGO = "logo";

    // ad

    public static final  String COLUMN_AD_TITLE = "ad_title";
    public static final  String COLUMN_AD_DETAIL = "ad_detail";
    public static final  String COLUMN_AD_IMAGE = "ad_image";
    public static final  String COLUMN_AD_VIDEO = "ad_video";
    public static final  String COLUMN_AD_URL = "ad_url";

    // Database creation sql statement

    public static final String CREATE_TABLE_TEST =
            "CREATE TABLE " + TABLE_TEST + " (" +
                    COLUMN_TEST_HASH            + " TEXT, " +
                    COLUMN_EXAM_ID              + " INTEGER, " +
                    COLUMN_TEST_NAME            + " TEXT, " +
                    COLUMN_TEST_TOTAL_QUESTION  + " TEXT," +
                    COLUMN_TEST_TOTAL_TIME      + " TEXT, " +
                    COLUMN_TEST_DESCRIPTION     + " TEXT," +
                    COLUMN_TEST_ADD_DATE        + " TEXT, " +
                    COLUMN_TEST_STATUS          + " INTEGER, " +
                    COLUMN_TEST_IS_ATTEMPTED    + " INTEGER, " +
                    COLUMN_TEST_SEQUENCE_NO     + " INTEGER," +
                    COLUMN_TEST_IS_NOTIFY       + " INTEGER, " +
                    "test_positive_mark"        + " REAL," +
                    "test_negative_mark"        + " REAL, " +
                    "mark_obtain"               + " REAL," +
                    "percentage"                + " REAL," +
                    COLUMN_TEST_TAG             + " TEXT" +
                    ")";

    /**
     * Every column is TEXT and separated by a tab. The " ," after the last column is the separator
     * the table-level PRIMARY KEY clause needs. Because ques_id is the primary key, inserting a
     * second row with the same ques_id fails with a constraint error unless the insert asks for a
     * conflict strategy such as replace or ignore.
     */
    public static final String CREATE_TABLE_QUESTION =
            "CREATE TABLE " + TABLE_QUESTION + " (" +
                    COLUMN_QUESTION_ID                  + "\tTEXT," +
                    COLUMN_QUESTION_TEST_ID             + "\tTEXT," +
                    COLUMN_QUESTION_DESCRIPTION         + "\tTEXT," +
                    COLUMN_QUESTION_EXPLANATION         + "\tTEXT," +
                    COLUMN_QUESTION_SECTION_ID          + "\tTEXT," +
                    COLUMN_QUESTION_SECTION_NAME        + "\tTEXT," +
                    COLUMN_QUESTION_OPTION1             + "\tTEXT," +
                    COLUMN_QUESTION_OPTION2             + "\tTEXT," +
                    COLUMN_QUESTION_OPTION3             + "\tTEXT," +
                    COLUMN_QUESTION_OPTION4             + "\tTEXT," +
                    COLUMN_QUESTION_OPTION5             + "\tTEXT," +
                    COLUMN_QUESTION_CORRECT_ANS         + "\tTEXT," +
                    COLUMN_QUESTION_USER_RESPONSE       + "\tTEXT DEFAULT \'\'," +
                    COLUMN_QUESTION_STATUS              + "\tTEXT," +
                    COLUMN_QUESTION_TIME_TAKEN          + "\tTEXT DEFAULT '0'," +
                    COLUMN_QUESTION_CORRECT_ANS_KEY     + "\tTEXT ," +
                    COLUMN_QUESTION_OPTION1_KEY         + "\tTEXT ," +
                    COLUMN_QUESTION_OPTION2_KEY         + "\tTEXT ," +
                    COLUMN_QUESTION_OPTION3_KEY         + "\tTEXT ," +
                    COLUMN_QUESTION_OPTION4_KEY         + "\tTEXT ," +
                    COLUMN_QUESTION_OPTION5_KEY         + "\tTEXT ," +
                    COLUMN_QUESTION_POSITIVE_MARK       + "\tTEXT ," +
                    COLUMN_QUESTION_NEGATIVE_MARK       + "\tTEXT ," +
                    " PRIMARY KEY (" + COLUMN_QUESTION_ID + ") " +
                    ")";

    /**
     * No key is declared, so nothing stops two rows with the same exam_id. A sync that writes
     * exams again would add duplicates unless it clears or updates the existing rows.
     */
    public static final String CREATE_TABLE_EXAM =
            "CREATE TABLE " + TABLE_EXAM +
                    " ("+
                    COLUMN_EXAM_ID                  +"\tINTEGER,"+
                    COLUMN_EXAM_NAME                +"\tTEXT," +
                    COLUMN_EXAM_SEQUENCE_NO         +"\tINTEGER," +
                    COLUMN_EXAM_STATUS              +"\tINTEGER," +
                    COLUMN_EXAM_TAG                 +"\tTEXT, " +
                    COLUMN_EXAM_TITLE1              +"\tTEXT,"+
                    COLUMN_EXAM_TITLE2              +"\tTEXT,"+
                    COLUMN_EXAM_LAST_OPEN_DATE      +"\tTEXT " +
                    ")";

    /**
     * The trailing tab before the closing parenthesis is just whitespace, which SQLite ignores.
     */
    public static final String CREATE_TABLE_HOME_ELEMENT =
            "CREATE TABLE " + TABLE_HOME_ELEMENT +
                    " ("+
                    COLUMN_HOME_ELEMENT_ID            +"\tINTEGER,"+
                    COLUMN_HOME_ELEMENT_STATUS       +"\tINTEGER," +
                    COLUMN_HOME_ELEMENT_TITLE1       +"\tTEXT,"+
                    COLUMN_HOME_ELEMENT_TITLE2       +"\tTEXT," +
                    COLUMN_HOME_ELEMENT_SEQUENCE_NO  +"\tINTEGER\t" +
                    ")";

    /**
     * Status comes before sequence_no here, unlike the constant order above. Inserts through
     * ContentValues go by name and are unaffected. A SELECT * read by column position sees this
     * order.
     */
    public static final String CREATE_TABLE_MENU_ELEMENT =
            "CREATE TABLE " + TABLE_MENU_ELEMENT +
                    " ("+
                    COLUMN_MENU_ELEMENT_ID      +"\tINTEGER,"+
                    COLUMN_MENU_ELEMENT_TITLE1  +"\tTEXT,"+
                    COLUMN_MENU_ELEMENT_TITLE2  +"\tTEXT," +
                    COLUMN_MENU_ELEMENT_CATEGORY+"\tTEXT,"+
                    COLUMN_MENU_ELEMENT_STATUS  +"\tINTEGER," +
                    COLUMN_MENU_ELEMENT_SEQUENCE_NO +"\tINTEGER\t" +
                    ")";

    /**
     * Spaces and tabs are mixed between names and types. SQLite accepts any whitespace there, so
     * the resulting columns are the same.
     */
    public static final String CREATE_TABLE_APP_READING =
            "CREATE TABLE " + TABLE_APP_READING +
                    " ("+
                    COLUMN_APP_READING_HASH      +" TEXT,"+
                    COLUMN_APP_READING_TITLE     +"\tTEXT,"+
                    COLUMN_APP_READING_ADD_DATE  +" \tTEXT,"+
                    COLUMN_APP_READING_URL       +" \tTEXT,"+
                    COLUMN_APP_READING_CATEGORY  +" \tTEXT,"+
                    COLUMN_APP_READING_SUBCATEGORY +" \tTEXT,"+
                    COLUMN_APP_READING_TYPE      +" \tTEXT," +
                    COLUMN_APP_READING_SEQUENCE_NO +" \tINTEGER," +
                    COLUMN_APP_READING_IS_NOTIFY   +" \tINTEGER,"+
                    COLUMN_APP_READING_CONTENT      +" \tTEXT,\t"+
                    COLUMN_APP_READING_BOOKMARK  +" \tINTEGER"+
                    ")";

/**
 * community_id is TEXT with no key, so repeated inserts of one community create separate rows.
 */
public static final String CREATE_TABLE_COMMUNITY =
        "CREATE TABLE " + TABLE_COMMUNITY +
                " ("+
                COLUMN_COMMUNITY_ID              +" TEXT, "+
                COLUMN_COMMUNITY_TAG             +" TEXT, "+
                COLUMN_COMMUNITY_ABOUT           +" TEXT, "+
                COLUMN_COMMUNITY_POST_COUNT      +" INTEGER,"+
                COLUMN_COMMUNITY_FOLLOWER_COUNT  +" INTEGER,"+
                COLUMN_COMMUNITY_STATUS          +" INTEGER,"+
                COLUMN_COMMUNITY_HASHTAG         +" TEXT"+
                ")";

/**
 * Count columns and flags are INTEGER, while status, question_reward and correct_response are
 * TEXT. Only is_read has a default, so every other column is null when an insert omits it.
 */
public static final String CREATE_TABLE_POST =
        "CREATE TABLE " + TABLE_POST +
                " ("+
                COLUMN_POST_ID                  +" INTEGER, "+
                COLUMN_POST_COMMUNITY_ID        +" TEXT, "+
                COLUMN_POST_TITLE               +" TEXT, "+
                COLUMN_POST_DESCRIPTION         +" TEXT, "+
                COLUMN_POST_USER_ID             +" TEXT, "+
                COLUMN_POST_USER_FNAME          +" TEXT, "+
                COLUMN_POST_USER_LNAME          +" TEXT, "+
                COLUMN_POST_USER_ORG            +" TEXT, "+
                COLUMN_POST_USER_JOB_TITLE      +" TEXT, "+
                COLUMN_POST_USER_CITY           +" TEXT, "+
                COLUMN_POST_USER_IMAGE          +" TEXT, "+
                COLUMN_POST_TYPE                +" TEXT,"+
                COLUMN_POST_DATE                +" TEXT,"+
                COLUMN_POST_IMAGE               +" TEXT,"+
                COLUMN_POST_VIDEO_URL           +" TEXT,"+
                COLUMN_POST_COMMENT_COUNT       +" INTEGER, "+
                COLUMN_POST_VIEW_COUNT          +" INTEGER,"+
                COLUMN_POST_UPVOTE_COUNT        +" INTEGER,"+
                COLUMN_POST_SPAM_COUNT          +" INTEGER,"+
                COLUMN_POST_UPVOTE_FLAG         +" INTEGER,"+
                COLUMN_POST_COMMUNITY_TAG       +" TEXT,"+
                COLUMN_POST_STATUS              +" TEXT,"+
                COLUMN_POST_QUESTION_REWARD     +" TEXT,"+
                COLUMN_POST_CORRECT_RESPONSE    +" TEXT,"+
                COLUMN_POST_IS_USER_POST        +" INTEGER,"+
                COLUMN_POST_IS_NOTIFY           +" INTEGER,"+
                COLUMN_POST_QUESTION_ATTEMPT_MESSAGE +" TEXT,"+
                COLUMN_POST_IS_QUESTION_CORRECT +" INTEGER,"+
                COLUMN_POST_QUESTION_ATTEMPT_FLAG +" INTEGER,"+
                COLUMN_POST_APP_ID              +" TEXT,"+
                COLUMN_POST_RESERVE1            +" TEXT,"+
                COLUMN_POST_COMMUNITY_HASH      +" TEXT,"+
                COLUMN_POST_IS_READ             +" INTEGER DEFAULT 0 " +
                ")";


/**
 * Both date columns are TEXT, so ORDER BY on them compares strings. The result is chronological
 * only if the stored format sorts lexically, such as year-month-day with fixed-width fields.
 */
public static final String CREATE_TABLE_CAREER_EXCHANGE =
        "CREATE TABLE " + TABLE_CAREER_EXCHANGE +
                " ("+
                COLUMN_CAREER_COMMENT_ID        +" INTEGER, "+
                COLUMN_CAREER_COMMENT           +" TEXT, "+
                COLUMN_CAREER_POST_USER_ID      +" TEXT, "+
                COLUMN_CAREER_USER_ID           +" TEXT, "+
                COLUMN_CAREER_USER_FNAME        +" TEXT, "+
                COLUMN_CAREER_USER_LNAME        +" TEXT,"+
                COLUMN_CAREER_USER_TYPE         +" TEXT,"+
                COLUMN_CAREER_USER_IMAGE_URL    +" TEXT,"+
                COLUMN_CAREER_COMMENT_DATE      +" TEXT,"+
                COLUMN_CAREER_SERVER_DATE       +" TEXT ," +
                COLUMN_CAREER_COMMENT_TYPE      +" TEXT," +
                COLUMN_CAREER_COMMENT_KEY       +" TEXT," +
                COLUMN_CAREER_COMMENT_TAG       +" TEXT " +
                ")";

/**
 * Lowercase "create table" and the missing space before "(" are both valid, since SQLite keywords
 * are case-insensitive. count1 to count3 are TEXT, so sorting on them compares strings: "10" comes
 * before "9".
 */
public static final String CREATE_TABLE_CAREER_INSTITUTE =
        "create table " + TABLE_CAREER_INSTITUTE +
                "("+
                COLUMN_CAREER_INST_ID           +" TEXT , " +
                COLUMN_CAREER_INST_NAME     +" TEXT ," +
                COLUMN_CAREER_INST_TITLE1     +" TEXT, " +
                COLUMN_CAREER_INST_TITLE2     +" TEXT," +
                COLUMN_CAREER_INST_COUNT1   +" TEXT ," +
                COLUMN_CAREER_INST_COUNT2     +" TEXT ," +
                COLUMN_CAREER_INST_COUNT3     +" TEXT ," +
                COLUMN_CAREER_INST_CITY     +" TEXT ," +
                COLUMN_CAREER_INST_STATE     +" TEXT ," +
                COLUMN_CAREER_INST_COUNTRY     +" TEXT ," +
                COLUMN_CAREER_INST_TAB1_NAME     +" TEXT ," +
                COLUMN_CAREER_INST_TAB1_TEXT     +" TEXT ," +
                COLUMN_CAREER_INST_TAB2_NAME     +" TEXT ," +
                COLUMN_CAREER_INST_TAB2_TEXT     +" TEXT ," +
                COLUMN_CAREER_INST_TAB3_NAME     +" TEXT ," +
                COLUMN_CAREER_INST_TAB3_TEXT     +" TEXT ," +
                COLUMN_CAREER_INST_TAB4_NAME     +" TEXT ," +
                COLUMN_CAREER_INST_TAB4_TEXT     +" TEXT ," +
                COLUMN_CAREER_INST_TAB5_NAME     +" TEXT ," +
                COLUMN_CAREER_INST_TAB5_TEXT     +" TEXT ," +
                COLUMN_CAREER_INST_LOGO     +" TEXT " +
                ")";


/**
 * Every column is TEXT. ad_url is placed before ad_image and ad_video, which matters only for
 * reads by column position.
 */
public static final String CREATE_TABLE_AD =
        "CREATE TABLE " + TABLE_AD +
                " ("+
                COLUMN_AD_TITLE        +"\tTEXT,"+
                COLUMN_AD_DETAIL      +"\tTEXT,"+
                COLUMN_AD_URL           +"\tTEXT,"+
                COLUMN_AD_IMAGE          +"\tTEXT,"+
                COLUMN_AD_VIDEO       +"\tTEXT "+
                ")";

    /**
     * The superclass only records the name and version here. The file is opened, and onCreate or
     * onUpgrade run, on the first getReadableDatabase or getWritableDatabase call. The null
     * factory means the default cursor implementation is used.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // Timber only emits this when a Tree has been planted elsewhere; otherwise the call does
        // nothing.
        Timber.d("Created");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. SQLiteOpenHelper wraps this call in
        // a transaction, so if any statement throws, none of the tables are kept and the version
        // is not recorded.
        Timber.d("onCreate");
        // The order of these statements is not significant, because no table declares a foreign
        // key to another.
        db.execSQL(CREATE_TABLE_APP_READING);
        db.execSQL(CREATE_TABLE_EXAM);
        db.execSQL(CREATE_TABLE_HOME_ELEMENT);
        // The test table has no key, and four of its columns (test_positive_mark,
        // test_negative_mark, mark_obtain, percentage) are written as string literals with no
        // constant. Code that reads them must repeat those exact strings.
        db.execSQL(CREATE_TABLE_TEST);
        db.execSQL(CREATE_TABLE_QUESTION);
        db.execSQL(CREATE_TABLE_MENU_ELEMENT);
        db.execSQL(CREATE_TABLE_COMMUNITY);
        db.execSQL(CREATE_TABLE_POST);
        db.execSQL(CREATE_TABLE_CAREER_EXCHANGE);
        db.execSQL(CREATE_TABLE_CAREER_INSTITUTE);
        db.execSQL(CREATE_TABLE_AD);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.d("onUpgrade");
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower, so this holds on
        // every framework call. A direct call with equal or lower versions does nothing.
        if( newVersion > oldVersion)
        {
            // from version 24 only the question table needs to be rebuilt
            if(oldVersion == 24) {
                // The check is for exactly 24. A device still on 23 skips this branch and loses
                // every table in the else branch. Dropping here discards all stored questions and
                // user responses, while the other ten tables keep their rows.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION);
                db.execSQL(CREATE_TABLE_QUESTION);
            } else {
                // Reached for any stored version other than 24, for example 25 to 26 or 20 to 26.
                // IF EXISTS keeps the drop from throwing when an older schema never had one of
                // these tables.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_READING);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXAM);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME_ELEMENT);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEST);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_MENU_ELEMENT);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMUNITY);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_POST);
                db.execSQL("DROP TABLE IF EXISTS " +TABLE_CAREER_EXCHANGE );
                db.execSQL("DROP TABLE IF EXISTS " +TABLE_CAREER_INSTITUTE  );
                db.execSQL("DROP TABLE IF EXISTS " +TABLE_AD  );
                // Every table must already be dropped before this call, because the CREATE
                // statements have no IF NOT EXISTS and would fail on a table that is still
                // present. Since this runs inside the upgrade transaction, a failure here also
                // rolls back the drops.
                onCreate(db);
            }
        }
    }
}
