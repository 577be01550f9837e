/*
 * Dagger component that injects OrderCircleActivity using OrderCircleModule, the provisions
 * AppComponent declares and the view bound in the builder. ActivityScope bindings are created once
 * per built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.OrderCircleModule;
import com.lansato.daicangCityUser.mvp.contract.OrderCircleContract;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderCircleModule.class, dependencies = AppComponent.class)
public interface OrderCircleComponent {
    void inject(OrderCircleActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException when this view was never supplied.
         */
        @BindsInstance
        Builder view(OrderCircleContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderCircleComponent build();
    }
}
