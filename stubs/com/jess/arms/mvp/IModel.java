// Replacement for MVPArms' IModel, written from this app's callers: every Contract.Model extends
// it; the models override onDestroy.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
