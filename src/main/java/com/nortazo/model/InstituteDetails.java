package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One institute of a list (app_list_institute_v0, app_fetch_coaching_detail_v0): its id, its
 * hash (the key of its profile), its name and its logo's path.
 */
public class InstituteDetails implements Serializable {

    /**
     * All fields are Strings, so Java serialization of this class needs nothing more. Any new
     * field must be Serializable too.
     */
    @SerializedName("inst_id")
    public String instId;
    /**
     * The key used to fetch the institute's profile, matching CareerInstitute.instHash.
     */
    @SerializedName("inst_hash")
    public String instHash;
    @SerializedName("inst_name")
    public String instName;
    @SerializedName("logo")
    public String logo;

    public String getInstId() {
        return instId;
    }

    public String getInstHash() {
        return instHash;
    }

    public String getInstName() {
        return instName;
    }

    public String getLogo() {
        return logo;
    }
}
