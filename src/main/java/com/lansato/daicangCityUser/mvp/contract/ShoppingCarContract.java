/*
 * Declares the shopping car: loading its list, editing an entry and deleting an entry. Edit and
 * delete both emit BaseData<String>, each with its own callback, while the list arrives bare.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 ShoppingCar 的 View 和 Model 层
 */
public interface ShoppingCarContract {
    interface View extends IView{
        void initShoppingCarList(List<ShoppingCarData> shoppingCarList);

        void initeidtShoppingCar(BaseData<String> basedata);

        void initdelShoppingCar(BaseData<String> basedata);
    }

    interface Model extends IModel {
        Observable<List<ShoppingCarData>> getShoppingCarList(String id);

        /**
         * num is passed as an int together with the entry id, unlike the string ids and counts
         * used elsewhere.
         */
        Observable<BaseData<String>> eidtShoppingCar(String id, int num);

        Observable<BaseData<String>> delShoppingCar(String id);
    }
}
