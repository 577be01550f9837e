/*
 * Dagger component that supplies OrderHMActivity's injected members using OrderHMModule, the
 * provisions AppComponent declares and the bound view. ActivityScope bindings are single per
 * component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.OrderHMModule;
import com.lansato.daicangCityUser.mvp.contract.OrderHMContract;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderHMModule.class, dependencies = AppComponent.class)
public interface OrderHMComponent {
    void inject(OrderHMActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException if this view is missing.
         */
        @BindsInstance
        Builder view(OrderHMContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderHMComponent build();
    }
}
