package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rentetia.fortune.activity.SearchStockActivityNew;

import java.util.Map;

/** The search screen the market module's search buttons open (its @Route is on a Kotlin class). */
public class ARouter$$Group$$homepage$$marketmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homepage/searchDetail", RouteMeta.build(RouteType.ACTIVITY, SearchStockActivityNew.class, "/homepage/searchdetail", "homepage", null, -1, -2147483648));
  }
}
