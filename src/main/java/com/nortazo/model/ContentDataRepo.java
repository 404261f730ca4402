package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a category's readings: flag "1" with the page, "0" when there is nothing more.
 */
public class ContentDataRepo {

    /**
     * A String, so compare it with "1" and "0", not with numbers.
     */
    @SerializedName("flag")
    public String flag;
    /**
     * Can be null when the key is absent, not only empty.
     */
    @SerializedName("data")
    public List<AppReading> appReadingList;

    public String getFlag() {
        return flag;
    }

    public List<AppReading> getAppReadingList() {
        return appReadingList;
    }
}
