/*
 * Fills PagePasswordLogin's backPage field from the launching intent's isNeedBackPage string extra
 * when ARouter calls inject with that activity as the target.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PagePasswordLogin$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PagePasswordLogin substitute = (PagePasswordLogin)target;
    // This is null when the extra is absent, which the login screen treats as having no return
    // page.
    substitute.backPage = substitute.getIntent().getStringExtra("isNeedBackPage");
  }
}
