/*
 * Dagger component that injects MoreCommentActivity from MoreCommentModule, AppComponent's
 * provisions and the view given to the builder. ActivityScope bindings last for a single component
 * instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MoreCommentModule;
import com.lansato.daicangCityUser.mvp.contract.MoreCommentContract;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MoreCommentModule.class, dependencies = AppComponent.class)
public interface MoreCommentComponent {
    void inject(MoreCommentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be called with a non-null view, or NullPointerException is thrown.
         */
        @BindsInstance
        Builder view(MoreCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        MoreCommentComponent build();
    }
}
