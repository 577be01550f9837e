/*
 * getORCResult sends an image as an OkHttp RequestBody and yields ORCData for initORCResult, while
 * bindBankCard sends the card number and bank branch and yields a BaseData<String> for
 * initBindBankCardResult.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface BindBankCardContract {
    interface View extends IView {
        void initORCResult(ORCData data);

        void initBindBankCardResult(BaseData<String> result);
    }

    interface Model extends IModel {
        Observable<BaseData<String>> bindBankCard(String userCreditCard, String userBankDep);

        Observable<ORCData> getORCResult(String side, RequestBody body, String type);
    }
}
