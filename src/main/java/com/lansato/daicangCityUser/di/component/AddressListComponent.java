/*
 * Dagger component for AddressListActivity, one per activity scope. It combines AddressListModule,
 * the framework AppComponent and the bound contract view, and inject fills the activity's injected
 * members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.AddressListModule;
import com.lansato.daicangCityUser.mvp.contract.AddressListContract;
import com.lansato.daicangCityUser.mvp.ui.mine.AddressListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressListModule.class, dependencies = AppComponent.class)
public interface AddressListComponent {
    void inject(AddressListActivity activity);

    /**
     * Both view and appComponent are required, and build() throws IllegalStateException if either
     * is missing.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddressListContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        AddressListComponent build();//构建
    }
}
