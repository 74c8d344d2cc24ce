/*
 * Copies the "mAdviserInfoId" string extra of the activity's launching intent into
 * PageInvestIndex.mAdviserInfoId when ARouter's injector runs on it. The target must be a
 * PageInvestIndex, or the cast throws.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageInvestIndex$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageInvestIndex substitute = (PageInvestIndex)target;
    substitute.mAdviserInfoId = substitute.getIntent().getStringExtra("mAdviserInfoId");
  }
}
