/*
 * Maps a question-list response through Gson: a flag plus question_data, where each FltQuestion
 * holds its own options as QuestionOption objects. Marks, times and ids arrive as strings, so
 * callers must parse them before doing arithmetic.
 */
package com.nortazo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionRepo {
    @SerializedName("flag")
    @Expose
    var flag: Int? = null

    @SerializedName("question_data")
    @Expose
    var questionData: List<FltQuestion>? = null

    /**
     * Declared nested rather than inner, so Gson can build it without an enclosing QuestionRepo,
     * and FltResult can reuse it.
     */
    class FltQuestion {
        @SerializedName("ques_id")
        @Expose
        var quesId: String? = null

        @SerializedName("ques_desc")
        @Expose
        var quesDesc: String? = null

        @SerializedName("ques_expl")
        @Expose
        var quesExpl: String? = null

        @SerializedName("ques_time")
        @Expose
        var quesTime: String? = null

        @SerializedName("section_id")
        @Expose
        var sectionId: String? = null

        @SerializedName("positive_mark")
        @Expose
        var positiveMark: String? = null

        @SerializedName("negative_mark")
        @Expose
        var negativeMark: String? = null

        @SerializedName("options")
        @Expose
        var questionOptions: List<QuestionOption>? = null
    }

    class QuestionOption {
        @SerializedName("option_desc")
        @Expose
        var optionDesc: String? = null

        /**
         * Kept as the raw JSON string, because nothing here converts it to a boolean.
         */
        @SerializedName("is_correct")
        @Expose
        var isCorrect: String? = null

        // Filled in by Gson only
        @SerializedName("user_response")
        @Expose
        var userResponse: Int? = null
            /**
             * Gson writes the backing field by reflection, so the private setter does not block
             * parsing, but Kotlin callers can only read the value.
             */
            private set

        @SerializedName("ans_key")
        @Expose
        var ansKey: String? = null
    }
}
