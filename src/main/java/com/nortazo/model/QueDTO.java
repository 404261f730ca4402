/*
 * Pairs a name string with a boolean result in a Serializable object; both fields are public, so
 * the accessors are not the only way to change them.
 */
package com.nortazo.model;

import java.io.Serializable;

public class QueDTO  implements Serializable{

    public String name;
    public boolean result;

    public QueDTO(String name, boolean result) {
        this.name = name;
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public boolean isResult() {
        return result;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
