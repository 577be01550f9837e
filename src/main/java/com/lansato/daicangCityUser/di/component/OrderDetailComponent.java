/*
 * Dagger component that injects OrderDetailActivity, combining OrderDetailModule, AppComponent
 * provisions and the view given to the builder. ActivityScope bindings last for one built
 * instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.OrderDetailModule;
import com.lansato.daicangCityUser.mvp.contract.OrderDetailContract;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null throws NullPointerException; skipping the call makes build() throw.
         */
        @BindsInstance
        Builder view(OrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }
}
