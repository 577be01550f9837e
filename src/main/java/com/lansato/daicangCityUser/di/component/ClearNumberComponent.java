/*
 * Dagger component for ClearNumberActivity, scoped per activity. It combines ClearNumberModule's
 * bindings, the framework AppComponent and the bound contract view, and inject fills the
 * activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ClearNumberModule;
import com.lansato.daicangCityUser.mvp.contract.ClearNumberContract;
import com.lansato.daicangCityUser.mvp.ui.mine.ClearNumberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ClearNumberModule.class, dependencies = AppComponent.class)
public interface ClearNumberComponent {
    void inject(ClearNumberActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the ClearNumberContract.View binding throughout this
         * component.
         */
        @BindsInstance
        Builder view(ClearNumberContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        ClearNumberComponent build();//构建
    }
}
