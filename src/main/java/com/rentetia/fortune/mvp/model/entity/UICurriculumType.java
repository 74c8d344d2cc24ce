/*
 * Carries a category's id and name as two String fields with plain getters and setters. Both stay
 * null until set, and neither is checked.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A course category (tab of the course list).
 */
public class UICurriculumType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
