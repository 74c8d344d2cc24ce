/*
 * Sets a PageInnerWebView's url and title fields from the launching intent's "webUrl" and
 * "webTitle" string extras when inject runs. A missing extra leaves that field null. It also
 * fetches ARouter's SerializationService into its own field.
 */
package com.rentetia.fortune.mvp.ui.activity.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageInnerWebView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageInnerWebView substitute = (PageInnerWebView)target;
    substitute.url = substitute.getIntent().getStringExtra("webUrl");
    substitute.title = substitute.getIntent().getStringExtra("webTitle");
  }
}
