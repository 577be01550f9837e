/*
 * Dagger component that fills MoreStoreCateActivity's injected members using MoreStoreCateModule,
 * the provisions AppComponent declares and the bound view. Bindings marked ActivityScope are
 * single per built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MoreStoreCateModule;
import com.lansato.daicangCityUser.mvp.contract.MoreStoreCateContract;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreStoreCateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MoreStoreCateModule.class, dependencies = AppComponent.class)
public interface MoreStoreCateComponent {
    void inject(MoreStoreCateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Required: skipping this makes build() throw IllegalStateException, and null throws
         * NullPointerException.
         */
        @BindsInstance
        Builder view(MoreStoreCateContract.View view);

        Builder appComponent(AppComponent appComponent);

        MoreStoreCateComponent build();
    }
}
