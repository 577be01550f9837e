/*
 * Injects ShouHouActivity from a graph made of ShouHouModule and AppComponent, with scoped objects
 * kept per activity component.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ShouHouModule;
import com.lansato.daicangCityUser.mvp.contract.ShouHouContract;
import com.lansato.daicangCityUser.mvp.ui.mine.ShouHouActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShouHouModule.class, dependencies = AppComponent.class)
public interface ShouHouComponent {
    void inject(ShouHouActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given ShouHouContract.View into the graph, and build() requires both this and
         * appComponent to have been set.
         */
        @BindsInstance
        Builder view(ShouHouContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShouHouComponent build();
    }
}
