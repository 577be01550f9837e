package com.lansato.daicangCityUser.mvp.model;

import com.lansato.daicangCityUser.mvp.contract.TradingHallContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The trading hall's home makes no calls of its own (its pages have their own models).
 */
@ActivityScope
public class TradingHallModel extends BaseModel implements TradingHallContract.Model {

    @Inject
    public TradingHallModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
