/*
 * Wires ProduceDetailsActivity's dependencies from ProduceDetailsModule and the app-wide
 * AppComponent. Activity-scoped objects are kept for the life of one component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ProduceDetailsModule;
import com.lansato.daicangCityUser.mvp.contract.ProduceDetailsContract;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProduceDetailsModule.class, dependencies = AppComponent.class)
public interface ProduceDetailsComponent {
    void inject(ProduceDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view becomes injectable as ProduceDetailsContract.View, and Dagger's generated
         * build() fails if view or appComponent was never set.
         */
        @BindsInstance
        Builder view(ProduceDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProduceDetailsComponent build();
    }
}
