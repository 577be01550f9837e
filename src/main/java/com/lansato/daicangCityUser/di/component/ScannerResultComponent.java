/*
 * Supplies ScannerResultActivity's injected members by combining ScannerResultModule with the
 * application graph from AppComponent, under activity scope.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ScannerResultModule;
import com.lansato.daicangCityUser.mvp.contract.ScannerResultContract;
import com.lansato.daicangCityUser.mvp.ui.activity.ScannerResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ScannerResultModule.class, dependencies = AppComponent.class)
public interface ScannerResultComponent {
    void inject(ScannerResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The ScannerResultContract.View instance is bound into the graph directly, and build()
         * throws if this or appComponent is missing, so both setters are required.
         */
        @BindsInstance
        Builder view(ScannerResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        ScannerResultComponent build();
    }
}
