/*
 * Holds one reading as Gson fills it from server JSON, with each field mapped to its JSON key and
 * read back through a matching getter.
 */
package com.nortazo.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reading (article) of a category, as the server sends it and the app_reading table keeps it.
 */
public class AppReading {

    /**
     * Filled from the JSON key "post_hash", not "hash".
     */
    @SerializedName("post_hash")
    public String hash;
    @SerializedName("title")
    public String title;
    @SerializedName("add_date")
    public String addDate;
    @SerializedName("url")
    public String url;
    @SerializedName("category")
    public String category;
    @SerializedName("subcategory")
    public String subcategory;
    @SerializedName("type")
    public String type;
    /**
     * A JSON number parsed into an int; if the key is absent Gson leaves it 0 rather than null.
     */
    @SerializedName("sequence_no")
    public int sequenceNo;
    @SerializedName("content")
    public String content;

    public String getHash() {
        return hash;
    }

    public String getTitle() {
        return title;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getType() {
        return type;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getContent() {
        return content;
    }
}
