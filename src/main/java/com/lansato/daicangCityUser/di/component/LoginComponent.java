/*
 * Dagger component that fills LoginActivity's injected members from LoginModule, AppComponent
 * provisions and the view bound in the builder. ActivityScope bindings live as long as the
 * component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.LoginModule;
import com.lansato.daicangCityUser.mvp.contract.LoginContract;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view throws NullPointerException; build() fails if this step is skipped.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
