/*
 * Copies the launching intent's string extras mCurriculumId, mVideoRoomId and mVideoNumber into
 * the same-named fields of a PageCurriculum, as ARouter's ISyringe injection.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageCurriculum$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PageCurriculum or the cast throws; a missing extra leaves its field
    // null.
    PageCurriculum substitute = (PageCurriculum)target;
    substitute.mCurriculumId = substitute.getIntent().getStringExtra("mCurriculumId");
    substitute.mVideoRoomId = substitute.getIntent().getStringExtra("mVideoRoomId");

    substitute.mVideoNumber = substitute.getIntent().getStringExtra("mVideoNumber");

  }
}
