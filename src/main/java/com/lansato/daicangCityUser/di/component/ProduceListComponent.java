/*
 * Assembles the dependency graph for ProduceListActivity, combining ProduceListModule's bindings
 * with the objects AppComponent exposes, under activity scope.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ProduceListModule;
import com.lansato.daicangCityUser.mvp.contract.ProduceListContract;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProduceListModule.class, dependencies = AppComponent.class)
public interface ProduceListComponent {
    void inject(ProduceListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplying the screen's view here lets anything in the graph request
         * ProduceListContract.View, and build() rejects a builder that is missing view or
         * appComponent.
         */
        @BindsInstance
        Builder view(ProduceListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProduceListComponent build();
    }
}
