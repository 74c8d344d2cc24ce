package com.rentetia.fortune.mvp.ui.activity.user;

import com.alibaba.android.arouter.c.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PagePasswordLogin$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.f().a(SerializationService.class);
    PagePasswordLogin substitute = (PagePasswordLogin)target;
    // The value comes from the "isNeedBackPage" extra, not from an extra named after the field.
    substitute.backPage = substitute.getIntent().getStringExtra("isNeedBackPage");
  }
}
