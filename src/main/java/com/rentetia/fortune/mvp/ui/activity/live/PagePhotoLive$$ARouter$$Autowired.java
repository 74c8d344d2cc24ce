/*
 * Fills PagePhotoLive's route parameters: inject casts the target to PagePhotoLive and copies the
 * launching Intent's "mRoomId" string extra into its mRoomId field, so a missing extra leaves
 * null.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PagePhotoLive$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PagePhotoLive substitute = (PagePhotoLive)target;
    substitute.mRoomId = substitute.getIntent().getStringExtra("mRoomId");
  }
}
