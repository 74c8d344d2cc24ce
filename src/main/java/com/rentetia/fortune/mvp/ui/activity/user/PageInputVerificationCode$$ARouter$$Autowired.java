/*
 * Fills the @Autowired fields of PageInputVerificationCode when ARouter injects it: the target is
 * cast to that activity, and each of its three String fields is read from the launching intent.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageInputVerificationCode$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageInputVerificationCode substitute = (PageInputVerificationCode)target;
    // Each extra is looked up under the field's own name, and a missing extra yields null.
    substitute.mUserPhone = substitute.getIntent().getStringExtra("mUserPhone");
    substitute.mForgetPassword = substitute.getIntent().getStringExtra("mForgetPassword");
    substitute.isNeedBackPage = substitute.getIntent().getStringExtra("isNeedBackPage");
  }
}
