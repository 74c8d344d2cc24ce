/*
 * Builds the header and cell lists a table is filled with, each time from scratch with no cached
 * state, so every getter call yields new objects that the caller may change freely. Row headers
 * are 500 bare RowHeader instances. Column headers come in several fixed variants, each a list of
 * ColumnHeader objects with a title and exactly one default-selected entry. The ten-column
 * variants share one base order and differ only in which title sits at index 1 as the default
 * selection; a five-column list and a six-column list with sort flags stand apart. The cell list
 * comes back empty.
 */
package com.evrencoskun.tableview.model;

import java.util.ArrayList;
import java.util.List;

public class TableViewModel {

    // we create some constants to define the size of our data table
    private static final int ROW_SIZE = 500;
    private static final int COLUMN_SIZE = 500;

    // we have some constants for Id to sort/filter operations
    public static final int GENDER_COLUMN_INDEX = 4;
    public static final int MOOD_COLUMN_INDEX = 3;

    public static final int BOY = 1;
    public static final int GIRL = 2;

    public static final int HAPPY = 2;
    public static final int SAD = 1;

    /**
     * Fills a new list with ROW_SIZE default-constructed RowHeader objects, so there are 500 row
     * headers that carry no data of their own; a second call produces 500 different instances.
     */
    private List<RowHeader> getSimpleRowHeaderList() {
        List<RowHeader> list = new ArrayList<>();
        // The strict less-than keeps the count at exactly ROW_SIZE: indexes 0 through 499 give 500
        // iterations.
        for (int i = 0; i < ROW_SIZE ; i++) {
            // Create a row header object
            RowHeader rowHeader = new RowHeader();

            // Add object to list
            list.add(rowHeader);
        }
        return list;
    }

