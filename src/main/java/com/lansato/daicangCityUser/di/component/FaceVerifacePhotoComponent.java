/*
 * Dagger component that injects FaceVerifacePhotoActivity using FaceVerifacePhotoModule, the
 * provisions AppComponent exposes and the view bound in the builder. Bindings marked ActivityScope
 * are created once per built component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.FaceVerifacePhotoModule;
import com.lansato.daicangCityUser.mvp.contract.FaceVerifacePhotoContract;
import com.lansato.daicangCityUser.mvp.ui.activity.FaceVerifacePhotoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FaceVerifacePhotoModule.class, dependencies = AppComponent.class)
public interface FaceVerifacePhotoComponent {
    void inject(FaceVerifacePhotoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FaceVerifacePhotoContract.View view);

        /**
         * Only provision methods declared on AppComponent are reachable from the module's
         * bindings.
         */
        Builder appComponent(AppComponent appComponent);

        FaceVerifacePhotoComponent build();
    }
}
