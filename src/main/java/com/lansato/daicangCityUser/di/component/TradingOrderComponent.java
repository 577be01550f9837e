/*
 * Fragment-scoped Dagger component shared by TradingOrderFragment and TradingOrderListFragment,
 * drawing on TradingOrderModule and AppComponent.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TradingOrderModule;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingOrderFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingOrderListFragment;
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
@Component(modules = TradingOrderModule.class, dependencies = AppComponent.class)
public interface TradingOrderComponent {
    void inject(TradingOrderFragment fragment);

    void inject(TradingOrderListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TradingOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        TradingOrderComponent build();
    }
}
