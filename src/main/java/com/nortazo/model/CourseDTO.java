/*
 * Serializable holder for one name string, reachable through the public field or its accessors.
 */
package com.nortazo.model;

import java.io.Serializable;

public class CourseDTO implements Serializable {

    public String name;


    public CourseDTO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }
}
