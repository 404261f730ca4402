package com.nortazo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nortazo.model.Post;

import java.util.List;

/**
 * Gson response of the student's activity: how many posts and comments the user wrote, the user's
 * own posts and the posts the user commented on.
 */
public class DashboardRepo {

    /**
     * A field missing from the JSON keeps its default: 0 for the counts and null for the lists.
     */
    @Expose
    @SerializedName("post_count")
    public int postCount;

    @Expose
    @SerializedName("comment_count")
    public int commentCount;

    @Expose
    @SerializedName("user_post")
    public List<Post> userPost;

    @Expose
    @SerializedName("activity_post")
    public List<Post> activityPost;

    public int getPostCount() {
        return postCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<Post> getUserPost() {
        return userPost;
    }

    public List<Post> getActivityPost() {
        return activityPost;
    }
}
