/*
 * Dagger component that fills the injected members of EditLoginPwdActivity from
 * EditLoginPwdModule, AppComponent's provisions and the bound view. ActivityScope bindings live
 * only as long as this component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.EditLoginPwdModule;
import com.lansato.daicangCityUser.mvp.contract.EditLoginPwdContract;
import com.lansato.daicangCityUser.mvp.ui.mine.EditLoginPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditLoginPwdModule.class, dependencies = AppComponent.class)
public interface EditLoginPwdComponent {
    void inject(EditLoginPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view throws NullPointerException here; build() fails if this step is skipped.
         */
        @BindsInstance
        Builder view(EditLoginPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditLoginPwdComponent build();
    }
}
