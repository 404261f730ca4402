/*
 * Carries a named list of Video objects. Gson fills both fields from the study-zone reply. The
 * Parcelable methods write the name and then the list, each video through Video's own
 * writeToParcel, so groups can pass through a Bundle.
 */
package com.nortazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of videos: its name and its videos. Parcelable, so a list of groups travels in a
 * fragment's arguments.
 */
public class VideoData implements Parcelable {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("content")
    public ArrayList<Video> content;

    protected VideoData(Parcel in) {
        name = in.readString();
        // createTypedArrayList rebuilds each element with Video.CREATOR in the order
        // writeTypedList wrote them. A list written as null comes back null.
        content = in.createTypedArrayList(Video.CREATOR);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored ArrayList itself, typed as List, so changes made through it change this
     * group.
     */
    public List<Video> getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
}
