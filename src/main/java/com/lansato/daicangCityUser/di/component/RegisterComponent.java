/*
 * Creates RegisterActivity's dependency graph from RegisterModule and AppComponent, with
 * activity-scoped bindings held once per built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.RegisterModule;
import com.lansato.daicangCityUser.mvp.contract.RegisterContract;
import com.lansato.daicangCityUser.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied RegisterContract.View instance so collaborators can receive it, and
         * build() requires both this and appComponent to be set first.
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
