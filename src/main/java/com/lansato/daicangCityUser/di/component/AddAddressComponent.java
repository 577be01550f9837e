/*
 * Dagger component for AddAddressActivity, scoped per activity. It merges AddAddressModule's
 * bindings with the framework AppComponent and the contract view given to the builder, and inject
 * fills the activity's injected members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.AddAddressModule;
import com.lansato.daicangCityUser.mvp.contract.AddAddressContract;
import com.lansato.daicangCityUser.mvp.ui.mine.AddAddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddAddressModule.class, dependencies = AppComponent.class)
public interface AddAddressComponent {
    void inject(AddAddressActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes this view instance available wherever AddAddressContract.View is injected within
         * this component.
         */
        @BindsInstance
        Builder view(AddAddressContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        AddAddressComponent build();//构建
    }
}
