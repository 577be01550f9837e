/*
 * Activity-scoped graph for SignInActivity, using SignInActivityModule plus the provisions
 * AppComponent offers to dependent components.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.SignInActivityModule;
import com.lansato.daicangCityUser.mvp.contract.SignInActivityContract;
import com.lansato.daicangCityUser.mvp.ui.mine.SignInActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SignInActivityModule.class, dependencies = AppComponent.class)
public interface SignInActivityComponent {
    void inject(SignInActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Collaborators receive the view passed here as SignInActivityContract.View. Both setters
         * must run before build(), and inject() then fills the activity.
         */
        @BindsInstance
        Builder view(SignInActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignInActivityComponent build();
    }
}
