/*
 * Sets PageBindPhone's mBindState from the launching intent's string extra of the same key
 * whenever ARouter injects that activity.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PageBindPhone$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageBindPhone substitute = (PageBindPhone)target;
    // If the extra is absent this assigns null, which PageBindPhone treats like an empty string.
    substitute.mBindState = substitute.getIntent().getStringExtra("mBindState");
  }
}
