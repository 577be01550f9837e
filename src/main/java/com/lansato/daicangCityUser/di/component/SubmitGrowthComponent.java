/*
 * Activity-scoped graph for SubmitGrowthActivity, combining SubmitGrowthModule's bindings with the
 * objects exported by AppComponent.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.SubmitGrowthModule;
import com.lansato.daicangCityUser.mvp.contract.SubmitGrowthContract;
import com.lansato.daicangCityUser.mvp.ui.forum.SubmitGrowthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SubmitGrowthModule.class, dependencies = AppComponent.class)
public interface SubmitGrowthComponent {
    void inject(SubmitGrowthActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given SubmitGrowthContract.View is bound straight into the graph; set it and
         * appComponent, then call build() and inject() the activity, in that order.
         */
        @BindsInstance
        Builder view(SubmitGrowthContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubmitGrowthComponent build();
    }
}
