/*
 * Copies the "mLiveRoomId" string extra of the launching intent into the mLiveRoomId field of a
 * PageLiveDetail when ARouter injects it. The target must be a PageLiveDetail, or the cast fails.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageLiveDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageLiveDetail substitute = (PageLiveDetail)target;
    substitute.mLiveRoomId = substitute.getIntent().getStringExtra("mLiveRoomId");
  }
}
