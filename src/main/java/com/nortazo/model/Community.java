package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A discussion group (a post category): its id, its tag and its hash tag.
 */
public class Community {

    @Expose
    @SerializedName("community_id")
    public String communityId;

    @Expose
    @SerializedName("tag")
    public String tag;

    /**
     * The JSON key "hashtag" maps to communityHashTag.
     */
    @Expose
    @SerializedName("hashtag")
    public String communityHashTag;

    public String getCommunityId() {
        return communityId;
    }

    public String getTag() {
        return tag;
    }

    public String getCommunityHashTag() {
        return communityHashTag;
    }
}
