/*
 * Dagger component for BillNectarActivity, one per activity scope. BillNectarModule, the framework
 * AppComponent and the bound contract view supply what inject sets on the activity.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BillNectarModule;
import com.lansato.daicangCityUser.mvp.contract.BillNectarContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillNectarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BillNectarModule.class, dependencies = AppComponent.class)
public interface BillNectarComponent {
    void inject(BillNectarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This instance is what any BillNectarContract.View dependency in this component receives.
         */
        @BindsInstance
        Builder view(BillNectarContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BillNectarComponent build();//构建
    }
}
