package com.nortazo.model;

/**
 * A server answer that is only a flag: 1 when the request was done.
 */
public class Flag {

    public int flag;

    public int getFlag() {
        return flag;
    }
}