    /**
     * Base ten-column order that the other ten-column lists are derived from: 最新价, 涨跌幅, 涨跌, 换手,
     * 量比, 涨速, 振幅, 金额, 总手, 现手. None of these headers sets the sort flag, so isSort stays false for
     * all ten.
     */
    private List<ColumnHeader> getRandomColumnHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("涨跌幅");
        // The entry at index 1 is the default selection; here 涨跌幅 already sits at index 1, so this
        // list follows the same pattern as the variant lists below.
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("换手");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("量比");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("涨速");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("振幅");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("金额");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("总手");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        // Every call returns freshly built headers, so setting flags on the result never carries
        // over into the next call.
        return list;
    }

    /**
     * Five-column variant with its own titles, unrelated to the base order; here the default
     * selection is the first entry at index 0 rather than index 1.
     */
    public List<ColumnHeader> getUserOptionHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("净流入");
        titleStrategy0.setDefaultSelect(true);
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("流入");
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("流出");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("最新");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("涨幅");
        list.add(titleStrategy4);
        return list;
    }

    /**
     * Same ten titles as the base list, with 涨速 moved from index 5 to index 1 as the default; the
     * other nine keep their base order, so 涨跌幅 shifts from index 1 to 2 and 振幅 stays at index 6.
     */
    public List<ColumnHeader> getRandomColumnOhterHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("涨速");
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌幅");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("涨跌");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("换手");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("量比");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("振幅");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("金额");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("总手");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        return list;
    }

    /**
     * Base order with 振幅 pulled from index 6 to index 1; 涨跌幅 through 涨速 each shift one place
     * right, while 金额, 总手 and 现手 keep indexes 7 to 9.
     */
    public List<ColumnHeader> getRandomColumnThreeHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("振幅");
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌幅");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("涨跌");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("换手");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("量比");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("涨速");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("金额");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("总手");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        return list;
    }

    /**
     * Base order with 换手 pulled from index 3 to index 1; 涨跌幅 and 涨跌 shift right to 2 and 3, and
     * from 量比 at index 4 onward the indexes match the base list.
     */
    public List<ColumnHeader> getRandomColumnFourHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("换手");
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌幅");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("涨跌");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("量比");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("涨速");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("振幅");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("金额");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("总手");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        return list;
    }

    /**
     * Base order with 量比 pulled from index 4 to index 1; 涨跌幅, 涨跌 and 换手 shift one place right, and
     * entries from index 5 (涨速) onward keep their base positions.
     */
    public List<ColumnHeader> getRandomColumnFiveHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("量比");
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌幅");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("涨跌");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("换手");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("涨速");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("振幅");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("金额");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("总手");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        return list;
    }

    /**
     * Base order with 金额 pulled from index 7 to index 1; indexes 2 to 7 now hold 涨跌幅 through 振幅,
     * and 总手 and 现手 stay at 8 and 9.
     */
    public List<ColumnHeader> getRandomColumnSixHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("金额");
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌幅");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("涨跌");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("换手");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("量比");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("涨速");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("振幅");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("总手");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        return list;
    }

    /**
     * Base order with 总手 pulled from index 8 to index 1; besides 最新价 at index 0, only 现手 at index
     * 9 keeps its base position.
     */
    public List<ColumnHeader> getRandomColumnSeverHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("最新价");
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("总手");
        // As in each ten-column variant, index 1 holds both the moved title and the default
        // selection, so the default can be found either by index or by flag.
        titleStrategy1.setDefaultSelect(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨跌幅");
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("涨跌");
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("换手");
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("量比");
        list.add(titleStrategy5);
        ColumnHeader titleStrategy6 = new ColumnHeader();
        titleStrategy6.setSortTypeTitle("涨速");
        list.add(titleStrategy6);
        ColumnHeader titleStrategy7 = new ColumnHeader();
        titleStrategy7.setSortTypeTitle("振幅");
        list.add(titleStrategy7);
        ColumnHeader titleStrategy8 = new ColumnHeader();
        titleStrategy8.setSortTypeTitle("金额");
        list.add(titleStrategy8);
        ColumnHeader titleStrategy9 = new ColumnHeader();
        titleStrategy9.setSortTypeTitle("现手");
        list.add(titleStrategy9);
        return list;
    }

    /**
     * Six-column variant and the only list that sets the sort flag: entries 1 to 5 have isSort
     * true, while the default-selected 涨跌幅 at index 0 keeps isSort false.
     */
    public List<ColumnHeader> getColumnPlateHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();

        //排序
        ColumnHeader titleStrategy0 = new ColumnHeader();
        titleStrategy0.setSortTypeTitle("涨跌幅");
        titleStrategy0.setDefaultSelect(true);
        list.add(titleStrategy0);
        ColumnHeader titleStrategy1 = new ColumnHeader();
        titleStrategy1.setSortTypeTitle("领涨股");
        // setSort is applied header by header; a column added here without this call keeps isSort
        // at its false default.
        titleStrategy1.setSort(true);
        list.add(titleStrategy1);
        ColumnHeader titleStrategy2 = new ColumnHeader();
        titleStrategy2.setSortTypeTitle("涨家数");
        titleStrategy2.setSort(true);
        list.add(titleStrategy2);
        ColumnHeader titleStrategy3 = new ColumnHeader();
        titleStrategy3.setSortTypeTitle("跌家数");
        titleStrategy3.setSort(true);
        list.add(titleStrategy3);
        ColumnHeader titleStrategy4 = new ColumnHeader();
        titleStrategy4.setSortTypeTitle("总量");
        titleStrategy4.setSort(true);
        list.add(titleStrategy4);
        ColumnHeader titleStrategy5 = new ColumnHeader();
        titleStrategy5.setSortTypeTitle("总额");
        titleStrategy5.setSort(true);
        list.add(titleStrategy5);
        return list;
    }

    /**
     * Returns a new empty ArrayList on each call, so callers receive zero rows of cells, whereas
     * getRowHeaderList returns 500 headers.
     */
    private List<List<CellEntity>> getCellListForSortingTest() {
        List<List<CellEntity>> list = new ArrayList<>();
        return list;
    }

    /**
     * Public entry for cell data; it only delegates, so the result is the same fresh, empty,
     * mutable list built above.
     */
    public List<List<CellEntity>> getCellList() {
        return getCellListForSortingTest();
    }


    /**
     * Delegates to getSimpleRowHeaderList, giving 500 new RowHeader objects on every call.
     */
    public List<RowHeader> getRowHeaderList() {
        return getSimpleRowHeaderList();
    }

    /**
     * Returns the base ten-column list with 涨跌幅 as the default; the variant lists are reached only
     * through their own public getters.
     */
    public List<ColumnHeader> getColumnHeaderList() {
        return getRandomColumnHeaderList();
    }
}
