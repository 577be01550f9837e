/*
 * Dagger component that injects GrowthDetailActivity using GrowthDetailModule, the provisions
 * AppComponent declares and the view bound through the builder. ActivityScope bindings are shared
 * within one built instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.GrowthDetailModule;
import com.lansato.daicangCityUser.mvp.contract.GrowthDetailContract;
import com.lansato.daicangCityUser.mvp.ui.forum.GrowthDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GrowthDetailModule.class, dependencies = AppComponent.class)
public interface GrowthDetailComponent {
    void inject(GrowthDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException when no view was bound here.
         */
        @BindsInstance
        Builder view(GrowthDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        GrowthDetailComponent build();
    }
}
