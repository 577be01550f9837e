/*
 * Dagger component that fills PayResultActivity's injected members using PayResultModule,
 * AppComponent's provisions and the builder's view. ActivityScope bindings are shared within one
 * built instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.PayResultModule;
import com.lansato.daicangCityUser.mvp.contract.PayResultContract;
import com.lansato.daicangCityUser.mvp.ui.activity.PayResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PayResultModule.class, dependencies = AppComponent.class)
public interface PayResultComponent {
    void inject(PayResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException when no view was bound here.
         */
        @BindsInstance
        Builder view(PayResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        PayResultComponent build();
    }
}
