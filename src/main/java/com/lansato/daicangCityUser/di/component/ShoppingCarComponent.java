/*
 * Dependency graph for ShoppingCarActivity, combining ShoppingCarModule with AppComponent's shared
 * objects and holding activity-scoped bindings for one component's lifetime.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ShoppingCarModule;
import com.lansato.daicangCityUser.mvp.contract.ShoppingCarContract;
import com.lansato.daicangCityUser.mvp.ui.home.ShoppingCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShoppingCarModule.class, dependencies = AppComponent.class)
public interface ShoppingCarComponent {
    void inject(ShoppingCarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied ShoppingCarContract.View is bound directly, and omitting it or appComponent
         * makes the generated build() throw.
         */
        @BindsInstance
        Builder view(ShoppingCarContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShoppingCarComponent build();
    }
}
