/*
 * Dagger component that supplies LilyFixedActivity's injected members from LilyFixedModule,
 * AppComponent's provisions and the view in the builder. ActivityScope bindings are single per
 * built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.LilyFixedModule;
import com.lansato.daicangCityUser.mvp.contract.LilyFixedContract;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyFixedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LilyFixedModule.class, dependencies = AppComponent.class)
public interface LilyFixedComponent {
    void inject(LilyFixedActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null throws NullPointerException; omitting the call makes build() throw.
         */
        @BindsInstance
        Builder view(LilyFixedContract.View view);

        Builder appComponent(AppComponent appComponent);

        LilyFixedComponent build();
    }
}
