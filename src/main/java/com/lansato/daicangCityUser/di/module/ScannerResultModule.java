/*
 * Binds the ScannerResultContract.Model interface to ScannerResultModel; @Binds only redirects the
 * request, so no factory code is written here.
 */
package com.lansato.daicangCityUser.di.module;

import com.lansato.daicangCityUser.mvp.contract.ScannerResultContract;
import com.lansato.daicangCityUser.mvp.model.ScannerResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ScannerResultModule {

    @Binds
    abstract ScannerResultContract.Model bindScannerResultModel(ScannerResultModel model);
}
