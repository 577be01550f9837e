/*
 * Dagger component that injects EditMorePwdActivity, drawing on EditMorePwdModule, on what
 * AppComponent declares and on the view handed to the builder. Scoped bindings are single per
 * built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.EditMorePwdModule;
import com.lansato.daicangCityUser.mvp.contract.EditMorePwdContract;
import com.lansato.daicangCityUser.mvp.ui.mine.EditMorePwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditMorePwdModule.class, dependencies = AppComponent.class)
public interface EditMorePwdComponent {
    void inject(EditMorePwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Required: build() throws IllegalStateException when no view was bound.
         */
        @BindsInstance
        Builder view(EditMorePwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditMorePwdComponent build();
    }
}
