/*
 * Copies the launching Intent's string extra "mAnalogAccountId" into the same-named field of the
 * PageAddNote passed as target, leaving null when that extra is absent; any other target type
 * makes the cast throw.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageAddNote$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageAddNote substitute = (PageAddNote)target;
    substitute.mAnalogAccountId = substitute.getIntent().getStringExtra("mAnalogAccountId");
  }
}
