/*
 * Dagger component that injects PinTuanDetailActivity, drawing on PinTuanDetailModule, the
 * provisions AppComponent declares and the view bound at build time. Bindings marked ActivityScope
 * are created once per component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.PinTuanDetailModule;
import com.lansato.daicangCityUser.mvp.contract.PinTuanDetailContract;
import com.lansato.daicangCityUser.mvp.ui.activity.PinTuanDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PinTuanDetailModule.class, dependencies = AppComponent.class)
public interface PinTuanDetailComponent {
    void inject(PinTuanDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be called with a non-null view before build(), or Dagger throws an exception.
         */
        @BindsInstance
        Builder view(PinTuanDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        PinTuanDetailComponent build();
    }
}
