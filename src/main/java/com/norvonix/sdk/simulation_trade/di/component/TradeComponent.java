package com.norvonix.sdk.simulation_trade.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;

import dagger.Component;

/**
 * Dagger component of the simulated-trade pages: they get a TradePresenter through TradeModule. builder() is
 * the entry the pages call; DaggerTradeComponent is the class Dagger would write for it. The pages are
 * injected through their MVPArms base class (BaseActivity for activities, BaseFragment for fragments),
 * where the presenter field lives.
 */
@ActivityScope
@Component(modules = TradeModule.class, dependencies = AppComponent.class)
public interface TradeComponent {
    void inject(BaseActivity<TradePresenter> activity);

    void inject(BaseFragment<TradePresenter> fragment);

    static DaggerTradeComponent.Builder builder() {
        return DaggerTradeComponent.builder();
    }
}
