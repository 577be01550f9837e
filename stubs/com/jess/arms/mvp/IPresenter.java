// Replacement for MVPArms' IPresenter, written from this app's callers: BaseActivity destroys its
// presenter through onDestroy.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
