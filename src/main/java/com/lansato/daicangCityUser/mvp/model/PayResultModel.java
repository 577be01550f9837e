package com.lansato.daicangCityUser.mvp.model;

import com.lansato.daicangCityUser.mvp.contract.PayResultContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The payment result screen asks the server nothing (PayResultContract.Model is empty).
 */
@ActivityScope
public class PayResultModel extends BaseModel implements PayResultContract.Model {

    @Inject
    public PayResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
