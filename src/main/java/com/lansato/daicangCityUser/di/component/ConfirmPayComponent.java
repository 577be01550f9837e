/*
 * Dagger component for ConfirmPayActivity, one per activity scope. ConfirmPayModule, the framework
 * AppComponent and the contract view passed to the builder supply the injections that inject
 * performs on the activity.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ConfirmPayModule;
import com.lansato.daicangCityUser.mvp.contract.ConfirmPayContract;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ConfirmPayModule.class, dependencies = AppComponent.class)
public interface ConfirmPayComponent {
    void inject(ConfirmPayActivity activity);

    /**
     * Both view and appComponent are required, and build() throws IllegalStateException if either
     * is absent.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConfirmPayContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        ConfirmPayComponent build();//构建
    }
}
