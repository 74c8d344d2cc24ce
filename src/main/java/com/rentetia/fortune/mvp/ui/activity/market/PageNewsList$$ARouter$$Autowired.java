/*
 * Runs when ARouter injects PageNewsList, copying the intent's "mInforMationType" string extra
 * into the activity's field. It also looks up ARouter's SerializationService and stores it.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageNewsList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageNewsList substitute = (PageNewsList)target;
    substitute.mInforMationType = substitute.getIntent().getStringExtra("mInforMationType");
  }
}
