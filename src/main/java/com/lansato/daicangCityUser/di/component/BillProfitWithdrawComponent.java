/*
 * Dagger component that can inject both BillProfitWithdrawActivity and BillProfitWithdrawFragment
 * from BillProfitWithdrawModule, the framework AppComponent and a bound contract view. Both
 * targets draw on the same activity-scoped graph, so scoped bindings are shared between them
 * within one component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BillProfitWithdrawModule;
import com.lansato.daicangCityUser.mvp.contract.BillProfitWithdrawContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitWithdrawActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitWithdrawFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BillProfitWithdrawModule.class, dependencies = AppComponent.class)
public interface BillProfitWithdrawComponent {
    void inject(BillProfitWithdrawActivity activity);

    /**
     * Works like the activity overload and takes its values from this component's single bound
     * BillProfitWithdrawContract.View.
     */
    void inject(BillProfitWithdrawFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BillProfitWithdrawContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BillProfitWithdrawComponent build();//构建
    }
}
