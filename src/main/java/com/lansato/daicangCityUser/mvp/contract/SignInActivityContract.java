/*
 * getUserSignIn and getUserSignInData both take no arguments and emit SignInData; each has its own
 * View callback taking that type, so the two results reach the View separately.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.SignInData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 SignInActivity 的 View 和 Model 层
 */
public interface SignInActivityContract {
    interface View extends IView{

        void initUserSignIn(SignInData signInData);

        void initUserSignInData(SignInData signInData);
    }

    interface Model extends IModel {

        Observable<SignInData> getUserSignIn();

        Observable<SignInData> getUserSignInData();
    }
}
