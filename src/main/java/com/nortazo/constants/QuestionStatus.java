/*
 * Enum of question states, each carrying a short code string that getQuesStatus returns for it.
 */
package com.nortazo.constants;

public enum QuestionStatus {

    ANSWERED("A"),
    VISITED("V"),
    NOT_VISITED("NV"),
    REVIEW("R"),
    REVIEW_ANSWER("RA");

    public String statusCode;

    private QuestionStatus(String statusCode){
        this.statusCode=statusCode;
    }

    public String getQuesStatus(){
        return statusCode;
    }
}
