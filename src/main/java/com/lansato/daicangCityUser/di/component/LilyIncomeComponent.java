/*
 * Dagger component that injects LilyIncomeActivity using LilyIncomeModule, what AppComponent
 * exposes and the bound view. Bindings marked ActivityScope are shared only inside one component
 * instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.LilyIncomeModule;
import com.lansato.daicangCityUser.mvp.contract.LilyIncomeContract;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyIncomeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LilyIncomeModule.class, dependencies = AppComponent.class)
public interface LilyIncomeComponent {
    void inject(LilyIncomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Required before build(), which throws IllegalStateException if the view is missing.
         */
        @BindsInstance
        Builder view(LilyIncomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        LilyIncomeComponent build();
    }
}
