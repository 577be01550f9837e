/*
 * Dagger component that supplies MyReviewListActivity's injected members from MyReviewListModule,
 * AppComponent provisions and the builder's view. ActivityScope bindings live as long as the
 * component instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MyReviewListModule;
import com.lansato.daicangCityUser.mvp.contract.MyReviewListContract;
import com.lansato.daicangCityUser.mvp.ui.mine.MyReviewListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyReviewListModule.class, dependencies = AppComponent.class)
public interface MyReviewListComponent {
    void inject(MyReviewListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view throws NullPointerException; omitting the call makes build() fail.
         */
        @BindsInstance
        Builder view(MyReviewListContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyReviewListComponent build();
    }
}
