/*
 * Maps each JSON key to a public field that Gson fills, with a plain getter for each. Every field
 * carries @Expose, so the class parses the same whether or not the Gson instance is set to skip
 * fields without that annotation.
 */
package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A discussion post, as the server sends it (post lists, the dashboard's activity, the answer of
 * a post update with its flag) and as the post table stores it.
 */
public class Post {

    /**
     * A primitive int, so replies without a "flag" key leave it 0, which cannot be told apart from
     * a sent 0.
     */
    @Expose
    @SerializedName("flag")
    public int flag;

    /**
     * An int here while communityId is a String; PostListActivity converts it with String.valueOf
     * before passing it on.
     */
    @Expose
    @SerializedName("post_id")
    public int postId;

    @Expose
    @SerializedName("community_id")
    public String communityId;

    @Expose
    @SerializedName("community_hashtag")
    public String communityHashTag;

    /**
     * Used by PostListActivity as the row prefix before the colon.
     */
    @Expose
    @SerializedName("tag")
    public String tag;

    /**
     * May contain Java-style escape sequences; PostListActivity unescapes it only for display, so
     * the stored value keeps the escapes.
     */
    @Expose
    @SerializedName("post_title")
    public String postTitle;

    @Expose
    @SerializedName("post_description")
    public String postDescription;

    @Expose
    @SerializedName("post_date")
    public String postDate;

    @Expose
    @SerializedName("post_image")
    public String postImage;

    @Expose
    @SerializedName("video_url")
    public String videoUrl;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("user_id")
    public String userId;

    /**
     * First and last name arrive as separate keys; any display name has to join them.
     */
    @Expose
    @SerializedName("fname")
    public String fname;

    @Expose
    @SerializedName("lname")
    public String lname;

    @Expose
    @SerializedName("user_image")
    public String userImage;

    @Expose
    @SerializedName("user_job_title")
    public String jobTitle;

    @Expose
    @SerializedName("user_org")
    public String userOrgName;

    @Expose
    @SerializedName("city")
    public String cityName;

    /**
     * Meaningful only in replies that include the flag; see the field above.
     */
    public int getFlag() {
        return flag;
    }

    public int getPostId() {
        return postId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityHashTag() {
        return communityHashTag;
    }

    public String getTag() {
        return tag;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getPostImage() {
        return postImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public String getCityName() {
        return cityName;
    }
}
