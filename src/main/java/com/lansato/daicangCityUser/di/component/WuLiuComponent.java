/*
 * Activity-scoped Dagger component that injects WuLiuActivity using WuLiuModule and the bindings
 * AppComponent exposes.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.WuLiuModule;
import com.lansato.daicangCityUser.mvp.contract.WuLiuContract;
import com.lansato.daicangCityUser.mvp.ui.mine.WuLiuActivity;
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
@Component(modules = WuLiuModule.class, dependencies = AppComponent.class)
public interface WuLiuComponent {
    void inject(WuLiuActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WuLiuContract.View view);

        /**
         * Required parent component; only what AppComponent declares as provision methods can be
         * injected through this graph.
         */
        Builder appComponent(AppComponent appComponent);

        WuLiuComponent build();
    }
}
