/*
 * Holds one section's result totals: the counts of correct, incorrect and unattempted questions,
 * the section's total marks and the marks obtained. The constructor sets all six values together,
 * and each can then be read or changed either through its public field or through the matching
 * getter and setter. Implementing Serializable lets an instance be written with Java
 * serialization.
 */
package com.nortazo.model;

import java.io.Serializable;

public class SummaryDTO implements Serializable {

    public String sectionName;
    /**
     * Question counts are whole numbers held as long, while the two mark totals below are double,
     * so marks may be fractional (for example 7.5 out of 10) while the counts stay whole.
     */
    public long totalCorrectQuesForSection;
    public long totalInCorrectQuesForSection;
    public long totalUnAttemptedQuesForSection;
    public double totalSectionMark;
    public double totalMarksObtain;

    /**
     * Takes the values in field order and checks none of them, so the three counts need not add up
     * to any question total.
     */
    public SummaryDTO(String sectionName, long totalCorrectQuesForSection, long totalInCorrectQuesForSection, long totalUnAttemptedQuesForSection, double totalSectionMark, double totalMarksObtain) {
        this.sectionName = sectionName;
        this.totalCorrectQuesForSection = totalCorrectQuesForSection;
        this.totalInCorrectQuesForSection = totalInCorrectQuesForSection;
        this.totalUnAttemptedQuesForSection = totalUnAttemptedQuesForSection;
        this.totalSectionMark = totalSectionMark;
        this.totalMarksObtain = totalMarksObtain;
    }

    public String getSectionName() {
        return sectionName;
    }

    public long getTotalCorrectQuesForSection() {
        return totalCorrectQuesForSection;
    }

    public long getTotalInCorrectQuesForSection() {
        return totalInCorrectQuesForSection;
    }

    public double getTotalMarksObtain() {
        return totalMarksObtain;
    }

    public double getTotalSectionMark() {
        return totalSectionMark;
    }

    public long getTotalUnAttemptedQuesForSection() {
        return totalUnAttemptedQuesForSection;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTotalCorrectQuesForSection(long totalCorrectQuesForSection) {
        this.totalCorrectQuesForSection = totalCorrectQuesForSection;
    }

    public void setTotalInCorrectQuesForSection(long totalInCorrectQuesForSection) {
        this.totalInCorrectQuesForSection = totalInCorrectQuesForSection;
    }

    public void setTotalMarksObtain(double totalMarksObtain) {
        this.totalMarksObtain = totalMarksObtain;
    }

    public void setTotalSectionMark(double totalSectionMark) {
        this.totalSectionMark = totalSectionMark;
    }

    public void setTotalUnAttemptedQuesForSection(long totalUnAttemptedQuesForSection) {
        this.totalUnAttemptedQuesForSection = totalUnAttemptedQuesForSection;
    }

}
