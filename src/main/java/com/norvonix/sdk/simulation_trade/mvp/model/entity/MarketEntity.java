/*
 * Child row for an expandable adapter list: always reports item type 1 and level 1, and holds no
 * data of its own.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MarketEntity  extends AbstractExpandableItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
