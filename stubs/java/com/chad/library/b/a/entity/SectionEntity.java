// Stand-in for BRVAH v2 (not served): the v2 SectionEntity (a header row or an item row), placed beside the
// other v2 classes because the served v3 has an interface of the same plain name.
package com.chad.library.b.a.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
