/*
 * Dagger component that injects ProduceDetailActivity using ProduceDetailModule, AppComponent
 * provisions and the view given to the builder. ActivityScope bindings are shared only inside one
 * component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ProduceDetailModule;
import com.lansato.daicangCityUser.mvp.contract.ProduceDetailContract;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProduceDetailModule.class, dependencies = AppComponent.class)
public interface ProduceDetailComponent {
    void inject(ProduceDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException if this view was never supplied, and null fails at
         * once.
         */
        @BindsInstance
        Builder view(ProduceDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProduceDetailComponent build();
    }
}
