/*
 * Maps a profile reply through Gson: each serialized name ties a field to a key of the JSON, and
 * the getters only return what Gson filled in. No field is set anywhere else in this type.
 */
package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of a user profile lookup: flag 1 and the user's details, or another flag when no
 * such user is found.
 */
public class User {

    /**
     * An int, unlike ResultRepo's string flag; with no such key in the reply it keeps the default
     * 0.
     */
    @Expose
    @SerializedName("flag")
    public int flag;

    /**
     * This and every other string field stay null when the reply lacks their key.
     */
    @Expose
    @SerializedName("fname")
    public String fname;

    @Expose
    @SerializedName("lname")
    public String lname;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("org_name")
    public String orgName;

    @Expose
    @SerializedName("job_title")
    public String jobTitle;

    @Expose
    @SerializedName("user_image")
    public String userImage;

    public int getFlag() {
        return flag;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getCity() {
        return city;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getUserImage() {
        return userImage;
    }
}
