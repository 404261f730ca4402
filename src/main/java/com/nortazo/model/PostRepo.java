package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of a post sync: the posts newer than the client's newest stored post.
 */
public class PostRepo {

    /**
     * Null when the "post" key is absent; callers must check it before iterating.
     */
    @Expose
    @SerializedName("post")
    public List<Post> post;

    public List<Post> getPost() {
        return post;
    }
}
