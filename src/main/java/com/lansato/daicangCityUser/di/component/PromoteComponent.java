/*
 * Activity-scoped graph for PromoteActivity, built from PromoteModule plus the objects
 * AppComponent exposes to dependent components.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.PromoteModule;
import com.lansato.daicangCityUser.mvp.contract.PromoteContract;
import com.lansato.daicangCityUser.mvp.ui.mine.PromoteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PromoteModule.class, dependencies = AppComponent.class)
public interface PromoteComponent {
    void inject(PromoteActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given PromoteContract.View is placed straight into the graph, and leaving it or
         * appComponent unset makes build() fail.
         */
        @BindsInstance
        Builder view(PromoteContract.View view);

        Builder appComponent(AppComponent appComponent);

        PromoteComponent build();
    }
}
