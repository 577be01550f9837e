/*
 * Declares fetching the user's share data: getUserShare takes no arguments and emits
 * BaseData<String>, which initUserShareData receives still wrapped.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 Promote 的 View 和 Model 层
 */
public interface PromoteContract {
    interface View extends IView{
        void initUserShareData(BaseData<String> baseData);
    }

    interface Model extends IModel {
        Observable<BaseData<String>> getUserShare();
    }
}
