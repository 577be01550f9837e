/*
 * Wires StoreDetailActivity's injected fields from StoreDetailModule and the application-level
 * AppComponent, under activity scope.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.StoreDetailModule;
import com.lansato.daicangCityUser.mvp.contract.StoreDetailContract;
import com.lansato.daicangCityUser.mvp.ui.home.StoreDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreDetailModule.class, dependencies = AppComponent.class)
public interface StoreDetailComponent {
    void inject(StoreDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Anything in the graph that needs StoreDetailContract.View receives this instance, and
         * build() rejects a builder where view or appComponent is still unset.
         */
        @BindsInstance
        Builder view(StoreDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoreDetailComponent build();
    }
}
