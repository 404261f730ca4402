/*
 * Holds one section name in a mutable, Serializable object, exposed both as a public field and
 * through accessors.
 */
package com.nortazo.model;

import java.io.Serializable;

public class SectionDTO implements Serializable {
    public String name;

    public SectionDTO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
