/*
 * Copies the string extra keyed "mAnalogAccountId" from the target activity's intent into its
 * field when ARouter calls inject. The target must be a PageOperationAnalyze or the cast throws,
 * and the field becomes null when the extra is absent.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PageOperationAnalyze$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageOperationAnalyze substitute = (PageOperationAnalyze)target;
    substitute.mAnalogAccountId = substitute.getIntent().getStringExtra("mAnalogAccountId");
  }
}
