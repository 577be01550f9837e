/*
 * Dagger component that supplies GrowthDiaryFragment's injected members from GrowthDiaryModule,
 * AppComponent's provisions and the builder's view. FragmentScope bindings live as long as this
 * component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.GrowthDiaryModule;
import com.lansato.daicangCityUser.mvp.contract.GrowthDiaryContract;
import com.lansato.daicangCityUser.mvp.ui.forum.GrowthDiaryFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = GrowthDiaryModule.class, dependencies = AppComponent.class)
public interface GrowthDiaryComponent {
    void inject(GrowthDiaryFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GrowthDiaryContract.View view);

        /**
         * Required: build() throws IllegalStateException if the app component is missing.
         */
        Builder appComponent(AppComponent appComponent);

        GrowthDiaryComponent build();
    }
}
