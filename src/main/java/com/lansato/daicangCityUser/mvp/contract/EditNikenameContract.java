/*
 * editUserNick emits BaseData<String>, while initEditResult takes a raw BaseData, so the typed
 * reply passes to the view unchanged.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EditNikenameContract {
    interface View extends IView {
        void initEditResult(BaseData data);
    }

    interface Model extends IModel {
        Observable<BaseData<String>> editUserNick(String username);
    }
}
