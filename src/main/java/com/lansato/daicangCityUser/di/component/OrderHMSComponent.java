/*
 * Dagger component that injects OrderHMSFragment from OrderHMSModule, what AppComponent exposes
 * and the view bound in the builder. FragmentScope bindings live as long as one built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.OrderHMSModule;
import com.lansato.daicangCityUser.mvp.contract.OrderHMSContract;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMSFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderHMSModule.class, dependencies = AppComponent.class)
public interface OrderHMSComponent {
    void inject(OrderHMSFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Required: a null view throws NullPointerException and a skipped call makes build()
         * throw.
         */
        @BindsInstance
        Builder view(OrderHMSContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderHMSComponent build();
    }
}
