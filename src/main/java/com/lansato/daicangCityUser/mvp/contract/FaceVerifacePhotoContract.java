package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 此类用于规范管理 FaceVerifacePhoto 的 View 和 Model 层
 */
public interface FaceVerifacePhotoContract {
    interface View extends IView {
        /**
         * The text the card recognition read: name and num for an identity card, bank_name and
         * card_num for a bank card.
         */
        void initShibieResult(ORCData data);
    }

    /**
     * The recognition services answer their own JSON, not BaseData, so the raw bodies come back.
     */
    interface Model extends IModel {
        Observable<ResponseBody> shibieIDCard(String key, RequestBody body);

        Observable<ResponseBody> shibieBandCard(String key, RequestBody body);
    }
}
