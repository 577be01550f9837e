/*
 * Dagger component that injects MyCollectionActivity, combining MyCollectionModule, what
 * AppComponent exposes and the view bound at build time. ActivityScope bindings are shared only
 * within one instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MyCollectionModule;
import com.lansato.daicangCityUser.mvp.contract.MyCollectionContract;
import com.lansato.daicangCityUser.mvp.ui.mine.MyCollectionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyCollectionModule.class, dependencies = AppComponent.class)
public interface MyCollectionComponent {
    void inject(MyCollectionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException if no view was bound here.
         */
        @BindsInstance
        Builder view(MyCollectionContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCollectionComponent build();
    }
}
