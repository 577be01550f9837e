package com.lansato.daicangCityUser.di.component;

import com.lansato.daicangCityUser.di.module.VerifiedModule;
import com.lansato.daicangCityUser.mvp.contract.VerifiedContract;
import com.lansato.daicangCityUser.mvp.ui.mine.VerifiedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 这是一个可选组件, 用来辅助 Dagger 注入
 * <p>
 * Component 从不同的 Module 要求去获得依赖的对象
 * <p>
 *
 * @Component修饰的接口或抽象类，Dagger将会自动生成该接口的实现类，
 * 所生成的实现类会以接口类的Dagger前缀命名 以此生成DaggerVerifiedComponent
 * @Component依赖于VerifiedModule，Dagger会将该module下的对象进行实例化
 * 而其中的@BindsInstance则会将我们实例化过后的对象保存到VerifiedComponent中，以供后面的inject方法使用
 * @BindsInstance 和 inject 关键字后，VerifiedComponent在Module中进行管理实例对象。
 * inject(this) 会向VerifiedComponent去要VerifiedActivity向Module中绑定的不同的对象实例，
 * 就会在Activity下＠Inject修饰的对象
 * <p>
 * 可以被 subComponent 继承，关于 subComponent 的用法请自行搜索
 */
@ActivityScope
@Component(modules = VerifiedModule.class, dependencies = AppComponent.class)
public interface VerifiedComponent {
    void inject(VerifiedActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VerifiedContract.View view);

        /**
         * Required dependency; its scope must differ from ActivityScope. Only objects it exposes
         * through provision methods are visible here.
         */
        Builder appComponent(AppComponent appComponent);

        VerifiedComponent build();
    }
}
