// Replacement for the Dagger-made BaseActivity_MembersInjector that MVPArms ships, written from
// this app's callers: the *Activity_MembersInjector classes set the presenter through
// injectMPresenter(instance, presenter).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
