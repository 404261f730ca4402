/*
 * Gson fills this registration reply from JSON, mapping each key named in an annotation to a
 * public field with a matching getter. Most values are kept as Strings exactly as sent, including
 * numeric-looking ones such as insertStatus and prevExamPercentage. Only percentage is parsed as a
 * number. toString prints a short summary rather than every field.
 */
package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of a registration: the insert status ("0" or "1" registered, "2" the app has
 * expired, with a message) and the stored user.
 */
public class RegisterRepo {

    /**
     * A String, so callers must compare text such as "2" with equals rather than as a number.
     */
    @Expose
    @SerializedName("insert_status")
    public String insertStatus;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("user_id")
    public String userId;

    /**
     * Arrives alongside userId; the two are returned together in the same reply.
     */
    @Expose
    @SerializedName("user_hash")
    public String userHash;

    @Expose
    @SerializedName("fname")
    public String fname;

    @Expose
    @SerializedName("lname")
    public String lname;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("contact_no")
    public String contactNo;

    @Expose
    @SerializedName("user_address")
    public String userAddress;

    @Expose
    @SerializedName("zipcode")
    public String zipcode;

    @Expose
    @SerializedName("user_qualification")
    public String userQualification;

    @Expose
    @SerializedName("city_name")
    public String cityName;

    @Expose
    @SerializedName("state_name")
    public String stateName;

    @Expose
    @SerializedName("country_name")
    public String countryName;

    @Expose
    @SerializedName("role")
    public String role;

    @Expose
    @SerializedName("stream")
    public String stream;

    /**
     * Kept as text, unlike percentage below, so any arithmetic needs an explicit parse that can
     * fail on non-numeric input.
     */
    @Expose
    @SerializedName("prev_exam_percentage")
    public String prevExamPercentage;

    @Expose
    @SerializedName("user_location")
    public String userLocation;

    @Expose
    @SerializedName("org_name")
    public String orgName;

    @Expose
    @SerializedName("job_title")
    public String jobTitle;

    /**
     * A boxed Integer, so an absent key gives null rather than 0; unboxing it directly would throw
     * a NullPointerException.
     */
    @Expose
    @SerializedName("percentage")
    public Integer percentage;

    /**
     * Stored as the string sent; no address checking or resolving is done here.
     */
    @Expose
    @SerializedName("user_image_url")
    public String userImageUrl;

    public String getInsertStatus() {
        return insertStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getUserQualification() {
        return userQualification;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getRole() {
        return role;
    }

    public String getStream() {
        return stream;
    }

    public String getPrevExamPercentage() {
        return prevExamPercentage;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * May return null when the reply has no percentage; see the field.
     */
    public Integer getPercentage() {
        return percentage;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    /**
     * Only insertStatus, userId and email appear in the result; fields such as userHash, contactNo
     * and userAddress are left out of logs that use it.
     */
    @Override
    public String toString() {
        return "RegisterRepo{insertStatus=" + insertStatus + ", userId=" + userId + ", email=" + email + "}";
    }
}
