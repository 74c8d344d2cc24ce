package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the market module's screens (Kotlin classes, which the build's route processor doesn't
 * see), in the form the processor writes them; the group tables carry the module name so that a group
 * another module also fills (market) keeps both tables.
 */
public class ARouter$$Root$$marketmain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("market", ARouter$$Group$$market$$marketmain.class);
    routes.put("option", ARouter$$Group$$option$$marketmain.class);
    routes.put("homepage", ARouter$$Group$$homepage$$marketmain.class);
  }
}
