/*
 * Activity-scoped Dagger component that wires UserMessageActivity from UserMessageModule plus
 * AppComponent's exposed bindings.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.UserMessageModule;
import com.lansato.daicangCityUser.mvp.contract.UserMessageContract;
import com.lansato.daicangCityUser.mvp.ui.mine.UserMessageActivity;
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
@Component(modules = UserMessageModule.class, dependencies = AppComponent.class)
public interface UserMessageComponent {
    void inject(UserMessageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is what module providers receive when they ask for
         * UserMessageContract.View.
         */
        @BindsInstance
        Builder view(UserMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserMessageComponent build();
    }
}
