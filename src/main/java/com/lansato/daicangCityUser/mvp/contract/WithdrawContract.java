/*
 * Sends a withdrawal with an amount and a password, and loads the user's RealNameData. The
 * withdrawal result reaches onWithdrawSucc still in its BaseData wrapper.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WithdrawContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onWithdrawSucc(BaseData<String> baseData);
        void initUserRealTypeNewResult(RealNameData realNameData);
    }

    //必须继承IModel
    interface Model extends IModel {
        Observable<BaseData<String>> withdraw(String amount, String pass);
        /**
         * Unlike the getUserRealType calls that emit BaseData<RealNameData>, this one emits a bare
         * RealNameData, which initUserRealTypeNewResult receives unchanged.
         */
        Observable<RealNameData> getUserRealTypeNew();
    }
}
