package com.evrencoskun.tableview.e;

import com.evrencoskun.tableview.model.ColumnHeader;
import com.evrencoskun.tableview.model.TableViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Release-build (obfuscated) name of {@link TableViewModel}. Its header lists hold {@link b_2}
 * headers, because the old market screen casts the adapter's headers back to b_2.
 */
public class d_2 extends TableViewModel {
    private static List<b_2> copy(List<ColumnHeader> headers) {
        List<b_2> list = new ArrayList<>();
        for (ColumnHeader h : headers) {
            b_2 header = new b_2();
            header.setSortTypeTitle(h.getSortTypeTitle());
            header.setDefaultSelect(h.isDefaultSelect());
            header.setSort(h.isSort());
            list.add(header);
        }
        return list;
    }

    /** getColumnHeaderList */
    public List<b_2> b() { return copy(getColumnHeaderList()); }
    /** getRandomColumnFiveHeaderList */
    public List<b_2> c() { return copy(getRandomColumnFiveHeaderList()); }
    /** getRandomColumnFourHeaderList */
    public List<b_2> d() { return copy(getRandomColumnFourHeaderList()); }
    /** getRandomColumnOhterHeaderList */
    public List<b_2> e() { return copy(getRandomColumnOhterHeaderList()); }
    /** getRandomColumnSeverHeaderList */
    public List<b_2> f() { return copy(getRandomColumnSeverHeaderList()); }
    /** getRandomColumnSixHeaderList */
    public List<b_2> g() { return copy(getRandomColumnSixHeaderList()); }
    /** getRandomColumnThreeHeaderList */
    public List<b_2> h() { return copy(getRandomColumnThreeHeaderList()); }
}
