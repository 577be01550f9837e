/*
 * Dagger component for AccountSafeActivity, one per activity scope. build() joins
 * AccountSafeModule's bindings, the framework AppComponent and the bound contract view, and inject
 * fills the activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.AccountSafeModule;
import com.lansato.daicangCityUser.mvp.contract.AccountSafeContract;
import com.lansato.daicangCityUser.mvp.ui.mine.AccountSafeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountSafeModule.class, dependencies = AppComponent.class)
public interface AccountSafeComponent {
    void inject(AccountSafeActivity activity);

    /**
     * view and appComponent must both be supplied before build(), or the generated builder throws
     * IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AccountSafeContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        AccountSafeComponent build();//构建
    }
}
