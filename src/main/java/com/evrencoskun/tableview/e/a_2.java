package com.evrencoskun.tableview.e;

import com.evrencoskun.tableview.model.CellEntity;

/** Release-build (obfuscated) name of {@link CellEntity}, as the old market screens use it. */
public class a_2 extends CellEntity {
    public a_2(String id, Object data) {
        super(id, data);
    }

    /** setIsNeedColor */
    public void a(int color) {
        setIsNeedColor(color);
    }
}
