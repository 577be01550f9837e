/*
 * Activity-scoped Dagger component giving TradingHallListActivity and TradingHallListFragment
 * their dependencies from TradingHallListModule plus AppComponent's exposed bindings.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TradingHallListModule;
import com.lansato.daicangCityUser.mvp.contract.TradingHallListContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallListActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallListFragment;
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
@Component(modules = TradingHallListModule.class, dependencies = AppComponent.class)
public interface TradingHallListComponent {
    void inject(TradingHallListActivity activity);

    /**
     * Injecting the fragment uses whatever TradingHallListContract.View was passed to this
     * component's builder, the same binding the activity injection sees.
     */
    void inject(TradingHallListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TradingHallListContract.View view);

        Builder appComponent(AppComponent appComponent);

        TradingHallListComponent build();
    }
}
