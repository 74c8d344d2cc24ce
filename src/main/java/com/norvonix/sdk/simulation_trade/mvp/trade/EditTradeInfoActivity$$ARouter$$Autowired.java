/*
 * Copies the "mAnalogAccountId" string extra of the launching intent into the same-named field of
 * the given EditTradeInfoActivity when inject is called, after looking up ARouter's serialization
 * service into a field.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class EditTradeInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditTradeInfoActivity substitute = (EditTradeInfoActivity)target;
    substitute.mAnalogAccountId = substitute.getIntent().getStringExtra("mAnalogAccountId");
  }
}
