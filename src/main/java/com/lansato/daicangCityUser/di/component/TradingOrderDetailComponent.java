/*
 * Activity-scoped Dagger component that injects TradingOrderDetailActivity with objects from
 * TradingOrderDetailModule and the bindings AppComponent exposes.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TradingOrderDetailModule;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderDetailContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingOrderDetailActivity;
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
@Component(modules = TradingOrderDetailModule.class, dependencies = AppComponent.class)
public interface TradingOrderDetailComponent {
    void inject(TradingOrderDetailActivity activity);

    /**
     * Generated builder: call view and appComponent in any order, then build(); each build()
     * returns a new component with its own scoped instances.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TradingOrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        TradingOrderDetailComponent build();
    }
}
