/*
 * Fragment-scoped graph for ShopProduceFragment that merges ShopProduceModule's bindings with what
 * AppComponent exposes.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ShopProduceModule;
import com.lansato.daicangCityUser.mvp.contract.ShopProduceContract;
import com.lansato.daicangCityUser.mvp.ui.business.ShopProduceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ShopProduceModule.class, dependencies = AppComponent.class)
public interface ShopProduceComponent {
    void inject(ShopProduceFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Any object in the graph that asks for ShopProduceContract.View gets this instance. Both
         * view and appComponent must be set before build(), after which inject() fills the
         * fragment.
         */
        @BindsInstance
        Builder view(ShopProduceContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopProduceComponent build();
    }
}
