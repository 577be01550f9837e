/*
 * Fragment-scoped Dagger component that injects TradingLilyFragment using TradingLilyModule
 * together with the bindings AppComponent exposes.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TradingLilyModule;
import com.lansato.daicangCityUser.mvp.contract.TradingLilyContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingLilyFragment;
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
@Component(modules = TradingLilyModule.class, dependencies = AppComponent.class)
public interface TradingLilyComponent {
    void inject(TradingLilyFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TradingLilyContract.View view);

        /**
         * Supplies the parent dependency; only bindings AppComponent declares as provision methods
         * are visible here, and build() throws IllegalStateException if this was never called.
         */
        Builder appComponent(AppComponent appComponent);

        TradingLilyComponent build();
    }
}
