/*
 * Fills ARouter's "option" group table with the market module's edit-stock and news-list screens,
 * registered under that name by ARouter$$Root$$marketmain.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.marketmain.ui.option.AllTypeNewsListActivity;
import com.example.marketmain.ui.option.EditStockActivity;

import java.util.Map;

/** The market module's /option/ screens (see ARouter$$Root$$marketmain). */
public class ARouter$$Group$$option$$marketmain implements IRouteGroup {
  /**
   * Keys keep their mixed case while each RouteMeta holds the path lower-cased; both paths must
   * stay in the option group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/option/editUserStock", RouteMeta.build(RouteType.ACTIVITY, EditStockActivity.class, "/option/edituserstock", "option", null, -1, -2147483648));
    atlas.put("/option/allTypeNews", RouteMeta.build(RouteType.ACTIVITY, AllTypeNewsListActivity.class, "/option/alltypenews", "option", null, -1, -2147483648));
  }
}
