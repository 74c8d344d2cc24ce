/*
 * Injects route arguments into a PageSmallScrip: inject first fetches the SerializationService
 * through ARouter, then casts the target and copies the launching intent's "mVideoRoomId" string
 * extra into videoRoomId.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageSmallScrip$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageSmallScrip substitute = (PageSmallScrip)target;
    // When the intent has no such extra, getStringExtra returns null and videoRoomId stays null.
    substitute.videoRoomId = substitute.getIntent().getStringExtra("mVideoRoomId");
  }
}
