/*
 * Fills PageIntelligenceDetail's mIntelligenceId from the "mIntelligenceId" string extra of the
 * Intent that started it, as ARouter's injection step. The cast requires the target to be that
 * activity, and a missing extra leaves the field null.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageIntelligenceDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageIntelligenceDetail substitute = (PageIntelligenceDetail)target;
    substitute.mIntelligenceId = substitute.getIntent().getStringExtra("mIntelligenceId");
  }
}
