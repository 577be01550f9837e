/*
 * Binds BillProfitWithdrawContract.Model to BillProfitWithdrawModel, and any request for the
 * interface resolves to that model, which Dagger must be able to construct.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.BillProfitWithdrawContract;
import com.lansato.daicangCityUser.mvp.model.BillProfitWithdrawModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BillProfitWithdrawModule {

    @Binds
    abstract BillProfitWithdrawContract.Model bindBillProfitWithdrawModel(BillProfitWithdrawModel model);
}
