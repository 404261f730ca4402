package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reading sync: a flag, the highest sync id returned, and the readings.
 */
public class AppReadingRepo {

    /**
     * Integer, so a missing flag is null and unboxing it would throw.
     */
    @SerializedName("flag")
    public Integer flag;
    /**
     * A String although it is an id; compare it as text or parse it first.
     */
    @SerializedName("max_reading_sync_id")
    public String maxReadingSyncId;
    @SerializedName("reading_data")
    public List<AppReading> readingData;

    public Integer getFlag() {
        return flag;
    }

    public String getMaxReadingSyncId() {
        return maxReadingSyncId;
    }

    public List<AppReading> getReadingData() {
        return readingData;
    }
}
