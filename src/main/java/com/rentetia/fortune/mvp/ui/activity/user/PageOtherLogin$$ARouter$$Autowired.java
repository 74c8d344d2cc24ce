/*
 * Fills PageOtherLogin's mLoginType from the launching intent's "mLoginType" string extra when
 * ARouter injects the page, and fetches a SerializationService before that.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageOtherLogin$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageOtherLogin substitute = (PageOtherLogin)target;
    // Only this field is set; a missing extra leaves it null, and initData handles that case.
    substitute.mLoginType = substitute.getIntent().getStringExtra("mLoginType");
  }
}
