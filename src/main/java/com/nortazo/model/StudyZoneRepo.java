package com.nortazo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response of the study zone: the video groups.
 */
public class StudyZoneRepo {

    /**
     * Left null when the response has no "video" key, since Gson sets only the fields it finds.
     */
    @Expose
    @SerializedName("video")
    public ArrayList<VideoData> video;

    public ArrayList<VideoData> getVideo() {
        return video;
    }
}
