/*
 * Fills a PageTodayEntrust's mAnalogAccountId from the launching intent's string extra of the same
 * key. inject also fetches the SerializationService through ARouter, though the one injected field
 * is a plain string.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PageTodayEntrust$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageTodayEntrust substitute = (PageTodayEntrust)target;
    substitute.mAnalogAccountId = substitute.getIntent().getStringExtra("mAnalogAccountId");
  }
}
