/*
 * Dagger component for ApplyAfterSalesActivity, one per activity scope. ApplyAfterSalesModule, the
 * framework AppComponent and the bound contract view together satisfy the injections that inject
 * performs on the activity.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ApplyAfterSalesModule;
import com.lansato.daicangCityUser.mvp.contract.ApplyAfterSalesContract;
import com.lansato.daicangCityUser.mvp.ui.mine.ApplyAfterSalesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyAfterSalesModule.class, dependencies = AppComponent.class)
public interface ApplyAfterSalesComponent {
    void inject(ApplyAfterSalesActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view becomes the binding for ApplyAfterSalesContract.View across this
         * component's graph.
         */
        @BindsInstance
        Builder view(ApplyAfterSalesContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        ApplyAfterSalesComponent build();//构建
    }
}
