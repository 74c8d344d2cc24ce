/*
 * Reads the boolean "isAddAccount" extra from the launching intent into PageFirstUsrTrade, keeping
 * the field's current value when the extra is absent. Each inject call also fetches a
 * SerializationService from ARouter.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PageFirstUsrTrade$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PageFirstUsrTrade substitute = (PageFirstUsrTrade)target;
        substitute.isAddAccount = substitute.getIntent().getBooleanExtra("isAddAccount", substitute.isAddAccount);
    }
}
