/*
 * Dagger component for AfterSalesProcessActivity, scoped per activity. It draws on
 * AfterSalesProcessModule, the framework AppComponent and the contract view bound through the
 * builder, and inject fills the activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.AfterSalesProcessModule;
import com.lansato.daicangCityUser.mvp.contract.AfterSalesProcessContract;
import com.lansato.daicangCityUser.mvp.ui.mine.AfterSalesProcessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AfterSalesProcessModule.class, dependencies = AppComponent.class)
public interface AfterSalesProcessComponent {
    void inject(AfterSalesProcessActivity activity);

    /**
     * Supply view and appComponent before build(), since the generated builder rejects a missing
     * required value with IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AfterSalesProcessContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        AfterSalesProcessComponent build();//构建
    }
}
