/*
 * Dagger component for BillValueActivity, one per activity scope. It combines BillValueModule, the
 * framework AppComponent and the contract view given to the builder, and inject fills the
 * activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BillValueModule;
import com.lansato.daicangCityUser.mvp.contract.BillValueContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillValueActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BillValueModule.class, dependencies = AppComponent.class)
public interface BillValueComponent {
    void inject(BillValueActivity activity);

    /**
     * view and appComponent must both be called before build(), or IllegalStateException is
     * thrown.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BillValueContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BillValueComponent build();//构建
    }
}
