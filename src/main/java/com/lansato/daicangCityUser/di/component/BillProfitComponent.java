/*
 * Dagger component for BillProfitActivity, scoped per activity. It merges BillProfitModule's
 * bindings, the framework AppComponent and the bound contract view, and inject fills the
 * activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BillProfitModule;
import com.lansato.daicangCityUser.mvp.contract.BillProfitContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BillProfitModule.class, dependencies = AppComponent.class)
public interface BillProfitComponent {
    void inject(BillProfitActivity activity);

    /**
     * Both builder inputs must be set before build(), or it throws IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BillProfitContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BillProfitComponent build();//构建
    }
}
