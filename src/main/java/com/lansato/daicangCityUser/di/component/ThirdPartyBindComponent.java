package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.ThirdPartyBindModule;
import com.lansato.daicangCityUser.mvp.contract.ThirdPartyBindContract;
import com.lansato.daicangCityUser.mvp.ui.mine.ThirdPartyBindActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 这是一个可选组件, 用来辅助 Dagger 注入
 * <p>
 * Component 从不同的 Module 要求去获得依赖的对象
 *
 * @Component修饰的接口或抽象类，Dagger将会自动生成该接口的实现类，
 * 所生成的实现类会以接口类的Dagger前缀命名 以此生成DaggerThirdPartyBindComponent
 * @Component依赖于ThirdPartyBindModule，Dagger会将该module下的对象进行实例化
 * 而其中的@BindsInstance则会将我们实例化过后的对象保存到ThirdPartyBindComponent中，以供后面的inject方法使用
 * @BindsInstance 和 inject 关键字后，ThirdPartyBindComponent在Module中进行管理实例对象。
 * inject(this) 会向ThirdPartyBindComponent去要ThirdPartyBindActivity向Module中绑定的不同的对象实例，
 * 就会在Activity下＠Inject修饰的对象
 * <p>
 * 可以被 subComponent 继承，关于 subComponent 的用法请自行搜索
 */
@ActivityScope
@Component(modules = ThirdPartyBindModule.class, dependencies = AppComponent.class)
public interface ThirdPartyBindComponent {
    void inject(ThirdPartyBindActivity activity);

    /**
     * Dagger generates DaggerThirdPartyBindComponent.builder() from this; the setters may be
     * called in any order, but all must come before build().
     */
    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view so the module receives this exact instance instead of a new one;
         * a null argument throws.
         */
        @BindsInstance
        Builder view(ThirdPartyBindContract.View view);

        Builder appComponent(AppComponent appComponent);

        ThirdPartyBindComponent build();
    }
}
