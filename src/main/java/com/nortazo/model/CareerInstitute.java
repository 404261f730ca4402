/*
 * Gson fills these public fields from the JSON keys named in each annotation, and the getters
 * return them unchanged. Every field is a String, so values arrive exactly as sent, with no
 * parsing or checks. Keys missing from the JSON leave their fields null.
 */
package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute's profile (app_fetch_career_inst_details_v0, or a row of the career_institute
 * table): name, two title lines, place, logo and up to five named tabs of HTML text.
 */
public class CareerInstitute {

    /**
     * The institute's hash, the same key InstituteDetails carries, so a list entry can be matched
     * to its profile.
     */
    @SerializedName("inst_hash")
    public String instHash;
    @SerializedName("inst_name")
    public String instName;
    @SerializedName("title1")
    public String title1;
    @SerializedName("title2")
    public String title2;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    /**
     * Kept as the string the server sends; nothing here resolves it to a full address.
     */
    @SerializedName("logo")
    public String logo;
    /**
     * Tabs come as name/text pairs numbered 1 to 5; a tab whose keys are absent has a null name
     * and null text, so readers must check each pair before showing it.
     */
    @SerializedName("tab1_name")
    public String tab1Name;
    @SerializedName("tab1_text")
    public String tab1Text;
    @SerializedName("tab2_name")
    public String tab2Name;
    @SerializedName("tab2_text")
    public String tab2Text;
    @SerializedName("tab3_name")
    public String tab3Name;
    @SerializedName("tab3_text")
    public String tab3Text;
    @SerializedName("tab4_name")
    public String tab4Name;
    @SerializedName("tab4_text")
    public String tab4Text;
    @SerializedName("tab5_name")
    public String tab5Name;
    @SerializedName("tab5_text")
    public String tab5Text;

    public String getInstHash() {
        return instHash;
    }

    public String getInstName() {
        return instName;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getLogo() {
        return logo;
    }

    public String getTab1Name() {
        return tab1Name;
    }

    public String getTab1Text() {
        return tab1Text;
    }

    public String getTab2Name() {
        return tab2Name;
    }

    public String getTab2Text() {
        return tab2Text;
    }

    public String getTab3Name() {
        return tab3Name;
    }

    public String getTab3Text() {
        return tab3Text;
    }

    public String getTab4Name() {
        return tab4Name;
    }

    public String getTab4Text() {
        return tab4Text;
    }

    public String getTab5Name() {
        return tab5Name;
    }

    public String getTab5Text() {
        return tab5Text;
    }
}
