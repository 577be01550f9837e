/*
 * Dagger component that supplies ProduceActListActivity's injected members from
 * ProduceActListModule, what AppComponent exposes and the bound view. ActivityScope bindings are
 * single per built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ProduceActListModule;
import com.lansato.daicangCityUser.mvp.contract.ProduceActListContract;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceActListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ProduceActListModule.class, dependencies = AppComponent.class)
public interface ProduceActListComponent {
    void inject(ProduceActListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null throws NullPointerException; omitting this makes build() throw
         * IllegalStateException.
         */
        @BindsInstance
        Builder view(ProduceActListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProduceActListComponent build();
    }
}
