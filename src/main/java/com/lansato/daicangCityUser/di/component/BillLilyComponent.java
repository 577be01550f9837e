/*
 * Dagger component for BillLilyActivity, scoped per activity. It combines BillLilyModule, the
 * framework AppComponent and the contract view passed to the builder, and inject fills the
 * activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BillLilyModule;
import com.lansato.daicangCityUser.mvp.contract.BillLilyContract;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillLilyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BillLilyModule.class, dependencies = AppComponent.class)
public interface BillLilyComponent {
    void inject(BillLilyActivity activity);

    /**
     * view and appComponent are both required, and build() throws IllegalStateException without
     * either.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BillLilyContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BillLilyComponent build();//构建
    }
}
