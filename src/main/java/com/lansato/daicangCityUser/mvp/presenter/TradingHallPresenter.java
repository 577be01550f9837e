package com.lansato.daicangCityUser.mvp.presenter;

import com.lansato.daicangCityUser.mvp.contract.TradingHallContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The trading hall's home has no requests of its own; its pages have their own presenters.
 */
@ActivityScope
public class TradingHallPresenter extends BasePresenter<TradingHallContract.Model, TradingHallContract.View> {

    @Inject
    public TradingHallPresenter(TradingHallContract.Model model, TradingHallContract.View rootView) {
        super(model, rootView);
    }
}
