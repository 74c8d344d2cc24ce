package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.ui.activity.home.PageLiveSearch;
import com.rentetia.fortune.mvp.ui.activity.home.PageSearch;
import com.rentetia.fortune.mvp.ui.activity.market.PageEditStock;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.TimeShareValueFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.TimeSpecificDealFragment;
import com.rentetia.fortune.mvp.ui.activity.user.PageAccountAndSafe;
import com.rentetia.fortune.mvp.ui.activity.user.PageBindPhone;
import com.rentetia.fortune.mvp.ui.activity.user.PageFeedBack;
import com.rentetia.fortune.mvp.ui.activity.user.PageForgetPassword;
import com.rentetia.fortune.mvp.ui.activity.user.PageInputVerificationCode;
import com.rentetia.fortune.mvp.ui.activity.user.PageModifyNickName;
import com.rentetia.fortune.mvp.ui.activity.user.PageOtherLogin;
import com.rentetia.fortune.mvp.ui.activity.user.PagePasswordLogin;
import com.rentetia.fortune.mvp.ui.activity.user.PageRefund;
import com.rentetia.fortune.mvp.ui.activity.user.PageRefundService;
import com.rentetia.fortune.mvp.ui.activity.user.PageRegister;
import com.rentetia.fortune.mvp.ui.activity.user.PageSettingUpdatePassword;
import com.rentetia.fortune.mvp.ui.activity.user.PageSystemMessage;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserSetting;

import dagger.Component;

/**
 * Dagger component of the pages that get a UserPresenter through UserModule. builder() is
 * the entry the pages call; DaggerUserComponent is the class Dagger would write for it.
 */
@ActivityScope
@Component(modules = UserModule.class, dependencies = a_2.class)
public interface UserComponent {
    void inject(PageLiveSearch page);

    void inject(PageSearch page);

    void inject(PageEditStock page);

    void inject(TimeShareValueFragment page);

    void inject(TimeSpecificDealFragment page);

    void inject(PageAccountAndSafe page);

    void inject(PageBindPhone page);

    void inject(PageFeedBack page);

    void inject(PageForgetPassword page);

    void inject(PageInputVerificationCode page);

    void inject(PageModifyNickName page);

    void inject(PageOtherLogin page);

    void inject(PagePasswordLogin page);

    void inject(PageRefund page);

    void inject(PageRefundService page);

    void inject(PageRegister page);

    void inject(PageSettingUpdatePassword page);

    void inject(PageSystemMessage page);

    void inject(PageUserLogin page);

    void inject(PageUserSetting page);

    static DaggerUserComponent.Builder builder() {
        return DaggerUserComponent.builder();
    }
}
