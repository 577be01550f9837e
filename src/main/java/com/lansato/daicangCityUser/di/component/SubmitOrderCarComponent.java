/*
 * Creates the dependency graph for SubmitOrderCarActivity from SubmitOrderCarModule plus
 * AppComponent, sharing activity-scoped objects within one built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.SubmitOrderCarModule;
import com.lansato.daicangCityUser.mvp.contract.SubmitOrderCarContract;
import com.lansato.daicangCityUser.mvp.ui.home.SubmitOrderCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SubmitOrderCarModule.class, dependencies = AppComponent.class)
public interface SubmitOrderCarComponent {
    void inject(SubmitOrderCarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Places the supplied SubmitOrderCarContract.View into the graph, and the generated
         * build() throws when this or appComponent is missing.
         */
        @BindsInstance
        Builder view(SubmitOrderCarContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubmitOrderCarComponent build();
    }
}
