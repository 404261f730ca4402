/*
 * Describes one exam section as read by Gson. FltResult and SectionRepo both hold lists of it, and
 * FltQuestion.sectionId points to a section by matching this sectionId string.
 */
package com.nortazo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Section {
    @SerializedName("section_id")
    @Expose
    var sectionId: String? = null

    @SerializedName("section_name")
    @Expose
    var sectionName: String? = null

    @SerializedName("section_time")
    @Expose
    var sectionTime: String? = null

    /**
     * The totals and the time stay as JSON strings, not numbers.
     */
    @SerializedName("sec_total_question")
    @Expose
    var sectionTotalQuestion: String? = null

    @SerializedName("sec_total_mark")
    @Expose
    var sectionTotalMark: String? = null

    override fun toString(): String {
        return "Section(sectionId=$sectionId, sectionName=$sectionName, sectionTime=$sectionTime, sectionTotalQuestion=$sectionTotalQuestion, sectionTotalMark=$sectionTotalMark)"
    }
}
