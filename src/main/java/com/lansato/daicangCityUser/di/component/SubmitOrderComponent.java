/*
 * Injects SubmitOrderActivity using SubmitOrderModule's bindings together with AppComponent's
 * provisions, under activity scope.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.SubmitOrderModule;
import com.lansato.daicangCityUser.mvp.contract.SubmitOrderContract;
import com.lansato.daicangCityUser.mvp.ui.business.SubmitOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SubmitOrderModule.class, dependencies = AppComponent.class)
public interface SubmitOrderComponent {
    void inject(SubmitOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance becomes available as SubmitOrderContract.View to any binding that
         * requests it, and build() needs both view and appComponent set beforehand.
         */
        @BindsInstance
        Builder view(SubmitOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubmitOrderComponent build();
    }
}
