/*
 * Copies the mUserVfyCode and mUserPhone string extras from the launching Intent into the
 * same-named fields of a PageSettingUpdatePassword.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageSettingUpdatePassword$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a PageSettingUpdatePassword makes this cast throw, and an absent
    // extra leaves its field null.
    PageSettingUpdatePassword substitute = (PageSettingUpdatePassword)target;
    substitute.mUserVfyCode = substitute.getIntent().getStringExtra("mUserVfyCode");
    substitute.mUserPhone = substitute.getIntent().getStringExtra("mUserPhone");
  }
}
