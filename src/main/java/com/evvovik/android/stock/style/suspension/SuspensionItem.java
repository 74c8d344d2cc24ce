package com.evvovik.android.stock.style.suspension;

/**
 * A grouped list row (the same contract as SuspensionEntity).
 */
public interface SuspensionItem extends SuspensionEntity {
}
