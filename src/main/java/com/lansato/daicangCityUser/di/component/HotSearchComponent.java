/*
 * Dagger component that injects HotSearchActivity, combining HotSearchModule, the provisions
 * AppComponent declares and the view given to the builder. ActivityScope bindings last for one
 * built instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.HotSearchModule;
import com.lansato.daicangCityUser.mvp.contract.HotSearchContract;
import com.lansato.daicangCityUser.mvp.ui.home.HotSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HotSearchModule.class, dependencies = AppComponent.class)
public interface HotSearchComponent {
    void inject(HotSearchActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException when this view was never supplied.
         */
        @BindsInstance
        Builder view(HotSearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        HotSearchComponent build();
    }
}
