/*
 * Dagger component for ConsumerPhoneActivity, scoped per activity. It joins ConsumerPhoneModule,
 * the framework AppComponent and the bound contract view, and inject fills the activity's injected
 * members.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ConsumerPhoneModule;
import com.lansato.daicangCityUser.mvp.contract.ConsumerPhoneContract;
import com.lansato.daicangCityUser.mvp.ui.mine.ConsumerPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ConsumerPhoneModule.class, dependencies = AppComponent.class)
public interface ConsumerPhoneComponent {
    void inject(ConsumerPhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this instance as ConsumerPhoneContract.View for any class this component builds
         * that asks for it.
         */
        @BindsInstance
        Builder view(ConsumerPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        ConsumerPhoneComponent build();//构建
    }
}
