/*
 * Serializable holder for four strings: title, count, mark and time; none is parsed, so callers
 * must convert count, mark or time before doing arithmetic or ordering.
 */
package com.nortazo.model;

import java.io.Serializable;

public class InsDTO implements Serializable{

    public String count;
    public String mark;
    public String time;
    public String title;

    /**
     * Takes title first, unlike the field order, and all four are Strings, so swapped arguments
     * still compile.
     */
    public InsDTO(String title,String count, String mark, String time) {
        this.title = title;
        this.count = count;
        this.mark = mark;
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public String getMark() {
        return mark;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
