/*
 * Dagger component for CircleOrderDetailActivity, one per activity scope. It merges
 * CircleOrderDetailModule, the framework AppComponent and the contract view bound through the
 * builder, and inject fills the activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.CircleOrderDetailModule;
import com.lansato.daicangCityUser.mvp.contract.CircleOrderDetailContract;
import com.lansato.daicangCityUser.mvp.ui.mine.order.CircleOrderDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CircleOrderDetailModule.class, dependencies = AppComponent.class)
public interface CircleOrderDetailComponent {
    void inject(CircleOrderDetailActivity activity);

    /**
     * Call view and appComponent before build(), because a missing required input makes the
     * generated builder throw IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CircleOrderDetailContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        CircleOrderDetailComponent build();//构建
    }
}
