/*
 * Builds the dependency graph that injects SplashActivity from SplashModule and AppComponent,
 * keeping activity-scoped objects per component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.SplashModule;
import com.lansato.daicangCityUser.mvp.contract.SplashContract;
import com.lansato.daicangCityUser.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's SplashContract.View into the graph, and the generated build() fails
         * if this or appComponent was never supplied.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        SplashComponent build();//构建
    }
}
