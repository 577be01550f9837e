/*
 * Declares loading a shop's products by id and page number, both strings, with no page size
 * passed; the ShopProduceData list that is emitted goes to initShopProduce.
 */
package com.lansato.daicangCityUser.mvp.contract;

import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 此类用于规范管理 ShopProduce 的 View 和 Model 层
 */
public interface ShopProduceContract {
    interface View extends IView{
        void initShopProduce(List<ShopProduceData> shopProduceList);
    }

    interface Model extends IModel {
        Observable<List<ShopProduceData>> getShopProduce(String id, String pageNum);
    }
}
