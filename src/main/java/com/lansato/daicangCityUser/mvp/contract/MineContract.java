/*
 * Declares the data for the user's own page: daily Baihe, profile, awards, award money, real-name
 * status and profit. Most Model results come wrapped in BaseData and reach the View still wrapped;
 * the profile is the exception and arrives as a bare UserMessageData.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 此类用于规范管理 Mine 的 View 和 Model 层
 */
public interface MineContract {
    interface View extends IView{

        /**
         * This takes a raw BaseData while getEveryDayBaihe emits BaseData<String>, so the String
         * type parameter is dropped at this point.
         */
        void initEveryDayBaihe(BaseData baseData);

        void initUserData(UserMessageData userMessageData);

        void initUserAward(BaseData<String> userAward);

        void initUserAwardMoney(BaseData<String> userAwardMoney);

        void initUserRealType(BaseData<RealNameData> data);

        void initFindUserProfit(BaseData<String> data);
    }

    interface Model extends IModel {

        Observable<BaseData<String>> getEveryDayBaihe();

        Observable<UserMessageData> getUserMessage();

        Observable<BaseData<String>> getUserAward();

        /**
         * The amount is a double, so it carries binary floating-point rounding; 0.1, for example,
         * is not stored exactly.
         */
        Observable<BaseData<String>> getUserAwardMoney(double money);

        Observable<BaseData<RealNameData>> getUserRealType();

        Observable<BaseData<String>> findUserProfit();
    }
}
