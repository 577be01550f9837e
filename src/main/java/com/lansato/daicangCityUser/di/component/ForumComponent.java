/*
 * Dagger component serving both ForumFragment and ForumListFragment with ForumModule, AppComponent
 * provisions and one bound view. FragmentScope bindings are single per built instance, so each
 * fragment building its own gets separate copies.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ForumModule;
import com.lansato.daicangCityUser.mvp.contract.ForumContract;
import com.lansato.daicangCityUser.mvp.ui.forum.ForumFragment;
import com.lansato.daicangCityUser.mvp.ui.forum.ForumListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ForumModule.class, dependencies = AppComponent.class)
public interface ForumComponent {
    void inject(ForumFragment fragment);

    /**
     * Fills only the injected members visible on the declared ForumListFragment type.
     */
    void inject(ForumListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ForumContract.View view);

        Builder appComponent(AppComponent appComponent);

        ForumComponent build();
    }
}
