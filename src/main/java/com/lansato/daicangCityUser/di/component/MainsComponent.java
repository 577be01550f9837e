package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MainsModule;
import com.lansato.daicangCityUser.mvp.contract.MainsContract;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.MainsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Serves MainsActivity and its home tab MainsFragment; each builds its own component with itself
 * as the view.
 */
@ActivityScope
@Component(modules = MainsModule.class, dependencies = AppComponent.class)
public interface MainsComponent {
    void inject(MainsActivity activity);

    void inject(MainsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainsContract.View view);

        Builder appComponent(AppComponent appComponent);//提供框架的接口

        MainsComponent build();//构建
    }
}
