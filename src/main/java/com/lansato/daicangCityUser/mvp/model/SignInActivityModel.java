/*
 * Both requests go through the same static UNWRAP function, so any change to how sign-in replies
 * are judged applies to both at once. Apart from that function, the model holds only the injected
 * fields, which onDestroy clears.
 */
package com.lansato.daicangCityUser.mvp.model;

import android.app.Application;

import com.lansato.daicangCityUser.mvp.contract.SignInActivityContract;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SignInData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Today's sign-in and the sign-in state, unwrapped from BaseData; a refused reply (no data)
 * becomes an error carrying the server's message.
 */
@ActivityScope
public class SignInActivityModel extends BaseModel implements SignInActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignInActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SignInData> getUserSignIn() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserSignIn()
                .map(UNWRAP);
    }

    @Override
    public Observable<SignInData> getUserSignInData() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserSignInData()
                .map(UNWRAP);
    }

    /**
     * Being static final, this is built once when the class initialises, before any instance
     * method can use it, even though it is declared below them. The test is on data, not on code:
     * a reply carrying data with a non-"200" code is still emitted. A reply without data fails
     * with an IllegalStateException carrying getMsg().
     */
    private static final Function<BaseData<SignInData>, SignInData> UNWRAP = new Function<BaseData<SignInData>, SignInData>() {
        @Override
        public SignInData apply(BaseData<SignInData> signInDataBaseData) throws Exception {
            if (signInDataBaseData.getData() == null) {
                throw new IllegalStateException(signInDataBaseData.getMsg());
            }
            return signInDataBaseData.getData();
        }
    };
}
