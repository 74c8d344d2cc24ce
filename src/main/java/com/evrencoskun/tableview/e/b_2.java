package com.evrencoskun.tableview.e;

import com.evrencoskun.tableview.model.ColumnHeader;

/** Release-build (obfuscated) name of {@link ColumnHeader}, as the old market screens use it. */
public class b_2 extends ColumnHeader {
    /** setDefaultSelect */
    public void a(boolean defaultSelect) {
        setDefaultSelect(defaultSelect);
    }

    /** setSort */
    public void b(boolean sort) {
        setSort(sort);
    }
}
