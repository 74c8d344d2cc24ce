/*
 * Copies the "mStockPlateType" string extra from the launching Intent into the plateType field of
 * a PagePlateListInfo. The target passed to inject must be that activity, or the cast fails.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PagePlateListInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PagePlateListInfo substitute = (PagePlateListInfo)target;
    substitute.plateType = substitute.getIntent().getStringExtra("mStockPlateType");
  }
}
