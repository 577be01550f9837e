/*
 * Dagger component that fills HomeOtherFragment's injected members using HomeOtherModule,
 * AppComponent provisions and the bound view. FragmentScope bindings are shared only within one
 * component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.HomeOtherModule;
import com.lansato.daicangCityUser.mvp.contract.HomeOtherContract;
import com.lansato.daicangCityUser.mvp.ui.home.HomeOtherFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeOtherModule.class, dependencies = AppComponent.class)
public interface HomeOtherComponent {
    void inject(HomeOtherFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Must receive a non-null view before build(), or Dagger throws an exception.
         */
        @BindsInstance
        Builder view(HomeOtherContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        HomeOtherComponent build();//构建
    }
}
