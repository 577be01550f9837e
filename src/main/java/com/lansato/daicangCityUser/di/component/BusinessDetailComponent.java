/*
 * Dagger component for BusinessDetailActivity, one per activity scope. It combines
 * BusinessDetailModule's bindings with the framework AppComponent and the contract view passed to
 * the builder, and inject fills the activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BusinessDetailModule;
import com.lansato.daicangCityUser.mvp.contract.BusinessDetailContract;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BusinessDetailModule.class, dependencies = AppComponent.class)
public interface BusinessDetailComponent {
    void inject(BusinessDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the instance injected wherever BusinessDetailContract.View is needed in this
         * component.
         */
        @BindsInstance
        Builder view(BusinessDetailContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BusinessDetailComponent build();//构建
    }
}
