/*
 * Dagger component for CategoriesActivity, scoped per activity. CategoriesModule, the framework
 * AppComponent and the bound contract view supply what inject sets on the activity.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.CategoriesModule;
import com.lansato.daicangCityUser.mvp.contract.CategoriesContract;
import com.lansato.daicangCityUser.mvp.ui.home.CategoriesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CategoriesModule.class, dependencies = AppComponent.class)
public interface CategoriesComponent {
    void inject(CategoriesActivity activity);

    /**
     * Both inputs are mandatory, and build() throws IllegalStateException if view or appComponent
     * was not set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CategoriesContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        CategoriesComponent build();//构建
    }
}
