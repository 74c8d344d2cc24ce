package com.rentetia.fortune.di.component;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.y_MembersInjector;
import com.jess.arms.mvp.IPresenter;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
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

/**
 * What Dagger generates for UserComponent (written out: the build runs no annotation processor).
 * Each inject builds a fresh UserModel on the AppComponent's repository manager and a
 * UserPresenter on it, the page (as its view) and the AppComponent's error handler, and puts
 * the presenter into the page's presenter fields.
 */
public final class DaggerUserComponent implements UserComponent {
    private final UserModule module;
    private final a_2 appComponent;

    private DaggerUserComponent(UserModule module, a_2 appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private UserPresenter presenter() {
        UserModel model = new UserModel(appComponent.j());
        return new UserPresenter(model, module.provideView(), appComponent.g());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void injectPresenter(Object page) {
        IPresenter presenter = presenter();
        if (page instanceof com.jess.arms.base.y) {
            y_MembersInjector.injectE((com.jess.arms.base.y) page, presenter);
        }
        if (page instanceof com.jess.arms.base.BaseActivity) {
            BaseActivity_MembersInjector.injectMPresenter((com.jess.arms.base.BaseActivity) page, presenter);
        }
        if (page instanceof com.jess.arms.base.BaseFragment) {
            BaseFragment_MembersInjector.injectE((com.jess.arms.base.BaseFragment) page, presenter);
            BaseFragment_MembersInjector.injectMPresenter((com.jess.arms.base.BaseFragment) page, presenter);
        }
    }

    @Override
    public void inject(PageLiveSearch page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageSearch page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageEditStock page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TimeShareValueFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(TimeSpecificDealFragment page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageAccountAndSafe page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageBindPhone page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageFeedBack page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageForgetPassword page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageInputVerificationCode page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageModifyNickName page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageOtherLogin page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PagePasswordLogin page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageRefund page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageRefundService page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageRegister page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageSettingUpdatePassword page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageSystemMessage page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageUserLogin page) {
        injectPresenter(page);
    }

    @Override
    public void inject(PageUserSetting page) {
        injectPresenter(page);
    }

    public static final class Builder {
        private UserModule userModule;
        private a_2 appComponent;

        private Builder() {
        }

        public Builder userModule(UserModule userModule) {
            if (userModule == null) {
                throw new NullPointerException("userModule");
            }
            this.userModule = userModule;
            return this;
        }

        public Builder appComponent(a_2 appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        public UserComponent build() {
            if (userModule == null) {
                throw new IllegalStateException("UserModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("a_2 must be set");
            }
            return new DaggerUserComponent(userModule, appComponent);
        }
    }
}
