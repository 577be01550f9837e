/*
 * Activity-scoped graph that injects SearchResultActivity using SearchResultModule's bindings and
 * the objects exported by AppComponent.
 */
package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.SearchResultModule;
import com.lansato.daicangCityUser.mvp.contract.SearchResultContract;
import com.lansato.daicangCityUser.mvp.ui.home.SearchResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SearchResultModule.class, dependencies = AppComponent.class)
public interface SearchResultComponent {
    void inject(SearchResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view instance makes SearchResultContract.View available to any binding in
         * the graph, and build() succeeds only after both view and appComponent are set.
         */
        @BindsInstance
        Builder view(SearchResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchResultComponent build();
    }
}
