/*
 * Dagger component that supplies MineFragment's injected members using MineModule, what
 * AppComponent exposes and the bound view. FragmentScope bindings are shared within one built
 * component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MineModule;
import com.lansato.daicangCityUser.mvp.contract.MineContract;
import com.lansato.daicangCityUser.mvp.ui.mine.MineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException when this view was never set.
         */
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        MineComponent build();//构建
    }
}
