/*
 * Fills PageHistoryDeal's mAnalogAccountId from the launching intent when ARouter runs injection
 * for that activity.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageHistoryDeal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageHistoryDeal substitute = (PageHistoryDeal)target;
    // If the intent has no "mAnalogAccountId" extra, the field becomes null.
    substitute.mAnalogAccountId = substitute.getIntent().getStringExtra("mAnalogAccountId");
  }
}
