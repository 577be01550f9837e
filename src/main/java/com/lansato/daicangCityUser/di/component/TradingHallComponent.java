/*
 * Activity-scoped Dagger component that serves both TradingHallActivity and TradingHallFragment
 * from one graph of TradingHallModule and AppComponent bindings.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.TradingHallModule;
import com.lansato.daicangCityUser.mvp.contract.TradingHallContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallFragment;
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
@Component(modules = TradingHallModule.class, dependencies = AppComponent.class)
public interface TradingHallComponent {
    void inject(TradingHallActivity activity);

    /**
     * Uses the same single View binding as the activity; scoped objects are shared between
     * activity and fragment only if both are injected from the same built component.
     */
    void inject(TradingHallFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TradingHallContract.View view);

        Builder appComponent(AppComponent appComponent);

        TradingHallComponent build();
    }
}
