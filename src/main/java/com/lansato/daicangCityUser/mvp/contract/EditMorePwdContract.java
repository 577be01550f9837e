/*
 * Pairs each Model call with the View callback of its emitted type: editOtherPwd with initResult,
 * getORCResult with initORCResult, getUserBankCardNum with initUserBankCardNum.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.model.entity.UserCardData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface EditMorePwdContract {
    interface View extends IView {
        void initResult(BaseData<String> result);

        void initORCResult(ORCData data);

        void initUserBankCardNum(UserCardData data);
    }

    interface Model extends IModel {
        Observable<BaseData<String>> editOtherPwd(Map<String, Object> maps);

        /**
         * side and type are plain Strings sent beside the image body; the reply comes back as bare
         * ORCData.
         */
        Observable<ORCData> getORCResult(String side, RequestBody body, String type);

        Observable<UserCardData> getUserBankCardNum();
    }
}
