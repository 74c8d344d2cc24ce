/*
 * Copies the "mAnalogAccountId" string extra of the launching intent into a PageTodayDealTrade
 * instance when ARouter injects it.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PageTodayDealTrade$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageTodayDealTrade substitute = (PageTodayDealTrade)target;
    // A missing extra leaves the field null, and that null is then sent as the account id
    // parameter.
    substitute.mAnalogAccountId = substitute.getIntent().getStringExtra("mAnalogAccountId");
  }
}
