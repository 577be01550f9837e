/*
 * Dagger component that injects ForgectPwdActivity, combining ForgectPwdModule, what AppComponent
 * exposes and the view given to the builder. Scoped bindings are shared only inside one built
 * component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ForgectPwdModule;
import com.lansato.daicangCityUser.mvp.contract.ForgectPwdContract;
import com.lansato.daicangCityUser.mvp.ui.activity.ForgectPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ForgectPwdModule.class, dependencies = AppComponent.class)
public interface ForgectPwdComponent {
    void inject(ForgectPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null throws NullPointerException; skipping the call makes build() throw.
         */
        @BindsInstance
        Builder view(ForgectPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        ForgectPwdComponent build();
    }
}
