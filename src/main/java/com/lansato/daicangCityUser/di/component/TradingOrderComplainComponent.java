/*
 * Activity-scoped Dagger component that builds TradingOrderComplainActivity's dependencies from
 * TradingOrderComplainModule and AppComponent.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TradingOrderComplainModule;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderComplainContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingOrderComplainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 这是一个可选组件, 用来辅助 Dagger 注入
 * <p>
 * Component 从不同的 Module 要求去获得依赖的对象
 * <p>
 * 可以被 subComponent 继承，关于 subComponent 的用法请自行搜索
 */
@ActivityScope
@Component(modules = TradingOrderComplainModule.class, dependencies = AppComponent.class)
public interface TradingOrderComplainComponent {
    void inject(TradingOrderComplainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable inside the graph; passing null fails at this call unless
         * the parameter is marked nullable.
         */
        @BindsInstance
        Builder view(TradingOrderComplainContract.View view);

        Builder appComponent(AppComponent appComponent);

        TradingOrderComplainComponent build();
    }
}
