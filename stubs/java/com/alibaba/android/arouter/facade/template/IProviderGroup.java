// Stand-in for ARouter's IProviderGroup (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** A generated provider table of one module: puts service interface name -> provider route. */
public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
