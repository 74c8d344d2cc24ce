/*
 * Implements IProviderGroup with a loadInto that adds no provider route entries to the map it
 * receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$marketmain implements IProviderGroup {
  /**
   * The body is empty, so the passed map keeps exactly the entries it already held.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
