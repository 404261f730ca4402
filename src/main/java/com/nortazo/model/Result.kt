/*
 * Holds one scored result read by Gson. Counts, marks, the required percentage and the creation
 * value stay as the strings found in the JSON, so any numeric conversion or comparison is left to
 * callers.
 */
package com.nortazo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.apache.commons.lang3.builder.ToStringBuilder

class Result {
    @SerializedName("res_id")
    @Expose
    var resId: String? = null

    @SerializedName("res_req_per")
    @Expose
    var resReqPer: String? = null

    /**
     * Typed Any so Gson accepts whatever JSON type arrives. A number becomes Double, a string
     * stays String, and an object becomes a map, so callers must check the type before using it.
     */
    @SerializedName("scored_percentage")
    @Expose
    var scoredPercentage: Any? = null

    @SerializedName("res_correct_ans")
    @Expose
    var resCorrectAns: String? = null

    @SerializedName("res_wrong_ans")
    @Expose
    var resWrongAns: String? = null

    @SerializedName("res_positive_mark")
    @Expose
    var resPositiveMark: String? = null

    @SerializedName("res_negative_mark")
    @Expose
    var resNegativeMark: String? = null

    @SerializedName("res_marks_obtain")
    @Expose
    var resMarksObtain: String? = null

    @SerializedName("res_created")
    @Expose
    var resCreated: String? = null

    /**
     * Lists each field by name and prints null for fields the JSON left unset.
     */
    override fun toString(): String {
        return ToStringBuilder(this)
            .append("resId", resId)
            .append("resReqPer", resReqPer)
            .append("scoredPercentage", scoredPercentage)
            .append("resCorrectAns", resCorrectAns)
            .append("resWrongAns", resWrongAns)
            .append("resPositiveMark", resPositiveMark)
            .append("resNegativeMark", resNegativeMark)
            .append("resMarksObtain", resMarksObtain)
            .append("resCreated", resCreated)
            .toString()
    }
}
