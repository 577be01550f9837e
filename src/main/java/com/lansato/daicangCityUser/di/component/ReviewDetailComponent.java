/*
 * Dependency graph for ReviewDetailActivity, made of ReviewDetailModule's bindings plus
 * AppComponent's provisions, so activity-scoped objects are shared within one component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ReviewDetailModule;
import com.lansato.daicangCityUser.mvp.contract.ReviewDetailContract;
import com.lansato.daicangCityUser.mvp.ui.mine.ReviewDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReviewDetailModule.class, dependencies = AppComponent.class)
public interface ReviewDetailComponent {
    void inject(ReviewDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is injectable as ReviewDetailContract.View; set it and appComponent,
         * call build(), then inject() the activity.
         */
        @BindsInstance
        Builder view(ReviewDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        ReviewDetailComponent build();
    }
}
