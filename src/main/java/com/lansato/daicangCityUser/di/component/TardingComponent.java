/*
 * Dagger component for a fragment-scoped graph: it combines TardingModule with the bindings
 * exposed by AppComponent and injects TardingFragment.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TardingModule;
import com.lansato.daicangCityUser.mvp.contract.TardingContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TardingFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 这是一个可选组件, 用来辅助 Dagger 注入
 * <p>
 * Component 从不同的 Module 要求去获得依赖的对象
 * <p>
 * 可以被 subComponent 继承，关于 subComponent 的用法请自行搜索
 */
@FragmentScope
@Component(modules = TardingModule.class, dependencies = AppComponent.class)
public interface TardingComponent {
    void inject(TardingFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TardingContract.View view);

        Builder appComponent(AppComponent appComponent);

        TardingComponent build();
    }
}
