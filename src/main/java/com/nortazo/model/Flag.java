package com.nortazo.model;

/**
 * A server answer that is only a flag: 1 when the request was done.
 */
public class Flag {

    public Integer flag;

    public Integer getFlag() {
        return flag;
    }
}
