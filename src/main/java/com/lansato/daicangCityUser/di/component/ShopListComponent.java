/*
 * Builds ShopListActivity's dependencies from ShopListModule and AppComponent, creating
 * activity-scoped objects once per component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ShopListModule;
import com.lansato.daicangCityUser.mvp.contract.ShopListContract;
import com.lansato.daicangCityUser.mvp.ui.business.ShopListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopListModule.class, dependencies = AppComponent.class)
public interface ShopListComponent {
    void inject(ShopListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the caller's ShopListContract.View into the graph, and build() fails unless this
         * and appComponent have both been set.
         */
        @BindsInstance
        Builder view(ShopListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopListComponent build();
    }
}
