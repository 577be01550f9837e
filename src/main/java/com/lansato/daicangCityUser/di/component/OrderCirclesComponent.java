/*
 * Dagger component that fills OrderCirclesFragment's injected members from OrderCirclesModule,
 * what AppComponent exposes and the bound view. FragmentScope bindings are shared only within one
 * component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.OrderCirclesModule;
import com.lansato.daicangCityUser.mvp.contract.OrderCirclesContract;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCirclesFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderCirclesModule.class, dependencies = AppComponent.class)
public interface OrderCirclesComponent {
    void inject(OrderCirclesFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Must receive a non-null view before build(), or Dagger throws an exception.
         */
        @BindsInstance
        Builder view(OrderCirclesContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderCirclesComponent build();
    }
}
