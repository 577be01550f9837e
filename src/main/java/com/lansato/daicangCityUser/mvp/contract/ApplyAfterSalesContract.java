/*
 * Three Model calls feed three View callbacks by type: the reason list goes to initReturnReason,
 * the uploaded image's String to initImageUrl, and the BaseData reply to returnResult.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 此类用于规范管理 ApplyAfterSales 的 View 和 Model 层
 */
public interface ApplyAfterSalesContract {
    interface View extends IView {
        void initReturnReason(List<String> reasons);

        void initImageUrl(String url);

        void returnResult(BaseData result);
    }

    interface Model extends IModel {
        Observable<List<String>> getReturnReason(String returnPosition);

        Observable<BaseData> returnOrder(Map<String, Object> map);

        /**
         * The file arrives already wrapped as an OkHttp RequestBody; imageType travels beside it
         * as a plain String.
         */
        Observable<String> uploadImage(String imageType, RequestBody file);
    }
}
