// Stand-in for ARouter's IRouteGroup (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** A generated route table of one group: puts path -> route into the atlas. */
public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
