/*
 * Fragment-scoped graph for ProduceListsFragment, so scoped bindings from ProduceListsModule live
 * as long as this component, while shared objects come from AppComponent.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ProduceListsModule;
import com.lansato.daicangCityUser.mvp.contract.ProduceListsContract;
import com.lansato.daicangCityUser.mvp.ui.fragment.ProduceListsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ProduceListsModule.class, dependencies = AppComponent.class)
public interface ProduceListsComponent {
    void inject(ProduceListsFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Call view() and appComponent() before build(); the resulting component then fills
         * ProduceListsFragment's injected members through inject().
         */
        @BindsInstance
        Builder view(ProduceListsContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProduceListsComponent build();
    }
}
