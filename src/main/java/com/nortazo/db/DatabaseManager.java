package com.nortazo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortazo.model.Community;
import com.nortazo.model.Post;

import java.util.ArrayList;
import java.util.List;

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
        if (instance == null) {
            instance = new DatabaseManager();
        }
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

    // Posts, communities and attempted tests (dashboard, post moderation)

    public Post getPostById(String postId) {
        Cursor cursor = database.query(DatabaseHelper.TABLE_POST, null, DatabaseHelper.COLUMN_POST_ID + " = ?",
                new String[]{postId}, null, null, null);
        Post post = cursor.moveToFirst() ? readPost(cursor) : null;
        cursor.close();
        return post;
    }

    /** The stored posts, newest first. */
    public List<Post> getAllPosts() {
        List<Post> posts = new ArrayList<>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_POST, null, null, null, null, null,
                DatabaseHelper.COLUMN_POST_ID + " DESC");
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
        return DatabaseUtils.longForQuery(database, "SELECT IFNULL(MAX(" + DatabaseHelper.COLUMN_POST_ID + "), 0) FROM "
                + DatabaseHelper.TABLE_POST, null);
    }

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

    private Post readPost(Cursor cursor) {
        Post post = new Post();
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
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public List<Community> getAllCommunities() {
        List<Community> communities = new ArrayList<>();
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
        database.delete(DatabaseHelper.TABLE_COMMUNITY, null, null);
        for (Community community : communities) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.COLUMN_COMMUNITY_ID, community.getCommunityId());
            values.put(DatabaseHelper.COLUMN_COMMUNITY_TAG, community.getTag());
            values.put(DatabaseHelper.COLUMN_COMMUNITY_HASHTAG, community.getCommunityHashTag());
            database.insert(DatabaseHelper.TABLE_COMMUNITY, null, values);
        }
    }

    /** The attempted stored tests as {name, marks obtained, percentage}. */
    public List<String[]> getAttemptedTests() {
        List<String[]> tests = new ArrayList<>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_TEST, new String[]{DatabaseHelper.COLUMN_TEST_NAME, "mark_obtain", "percentage"},
                DatabaseHelper.COLUMN_TEST_IS_ATTEMPTED + " = ?", new String[]{"1"}, null, null, DatabaseHelper.COLUMN_TEST_SEQUENCE_NO);
        while (cursor.moveToNext()) {
            tests.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        }
        cursor.close();
        return tests;
    }
}
