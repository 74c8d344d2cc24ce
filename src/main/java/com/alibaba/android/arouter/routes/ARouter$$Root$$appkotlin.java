package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the app's Kotlin screens that carry @Route (the build's route processor runs in javac and
 * doesn't see Kotlin classes), in the form the processor writes them; /homepage/searchDetail is in
 * ARouter$$Group$$homepage$$marketmain.
 */
public class ARouter$$Root$$appkotlin implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("fortune", ARouter$$Group$$fortune$$appkotlin.class);
  }
}
