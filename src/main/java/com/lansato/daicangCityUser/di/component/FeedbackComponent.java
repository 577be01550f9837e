/*
 * Dagger component that fills FeedbackActivity's injected members from FeedbackModule,
 * AppComponent's provisions and the bound view. ActivityScope bindings last as long as the
 * component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.FeedbackModule;
import com.lansato.daicangCityUser.mvp.contract.FeedbackContract;
import com.lansato.daicangCityUser.mvp.ui.mine.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException if this view was never supplied.
         */
        @BindsInstance
        Builder view(FeedbackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
