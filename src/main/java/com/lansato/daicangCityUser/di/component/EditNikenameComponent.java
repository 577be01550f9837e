/*
 * Dagger component that supplies EditNikenameActivity's injected members from EditNikenameModule,
 * AppComponent provisions and the builder's view. ActivityScope bindings are shared within one
 * component instance only.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.EditNikenameModule;
import com.lansato.daicangCityUser.mvp.contract.EditNikenameContract;
import com.lansato.daicangCityUser.mvp.ui.mine.EditNikenameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditNikenameModule.class, dependencies = AppComponent.class)
public interface EditNikenameComponent {
    void inject(EditNikenameActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be called with a non-null view before build(), or Dagger throws.
         */
        @BindsInstance
        Builder view(EditNikenameContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditNikenameComponent build();
    }
}
