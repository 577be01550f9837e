/*
 * Dagger component that injects HomeFragment from HomeModule, what AppComponent exposes and the
 * view bound at build time. FragmentScope bindings are created once per built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.HomeModule;
import com.lansato.daicangCityUser.mvp.contract.HomeContract;
import com.lansato.daicangCityUser.mvp.ui.home.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * A null view throws NullPointerException; build() fails if this is skipped.
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        HomeComponent build();//构建
    }
}
