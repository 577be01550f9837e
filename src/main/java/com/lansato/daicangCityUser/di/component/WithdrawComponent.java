/*
 * Activity-scoped Dagger component that supplies WithdrawActivity's dependencies from
 * WithdrawModule and AppComponent.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.WithdrawModule;
import com.lansato.daicangCityUser.mvp.contract.WithdrawContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.WithdrawActivity;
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
@Component(modules = WithdrawModule.class, dependencies = AppComponent.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance directly, without a provider method in the module.
         */
        @BindsInstance
        Builder view(WithdrawContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent are required; the generated build() throws
         * IllegalStateException when either was not set.
         */
        WithdrawComponent build();
    }
}
