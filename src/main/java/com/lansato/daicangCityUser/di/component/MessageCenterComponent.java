/*
 * Dagger component that injects MessageCenterActivity, drawing on MessageCenterModule, the
 * provisions AppComponent declares and the builder's view. ActivityScope bindings are created once
 * per built instance.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MessageCenterModule;
import com.lansato.daicangCityUser.mvp.contract.MessageCenterContract;
import com.lansato.daicangCityUser.mvp.ui.mine.MessageCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageCenterModule.class, dependencies = AppComponent.class)
public interface MessageCenterComponent {
    void inject(MessageCenterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageCenterContract.View view);

        /**
         * Only provision methods declared on AppComponent can satisfy the module's dependencies.
         */
        Builder appComponent(AppComponent appComponent);

        MessageCenterComponent build();
    }
}
