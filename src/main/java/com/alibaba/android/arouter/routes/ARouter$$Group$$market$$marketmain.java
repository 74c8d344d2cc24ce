/*
 * Fills ARouter's "market" group table with the market module's stock, plate, ranking, tick and
 * warning screens; ARouter$$Root$$marketmain registers this class under that group name, and the
 * router hands its path table to loadInto when it loads the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.marketmain.ui.market.MarketWarningActivity;
import com.example.marketmain.ui.stock.AllTickInfoActivity;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityL;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.ui.stock.PlateDetailActivityL;
import com.example.marketmain.ui.stock.PlateDetailActivityP;
import com.example.marketmain.ui.stock.PlateRankListActivity;
import com.example.marketmain.ui.stock.StockRankListActivity;

import java.util.Map;

/** The market module's /market/ screens (see ARouter$$Root$$marketmain). */
public class ARouter$$Group$$market$$marketmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths without a suffix or ending in _P open the P classes, those ending in L or _L open the
    // L classes.
    atlas.put("/market/individualStockDetail", RouteMeta.build(RouteType.ACTIVITY, IndividualStockDetailActivityP.class, "/market/individualstockdetail", "market", null, -1, -2147483648));
    atlas.put("/market/individualStockDetailL", RouteMeta.build(RouteType.ACTIVITY, IndividualStockDetailActivityL.class, "/market/individualstockdetaill", "market", null, -1, -2147483648));
    atlas.put("/market/plateDetail_P", RouteMeta.build(RouteType.ACTIVITY, PlateDetailActivityP.class, "/market/platedetail_p", "market", null, -1, -2147483648));
    atlas.put("/market/plateDetail_L", RouteMeta.build(RouteType.ACTIVITY, PlateDetailActivityL.class, "/market/platedetail_l", "market", null, -1, -2147483648));
    atlas.put("/market/plateRankList", RouteMeta.build(RouteType.ACTIVITY, PlateRankListActivity.class, "/market/plateranklist", "market", null, -1, -2147483648));
    atlas.put("/market/stockRankList", RouteMeta.build(RouteType.ACTIVITY, StockRankListActivity.class, "/market/stockranklist", "market", null, -1, -2147483648));
    atlas.put("/market/tickListDetail", RouteMeta.build(RouteType.ACTIVITY, AllTickInfoActivity.class, "/market/ticklistdetail", "market", null, -1, -2147483648));
    atlas.put("/market/warning", RouteMeta.build(RouteType.ACTIVITY, MarketWarningActivity.class, "/market/warning", "market", null, -1, -2147483648));
  }
}
