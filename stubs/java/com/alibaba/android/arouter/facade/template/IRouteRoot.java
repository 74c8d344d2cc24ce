// Stand-in for ARouter's IRouteRoot (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

/** A generated root table of one module: puts group name -> group table class. */
public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
