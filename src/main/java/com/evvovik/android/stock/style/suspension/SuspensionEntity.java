package com.evvovik.android.stock.style.suspension;

/**
 * A list row that belongs to a group with a sticky header (GroupHeaderDecoration).
 */
public interface SuspensionEntity {

    /** Whether the row takes part in the grouping. */
    boolean isShowSuspension();

    /** Header text of the row's group; rows with the same tag form one group. */
    String getSuspensionTag();
}
