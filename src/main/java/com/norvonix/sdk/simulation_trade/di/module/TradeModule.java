package com.norvonix.sdk.simulation_trade.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.mvp.model.TradeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the simulated-trade pages: it hands out the page itself as the contract view
 * and TradeModel as the contract model.
 */
@Module
public class TradeModule {
    private final TradeContract.TradeView view;

    public TradeModule(TradeContract.TradeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public TradeContract.TradeView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public TradeContract.TradeContractModel provideModel(TradeModel model) {
        return model;
    }
}
