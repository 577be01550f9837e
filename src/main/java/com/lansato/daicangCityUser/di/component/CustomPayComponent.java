/*
 * Dagger component that injects CustomPayActivity using CustomPayModule, the provisions
 * AppComponent exposes and the view bound in its builder. ActivityScope bindings are shared within
 * one built instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.CustomPayModule;
import com.lansato.daicangCityUser.mvp.contract.CustomPayContract;
import com.lansato.daicangCityUser.mvp.ui.business.CustomPayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CustomPayModule.class, dependencies = AppComponent.class)
public interface CustomPayComponent {
    void inject(CustomPayActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException if view or appComponent was never set.
         */
        @BindsInstance
        Builder view(CustomPayContract.View view);

        Builder appComponent(AppComponent appComponent);

        CustomPayComponent build();
    }
}
