/*
 * Runs when ARouter injects a PageClassRate: casts the target and copies the launching intent's
 * "mCurriculumId" string extra into its curriculumId field.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageClassRate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageClassRate substitute = (PageClassRate)target;
    // An intent without that extra leaves curriculumId null.
    substitute.curriculumId = substitute.getIntent().getStringExtra("mCurriculumId");
  }
}
