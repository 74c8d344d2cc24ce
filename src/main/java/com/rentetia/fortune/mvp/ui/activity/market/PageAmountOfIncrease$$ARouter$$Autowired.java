/*
 * Fills PageAmountOfIncrease.sortParam from the "sort" string extra of the intent that started the
 * activity; getStringExtra gives null when that extra is absent, and initData treats null like
 * empty.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageAmountOfIncrease$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageAmountOfIncrease substitute = (PageAmountOfIncrease)target;
    substitute.sortParam = substitute.getIntent().getStringExtra("sort");
  }
}
