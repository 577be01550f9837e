/*
 * Dagger component for BusinessFragment, scoped per fragment rather than per activity. It joins
 * BusinessModule, the framework AppComponent and the bound contract view, and inject fills the
 * fragment's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.BusinessModule;
import com.lansato.daicangCityUser.mvp.contract.BusinessContract;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BusinessModule.class, dependencies = AppComponent.class)
public interface BusinessComponent {
    void inject(BusinessFragment fragment);

    /**
     * Requires both view and appComponent before build(), which otherwise throws
     * IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BusinessContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        BusinessComponent build();//构建
    }
}
