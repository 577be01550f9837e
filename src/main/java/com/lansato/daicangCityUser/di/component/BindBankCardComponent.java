/*
 * Dagger component for BindBankCardActivity, scoped per activity. BindBankCardModule, the
 * framework AppComponent and the bound contract view together satisfy the injections that inject
 * performs on the activity.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BindBankCardModule;
import com.lansato.daicangCityUser.mvp.contract.BindBankCardContract;
import com.lansato.daicangCityUser.mvp.ui.mine.BindBankCardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindBankCardModule.class, dependencies = AppComponent.class)
public interface BindBankCardComponent {
    void inject(BindBankCardActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is bound as BindBankCardContract.View for everything this component
         * creates.
         */
        @BindsInstance
        Builder view(BindBankCardContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BindBankCardComponent build();//构建
    }
}
