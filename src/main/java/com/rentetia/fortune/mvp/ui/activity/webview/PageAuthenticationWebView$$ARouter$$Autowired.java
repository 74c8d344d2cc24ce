/*
 * ARouter injector for the authentication web activity: inject casts the target to that activity
 * and copies the intent's "webParam" string extra into its webParam field, which stays null when
 * the extra is absent.
 */
package com.rentetia.fortune.mvp.ui.activity.webview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PageAuthenticationWebView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageAuthenticationWebView substitute = (PageAuthenticationWebView)target;
    substitute.webParam = substitute.getIntent().getStringExtra("webParam");
  }
}
