/*
 * Holds a result response read by Gson: the flag, one Result, and lists of Section and
 * QuestionRepo.FltQuestion. Those two list types are the same ones that SectionRepo and
 * QuestionRepo use.
 */
package com.nortazo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.apache.commons.lang3.builder.ToStringBuilder

class FltResult {
    @SerializedName("flag")
    @Expose
    var flag: Int? = null

    @SerializedName("result")
    @Expose
    var result: Result? = null

    @SerializedName("section")
    @Expose
    var section: List<Section>? = null

    @SerializedName("question_data")
    @Expose
    var questionData: List<QuestionRepo.FltQuestion>? = null

    /**
     * ToStringBuilder's default style prints the class name and identity hash, then the named
     * fields in brackets.
     */
    override fun toString(): String {
        return ToStringBuilder(this)
            .append("flag", flag)
            .append("result", result)
            .append("section", section)
            .append("questionData", questionData)
            .toString()
    }
}
