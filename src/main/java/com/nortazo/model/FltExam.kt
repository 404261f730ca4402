/*
 * Holds one exam entry that Gson reads from JSON. Its sub_menu1 array is parsed into SubMenu
 * objects, which use the same exam_id, exam_id_2 and sub_category keys as this class.
 */
package com.nortazo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FltExam {
    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("exam_id")
    @Expose
    var examId: Int? = null

    @SerializedName("exam_id_2")
    @Expose
    var examId2: Int? = null

    @SerializedName("sub_category")
    @Expose
    var subCategory: String? = null

    /**
     * Stays null when the key is absent. An empty JSON array gives an empty list instead.
     */
    @SerializedName("sub_menu1")
    @Expose
    var subMenu1: List<SubMenu>? = null

    override fun toString(): String {
        return "FltExam(title=$title, subtitle=$subtitle, examId=$examId, examId2=$examId2, subCategory=$subCategory, subMenu1=$subMenu1)"
    }
}
