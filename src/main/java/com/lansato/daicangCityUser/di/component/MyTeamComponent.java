/*
 * Dagger component serving both MyTeamActivity and MyTeamFragment with MyTeamModule,
 * AppComponent's provisions and one bound view. ActivityScope bindings are single per built
 * instance, so separately built components do not share them.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.MyTeamModule;
import com.lansato.daicangCityUser.mvp.contract.MyTeamContract;
import com.lansato.daicangCityUser.mvp.ui.mine.MyTeamActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MyTeamFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyTeamModule.class, dependencies = AppComponent.class)
public interface MyTeamComponent {
    void inject(MyTeamActivity activity);

    /**
     * Fills only the injected members visible on the declared MyTeamFragment type.
     */
    void inject(MyTeamFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyTeamContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyTeamComponent build();
    }
}
